package app.cart.contract;

/**
 * @describe 购物车 reloadable 接口
 */
public interface CartReloadable {
    /**
     * 重新加载数据
     */
    void reload();
}
