package com.teldanex.icy.ui.page.designer;

import com.teldanex.icy.ui.page.designer.model.DesignerDetailModel;
import com.teldanex.icy.ui.page.designer.model.DesignerGoodsModel;

import java.util.List;

import rx.Subscriber;

/**
 * Takes one loaded page: page 1 becomes the page's model, later pages add their goods to it, and
 * the list is rebuilt. An empty goods list marks the end. Errors are handled by
 * DesignerDetailErrorHandler.
 */
public class DesignerDetailLoadSubscriber extends Subscriber<DesignerDetailModel> {
    private final DesignerDetailActivity activity;
    private final int page;

    public DesignerDetailLoadSubscriber(DesignerDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onNext(DesignerDetailModel model) {
        activity.pageState.isLoadingMore = false;
        activity.pageState.page = page;
        activity.dismissLoadingDialog();
        List<DesignerGoodsModel> goods = model != null ? model.getGoodsList() : null;
        activity.pageState.noMoreData = goods == null || goods.isEmpty();
        if (page == 1 || activity.designerModel == null) {
            activity.designerModel = model;
        } else if (goods != null && activity.designerModel.getGoodsList() != null) {
            activity.designerModel.getGoodsList().addAll(goods);
        }
        activity.refreshList();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
    }
}
