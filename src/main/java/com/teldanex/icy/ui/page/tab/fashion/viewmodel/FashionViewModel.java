/*
 * Drives a paged fashion list: loadData fetches pages of 20 from ShopApi, maps each into list
 * items on an io thread through FashionItemMapper and appends them to the adapter on the main
 * thread, and when a page ends with a type 120 module, loadGoodsModule goes on with that module's
 * paged goods. onLoadMore chooses between the two loaders from the view type of the last item.
 * Only one request runs at a time: both loaders skip while the data state reports a pending
 * request and dispose the previous subscription held in disposable. Hotspot countdowns are
 * registered with CountDownManager as pages arrive and unregistered on refresh. A two-column grid
 * manager lets type 120 items share a row, and the navibar share action and the floating icon open
 * a share dialog or a deep link.
 */
package com.teldanex.icy.ui.page.tab.fashion.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.share.ShareDialogFashionFragment;
import com.teldanex.icy.ui.page.share.ShareDialogFragment;
import com.teldanex.icy.ui.page.tab.fashion.model.CountDownModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.fashion.model.FloatIconModel;
import com.teldanex.icy.ui.page.tab.fashion.model.LinksModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsListModel;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import app.api.ShopApi;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.navibar.NavibarListener;
import app.share.ShareHelper;
import app.fashion.mapper.FashionItemMapper;
import app.fashion.view.FashionView;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.Logger2;
import app.common.core.util.countdown.CountDownManager;
import app.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.List;

public final class FashionViewModel extends BaseListPresenter<FashionView> implements ShareDialogFragment.ShareDialogListener {

    /**
     * Subscription of the request in flight, from either loader; each loader disposes it before
     * subscribing a new one, and detach disposes and clears it.
     */
    public Disposable disposable;

    public FashionModel fashionModel;
    /**
     * Built once by getLayoutManager, which needs an attached activity; null until then.
     */
    public LinearLayoutManagerWithSmoothScroller layoutManager;

    /**
     * Set in attach; getNavibarViewListener and onFloatIconClick throw IllegalStateException if it
     * is read first.
     */
    public NavibarListener navibarViewListener;

    /**
     * The share dialog last opened from the navibar; dismissShareFragment closes it and sets this
     * back to null.
     */
    public ShareDialogFashionFragment shareFragment;
    /**
     * Page counter for the trailing goods module. loadData(true) resets it to 0 and
     * loadGoodsModule increments it before each request, so after a refresh the goods pages asked
     * for are 1, 2, 3 and so on.
     */
    public int page = 0;

    /**
     * Bound flag taken from the model's isShowNewBtn on each refresh; 0 while no model has loaded.
     */
    public ObservableField<Integer> showNewBtnField = new ObservableField<>(0);

    /**
     * Handed to the item mapper with every fashion page; onLoadMore passes its current value to
     * loadGoodsModule when the list ends with a type 120 item.
     */
    public final ObservableField<FashionModule> moduleField = new ObservableField<>();

    /**
     * Handed to the item mapper with every fashion page and reset to Integer.MAX_VALUE on each
     * refresh before mapping.
     */
    public final ObservableInt lastPositionField = new ObservableInt(Integer.MAX_VALUE);

    /**
     * Two-column vertical grid whose smooth scroll stops with the target item at the top of the
     * list, then pins it there with a zero offset.
     */
    public final class LinearLayoutManagerWithSmoothScroller extends GridLayoutManager {
        public int scrollPosition;

        public LinearLayoutManagerWithSmoothScroller(Context context) {
            // Span count 2, orientation 1 (vertical), not reversed.
            super(context, 2, 1, false);
        }

        public final int getScrollPosition() {
            return this.scrollPosition;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An IndexOutOfBoundsException in the layout pass is logged and swallowed, so that
            // layout pass ends without throwing instead of crashing the app.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Logger2.error(FashionViewModel.this.getClass().getSimpleName() + " throw a IndexOutOfBoundsException in RecyclerView", e);
            }
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            Context context = recyclerView.getContext();
            TopSmoothScroller topSmoothScroller = new TopSmoothScroller(context);
            topSmoothScroller.setTargetPosition(position);
            // Remembered so the scroller's onStop can pin this position at the top once the
            // animation ends.
            this.scrollPosition = position;
            startSmoothScroll(topSmoothScroller);
        }

        public final class TopSmoothScroller extends LinearSmoothScroller {
            public TopSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from the grid manager, so the scroller knows which way to
                // move toward an item not yet laid out.
                return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            public void onStop() {
                super.onStop();
                LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller = LinearLayoutManagerWithSmoothScroller.this;
                // The target is set at offset 0 as soon as the scroll stops, so it ends exactly at
                // the top regardless of where the animation halted.
                linearLayoutManagerWithSmoothScroller.scrollToPositionWithOffset(linearLayoutManagerWithSmoothScroller.getScrollPosition(), 0);
                // Re-apply the offset once the list has settled
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        LinearLayoutManagerWithSmoothScroller manager = LinearLayoutManagerWithSmoothScroller.this;
                        manager.scrollToPositionWithOffset(manager.getScrollPosition(), 0);
                    }
                }, 400L);
            }

            @Override
            public int getVerticalSnapPreference() {
                // -1 is LinearSmoothScroller.SNAP_TO_START: the target's top edge is aligned with
                // the list's top.
                return -1;
            }
        }
    }

    /**
     * Forwards to updateCountDowns; the anonymous observers in loadData reach it through this
     * static accessor.
     */
    public static final void access$refreshCountDowns(FashionViewModel fashionViewModel, List list, boolean register) {
        fashionViewModel.updateCountDowns(list, register);
    }

    /**
     * Lets loadData's mapping function pass moduleField to the item mapper.
     */
    public static final ObservableField access$getModuleField$p(FashionViewModel fashionViewModel) {
        return fashionViewModel.moduleField;
    }

    /**
     * Read by the navibar listener built in attach after it creates the dialog.
     */
    public static final ShareDialogFashionFragment access$getShareFragment$p(FashionViewModel fashionViewModel) {
        return fashionViewModel.shareFragment;
    }

    /**
     * Written by the navibar listener with each newly created share dialog.
     */
    public static final void access$setShareFragment$p(FashionViewModel fashionViewModel, ShareDialogFashionFragment shareDialogFashionFragment) {
        fashionViewModel.shareFragment = shareDialogFashionFragment;
    }

    /**
     * With refresh true, this refreshes from the first page; with refresh false, it loads the next page. It
     * does nothing while a request is pending, and each page asks for 20 items.
     */
    public final void loadData(final boolean refresh) {
        // Guard against overlapping loads; loadGoodsModule checks the same state.
        if (getAdapter().getDataState().hasPendingRequest()) {
            return;
        }
        if (refresh) {
            getAdapter().getDataState().currentPage();
            // Reset so the goods module after a refreshed page starts again from page 1.
            this.page = 0;
        } else {
            getAdapter().getDataState().nextPage();
        }
        LoadState dataState = getAdapter().getDataState();
        // Marks the data state's current page as loading before the request is built.
        dataState.markLoadStarted(getAdapter().getDataState().page);
        Disposable disposable = this.disposable;
        if (disposable != null) {
            // Cancels whatever request is still running, including a goods module load, so its
            // results cannot be appended after this one.
            disposable.dispose();
        }
        // Asks for 20 items of the data state's page; the mapping runs on an io thread and the
        // observer gets the result on the main thread.
        Observable observeOn = ShopApi.INSTANCE.getFashionWeek(getAdapter().getDataState().page, 20, FashionModel.class).observeOn(Schedulers.io()).map(new Function<FashionModel, List>() {
            @Override
            public final List apply(FashionModel fashionModel) {
                if (refresh) {
                    FashionViewModel.this.setFashionModel(fashionModel);
                    // The model is stored only on refresh, so float icon and share info come from
                    // the latest refreshed page.
                    FashionViewModel.this.getShowNewBtnField().set(Integer.valueOf(FashionViewModel.this.getFashionModel() == null ? 0 : FashionViewModel.this.getFashionModel().isShowNewBtn()));
                    FashionViewModel.this.getLastPositionField().set(Integer.MAX_VALUE);
                }
                FashionItemMapper fashionItemMapper = FashionItemMapper.INSTANCE;
                // The first argument is 0 on refresh and otherwise the number of items already in
                // the adapter, for example 37 when 37 are shown.
                return fashionItemMapper.buildFashionItems(refresh ? 0 : FashionViewModel.this.getAdapter().getDataList().size(), fashionModel, FashionViewModel.access$getModuleField$p(FashionViewModel.this), FashionViewModel.this.getLastPositionField());
            }
        }).observeOn(AndroidSchedulers.mainThread());
        ApiObserver<List<? extends ListItem>> apiObserver = new ApiObserver<List<? extends ListItem>>() {
            @Override
            public void onNext(List<? extends ListItem> list) {
                FashionViewModel.this.dismissLoadingDialog();
                // On refresh, the countdowns of the items already shown are first unregistered and
                // the adapter is cleared. The following call then registers only the countdowns
                // still running.
                if (refresh) {
                    FashionViewModel.this.notifyChange();
                    FashionViewModel.access$refreshCountDowns(FashionViewModel.this, FashionViewModel.this.getAdapter().getDataList(), false);
                    RecyclerAdapter recyclerAdapter6 = FashionViewModel.this.getAdapter();
                    if (recyclerAdapter6 != null) {
                        recyclerAdapter6.clean();
                    }
                }
                FashionViewModel.access$refreshCountDowns(FashionViewModel.this, list, true);
                RecyclerAdapter recyclerAdapter7 = FashionViewModel.this.getAdapter();
                if (recyclerAdapter7 != null) {
                    recyclerAdapter7.addData((List) list);
                }
                FashionViewModel fashionViewModel = FashionViewModel.this;
                // A page counts as the last one when it maps to fewer than 5 items, although 20
                // are requested: 4 items end paging, 5 or more keep it open.
                boolean isLastPage = true;
                if (!list.isEmpty() && list.size() >= 5) {
                    isLastPage = false;
                }
                fashionViewModel.finishLoading(refresh, isLastPage);
                FashionView fashionView = FashionViewModel.this.getView();
                if (fashionView != null) {
                    fashionView.setRefreshing(refresh);
                }
                RecyclerView.Adapter adapter = FashionViewModel.this.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (!list.isEmpty()) {
                    // A trailing goods module (type 120) continues with its own paged goods list
                    FashionModule fashionModule = (FashionModule) (!(list.get(list.size() - 1) instanceof FashionModule) ? null : list.get(list.size() - 1));
                    if (fashionModule == null || fashionModule.getModuleType() != 120) {
                        return;
                    }
                    FashionModule goodsModule = (FashionModule) (list.get(list.size() - 1) instanceof FashionModule ? list.get(list.size() - 1) : null);
                    // The goods load starts at once, so the first goods page follows the fashion
                    // page without a scroll.
                    FashionViewModel.this.loadGoodsModule(goodsModule);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The page is not marked as the last one, so paging is not ended by a failed
                // request.
                FashionViewModel.this.finishLoading(refresh, false);
                FashionViewModel.this.dismissLoadingDialog();
            }
        };
        observeOn.subscribeWith(apiObserver);
        // The observer itself is kept as the disposable, so the next load or detach can cancel it.
        this.disposable = (Disposable) apiObserver;
    }

    /**
     * With register true, each hotspot link countdown that has not run out is registered; with register false,
     * every one of them is unregistered. Expired countdowns are unregistered in both cases. A null
     * list, non-hotspot items and links without a countdown are skipped.
     */
    public final void updateCountDowns(List<? extends ListItem> list, boolean register) {
        List<LinksModel> links;
        if (list != null) {
            for (ListItem listItem : list) {
                if (!(listItem instanceof FashionHotspotModel)) {
                    listItem = null;
                }
                FashionHotspotModel hotspotModel = (FashionHotspotModel) listItem;
                if (hotspotModel != null && (links = hotspotModel.getList()) != null) {
                    for (LinksModel linksModel : links) {
                        if (linksModel.getCountDown() != null) {
                            if (register) {
                                CountDownModel countDown2 = linksModel.getCountDown();
                                if (countDown2 == null) {
                                    throw new NullPointerException();
                                }
                                // Only countdowns that have not yet run out are kept running
                                if (countDown2.getTimeLeft() - 1 > System.currentTimeMillis() / 1000) {
                                    CountDownManager countDownManager2 = CountDownManager.INSTANCE;
                                    CountDownModel countDown3 = linksModel.getCountDown();
                                    if (countDown3 == null) {
                                        throw new NullPointerException();
                                    }
                                    countDownManager2.register(countDown3);
                                    // Skips the unregister call below; that call runs for register
                                    // false and for expired countdowns alike.
                                    continue;
                                }
                            }
                            CountDownManager countDownManager = CountDownManager.INSTANCE;
                            CountDownModel countDown = linksModel.getCountDown();
                            if (countDown == null) {
                                throw new NullPointerException();
                            }
                            countDownManager.unregister(countDown);
                        }
                    }
                }
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets this run after the activity has saved its state; detach calls
     * it, and the reference is dropped even when no dialog was open.
     */
    public final void dismissShareFragment() {
        ShareDialogFashionFragment shareDialogFashionFragment = this.shareFragment;
        if (shareDialogFashionFragment != null) {
            shareDialogFashionFragment.dismissAllowingStateLoss();
        }
        this.shareFragment = null;
    }

    public final FashionModel getFashionModel() {
        return this.fashionModel;
    }

    /**
     * Returns the float icon image height when it is above 0; a null model, icon or image, or a
     * height of 0 or less, gives 0.
     */
    public final int getFloatIconHeight() {
        FloatIconModel floatIcon;
        ImageModel image;
        FloatIconModel floatIcon2;
        ImageModel image2;
        FashionModel fashionModel = this.fashionModel;
        if (((fashionModel == null || (floatIcon2 = fashionModel.getFloatIcon()) == null || (image2 = floatIcon2.getImage()) == null) ? 0 : image2.getHeight()) > 0) {
            FashionModel fashionModel2 = this.fashionModel;
            ImageModel image3 = (fashionModel2 == null || (floatIcon = fashionModel2.getFloatIcon()) == null || (image = floatIcon.getImage()) == null) ? null : image;
            if (image3 != null) {
                return image3.getHeight();
            }
            throw new NullPointerException();
        }
        return 0;
    }

    /**
     * 0 while no model has loaded.
     */
    public final int getFloatIconStyle() {
        FashionModel fashionModel = this.fashionModel;
        return fashionModel != null ? fashionModel.getFloatIconStyle() : 0;
    }

    /**
     * Null when the model, its float icon or the icon image is null.
     */
    public final String getFloatIconImageUrl() {
        ImageModel image;
        FloatIconModel floatIcon;
        FashionModel fashionModel = this.fashionModel;
        if (fashionModel == null || (floatIcon = fashionModel.getFloatIcon()) == null || (image = floatIcon.getImage()) == null) {
            return null;
        }
        return image.getImage();
    }

    /**
     * Same rule as getFloatIconHeight, for the width.
     */
    public final int getFloatIconWidth() {
        FloatIconModel floatIcon;
        ImageModel image;
        FloatIconModel floatIcon2;
        ImageModel image2;
        FashionModel fashionModel = this.fashionModel;
        if (((fashionModel == null || (floatIcon2 = fashionModel.getFloatIcon()) == null || (image2 = floatIcon2.getImage()) == null) ? 0 : image2.getWidth()) > 0) {
            FashionModel fashionModel2 = this.fashionModel;
            ImageModel image3 = (fashionModel2 == null || (floatIcon = fashionModel2.getFloatIcon()) == null || (image = floatIcon.getImage()) == null) ? null : image;
            if (image3 != null) {
                return image3.getWidth();
            }
            throw new NullPointerException();
        }
        return 0;
    }

    /**
     * Converts the icon width to pixels; for example, a width of 150 on a screen 1080 pixels wide
     * gives 150 / 750 * 1080 = 216, and a width of 0 or a null image gives 0.
     */
    public final int getFloatIconWidthPx() {
        ImageModel image2;
        FloatIconModel floatIcon;
        FloatIconModel floatIcon2;
        ImageModel image3;
        FashionModel fashionModel = this.fashionModel;
        if (((fashionModel == null || (floatIcon2 = fashionModel.getFloatIcon()) == null || (image3 = floatIcon2.getImage()) == null) ? 0 : image3.getWidth()) > 0) {
            FashionModel fashionModel2 = this.fashionModel;
            ImageModel image4 = (fashionModel2 == null || (floatIcon = fashionModel2.getFloatIcon()) == null || (image2 = floatIcon.getImage()) == null) ? null : image2;
            if (image4 != null) {
                // Icon width is given for a 750px wide design and scaled to the screen
                return (int) ((image4.getWidth() / 750.0f) * ScreenUtils.getScreenWidth());
            }
            throw new NullPointerException();
        }
        return 0;
    }

    /**
     * Null until getLayoutManager has run once.
     */
    public final LinearLayoutManagerWithSmoothScroller getGridLayoutManager() {
        return this.layoutManager;
    }

    /**
     * Creates the grid manager on the first call and returns the same one afterwards; the first
     * call throws NullPointerException if no activity is attached.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (this.layoutManager == null) {
            Activity activity = getActivity();
            if (activity == null) {
                throw new NullPointerException();
            }
            this.layoutManager = new LinearLayoutManagerWithSmoothScroller(activity);
            LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller = this.layoutManager;
            if (linearLayoutManagerWithSmoothScroller != null) {
                linearLayoutManagerWithSmoothScroller.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        RecyclerAdapter recyclerAdapter = FashionViewModel.this.getAdapter();
                        return (position > recyclerAdapter.getItemCount() - 1 || FashionViewModel.this.getAdapter().getItemViewType(position) == 120) ? 1 : FashionViewModel.this.getGridLayoutManager().getSpanCount();
                    }
                });
            }
        }
        LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller = this.layoutManager;
        if (linearLayoutManagerWithSmoothScroller != null) {
            return linearLayoutManagerWithSmoothScroller;
        }
        throw new NullPointerException();
    }

    public final NavibarListener getNavibarViewListener() {
        NavibarListener navibarListener = this.navibarViewListener;
        if (navibarListener != null) {
            return navibarListener;
        }
        throw new IllegalStateException("navibarViewListener has not been initialized");
    }

    public final ObservableInt getLastPositionField() {
        return this.lastPositionField;
    }

    public final ObservableField<Integer> getShowNewBtnField() {
        return this.showNewBtnField;
    }

    /**
     * Builds the navibar listener and, when the adapter is still empty, starts a refresh with the
     * loading dialog shown; a reattach with items already listed reloads nothing.
     */
    @Override
    public void attach(FashionView view, Bundle bundle) {
        super.attach(view, bundle);
        this.navibarViewListener = new DefaultNavibarViewListener(getActivity()) {
            @Override
            public void onShareClick() {
                // Each share click creates a new dialog and stores it in shareFragment.
                FashionViewModel.access$setShareFragment$p(FashionViewModel.this, ShareDialogFashionFragment.factory.newInstance());
                ShareDialogFashionFragment fragment = FashionViewModel.access$getShareFragment$p(FashionViewModel.this);
                FragmentManager manager = null;
                if (fragment == null) {
                    throw new NullPointerException();
                }
                FashionModel model = FashionViewModel.this.getFashionModel();
                // Share info is null when no page has loaded yet.
                fragment.setShareInfo(model != null ? model.getShareInfo() : null);
                ShareDialogFragment fragment1 = FashionViewModel.access$getShareFragment$p(FashionViewModel.this);
                if (fragment1 == null) {
                    throw new NullPointerException();
                }
                // The dialog reports the chosen platform back to didClickSharePlatform through
                // this listener, held by a WeakReference.
                fragment1.setListener(new WeakReference<ShareDialogFragment.ShareDialogListener>(FashionViewModel.this));
                ShareDialogFragment fragment2 = FashionViewModel.access$getShareFragment$p(FashionViewModel.this);
                if (fragment2 == null) {
                    throw new NullPointerException();
                }
                Activity activity = FashionViewModel.this.getActivity();
                FragmentActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
                // A non-BaseActivity host passes a null FragmentManager to show.
                fragment2.show(baseActivity != null ? baseActivity.getSupportFragmentManager() : manager, "share");
                // Sends a click_share analytics event carrying a page parameter.
                Analytics.EventBuilder builder = Analytics.newEvent();
                builder.setEventId("click_share");
                builder.putParam("page", "\u4e13\u9898\u9875");
                builder.send();
            }
        };
        if (getAdapter().getDataList().size() == 0) {
            onRefresh();
            getView().showLoadingDialog(true);
        }
    }

    public final void loadGoodsModule(final FashionModule fashionModule) {
        // Does nothing while a request is pending or when no module is given.
        if (getAdapter().getDataState().hasPendingRequest() || fashionModule == null) {
            return;
        }
        getAdapter().getDataState().markLoadStarted(2);
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.page++;
        // Asks for 20 goods of the module's id; GoodsListMapper turns the response into list items
        // on an io thread.
        Observable observeOn = ShopApi.INSTANCE.getModuleContentList(this.page, 20, fashionModule.getModuleId(), GoodsListModel.class).observeOn(Schedulers.io()).map(GoodsListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        ApiObserver<List<? extends ListItem>> apiObserver = new ApiObserver<List<? extends ListItem>>() {
            @Override
            public void onNext(List<? extends ListItem> list) {
                FashionViewModel.this.dismissLoadingDialog();
                RecyclerAdapter recyclerAdapter3 = FashionViewModel.this.getAdapter();
                if (recyclerAdapter3 != null) {
                    recyclerAdapter3.addData((List) list);
                }
                // Unlike fashion pages, goods paging ends only on an empty page: 3 items keep it
                // open, 0 items close it.
                FashionViewModel.this.finishLoading(false, list.isEmpty());
                RecyclerView.Adapter adapter = FashionViewModel.this.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed goods page does not end paging.
                FashionViewModel.this.finishLoading(false, false);
                FashionViewModel.this.dismissLoadingDialog();
            }
        };
        observeOn.subscribeWith(apiObserver);
        this.disposable = (Disposable) apiObserver;
    }

    /**
     * When the model's floatIconIsShare is 1 the icon acts as the share button; otherwise it opens
     * the icon's link through DeepLinkRouter, passing null when no model or icon is present.
     */
    public final void onFloatIconClick() {
        FashionModel fashionModel = this.fashionModel;
        if (fashionModel != null && fashionModel.getFloatIconIsShare() == 1) {
            NavibarListener navibarListener = this.navibarViewListener;
            if (navibarListener != null) {
                navibarListener.onShareClick();
                return;
            } else {
                throw new IllegalStateException("navibarViewListener has not been initialized");
            }
        }
        FloatIconModel floatIcon = this.fashionModel == null ? null : this.fashionModel.getFloatIcon();
        DeepLinkRouter.openUri(floatIcon == null ? null : floatIcon.getLink(), getActivity());
    }

    /**
     * Acts only when the given view is more than half opaque, calling the view's hideLoading.
     */
    public final void onViewScrolledDown(View view) {
        if (view.getAlpha() > 0.5f) {
            FashionView fashionView = getView();
            if (fashionView != null) {
                fashionView.hideLoading();
            }
        }
    }

    /**
     * Acts only when the given view is more than half opaque, calling the view's showEmpty.
     */
    public final void onViewScrolledUp(View view) {
        if (view.getAlpha() > 0.5f) {
            FashionView fashionView = getView();
            if (fashionView != null) {
                fashionView.showEmpty();
            }
        }
    }

    public final void setFashionModel(FashionModel fashionModel) {
        this.fashionModel = fashionModel;
    }

    /**
     * Cancels the running request and closes the share dialog before the base presenter detaches.
     */
    @Override
    public void detach() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = null;
        dismissShareFragment();
        super.detach();
    }

    /**
     * Ignored when no share info is loaded; a Bitmap content becomes the share card, other content
     * is not used.
     */
    @Override
    public void didClickSharePlatform(int platform, Object content) {
        FashionModel fashionModel = this.fashionModel;
        if ((fashionModel != null ? fashionModel.getShareInfo() : null) == null) {
            return;
        }
        ShareObject shareObject = new ShareObject(this.fashionModel != null ? this.fashionModel.getShareInfo() : null);
        shareObject.setPlatform(platform);
        if (content instanceof Bitmap) {
            shareObject.setCardBitmap((Bitmap) content);
        }
        ShareHelper.share(getActivity(), shareObject);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }

    /**
     * Chooses how to continue: an empty list is refreshed, a list ending with a type 120 item
     * fetches the next goods page for moduleField, and any other list asks for the next fashion
     * page.
     */
    @Override
    public void onLoadMore() {
        if (getAdapter().getDataList().isEmpty()) {
            onRefresh();
            return;
        }
        if (getAdapter().getItemViewType(getAdapter().getDataList().size() - 1) == 120) {
            loadGoodsModule(this.moduleField.get());
        } else {
            loadData(false);
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void willDismiss(DialogFragment dialogFragment) {
    }
}
