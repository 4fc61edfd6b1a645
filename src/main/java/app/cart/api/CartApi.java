/*
 * Builds the request parameters for the cart's server calls and sends each through the shared
 * ICYController instance, returning an Observable typed by the caller's class. All calls live on
 * the Companion singleton, so callers go through CartApi.Companion. List calls flatten nested cart
 * data into bracketed keys such as groups[0][goods][1][skuId]. checkCompute and computePrice build
 * the very same keys and differ only in the method name sent. No call keeps state between
 * requests.
 */
package app.cart.api;

import com.teldanex.icy.ui.page.cart.model.CartGoodsList;
import com.teldanex.icy.ui.page.cart.model.CartGroups;

import app.shop.client.network.api.ICYController;

import io.reactivex.Observable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 购物车API
 */
public final class CartApi {
    /**
     * Single shared companion; the marker constructor only forwards to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sends an empty parameter map, so the request carries only the method name cart.get;
         * tClass decides the type the Observable emits.
         */
        public final <T> Observable<T> getCart(Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map params = new LinkedHashMap();
            return ICYController.getInstance().requestTyped(params, "cart.get", tClass);
        }

        /**
         * 编辑购物车中的商品
         *
         * @param goodsId  商品ID
         * @param skuId    商品skuID
         * @param oldSkuId 要替换的原商品skuID
         * @param count    商品修改后数量
         */
        public static <T> Observable<T> editGoods(String goodsId, long skuId, long oldSkuId, int count, Class<T> tClass) {
            // The null checks throw at once, before any request is built; skuId, oldSkuId and
            // count are primitives and need none.
            Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            // A plain HashMap is used here, so the four keys carry no set order, unlike the
            // LinkedHashMap in the list calls.
            Map params = MapsKt.hashMapOf(TuplesKt.to("goodsId", goodsId), TuplesKt.to("skuId", skuId), TuplesKt.to("count", count), TuplesKt.to("oldSkuId", oldSkuId));
            return ICYController.getInstance().requestTyped(params, "cart.edit", tClass);
        }

        public final <T> Observable<T> deleteGoods(List<CartGoodsList> list, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(list, "goodsList");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map params = new LinkedHashMap();
            // index counts goods from zero; the negative test below catches the int counter
            // wrapping past Integer.MAX_VALUE and throws instead of writing a negative key.
            int index = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                // Each goods item adds three keys under its index: for two items the map holds
                // goods[0][goodsId], goods[0][skuId], goods[0][count], then the same three for
                // goods[1]. An empty list sends cart.delete with no parameters.
                CartGoodsList goods = (CartGoodsList) next;
                StringBuilder sb = new StringBuilder();
                sb.append("goods[");
                sb.append(index);
                sb.append("][goodsId]");
                params.put(sb.toString(), goods.getGoodsId());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("goods[");
                sb2.append(index);
                sb2.append("][skuId]");
                params.put(sb2.toString(), goods.getSkuId());
                StringBuilder sb3 = new StringBuilder();
                sb3.append("goods[");
                sb3.append(index);
                sb3.append("][count]");
                params.put(sb3.toString(), goods.getCount());
                index = nextIndex;
            }
            return ICYController.getInstance().requestTyped(params, "cart.delete", tClass);
        }

        /**
         * 获取 checkCompute 接口返回的 data
         */
        public final <T> Observable<T> checkCompute(List<CartGroups> list, Class<T> tClass) {

            Intrinsics.checkParameterIsNotNull(list, "groups");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            // LinkedHashMap keeps the keys in the order they are written, group by group and,
            // within a group, goods by goods.
            Map params = new LinkedHashMap();
            int index = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                CartGroups group = (CartGroups) next;
                StringBuilder sb = new StringBuilder();
                sb.append("groups[");
                sb.append(index);
                sb.append("][id]");
                // The promotion id is compared through its text form: when it prints as "0" the
                // group is keyed by its user id, otherwise by the promotion id. Example:
                // promotionId 0 and userId 7 gives groups[0][id] = 7; promotionId 42 gives
                // groups[0][id] = 42.
                params.put(sb.toString(), Intrinsics.areEqual(String.valueOf(group.getPromotionId()), (Object) "0") ? group.getUserId() : group.getPromotionId());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("groups[");
                sb2.append(index);
                sb2.append("][type]");
                // type repeats the same test, so id and type always agree: promotionId 42 gives
                // type 1 with id 42, promotionId 0 gives type 0 with the user id. Changing one
                // condition without the other would pair an id with the wrong type.
                params.put(sb2.toString(), !Intrinsics.areEqual(String.valueOf(group.getPromotionId()), (Object) "0") ? 1 : 0);
                // goodsIndex restarts at zero for each group, so goods are numbered within their
                // group: groups[1][goods][0][skuId] is the first goods item of the second group. A
                // group with an empty goods list adds only its id and type.
                int goodsIndex = 0;
                Iterator goodsIterator = group.getGoodsList().iterator();
                while (goodsIterator.hasNext()) {
                    Object nextGoods = goodsIterator.next();
                    int nextGoodsIndex = goodsIndex + 1;
                    if (goodsIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    CartGoodsList goods = (CartGoodsList) nextGoods;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("groups[");
                    sb3.append(index);
                    sb3.append("][goods][");
                    sb3.append(goodsIndex);
                    sb3.append("][goodsId]");
                    params.put(sb3.toString(), goods.getGoodsId());
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("groups[");
                    sb4.append(index);
                    sb4.append("][goods][");
                    sb4.append(goodsIndex);
                    sb4.append("][skuId]");
                    params.put(sb4.toString(), goods.getSkuId());
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("groups[");
                    sb5.append(index);
                    sb5.append("][goods][");
                    sb5.append(goodsIndex);
                    sb5.append("][count]");
                    params.put(sb5.toString(), goods.getCount());
                    goodsIndex = nextGoodsIndex;
                }
                index = nextIndex;
            }
            return ICYController.getInstance().requestTyped(params, "cart.checkCompute", tClass);
        }

        /**
         * Only the goods id is sent, under the goods.getSkuInfo method rather than a cart method.
         */
        public static <T> Observable<T> getSkuInfo(String goodsId, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            return ICYController.getInstance().requestTyped(MapsKt.hashMapOf(TuplesKt.to("goodsId", goodsId)), "goods.getSkuInfo", tClass);
        }

        /**
         * Builds exactly the same keys as checkCompute, with for-each loops in place of explicit
         * iterators, and sends them as cart.computePrice; a change to the key scheme has to be
         * made in both.
         */
        public final <T> Observable<T> computePrice(List<CartGroups> list, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(list, "groups");
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map params = new LinkedHashMap();
            int index = 0;
            for (CartGroups cartGroups : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                CartGroups group = cartGroups;
                StringBuilder sb = new StringBuilder();
                sb.append("groups[");
                sb.append(index);
                sb.append("][id]");
                // Same id choice as in checkCompute: the user id when the promotion id prints as
                // "0", else the promotion id.
                params.put(sb.toString(), Intrinsics.areEqual(String.valueOf(group.getPromotionId()), (Object) "0") ? group.getUserId() : group.getPromotionId());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("groups[");
                sb2.append(index);
                sb2.append("][type]");
                params.put(sb2.toString(), !Intrinsics.areEqual(String.valueOf(group.getPromotionId()), (Object) "0") ? 1 : 0);
                int goodsIndex = 0;
                for (CartGoodsList cartGoodsList : group.getGoodsList()) {
                    int nextGoodsIndex = goodsIndex + 1;
                    if (goodsIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    CartGoodsList goods = cartGoodsList;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("groups[");
                    sb3.append(index);
                    sb3.append("][goods][");
                    sb3.append(goodsIndex);
                    sb3.append("][goodsId]");
                    params.put(sb3.toString(), goods.getGoodsId());
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("groups[");
                    sb4.append(index);
                    sb4.append("][goods][");
                    sb4.append(goodsIndex);
                    sb4.append("][skuId]");
                    params.put(sb4.toString(), goods.getSkuId());
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("groups[");
                    sb5.append(index);
                    sb5.append("][goods][");
                    sb5.append(goodsIndex);
                    sb5.append("][count]");
                    params.put(sb5.toString(), goods.getCount());
                    goodsIndex = nextGoodsIndex;
                }
                index = nextIndex;
            }
            return ICYController.getInstance().requestTyped(params, "cart.computePrice", tClass);
        }

        public final <T> Observable<T> getGuessGoodsList(int page, int pageSize, Class<T> tClass) {
            Intrinsics.checkParameterIsNotNull(tClass, "tClass");
            Map params = new LinkedHashMap();
            // page and pageSize pass through unchecked, so zero or negative values reach the
            // server as given.
            params.put("page", page);
            params.put("pageSize", pageSize);
            return ICYController.getInstance().requestTyped(params, "cart.getGuessGoodsList", tClass);
        }
    }
}
