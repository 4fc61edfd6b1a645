/*
 * Loads the discover page's first screen and hands it to an attached DiscoverView. attach starts
 * loadData, which requests page 1 with 20 items for tab 0, converts the response on the main
 * thread into tabs plus first-page items, keeps the server's default tab id in defaultTabId, and
 * then calls showTabs followed by showFirstPage. The loading flag is observable for data binding.
 * onPostClick sends anonymous users to login and everyone else to the image chooser.
 */
package app.calendar.community;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.ui.page.camera.ImageChooserActivity;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.tab.community2.model.CommunityHomeModel;
import com.teldanex.icy.ui.page.tab.community2.model.CommunityModule;

import app.api.ApiObserver;
import app.binding.adapters.AutoDetachKt;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.discover.api.CommunityApi;
import app.discover.model.WrapFirstModel;
import app.discover.view.DiscoverView;
import app.media.Analytics;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class DiscoverViewModel extends BasePresenter<DiscoverView> {
    public ObservableBoolean loading = new ObservableBoolean(false);
    public long lastRequestTime;
    public long defaultTabId;

    public final void loadData() {
        // The request time is sent in seconds and kept in lastRequestTime.
        this.lastRequestTime = System.currentTimeMillis() / 1000;
        Observable observable = CommunityApi.instance.fetchDiscovery(this.lastRequestTime, 0L, 1, 20,
                CommunityHomeModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<CommunityHomeModel, WrapFirstModel>() {
                    @Override
                    public final WrapFirstModel apply(CommunityHomeModel communityHomeModel) {
                        // Stored here because the converted WrapFirstModel carries no default tab
                        // id; onNext reads it when showing tabs, so this map step must run first.
                        defaultTabId = communityHomeModel.getDefaultTabId();
                        return CommunityModule.Companion.toWrapFirstModel(communityHomeModel);
                    }
                });
        ApiObserver<WrapFirstModel> observer = new ApiObserver<WrapFirstModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.set(true);
            }

            @Override
            public void onNext(WrapFirstModel wrapFirstModel) {
                loading.set(false);
                // The view is read again for each call and each call is skipped when no view is
                // present, since the response can arrive after the view is gone.
                DiscoverView view = getView();
                if (view != null) {
                    view.showTabs(wrapFirstModel.getTabList(), defaultTabId);
                }
                DiscoverView view2 = getView();
                if (view2 != null) {
                    view2.showFirstPage(wrapFirstModel.getFirstPageContent());
                }
            }
        };
        observable.subscribeWith(observer);
        AutoDetachKt.autoDetach((Disposable) observer, this);
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    @Override
    public void attach(DiscoverView view, Bundle bundle) {
        super.attach(view, bundle);
        loadData();
        // Runs right after loadData starts the asynchronous request, so the flag is already false
        // while the response is still pending.
        this.loading.set(false);
        notifyChange();
    }

    public final void onPostClick() {
        // An isAnonymousUser value of 1 routes to login and skips the analytics event.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(getActivity(), true, false);
            return;
        }
        Analytics.EventBuilder newEvent = Analytics.newEvent();
        newEvent.setEventId("click_post_newfind");
        newEvent.send();
        Activity activity = getActivity();
        if (activity == null) {
            // Posting needs a live activity; without one this throws instead of launching.
            throw new NullPointerException();
        }
        ImageChooserActivity.launchDefault(activity, 9, new ArrayList<String>());
    }
}
