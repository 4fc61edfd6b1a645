/*
 * Recycler screen built on RecyclerMvvmActivity with VipCenterViewModel and VipCenterAdapter.
 * getExtraData reads the source type from the "extra_from" extra, which Companion.start writes,
 * and getViewModel passes it into a new view model. onResume asks the view model to reload the
 * home data. EventSubscriber is registered in onCreate and unregistered in onDestroy. It updates
 * benefit status and goods collected flags in the adapter's data, then refreshes the list.
 */
package com.teldanex.icy.ui.page.vip.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.RecyclerMvvmActivity;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.page.vip.center.model.VipBenefits;
import com.teldanex.icy.ui.page.vip.center.model.VipHome;
import com.teldanex.icy.ui.page.vip.center.viewmodel.VipCenterViewModel;

import app.databinding.VipCenterBinding;
import app.event.ReportBundleEvent;
import app.event.TitledTextEvent;
import com.app.core.base.recycler.model.ListItem;
import app.goods.filter.viewholder.GridSpacingDecoration;
import app.vip.list.item.ItemCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends RecyclerMvvmActivity<VipCenterBinding, VipCenterViewModel, VipCenterAdapter> implements ItemCallback {

    /**
     * A separate inner object is registered with EventBus in place of the activity; it reads the
     * enclosing activity's viewModel and adapter.
     */
    public final EventSubscriber eventSubscriber = new EventSubscriber();
    public int fromType;

    @Override
    public RecyclerPtrFrameLayout getRecyclerLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void getExtraData() {
        Intent intent = getIntent();
        // A missing intent and a missing extra both give 0.
        fromType = intent != null ? intent.getIntExtra("extra_from", 0) : 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ObservableInt is created fresh and so starts at 0.
        binding.refreshLayout.addItemDecoration(new GridSpacingDecoration(this, new androidx.databinding.ObservableInt()));
        eventSubscriber.register();
    }

    @Override
    public void onDestroy() {
        // Pairs with register in onCreate; until it runs, EventBus holds this inner object and,
        // through it, the activity.
        eventSubscriber.unregister();
        // Unbinds the shared points holder that the adapter keeps for its whole life.
        adapter.releaseResources();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first one after onCreate included, so the home data reloads
        // each time the screen comes back.
        if (viewModel != null) viewModel.refreshHome();
    }

    @Override
    public VipCenterAdapter createAdapter() {
        return new VipCenterAdapter(this);
    }

    @Override
    public VipCenterViewModel getViewModel() {
        // Uses whatever fromType holds at this moment; if getExtraData has not set it yet, that is
        // 0.
        return new VipCenterViewModel(fromType);
    }

    @Override
    public int getLayoutId() {
        return com.teldanex.icy.R.layout.vip_center_activity;
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The extra key must stay "extra_from" to match what getExtraData reads.
         */
        public final void start(Context context, int fromType) {
            Intent intent = new Intent();
            intent.setClass(context, VipCenterActivity.class);
            intent.putExtra("extra_from", fromType);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * EventBus 事件订阅
     */
    public final class EventSubscriber {
        public final void register() {
            EventBus.getDefault().register(this);
        }

        public final void unregister() {
            EventBus.getDefault().unregister(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public final void onEventMainThread(ReportBundleEvent event) {
            // Only BENEFIT_REMIND events that carry a bundle are handled, and a missing benefitId
            // becomes "".
            if (event.getEventId() == EventID.BENEFIT_REMIND) {
                if (event.getBundle() != null) {
                    String pid = event.getBundle().getString("benefitId", "");
                    VipHome vipHome = viewModel.getHomeData();
                    if (vipHome != null) {
                        Iterable benefits = vipHome.getBenefits();
                        if (benefits != null) {
                            for (Object element : benefits) {
                                VipBenefits p = (VipBenefits) element;
                                // Both ids are compared as text: a bundle value "12" matches
                                // getBenefitId() 12 because 12 + "" is "12". The loop does not
                                // stop at the first match, so every matching benefit gets status
                                // 6, with one refresh for each.
                                if (!Intrinsics.areEqual(pid, p.getBenefitId() + "")) continue;
                                p.setStatus(6);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

        /**
         * This handler runs on the main thread, like the list reloads, and the adapter refresh is
         * posted to the main looper.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public final void onEventMainThread(TitledTextEvent event) {
            if (event.getEventId() == EventID.GOODS_COLLECT) {
                // The size is read once, before the loop, and is not read again inside it.
                int size = getAdapter().getDataList().size();
                for (int i = 0; i < size; i++) {
                    ListItem p = getAdapter().getDataList().get(i);
                    if (p instanceof GoodsModel) {
                        // The event title holds the goods id. A text of "1" sets the collected
                        // flag to 1 and any other text, null included, sets it to 0.
                        if (Intrinsics.areEqual(((GoodsModel) p).getGoodsId(), event.title)) {
                            ((GoodsModel) p).setIsCollected(Intrinsics.areEqual("1", event.getText()) ? 1 : 0);
                            // Each matching item posts its own refresh.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public final void run() {
                                    getAdapter().notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry point built through the marker constructor; callers use
     * VipCenterActivity.companion.start(context, fromType).
     */
    public static final Companion companion = new Companion(null);
}
