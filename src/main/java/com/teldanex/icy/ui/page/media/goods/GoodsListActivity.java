/*
 * Shows a two-column grid of goods for one media entry, whose id and title arrive as intent extras
 * set by start. onCreate builds a GoodsListPresenter for that id, which pushes each page back
 * through addGoods, and pull-up loading asks the presenter for the next page. While the list is at
 * its top, dispatchTouchEvent tracks a downward pull, reports it to the adapter's over-scroll
 * holder through onStateChanged, and a long enough release closes the page through onDragEnd.
 * Collect events from EventBus update matching goods in place, and the subscription lasts from
 * onCreate to onDestroy.
 */
package com.teldanex.icy.ui.page.media.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewActivity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.media.goods.adapter.GoodsAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;

import app.common.ui.recycler.DebouncedClickListener;
import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.event.TitledTextEvent;
import app.ui.drag.DragTracker;
import app.goods.filter.viewholder.GridSpacingDecoration;
import goods.list.GoodsListPresenter;
import goods.list.GoodsListView;
import app.media.Logger2;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class GoodsListActivity extends BaseRecyclerViewActivity<GoodsAdapter> implements GoodsListView, DragTracker.DragCallback {
    /**
     * Created in onCreate from the media_id extra and detached in onDestroy.
     */
    public GoodsListPresenter presenter;
    /**
     * Set once a move passes pullDistance and cleared on each ACTION_DOWN; ACTION_UP only closes
     * the page when it is set.
     */
    public boolean dragged = false;
    /**
     * Y of the last ACTION_DOWN, in the same coordinates as MotionEvent.getY.
     */
    public float touchDownY;
    /**
     * Pull threshold in pixels, set to 55dp in setupRecyclerView and zero until then.
     */
    public float pullDistance;
    /**
     * Assigned in setupRecyclerView and read by dispatchTouchEvent and onDragEnd, so both need the
     * list set up first.
     */
    public GridLayoutManager layoutManager;

    public GoodsAdapter getGoodsAdapter() {
        return getAdapter();
    }


    /**
     * Forwards the pull state to the adapter, which hands it to its over-scroll holder; this class
     * sends 1 when the pull has passed the threshold and 0 when it has not.
     */
    @Override
    public void onStateChanged(int state) {
        if (getAdapter() == null) {
            return;
        }
        getAdapter().updateLoadState(state);
    }


    @Override
    public String getPageName() {
        return "主题-全部单品页";
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }


    /**
     * Watches gestures only while the first visible position is 0 or below, which includes −1 when
     * nothing is shown, and always passes the event on so normal scrolling still works. Example
     * with pullDistance 165px: down at y 100, then a move to 300 is 200 past it, so dragged
     * becomes true and state 1 is sent; moving back to 200 sends state 0 but leaves dragged set.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int lastVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
        if (lastVisibleItemPos <= 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragged = false;
                    touchDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = ev.getY();
                    if (y - touchDownY > pullDistance) {
                        dragged = true;
                        onStateChanged(1);
                    } else {
                        onStateChanged(0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The release must land at more than twice the down Y. Down at 100 and up at
                    // 250 gives 125 > 100, so onDragEnd runs; up at 180 gives 90 and nothing
                    // happens.
                    if (dragged && ev.getY() * 0.5f > touchDownY) onDragEnd();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Pull-up load-more asks the presenter for the next page, which arrives later through
     * addGoods.
     */
    @Override
    public void setPullUpRefresh() {
        presenter.loadNextPage();
    }

    @Override
    public void setPullDownRefresh() {

    }

    /**
     * Reads the media_title extra only to log it; this class does not display the title.
     */
    @Override
    public void getExtraData() {
        String mediaTitle = getIntent().getStringExtra("media_title");

        Logger2.log(mediaTitle);
    }

    @Override
    public GoodsAdapter createAdapter() {
        return new GoodsAdapter(this);
    }

    /**
     * Marks the shared load state active, appends the page to the adapter's existing data and
     * redraws the whole list.
     */
    @Override
    public void addGoods(List<ListItem> data) {
        mDataState.setActive(true);
        getAdapter().addData(data);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns the same mDataState that addGoods activates and onDragEnd checks.
     */
    @Override
    public LoadState getLoadState() {
        return mDataState;
    }

    /**
     * Keeps the base setup, then replaces its handler with one that closes the page instead of
     * refreshing.
     */
    @Override
    public void setupPtrFrameLayout() {
        super.setupPtrFrameLayout();
        this.mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            // If a refresh does begin, it is completed first so the header resets, then the page
            // closes as on a back press.
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                getPtrFrameLayout(GoodsListActivity.this).refreshComplete();
                GoodsListActivity.this.onBackPressed();
            }

            // Returning false tells the frame that the content cannot start a refresh from a pull.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return false;
            }
        });
    }

    /**
     * Adds the title bar layout; a tap anywhere on it closes the page, and DebouncedClickListener
     * filters repeated taps.
     */
    @Override
    public void setupTitleView(RelativeLayout titleBarLay) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_goodslist_title, titleBarLay, false);
        titleBarLay.addView(view);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Ignores loadStatus and always passes 1 to the base class.
     */
    @Override
    public void loadComplete(int loadStatus) {
        super.loadComplete(1);
    }

    /**
     * Item 0 spans both columns and every later item takes one, so positions 1 and 2 form the
     * first two-column row.
     */
    @Override
    public void setupRecyclerView() {
        pullDistance = app.util.ScreenUtils.dpToPx(55.0F);

        this.layoutManager = new GridLayoutManager(this, 2);
        this.mRecyclerView.setLayoutManager(this.layoutManager);
        this.mRecyclerView.setClipToPadding(false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });

        this.mRecyclerView.setAdapter(this.getAdapter());
        mRecyclerView.setClipToPadding(false);
        // The cast requires the list's layout params to be PtrFrameLayout.LayoutParams, so the
        // list must sit directly in a PtrFrameLayout; the negative top margin shifts the list 70dp
        // upward.
        ViewGroup.MarginLayoutParams layoutParams = (PtrFrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMargins(0, -app.util.ScreenUtils.dpToPx(70.0F), 0, 0);
        mRecyclerView.setLayoutParams(layoutParams);
        this.mRecyclerView.addItemDecoration(new GridSpacingDecoration(this, new ObservableInt(1)));
        // Adds a dp_10 top gap only to positions 1 and 2, the first row under the full-width item
        // 0, on top of the spacing from GridSpacingDecoration.
        this.mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public int topOffset = (int) getResources().getDimension(R.dimen.dp_10);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                if (childLayoutPosition > 0 && childLayoutPosition <= 2) {
                    outRect.top = topOffset;
                }
            }
        });

        // Adds an over-scroll bounce to the list once the grid is set up.
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(this.mRecyclerView, 0);
    }

    /**
     * Every close path in this class ends here, including the title tap, the refresh handler and
     * onDragEnd, and it finishes with the slide_out_to_bottom exit animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    /**
     * Builds the presenter from the media_id extra, attaches it with this activity as both
     * arguments, and requests the first page.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GoodsListPresenter(getIntent().getStringExtra("media_id"));
        presenter.attach(this, this);
        presenter.loadGoods();

        // Swipe-back is turned off for this page; the pull gesture and the title bar close it
        // instead.
        com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        //注册广播
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Detaches the presenter and unregisters from EventBus before the base teardown, undoing the
     * setup in onCreate.
     */
    @Override
    public void onDestroy() {
        presenter.detach();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles collect events on the main thread: event.title holds a goods id, and a text of "1"
     * marks the item collected while anything else marks it uncollected. The loop checks every
     * item, so each matching GoodsModel is updated, and each match posts its own full redraw to
     * run after the current dispatch.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitledTextEvent event) {
        if (event.getEventId() == EventID.GOODS_COLLECT) {
            //商品收藏事件
            if (getAdapter() == null) {
                return;
            }
            for (int i = 0; i < getAdapter().getDataList().size(); i++) {
                ListItem listItem = getAdapter().getDataList().get(i);
                if (listItem instanceof GoodsModel) {
                    GoodsModel goodsModel = (GoodsModel) listItem;
                    if (goodsModel.getGoodsId().equals(event.title)) {
                        goodsModel.setIsCollected("1".equals(event.getText()) ? 1 : 0);
                        new Handler(Looper.getMainLooper()).post(() -> getAdapter().notifyDataSetChanged());
                    }
                }
            }
        }
    }


    /**
     * Opens the page for one media entry with the R.anim.start enter animation; onCreate and
     * getExtraData read the two extras back.
     */
    public static void start(Activity context, String mediaId, String mediaTitle) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("media_id", mediaId);
        intent.putExtra("media_title", mediaTitle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.start, 0);
    }

    /**
     * Lets the anonymous PtrHandler reach the activity's mPtrFrameLayout.
     */
    public static ICYPtrFrameLayout getPtrFrameLayout(GoodsListActivity activity) {
        return activity.mPtrFrameLayout;
    }

    /**
     * After a long pull, closes the page 150ms later, but only if the first fully visible item is
     * at position 1 or lower; this includes −1 when no item is fully visible. The delay runs on
     * mFlBottomLay's queue and checks mDataState again before closing.
     */
    @Override
    public void onDragEnd() {
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstCompletelyVisibleItemPosition <= 1) {
            mFlBottomLay.postDelayed(() -> {
                if (mDataState != null) {
                    onBackPressed();
                }
            }, 150);
        }
    }
}
