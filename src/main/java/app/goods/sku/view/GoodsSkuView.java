package app.goods.sku.view;

import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;

import d.g.a.i0.f.view.LoadMoreView;

import java.util.ArrayList;

/**
 * SKU
 */

public interface GoodsSkuView extends LoadMoreView {

    /**
     * 显示商品SKU
     *
     * @param list SKU数据
     */
    void showSkus(ArrayList<GoodsSKUModel> list);


    /**
     * 设置加载状态
     *
     * @param show true显示
     */
    void setLoading(boolean show);


    /**
     * 显示空页面
     */
    void showEmpty();

    /**
     * 获取当前列表的长度
     *
     * @return 当前数量
     */
    int getItemCount();

    /**
     * 清除SKU的选择状态
     */
    void showLogin();

    /**
     * 获得SKU选择状态
     *
     * @return 选择的索引号
     */
    int getSelectedIndex();
}
