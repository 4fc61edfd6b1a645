/*
 * Drives a paged, auto-scrolling carousel of series: each page is one SeriesModel, and two text
 * switchers show the title and subtitle of the series at position. onBind attaches the adapter and
 * a PagerHelper to the goodsList view and listens for page changes. Each page change maps the
 * pager's raw position back into the series list, refreshes the bound getters and switcher text,
 * and rewinds the pager when it nears the end of its repeated range. setData loads a new non-empty
 * list into the same adapter, resets position to 0 and restarts snapping and auto-scroll. The
 * goods getters read from the series at position, so they follow the current page.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.designer.model.DesignerGoodsModel;
import com.teldanex.icy.ui.page.tab.designer.adapter.SeriesGoodsAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.SeriesGoodsListModel;
import com.teldanex.icy.ui.page.tab.designer.model.SeriesModel;
import com.teldanex.icy.widget.HorizontalRecyclerView;

import app.databinding.SeriesGoodsBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;
import app.banner.pager.PagerHelper;
import app.widget.pager.InfiniteScrollHelper;
import app.widget.pager.PageSnapHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SeriesGoodsListVM extends BaseViewModel<SeriesGoodsBinding2, SeriesGoodsListModel> {
    public SeriesGoodsAdapter adapter;
    public final Context context;
    /**
     * Fixed at 500 and read through getDelay as the multiplier in the page listener's rewind
     * threshold.
     */
    public final int delay = 500;
    public SeriesGoodsListModel model;
    public LinearLayoutManager layoutManager;
    /**
     * Set only in onBind, so the pager steps in setData are skipped when setData runs before
     * onBind.
     */
    public PagerHelper pager;
    /**
     * Index into the model's series list that every title and goods getter reads; setData resets
     * it to 0 and each page change updates it.
     */
    public int position;

    public SeriesGoodsListVM(Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context = mContext;
        this.layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        // Created once here and reused: setData refills this instance instead of replacing it, so
        // onBind can attach it before any data arrives.
        this.adapter = new SeriesGoodsAdapter(this.context);
    }

    /**
     * Static accessors that the page-change listener in onBind uses to read the pager and the
     * delay of its enclosing instance.
     */
    public static final PagerHelper getPager(SeriesGoodsListVM vm) {
        return vm.pager;
    }

    public static final int getDelay(SeriesGoodsListVM vm) {
        return vm.delay;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final SeriesGoodsAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void onBind() {
        super.onBind();
        this.binding.tipSwitcher.setInAnimation(this.context, R.anim.slide_in_top_append);
        this.binding.tipSwitcher.setOutAnimation(this.context, R.anim.slide_out_top_append);
        this.binding.headerSwitcher.setInAnimation(this.context, 17432576);
        this.binding.headerSwitcher.setOutAnimation(this.context, 17432577);
        RecyclerView recyclerView = this.binding.goodsList;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
        recyclerView.setLayoutManager(this.layoutManager);
        RecyclerView adapterRecyclerView = this.binding.goodsList;
        Intrinsics.checkExpressionValueIsNotNull(adapterRecyclerView, "binding.recyclerView");
        adapterRecyclerView.setAdapter(this.adapter);
        // The pager wraps the same goodsList view that received the layout manager and adapter
        // above, so those steps come before attach.
        PagerHelper.Builder builder = PagerHelper.Companion;
        HorizontalRecyclerView horizontalRecyclerView = this.binding.goodsList;
        Intrinsics.checkExpressionValueIsNotNull(horizontalRecyclerView, "binding.recyclerView");
        PagerHelper attachedPager = builder.attach(horizontalRecyclerView);
        // The pager is configured once with fixed values, and the dp_140 dimension resource is
        // converted to whole pixels.
        attachedPager.configure(500, (int) this.context.getResources().getDimension(R.dimen.dp_140), 0.8766f, 0.9f);
        this.pager = attachedPager;
        PagerHelper pagerHelper = this.pager;
        if (pagerHelper != null) {
            PageSnapHelper snapHelper = pagerHelper.getSnapHelper();
            if (snapHelper != null) {
                snapHelper.setPageChangeListener(new PageSnapHelper.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int page) {
                        PagerHelper helper = SeriesGoodsListVM.getPager(SeriesGoodsListVM.this);
                        InfiniteScrollHelper infiniteHelper;
                        int current;
                        // Without a pager or infinite helper the raw position is taken as 0.
                        if (helper != null && (infiniteHelper = helper.getInfiniteHelper()) != null) {
                            current = infiniteHelper.getFirstVisiblePosition();
                        } else {
                            current = 0;
                        }
                        SeriesGoodsListVM vm = SeriesGoodsListVM.this;
                        // A page change before any setData throws here; once setData has accepted
                        // a model, its list is non-empty, so the modulo below never divides by
                        // zero.
                        SeriesGoodsListModel listModel = vm.getModel();
                        if (listModel == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        List<SeriesModel> list = listModel.getList();
                        if (list == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // the pager repeats the series, so map back into the real list
                        vm.setPosition(current % list.size());
                        // notifyChange is posted to the view's message queue, so the bound getters
                        // are re-read on a later loop pass and not inside this callback.
                        SeriesGoodsListVM.this.binding.goodsList.post(new Runnable() {
                            @Override
                            public final void run() {
                                SeriesGoodsListVM.this.notifyChange();
                            }
                        });
                        SeriesGoodsListVM titleVm = SeriesGoodsListVM.this;
                        // setText runs the switcher's in and out animations, unlike the
                        // setCurrentText calls in setData.
                        titleVm.binding.tipSwitcher.setText(titleVm.getTitle());
                        SeriesGoodsListVM subTitleVm = SeriesGoodsListVM.this;
                        subTitleVm.binding.headerSwitcher.setText(subTitleVm.getSubTitle());
                        ICYRecyclerAdapter seriesAdapter = SeriesGoodsListVM.this.getAdapter();
                        if (seriesAdapter == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // near the end of the repeated range: jump back
                        if (current > seriesAdapter.getItemCount() * (SeriesGoodsListVM.getDelay(SeriesGoodsListVM.this) - 1)) {
                            PagerHelper resetPager = SeriesGoodsListVM.getPager(SeriesGoodsListVM.this);
                            if (resetPager != null) {
                                InfiniteScrollHelper resetHelper = resetPager.getInfiniteHelper();
                                if (resetHelper != null) {
                                    resetHelper.scrollToNextItem();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public final SeriesGoodsListModel getModel() {
        return this.model;
    }

    @Override
    public void setData(SeriesGoodsListModel seriesGoodsListModel, int index) {
        Intrinsics.checkParameterIsNotNull(seriesGoodsListModel, "model");
        // A model equal to the current one and a model with an empty list are both ignored; a null
        // list throws on isEmpty.
        if (!Intrinsics.areEqual(this.model, seriesGoodsListModel) && !seriesGoodsListModel.getList().isEmpty()) {
            this.model = seriesGoodsListModel;
            // Resetting to 0 keeps the title and goods getters inside the new list, which may be
            // shorter than the old one.
            this.position = 0;
            ICYRecyclerAdapter iCYRecyclerAdapter = this.adapter;
            if (iCYRecyclerAdapter != null) {
                iCYRecyclerAdapter.clean();
            }
            ICYRecyclerAdapter dataAdapter = this.adapter;
            if (dataAdapter != null) {
                dataAdapter.addData(seriesGoodsListModel.getList());
            }
            SeriesGoodsAdapter seriesGoodsAdapter = this.adapter;
            if (seriesGoodsAdapter != null) {
                // After clean and addData, a full data-set notification makes the RecyclerView
                // redraw every item.
                seriesGoodsAdapter.notifyDataSetChanged();
            }
            PagerHelper pagerHelper = this.pager;
            if (pagerHelper != null) {
                InfiniteScrollHelper infiniteHelper = pagerHelper.getInfiniteHelper();
                if (infiniteHelper != null) {
                    // Wrapping is enabled only for more than one series; a single series stays a
                    // plain, non-repeating page.
                    infiniteHelper.setInfiniteEnabled(seriesGoodsListModel.getList().size() > 1);
                }
            }
            PagerHelper resetPager = this.pager;
            if (resetPager != null) {
                PageSnapHelper snapHelper = resetPager.getSnapHelper();
                if (snapHelper != null) {
                    // The snap state is reset before auto-scroll restarts, so paging starts again
                    // from the new list.
                    snapHelper.reset();
                }
            }
            PagerHelper autoScrollPager = this.pager;
            if (autoScrollPager != null) {
                PageSnapHelper autoScrollHelper = autoScrollPager.getSnapHelper();
                if (autoScrollHelper != null) {
                    // Auto-scroll is switched on with a 5000 ms interval.
                    autoScrollHelper.setAutoScroll(true, 5000L);
                }
            }
            // setCurrentText replaces the text without animation, so new data appears at once;
            // later page changes animate through setText.
            this.binding.tipSwitcher.setCurrentText(getTitle());
            this.binding.headerSwitcher.setCurrentText(getSubTitle());
            notifyChange();
        }
    }

    public final String getSubTitle() {
        String subTitle;
        SeriesModel item;
        List<SeriesModel> list;
        SeriesGoodsListModel seriesGoodsListModel = this.model;
        // getOrNull gives null for an index out of range, so any missing level returns an empty
        // string instead of throwing.
        return (seriesGoodsListModel == null || (list = seriesGoodsListModel.getList()) == null || (item = CollectionsKt.getOrNull(list, this.position)) == null || (subTitle = item.getSubTitle()) == null) ? "" : subTitle;
    }

    public final String getTitle() {
        String title;
        SeriesModel item;
        List<SeriesModel> list;
        SeriesGoodsListModel seriesGoodsListModel = this.model;
        return (seriesGoodsListModel == null || (list = seriesGoodsListModel.getList()) == null || (item = CollectionsKt.getOrNull(list, this.position)) == null || (title = item.getTitle()) == null) ? "" : title;
    }

    /**
     * Builds the price as a yuan sign followed by the whole-number part of the float, cut toward
     * zero: 12.9 gives "¥12", and a missing goods item gives "¥0".
     */
    public final String getPriceText(int index) {
        DesignerGoodsModel goods;
        List<DesignerGoodsModel> goodsList;
        SeriesModel series;
        List<SeriesModel> list;
        StringBuilder sb = new StringBuilder();
        sb.append('\u00a5');
        SeriesGoodsListModel seriesGoodsListModel = this.model;
        float price = 0.0f;
        if (seriesGoodsListModel != null && (list = seriesGoodsListModel.getList()) != null && (series = CollectionsKt.getOrNull(list, this.position)) != null
                && (goodsList = series.getGoodsList()) != null && (goods = CollectionsKt.getOrNull(goodsList, index)) != null) {
            price = goods.getPrice();
        }
        sb.append((int) price);
        return sb.toString();
    }

    public final String getGoodsName(int index) {
        DesignerGoodsModel goods;
        List<DesignerGoodsModel> goodsList;
        String name;
        SeriesModel series;
        List<SeriesModel> list;
        SeriesGoodsListModel seriesGoodsListModel = this.model;
        return (seriesGoodsListModel == null || (list = seriesGoodsListModel.getList()) == null || (series = CollectionsKt.getOrNull(list, this.position)) == null || (goodsList = series.getGoodsList()) == null || (goods = CollectionsKt.getOrNull(goodsList, index)) == null || (name = goods.getName()) == null) ? "" : name;
    }

    /**
     * Walks the same chain as the other getters plus the goods' ImageModel and returns its image
     * string, or an empty string when any step is missing.
     */
    public final String getGoodsImage(int index) {
        DesignerGoodsModel goods;
        List<DesignerGoodsModel> goodsList;
        ImageModel image;
        String imageUrl;
        SeriesModel series;
        List<SeriesModel> list;
        SeriesGoodsListModel seriesGoodsListModel = this.model;
        return (seriesGoodsListModel == null || (list = seriesGoodsListModel.getList()) == null || (series = CollectionsKt.getOrNull(list, this.position)) == null || (goodsList = series.getGoodsList()) == null || (goods = CollectionsKt.getOrNull(goodsList, index)) == null || (image = goods.getImage()) == null || (imageUrl = image.getImage()) == null) ? "" : imageUrl;
    }

    /**
     * When the series or goods item at index is missing, null is passed to openUri as the link.
     */
    public final void openGoodsLink(int index) {
        String link;
        DesignerGoodsModel goods;
        List<DesignerGoodsModel> goodsList;
        SeriesModel series;
        List<SeriesModel> list;
        SeriesGoodsListModel seriesGoodsListModel = this.model;
        if (seriesGoodsListModel == null || (list = seriesGoodsListModel.getList()) == null || (series = CollectionsKt.getOrNull(list, this.position)) == null
                || (goodsList = series.getGoodsList()) == null || (goods = CollectionsKt.getOrNull(goodsList, index)) == null) {
            link = null;
        } else {
            link = goods.getLink();
        }
        DeepLinkRouter.openUri(link, this.context);
    }

    /**
     * Opens the list's "more" link, passing null when no model has been set.
     */
    public final void openMoreLink() {
        SeriesGoodsListModel seriesGoodsListModel = this.model;
        DeepLinkRouter.openUri(seriesGoodsListModel != null ? seriesGoodsListModel.getMoreLink() : null, this.context);
    }
}
