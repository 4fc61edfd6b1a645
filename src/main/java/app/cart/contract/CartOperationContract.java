package app.cart.contract;

import com.teldanex.icy.ui.page.cart.model.CartGoodsList;

import java.util.List;

/**
 * @describe 购物车操作的协议
 */
public interface CartOperationContract {

    /**
     * 设置可加载数据的 reloadable
     *
     * @param reloadable 可重新加载的 CartReloadable 接口
     */
    void setReloadable(CartReloadable reloadable);

    /**
     * 隐藏loading视图
     */
    void onDiscountEnd();

    /**
     * 显示没有购物车数据的视图
     */
    void showEmpty();

    /**
     * 刷新商品信息
     *
     * @param goods 要刷新的商品信息
     */
    void updateGoods(CartGoodsList goods);

    /**
     * 是否处于编辑状态
     *
     * @return 是否处于编辑状态
     */
    boolean isEditing();

    /**
     * 更新购物车里面的数据
     *
     * @param data 购物车数据
     */
    void updateGoodsList(List<CartGoodsList> data);
}
