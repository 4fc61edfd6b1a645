/*
 * Builds the flat key/value request maps for the order endpoints and passes each one to the
 * ApiController singleton, which returns an Observable typed to the caller's class. Nested data is
 * written as bracketed keys such as goods[0][skuId] or commentList[1][goodsId], so a list position
 * becomes part of the key. Optional values are left out of the map rather than sent empty. The two
 * comment builders collect image files into multipart parts and switch to uploadParts only when at
 * least one image was found. submitComments chooses between those two builders.
 */
package app.order.confirm.api;

import android.text.TextUtils;

import com.teldanex.icy.ui.page.consignee.model.AddressModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGroupModel;
import com.teldanex.icy.ui.page.order.evaluate.model.EvaluateModel;
import com.yourdream.common.utils.StringUtils;

import app.api.ApiController;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every method is static and builds its own map, so calls share no state.
 */
public class OrderApi {

    /**
     * Requests a price preview for the order being confirmed. Goods are sent only when
     * StringUtils.toLong(orderId, 0L) yields 0. An existing order is therefore previewed by its id
     * alone, and a new one by its SKU list.
     */
    public static <T> Observable<T> previewOrder(String orderId, OrderGroupModel orderGroup, int addressId, ArrayList<GoodsSKUModel> skuList, double deductionPrice, long bargainId, boolean isInternalOrder,
                                                  Class<T> cls) {
        Map<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }

        // A selected discount goes to platformCouponId for a platform coupon, or to a per-shop key
        // shopCoupons[userId] otherwise.
        if (orderGroup != null && orderGroup.selectedDiscount != null) {
            if (orderGroup.selectedDiscount.isPlatformCoupon) {
                params.put("platformCouponId", orderGroup.selectedDiscount.couponId);
            } else {
                // Only in the shop case is an empty selection sent as 1L instead of its couponId.
                params.put("shopCoupons[" + orderGroup.userId + "]"
                        , orderGroup.selectedDiscount.isEmpty() ? 1L : orderGroup.selectedDiscount.couponId);
            }
        }

        if (StringUtils.toLong(orderId, 0L) == 0 && skuList != null && !skuList.isEmpty()) {

            // Index i is the list position, so goods[0][...] and goods[1][...] describe the first
            // and second SKU. The source and trace fields are added only when non-empty.
            for (int i = 0; i < skuList.size(); i++) {
                GoodsSKUModel item = skuList.get(i);
                params.put("goods[" + i + "][goodsId]", item.getGoodsId());
                params.put("goods[" + i + "][skuId]", item.getSkuId());
                params.put("goods[" + i + "][count]", item.getCount());

                if (!TextUtils.isEmpty(item.getSourceType())) {
                    params.put("goods[" + i + "][sourceType]", item.getSourceType());
                }
                if (!TextUtils.isEmpty(item.getSourceSubType())) {
                    params.put("goods[" + i + "][sourceSubType]", item.getSourceSubType());
                }
                if (!TextUtils.isEmpty(item.getTraceId())) {
                    params.put("goods[" + i + "][traceId]", item.getTraceId());
                }
            }
        }

        // An addressId of 0 or below leaves the key out.
        if (addressId > 0) {
            params.put("addressId", addressId);
        }
        // Unlike setOrder, the balance deduction is always sent here, even when it is 0.
        params.put("balanceDeductionPrice", deductionPrice);

        // A bargainId of 0 leaves the key out. isInternalOrder is sent as 1 only when true.
        if (bargainId != 0) {
            params.put("bargainId", bargainId);
        }
        if (isInternalOrder) {
            params.put("isInternalOrder", 1);
        }

        return ApiController.getInstance().requestTyped(params, "order.preview", cls);
    }

    /**
     * Confirms receipt of an order. Only orderId is sent.
     */
    public static <T> Observable<T> receiveGoods(String orderId, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return ApiController.getInstance().requestTyped(params, "order.receiveGoods", cls);
    }

    /**
     * Posts first-time reviews as one goodsList[i] group per EvaluateModel. comments must be
     * non-null, since its size is read directly. Each non-empty image path becomes a part named
     * image_<id>[j]. For example, the second image of the comment with id 7 is sent as image_7[1].
     */
    public static <T> Observable<T> commentOrder(String orderId, List<EvaluateModel> comments, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        List<MultipartBody.Part> parts = new ArrayList<>();

        for (int i = 0; i < comments.size(); i++) {
            EvaluateModel comment = comments.get(i);
            params.put("goodsList[" + i + "][goodsId]", comment.getGoodsId());
            params.put("goodsList[" + i + "][id]", comment.getId());
            // A vote of 0 is sent as "1". Any other vote is sent as its string value.
            params.put("goodsList[" + i + "][vote]", String.valueOf(comment.getVote()==0?1:comment.getVote()));
            // Null or empty content is sent as "", so the comment key is always present.
            params.put("goodsList[" + i + "][comment]", TextUtils.isEmpty(comment.getCommentContent())
                    ? "" : comment.getCommentContent().toString());
            ArrayList<String> images = comment.getCommentImages();
            if (images != null && images.size() != 0) {
                for (int j = 0; j < images.size(); j++) {
                    if (!TextUtils.isEmpty(images.get(j))) {
                        // Every image is wrapped from its path and declared as image/png.
                        File file = new File(images.get(j));
                        String fileInfo = file.getAbsolutePath() + file.exists();
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/png"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_" + comment.getId() + "[" + j + "]", file.getName(), requestFile);
                        parts.add(body);
                        String fileName = "image_" + comment.getId() + "[" + j + "]";
                    }
                }
            }
        }

        // Multipart is used only when at least one image part was built. Otherwise the same params
        // go through the plain request.
        if (parts.size() > 0) {
            return ApiController.getInstance().uploadParts(params, "order.comment", parts, cls);
        } else {
            return ApiController.getInstance().requestTyped(params, "order.comment", cls);
        }
    }

    /**
     * status, page and pageSize are sent as strings by concatenating each with "".
     */
    public static <T> Observable<T> getOrderList(int status, int page, int pageSize, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", "" + status);
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        return ApiController.getInstance().requestTyped(params, "order.getList", cls);
    }

    /**
     * Places the order. Compared with previewOrder, it also sends the source (from), a promo code,
     * the full address fields and a remark. The balance deduction is sent only when positive.
     */
    public static <T> Observable<T> setOrder(String orderId, int orderFrom, OrderGroupModel orderGroup, ArrayList<GoodsSKUModel> skuList, String remark,
                                              AddressModel address, double deductionPrice, long bargainId, boolean isInternalOrder, Class<T> cls) {

        Map<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }

        // An orderFrom of 0 or below is omitted.
        if (orderFrom > 0){
            params.put("from", orderFrom);
        }

        if (orderGroup != null) {
            if (orderGroup.selectedDiscount != null) {
                // A single put covers both coupon kinds. The key is chosen by isPlatformCoupon,
                // and an empty selection becomes 1L for either kind. previewOrder applies that 1L
                // only to shop coupons.
                params.put(orderGroup.selectedDiscount.isPlatformCoupon ? "platformCouponId" : "shopCoupons[" + orderGroup.userId + "]", orderGroup.selectedDiscount.isEmpty() ? 1L : orderGroup.selectedDiscount.couponId);
            }

            // The code is sent only when codeInfo exists and holds a non-empty code.
            if (orderGroup.codeInfo != null && !TextUtils.isEmpty(orderGroup.codeInfo.code)) {
                params.put("code", orderGroup.codeInfo.code);
            }
        }
        // Both the address id and a copy of each address field are sent.
        if (address != null) {
            params.put("addressId", address.getId());
            params.put("address[address]", address.getAddress());
            params.put("address[phone]", address.getPhone());
            params.put("address[name]", address.getName());
            params.put("address[provinceId]", address.getProvinceId());
            params.put("address[cityId]", address.getCityId());
            params.put("address[countyId]", address.getCountyId());
            params.put("address[zipCode]", address.getZipCode());
        }

        // Same rule as previewOrder: goods are listed only when orderId converts to 0.
        if (StringUtils.toLong(orderId, 0L) == 0 && skuList != null && !skuList.isEmpty()) {
            for (int i = 0; i < skuList.size(); i++) {
                GoodsSKUModel model = skuList.get(i);
                params.put("goods[" + i + "][goodsId]", model.getGoodsId());
                params.put("goods[" + i + "][skuId]", model.getSkuId());
                params.put("goods[" + i + "][count]", model.getCount());

                if (!TextUtils.isEmpty(model.getSourceType())) {
                    params.put("goods[" + i + "][sourceType]", model.getSourceType());
                }
                if (!TextUtils.isEmpty(model.getSourceSubType())) {
                    params.put("goods[" + i + "][sourceSubType]", model.getSourceSubType());
                }
                if (!TextUtils.isEmpty(model.getTraceId())) {
                    params.put("goods[" + i + "][traceId]", model.getTraceId());
                }
            }
        }

        // The remark is tied to the group's userId under messages[0]. Without an orderGroup, the
        // remark is not sent even if text was entered.
        if (!TextUtils.isEmpty(remark) && orderGroup != null) {
            params.put("messages[0][businessUserId]", orderGroup.userId);
            params.put("messages[0][message]", remark);
        }

        // A deduction of 0 or less is omitted here, unlike previewOrder.
        if (deductionPrice > 0) {
            params.put("balanceDeductionPrice", deductionPrice);
        }

        if (bargainId != 0) {
            params.put("bargainId", bargainId);
        }
        if (isInternalOrder) {
            params.put("isInternalOrder", 1);
        }
        return ApiController.getInstance().requestTyped(params, "order.set", cls);
    }

    /**
     * addToCart is passed through unchanged as an int.
     */
    public static <T> Observable<T> cancelOrder(String orderId, int addToCart, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("addToCart", addToCart);
        return ApiController.getInstance().requestTyped(params, "order.cancel", cls);
    }

    /**
     * Fetches the comments of one order, keyed only by orderId.
     */
    public static <T> Observable<T> getOrderComments(String orderId, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        return ApiController.getInstance().requestTyped(params, "order.getComments", cls);
    }

    /**
     * Sends follow-up reviews to appendComment and first reviews to commentOrder. The two differ
     * in key names and in which id names the image parts.
     */
    public static <T> Observable<T> submitComments(String orderId, List<EvaluateModel> comments, boolean isAppendComment, Class<T> cls) {

        return isAppendComment ? appendComment(orderId, comments, cls) : commentOrder(orderId, comments, cls);
    }

    /**
     * Each comment becomes a commentList[i] group. orderId is repeated in every group, and
     * commentId is used instead of the id that commentOrder sends. Images are named
     * image_<commentId>[j].
     */
    public static <T> Observable<T> appendComment(String orderId, List<EvaluateModel> comments, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        List<MultipartBody.Part> parts = new ArrayList<>();

        for (int i = 0; i < comments.size(); i++) {
            EvaluateModel comment = comments.get(i);
            params.put("commentList[" + i + "][orderId]", orderId);
            params.put("commentList[" + i + "][goodsId]", comment.getGoodsId());
            params.put("commentList[" + i + "][commentId]", comment.getCommentId());
            // The appendComment key is added only when there is text, so an image-only follow-up
            // carries no text key.
            if (!TextUtils.isEmpty(comment.getCommentContent())) {
                params.put("commentList[" + i + "][appendComment]", TextUtils.isEmpty(comment.getCommentContent())
                        ? "" : comment.getCommentContent().toString());
            }

            ArrayList<String> images = comment.getCommentImages();

            if (images != null && images.size() != 0) {
                for (int j = 0; j < images.size(); j++) {
                    if (!TextUtils.isEmpty(images.get(j))) {
                        File file = new File(images.get(j));
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/png"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image_" + comment.getCommentId() + "[" + j + "]", file.getName(), requestFile);
                        parts.add(body);
                    }
                }
            }
        }

        // As in commentOrder, the multipart path is taken only when an image part exists.
        if (parts.size() > 0) {
            return ApiController.getInstance().uploadParts(params, "order.appendComment", parts, cls);
        } else {
            return ApiController.getInstance().requestTyped(params, "order.appendComment", cls);
        }
    }

    /**
     * Redeems a coupon code. traceId is added only when non-empty.
     */
    public static <T> Observable<T> exchangeCoupon(String code, String traceId, Class<T> cls) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        if (!TextUtils.isEmpty(traceId)) {
            params.put("traceId", traceId);
        }
        return ApiController.getInstance().requestTyped(params, "order.exchangeCoupon", cls);
    }

}
