/*
 * Shows a paged list of one designer's detail rows, for the user id and location type taken from
 * the launching intent. onStart asks for page 1 only while the adapter is empty, and loadPage
 * turns requests away while pageState says a load is running or, for pages after the first, that
 * no more data exists. Results go to DesignerDetailLoadSubscriber and errors to
 * DesignerDetailErrorHandler, and the scroll and gradient listeners are handed this activity. The
 * activity is registered with the default EventBus from onCreate until onDestroy, so a
 * ScrollToTopEvent scrolls the list smoothly to scrollPosition.
 */
package com.teldanex.icy.ui.page.designer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.api.request.PageLoader;
import com.teldanex.icy.base.PageState;
import com.teldanex.icy.event.ScrollToTopEvent;
import com.teldanex.icy.ui.page.designer.adapter.DesignerDetailRecyclerAdapter;
import com.teldanex.icy.ui.page.designer.model.DesignerDetailModel;

import app.core.EventLogger;
import app.media.Logger2;
import app.util.ScreenUtils;
import designer.detail.list.DesignerListBuilder;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DesignerDetailActivity extends BaseActivity {
    private String viewUserId;
    int locationType;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private Subscription loadSubscription;
    DesignerDetailRecyclerAdapter adapter;
    PageState pageState;
    private NavibarGradientView navibarGradientView;
    /**
     * Number of rows asked for in every page request.
     */
    private int pageSize = 10;
    /**
     * Target of the smooth scroll on a ScrollToTopEvent; it starts at 0, the first row.
     */
    int scrollPosition = 0;
    DesignerDetailModel designerModel;
    /**
     * Set to true by onEventMainThread once a scroll to the top has been started.
     */
    boolean pendingScroll = false;

    /**
     * Static and package-private, so code in this package can start a page load even though
     * loadPage is private.
     */
    static void requestPage(DesignerDetailActivity activity, int page) {
        activity.loadPage(page);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_detail);
        viewUserId = getIntent().getStringExtra("viewUserId");
        // locationType is 0 when the extra is missing.
        this.locationType = getIntent().getIntExtra("locationType", 0);
        // Must run before onStart, which reads the adapter that initViews creates.
        initViews();
        pageState = new PageState();
        // Registration lets onEventMainThread receive ScrollToTopEvent; onDestroy unregisters so
        // events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
        EventLogger.log("", "", "clickDesigner");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to view, so the size check keeps rows
        // already shown from being loaded a second time.
        if (adapter.getDataList().size() == 0)
            loadPage(1);
    }

    private void loadPage(int page) {
        // Example: asking for page 3 after noMoreData is set returns here, while page 1 passes
        // that test, so the end-of-data flag never blocks a load from the start; a running load
        // blocks every page.
        if (pageState.isLoadingMore || (page > 1 && pageState.noMoreData)) {
            Logger2.log(String.format("not get data , isLaodMoreing:%b,page:%d,noMoreData:%b", pageState.isLoadingMore, page, pageState.noMoreData));
            return;
        }
        // Set before the request so a second trigger cannot start a duplicate load; nothing in
        // this class clears it, so loads stay blocked until isLoadingMore is false again.
        pageState.isLoadingMore = true;
        showLoadingDialog();
        // The subscription is kept so onDestroy can cancel a load still in flight, and the
        // subscriber is given the page number it is loading.
        loadSubscription = PageLoader.loadDesignerPage(viewUserId, page, pageSize, DesignerDetailModel.class)
                .doOnError(new DesignerDetailErrorHandler(this))
                .subscribe(new DesignerDetailLoadSubscriber(this, page));

    }

    @Override
    public void onDestroy() {
        // Null when no load was ever started.
        if (loadSubscription != null) loadSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "DesignerDetail";
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView) findViewById(R.id.designer_detail_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
        recyclerView.addOnScrollListener(new DesignerDetailScrollListener(this));
        recyclerView.addOnScrollListener(new DesignerDetailLoadMoreListener(this));


        navibarGradientView = (NavibarGradientView) findViewById(R.id.navibar_view);
        // Scroll distance of 160dp, converted to pixels, handed to the gradient bar, which then
        // follows the list's scrolling.
        navibarGradientView.setScrollValue(ScreenUtils.dpToPx(160f));
        navibarGradientView.attachRecyclerView(recyclerView);

        navibarGradientView.setNavibarViewListener(new DesignerDetailGradientListener(this, this));
    }

    /**
     * Rebuilds the rows from the loaded model, for example after a series was unfolded.
     */
    public void refreshList() {
        // The whole row list is rebuilt from designerModel, so it is cleared first to avoid
        // duplicate rows, and a full data-set change is reported because any row may differ.
        adapter.clean();
        adapter.addData(DesignerListBuilder.buildItems(designerModel));
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the adapter on first use only, so initViews, onStart and refreshList all work on the
     * same instance.
     */
    private RecyclerView.Adapter getAdapter() {
        if (adapter == null) {
            adapter = new DesignerDetailRecyclerAdapter(this);
        }
        return adapter;
    }

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, String viewUserId, int locationType) {
        Intent intent = new Intent(context, DesignerDetailActivity.class);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("locationType", locationType);
        context.startActivity(intent);
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, where the RecyclerView may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScrollToTopEvent event) {
        recyclerView.smoothScrollToPosition(scrollPosition);
        pendingScroll = true;
    }
}
