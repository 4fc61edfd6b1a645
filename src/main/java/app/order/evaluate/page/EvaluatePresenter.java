/*
 * Loads the evaluation goods for one order and fills the list. attach reads the order id from the
 * activity's intent extras and immediately calls onRefresh. On a non-empty response, onRefresh
 * clears the adapter, passes the goods to the view, then appends them followed by one footer item.
 * Both success and error mark loading as finished with no further pages, so the list arrives in
 * one response. The request's subscription is held so that detach can dispose of it.
 */
package app.order.evaluate.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiObserver;
import app.order.confirm.api.OrderApi;
import app.order.evaluate.contract.EvaluateView;

import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.order.evaluate.model.EvaluateListModel;

import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.navibar.NavibarListener;
import app.core.base.model.BaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class EvaluatePresenter extends BaseListPresenter<EvaluateView> {
    /**
     * Set by doOnSubscribe and disposed in detach, so a late response is not delivered once the
     * presenter is detached.
     */
    public Disposable mDisposable;
    /**
     * Becomes null in attach when the intent has no extras; that null id is then sent with the
     * request.
     */
    public String mOrderId = "";

    @Override
    public void detach() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = null;
        super.detach();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        hideLoading();
        OrderApi.getOrderComments(mOrderId, EvaluateListModel.class)
                .doOnSubscribe(d -> mDisposable = d).subscribe(new ApiObserver<EvaluateListModel>() {
            @Override
            public void onNext(EvaluateListModel model) {
                dismissLoadingDialog();
                // A null or empty goods list leaves the adapter's earlier rows untouched, though
                // loading is still finished.
                if (model.getGoodsList() != null && !model.getGoodsList().isEmpty()) {
                    if (getLoadMoreAdapter() != null) {
                        getLoadMoreAdapter().clean();
                    }

                    if (getView() != null) {
                        // needVote is false only when the order status is 8.
                        getView().showEvaluates(model.getGoodsList(), model.getStatus() != 8);
                    }

                    if (getLoadMoreAdapter() != null) {
                        getLoadMoreAdapter().addData((List) model.getGoodsList());
                    }

                    if (model.getGoodsList() != null && !model.getGoodsList().isEmpty()) {
                        // Appended after the goods so it becomes the last row; itemType 1 marks it
                        // apart from the goods entries.
                        BaseModel footerModel = new BaseModel();
                        footerModel.itemType = 1;
                        if (getLoadMoreAdapter() != null) {
                            getLoadMoreAdapter().addData(footerModel);
                        }
                    }

                    if (getLoadMoreAdapter() != null) {
                        getLoadMoreAdapter().notifyDataSetChanged();
                    }
                }
                // Ends a pull's refresh and marks the list as having no further page.
                finishLoading(true, true);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                // Errors also end the pull-to-refresh before the base observer handles them.
                finishLoading(true, true);
                super.onError(e);
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager2() {
        return new LinearLayoutManager(getActivity());
    }


    public NavibarListener createNavibarListener() {
        return new DefaultNavibarViewListener(getActivity()) {};
    }

    @Override
    public void attach(EvaluateView view, Bundle bundle) {
        super.attach(view, bundle);
        Bundle extras = null;
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                 extras = intent.getExtras();
            }
        }
        mOrderId = extras != null ? extras.getString("extra_order_id") : null;
        // Runs after mOrderId is read, so the first request uses the id from the intent.
        onRefresh();
    }
}
