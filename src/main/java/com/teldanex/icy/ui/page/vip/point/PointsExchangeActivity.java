/*
 * Lists the goods that can be exchanged for one points activity, whose id arrives as the POINT_ID
 * extra written by start. getExtraData reads that id into pointId and getViewModel hands it to
 * PointsExchangeVM as a string, so the extra must be read before the view model is built. The
 * activity stays registered on the default EventBus between onCreate and onDestroy. In that window
 * it keeps each goods card's collected flag in line with GOODS_COLLECT events. onDestroy also has
 * the adapter cancel its exchange holder.
 */
package com.teldanex.icy.ui.page.vip.point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.page.vip.point.viewmodel.PointsExchangeVM;

import app.databinding.PointsExchangeBinding;
import app.event.TitledTextEvent;
import com.app.core.base.recycler.model.ListItem;
import app.goods.filter.viewholder.GridSpacingDecoration;
import app.vip.points.exchange.view.PointExchangeView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分商品列表Activity
 */
public final class PointsExchangeActivity extends RecyclerMvvmActivity<PointsExchangeBinding, PointsExchangeVM, PointsExchangeAdapter> implements PointExchangeView {
    public static final Companion Companion = new Companion(null);

    @Override
    public int getLayoutId() {
        return com.teldanex.icy.R.layout.points_exchange;
    }

    /**
     * Stays -1 when there is no intent or no POINT_ID extra.
     */
    public int pointId = -1;

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        RecyclerPtrFrameLayout recyclerPtrFrameLayout = this.binding.refreshLayout;
        Intrinsics.checkExpressionValueIsNotNull(recyclerPtrFrameLayout, "binding.recyclerLayout");
        return recyclerPtrFrameLayout;
    }

    @Override
    public void getExtraData() {
        Intent intent = getIntent();
        // A start(context, 42) call leaves pointId as 42; without the extra it stays -1.
        this.pointId = intent != null ? intent.getIntExtra("POINT_ID", -1) : -1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        // binding must already be inflated by super.onCreate at this point. The decoration gets a
        // new ObservableInt, which starts at 0.
        this.binding.refreshLayout.addItemDecoration(new GridSpacingDecoration(this, new androidx.databinding.ObservableInt()));
    }

    @Override
    public void onDestroy() {
        // Unregistering here, matching the register call in onCreate, stops events from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        this.adapter.release();
        super.onDestroy();
    }

    /**
     * As its name says, this runs on the main thread. Only GOODS_COLLECT is handled. The event
     * title carries the goods id; text "1" marks it collected, and anything else marks it not
     * collected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(TitledTextEvent titledTextEvent) {
        Intrinsics.checkParameterIsNotNull(titledTextEvent, "event");
        if (titledTextEvent.getEventId() == EventID.GOODS_COLLECT) {
            RecyclerLoadMoreAdapter adapter = getAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter, "getAdapter()");
            // The size is read once and every item is checked, so each matching goods card is
            // updated, not only the first one.
            int size = ((PointsExchangeAdapter) adapter).getDataList().size();
            int i = 0;
            while (i < size) {
                RecyclerLoadMoreAdapter adapter2 = getAdapter();
                Intrinsics.checkExpressionValueIsNotNull(adapter2, "getAdapter()");
                ListItem listItem = ((PointsExchangeAdapter) adapter2).getDataList().get(i);
                if (listItem instanceof GoodsModel) {
                    GoodsModel goodsModel = (GoodsModel) listItem;
                    if (Intrinsics.areEqual((Object) goodsModel.getGoodsId(), (Object) titledTextEvent.title)) {
                        // For title "88" and text "1", a card whose goods id equals "88" gets
                        // isCollected 1; any other text, null included, gives 0.
                        goodsModel.setIsCollected(Intrinsics.areEqual((Object) "1", (Object) titledTextEvent.getText()) ? 1 : 0);
                        // 刷新列表投递到主线程消息队列执行
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                // One refresh is posted per matching card, and it runs only after
                                // this event handler has returned.
                                PointsExchangeActivity.this.getAdapter().notifyDataSetChanged();
                            }
                        });
                    }
                }
                i++;
            }
        }
    }

    @Override
    public PointsExchangeAdapter createAdapter() {
        return new PointsExchangeAdapter(this);
    }

    /**
     * 获取ViewModel
     *
     * @return ViewModel
     */
    @Override
    public PointsExchangeVM getViewModel() {
        // With no extra this becomes "-1", so the view model still receives a string id.
        return new PointsExchangeVM(String.valueOf(this.pointId));
    }

    /**
     * 伴随对象，集中处理方法
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Writes pointId under the same POINT_ID key that getExtraData reads.
         */
        public final void start(Context context, int pointId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent();
            intent.setClass(context, PointsExchangeActivity.class);
            intent.putExtra("POINT_ID", pointId);
            context.startActivity(intent);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static shortcut through the single Companion instance, for callers that don't go through
     * Companion.
     */
    public static final void start(Context context, int pointId) {
        Companion.start(context, pointId);
    }
}
