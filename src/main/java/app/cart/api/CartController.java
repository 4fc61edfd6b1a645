/*
 * Static entry points for cart requests: each forwards its arguments to a cart API call and
 * returns that call's Observable, typed by the class passed in.
 */
package app.cart.api;

import com.teldanex.icy.ui.page.cart.model.CartGoodsList;
import com.teldanex.icy.ui.page.cart.model.CartGroups;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The cart requests the screens use, over the cart APIs.
 */
public class CartController {

    /**
     * Adding goes through app.api.CartApi; the other methods use the CartApi of this package
     * through its companion.
     */
    public static <T> Observable<T> cartAdd(ArrayList<GoodsSKUModel> goods, Class<T> cls) {
        return app.api.CartApi.addToCart(goods, cls);
    }

    public static <T> Observable<T> cartGet(Class<T> cls) {
        return CartApi.Companion.getCart(cls);
    }

    public static <T> Observable<T> delete(List<CartGoodsList> goods, Class<T> cls) {
        return CartApi.Companion.deleteGoods(goods, cls);
    }

    /**
     * Takes the same groups as computePrice but calls CartApi's checkCompute.
     */
    public static <T> Observable<T> checkCompute(List<CartGroups> groups, Class<T> cls) {
        return CartApi.Companion.checkCompute(groups, cls);
    }

    public static <T> Observable<T> computePrice(List<CartGroups> groups, Class<T> cls) {
        return CartApi.Companion.computePrice(groups, cls);
    }

    /**
     * Page and page size go through unchanged.
     */
    public static <T> Observable<T> getGuessGoodsList(int page, int pageSize, Class<T> cls) {
        return CartApi.Companion.getGuessGoodsList(page, pageSize, cls);
    }
}
