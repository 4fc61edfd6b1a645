/*
 * Shows a list of promotions in a panel that slides up over a dimmed background and slides back
 * down to close. onActivityCreated parks the panel below the screen, wires the close targets,
 * fills the adapter from the list given to setPromotions and registers for EventBus events. The
 * list must therefore be set before onActivityCreated, which is the only place that reads it into
 * the adapter; onDestroy unregisters. Every close path goes through startAnimOut, whose end
 * callback dismisses the dialog. A close event that carries a click position also opens that
 * promotion's link once the slide-out has had time to finish.
 */
package com.teldanex.icy.ui.page.goods.promotion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ExtraBundleEvent;
import app.media.DeepLinkRouter;
import app.common.ui.recycler.DebouncedClickListener;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.goods.model.top.GoodsDetailPromotionsModel;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailPromotionDialog extends BaseDialogStub {
    public RecyclerView recyclerView;
    public GoodsDetailPromotionDialogAdapter adapter;
    public List<GoodsDetailPromotionsModel> promotions;

    public GoodsDetailPromotionDialog() {
    }

    @Override
    public void initView(View rootView) {
        this.recyclerView = (RecyclerView)rootView.findViewById(R.id.goodsDetailPromotionRecyclerView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Moving the panel one full screen height down keeps it out of sight until a slide-in
        // animation brings it back to its resting place.
        com.nineoldandroids.view.ViewHelper.setTranslationY(this.mMainPanel, (float)ScreenUtils.getScreenHeight());
        // The panel stays fully opaque, so only the translation keeps it hidden.
        com.nineoldandroids.view.ViewHelper.setAlpha(this.mMainPanel, 1.0F);
        this.bindClickListeners();
        this.initRecyclerView();
        this.refreshAdapter();
        // Registering last means the event handler only runs once the adapter already holds the
        // promotions it indexes into.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void bindClickListeners() {

        // The panel, the divider and the cancel view all close the dialog in the same way, through
        // the slide-out animation.
        this.mMainPanel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                GoodsDetailPromotionDialog.this.startAnimOut();
            }
        });
        this.mRootView.findViewById(R.id.dialog_goods_promotion_divider).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                GoodsDetailPromotionDialog.this.startAnimOut();
            }
        });
        this.mRootView.findViewById(R.id.inflate_promotion_cancle).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                GoodsDetailPromotionDialog.this.startAnimOut();
            }
        });
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(ExtraBundleEvent event) {
        // Other event ids are ignored. click_position must be a valid index into promotions, or
        // the get in the delayed task throws.
        if (event.getEventId() == EventID.GOODS_DETAIL_PROMOTION_DIALOG_CLOSE) {
            final int position = event.getBundle().getInt("click_position");
            this.startAnimOut();
            // The 300 ms delay matches the slide-out duration, so the link opens at about the
            // moment the dialog is dismissed. getContext is read only when the task runs.
            this.mRootView.postDelayed(new Runnable() {
                public void run() {
                    DeepLinkRouter.openUri(GoodsDetailPromotionDialog.this.promotions.get(position).getLink(), GoodsDetailPromotionDialog.this.getContext());
                }
            }, 300L);
        }

    }

    public void setPromotions(List<GoodsDetailPromotionsModel> promotionList) {
        this.promotions = promotionList;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_goods_detail_promotion;
    }

    @Override
    public void startAnimIn() {
        // Fades the background from 0 to 153 while sliding the panel up from one panel height
        // below to its resting offset of 0, both over 150 ms.
        ValueAnimator alphaAnim = this.getAlphaBackgroundAnimator(this.mBackground, 0, 153);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(this.mMainPanel, "translationY", new float[]{(float)this.mMainPanel.getHeight(), 0.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnim, translationYAnim);
        animatorSet.setDuration(150L);
        animatorSet.start();
    }

    @Override
    public void startAnimOut() {
        ValueAnimator alphaAnim = this.getAlphaBackgroundAnimator(this.mBackground, 153, 0);
        // Runs the reverse of startAnimIn, from 153 back to 0 and from 0 down to the panel's
        // height, but over 300 ms.
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(this.mMainPanel, "translationY", new float[]{0.0F, (float)this.mMainPanel.getHeight()});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationYAnim, alphaAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismissing only after the animation ends lets the slide-out play in full. The
                // state-loss variant lets the dismiss go through even if it fires after the
                // instance state has been saved.
                GoodsDetailPromotionDialog.this.dismissAllowingStateLoss();
            }
        });
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    public final void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setFocusableInTouchMode(false);
        this.recyclerView.setAdapter(this.getAdapter());
    }

    public final GoodsDetailPromotionDialogAdapter getAdapter() {
        // The adapter is created lazily, so initRecyclerView and refreshAdapter share one instance
        // whichever of them runs first.
        if (this.adapter == null) {
            this.adapter = new GoodsDetailPromotionDialogAdapter(this.getContext());
        }

        return this.adapter;
    }

    public final void refreshAdapter() {
        // Clearing before adding makes a repeated call replace the list rather than append to it.
        this.getAdapter().clean();
        this.getAdapter().addData(this.promotions);
        this.getAdapter().notifyDataSetChanged();
    }
}
