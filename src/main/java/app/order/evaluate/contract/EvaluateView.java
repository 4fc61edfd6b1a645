/*
 * Callbacks that the hosting page implements, so the presenter can hand over goods to show and row
 * holders can request an image or submission.
 */
package app.order.evaluate.contract;

import com.teldanex.icy.ui.page.order.evaluate.model.EvaluateModel;

import d.g.a.i0.f.view.LoadMoreView;

import java.util.List;

public interface EvaluateView extends LoadMoreView {

    /**
     * 商品列表
     *
     * @param evaluateList 数据
     */
    void showEvaluates(List<EvaluateModel> evaluateList, boolean needVote);

    /**
     * 添加图片
     */
    void onAddImage(int position);

    /**
     * 提交评论
     */
    void onSubmit();
}
