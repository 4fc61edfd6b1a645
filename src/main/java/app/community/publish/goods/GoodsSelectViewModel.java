/*
 * Drives the goods picker screen. Attaching starts onRefresh, which fetches the full goods list,
 * tags each item as selected or not against selectedGoods, swaps the list into the adapter and
 * updates the empty and loaded flags. Row taps reach updateSelection, which edits the
 * selectedGoods list handed in by the caller and rewrites the bound button text, colour and count
 * label. The observable fields hold the state the layout binds to, and confirmSelection flags the
 * result on the host activity before leaving through goBack.
 */
package app.community.publish.goods;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.page.community.publish.SelectGoodsActivity;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.api.ApiObserver;
import app.binding.adapters.AutoDetachKt;
import app.community.api.CommunityApi;
import app.community.publish.contract.GoodsListView;
import app.goods.filter.viewholder.GridSpacingDecoration;
import d.g.a.i0.f.viewmodel.BaseListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class GoodsSelectViewModel extends BaseListPresenter<GoodsListView> {
    /**
     * Supplied by the constructor's caller and changed in place, so the caller sees every addition
     * and removal.
     */
    public final ArrayList<GoodsModel> selectedGoods;
    public final ObservableBoolean loading;
    public final ObservableBoolean loaded;
    public final ObservableInt emptyVisibility;
    public final ObservableField<String> buttonText;
    public final ObservableField<Integer> buttonTextColor;
    public final ObservableField<String> selectedCountText;
    public final Activity activity;
    /**
     * Bound to the main looper, so the delayed runnable in onRefresh runs on the UI thread.
     */
    public final Handler handler;

    public GoodsSelectViewModel(@NotNull Activity context, @NotNull ArrayList<GoodsModel> selectedGoods) {
        super();
        this.activity = context;
        this.selectedGoods = selectedGoods;
        loading = new ObservableBoolean(false);
        loaded = new ObservableBoolean(true);
        emptyVisibility = new ObservableInt(View.GONE);
        // The label stays empty when nothing is preselected; with two goods passed in, the count
        // string is formatted with 2 and the button reads confirm in themeColor instead of cancel
        // in textCommon.
        String title = "";
        if (!this.selectedGoods.isEmpty()) {
            title = ICYApplication.baseContext.getString(R.string.goods_selected_count, this.selectedGoods.size());
        }
        selectedCountText = new ObservableField<>(title);
        buttonText = new ObservableField<>(ICYApplication.baseContext.getString(this.selectedGoods.isEmpty() ? R.string.cancel : R.string.confirm));
        buttonTextColor = new ObservableField<>(Integer.valueOf(ContextCompat.getColor(ICYApplication.baseContext, this.selectedGoods.isEmpty() ? R.color.textCommon : R.color.themeColor)));
        handler = new Handler(Looper.getMainLooper());
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }

    public final ObservableField<Integer> getButtonTextColor() {
        return buttonTextColor;
    }

    public final ObservableField<String> getButtonText() {
        return buttonText;
    }

    public final ObservableInt getEmptyVisibility() {
        return emptyVisibility;
    }

    public final ObservableField<String> getSelectedCountText() {
        return selectedCountText;
    }

    public final ObservableBoolean getLoaded() {
        return loaded;
    }

    public final ArrayList<GoodsModel> getSelectedGoods() {
        return selectedGoods;
    }

    public final void goBack() {
        // Acts only once loading is true, which onRefresh sets 300 ms after a fetch starts; a call
        // in that first window does nothing.
        if (loading.get()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    public final void confirmSelection() {
        GoodsListView view = getView();
        // The result flag is set only when the attached view is a SelectGoodsActivity; goBack runs
        // either way.
        SelectGoodsActivity activity = (SelectGoodsActivity)(view instanceof SelectGoodsActivity ? view : null);
        if (activity != null) {
            activity.setResultChanged(true);
        }

        this.goBack();
    }

    public final void refreshIfNeeded() {
        // The flags start at loaded true and loading false, so nothing happens until a refresh has
        // begun. A refetch happens only when a fetch began more than 300 ms ago and onNext has not
        // yet marked it loaded, for example after a request that failed.
        if (!this.loaded.get() && this.loading.get()) {
            this.onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Both flags drop first; loading rises again only through the posted runnable, which
        // nothing here removes when the response arrives, so it fires 300 ms after every refresh.
        this.loaded.set(false);
        this.loading.set(false);
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                GoodsSelectViewModel.this.getLoading().set(true);
            }
        }, 300L);
        ApiObserver observer = new ApiObserver<GoodsListModel>() {
            @Override
            public void onNext(@NotNull GoodsListModel model) {
                Iterable goodsList = model.getList();

                // Mark each goods as selected or not
                for (GoodsModel goods : (Iterable<GoodsModel>) goodsList) {
                    // contains uses GoodsModel equality, so server items match selected ones only
                    // if equals treats them as the same. setIsHasVideo(1) is the selected mark
                    // that the row's radio shows and updateSelection also writes; the server's
                    // video flag in it is replaced.
                    if (GoodsSelectViewModel.this.getSelectedGoods().contains(goods)) {
                        goods.setIsHasVideo(1);
                    } else {
                        goods.setIsHasVideo(0);
                    }
                }

                GoodsSelectViewModel.this.dismissLoadingDialog();
                // Existing rows are cleared before the new list is added, so a refresh replaces
                // the data rather than appending to it; each adapter step is skipped when no
                // adapter is set.
                RecyclerAdapter adapter = GoodsSelectViewModel.this.getLoadMoreAdapter();
                if (adapter != null) {
                    adapter.clean();
                }

                adapter = GoodsSelectViewModel.this.getLoadMoreAdapter();
                if (adapter != null) {
                    adapter.addData((List)model.getList());
                }

                RecyclerAdapter notifyAdapter = GoodsSelectViewModel.this.getLoadMoreAdapter();
                if (notifyAdapter != null) {
                    notifyAdapter.notifyDataSetChanged();
                }

                GoodsListView view = GoodsSelectViewModel.this.getView();
                if (view != null) {
                    view.onListLoaded();
                }

                // An empty response shows the empty view; any item hides it.
                GoodsSelectViewModel.this.getEmptyVisibility().set(model.getList().isEmpty() ? View.VISIBLE : View.GONE);
                // Set last, after the list and view are updated, so refreshIfNeeded stops
                // refetching only once the data is in place.
                GoodsSelectViewModel.this.getLoaded().set(true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                GoodsSelectViewModel.this.dismissLoadingDialog();
            }
        };
        // Results are observed on the main thread because onNext touches the adapter and the bound
        // fields.
        Observable observerObservable = CommunityApi.getGotList(GoodsListModel.class).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = (Disposable)observerObservable.subscribeWith(observer);
        AutoDetachKt.autoDetach(disposable, this);
    }

    @Override
    public void onLoadMore() {

    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return (new GridSpacingDecoration(this.activity, null, 0));
    }


    @NotNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this.getActivity());
    }

    @Override
    public void attach(@NotNull GoodsListView view, @Nullable Bundle savedInstanceState) {
        super.attach(view, savedInstanceState);
        // Every attach fetches afresh, so the item marks follow the current selectedGoods.
        this.onRefresh();
    }

    /**
     * New picks go to index 0, so the most recent is first, and removal uses equals and drops the
     * first match. Example: from an empty list, selecting A gives [A], confirm in themeColor and a
     * count of 1; deselecting A then gives [], cancel in textCommon and an empty label.
     */
    public final void updateSelection(@NotNull GoodsModel goods, boolean isSelected) {
        if (isSelected) {
            selectedGoods.add(0, goods);
            goods.setIsHasVideo(1);
        } else {
            selectedGoods.remove(goods);
            goods.setIsHasVideo(0);
        }
        buttonText.set(ICYApplication.baseContext.getString(selectedGoods.isEmpty() ? R.string.cancel : R.string.confirm));
        buttonTextColor.set(ContextCompat.getColor(ICYApplication.baseContext, selectedGoods.isEmpty() ? R.color.textCommon : R.color.themeColor));
        selectedCountText.set(!selectedGoods.isEmpty() ? ICYApplication.baseContext.getString(R.string.goods_selected_count, selectedGoods.size()) : "");
    }
}
