/*
 * Shows a bottom panel listing the shop's coupons, marks the chosen one with a check and reports a
 * tap to a listener before closing. setup prepares the list by inserting an always-available
 * placeholder row at index 0 and choosing the starting selection. The adapter reads the shared
 * coupons list and selectedPosition, and a tap updates selectedPosition, redraws the checks, then
 * waits 200 ms before calling the listener and dismissing. The panel is pushed off-screen in
 * onActivityCreated so startAnimIn can slide it up together with a background fade, and
 * startAnimOut plays the reverse before dismissing.
 */
package com.teldanex.icy.ui.page.order.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.order.confirm.model.DiscountModel;

import app.util.ScreenUtils;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopCouponsDialog extends BaseDialogStub {

    public TextView closeButton;
    public RecyclerView recyclerView;

    public List<DiscountModel> coupons;

    public OnCouponSelectedListener listener;
    /**
     * Stays -1 only until setup runs, which always leaves it at a valid index into coupons.
     */
    public int selectedPosition = -1;

    public static ShopCouponsDialog newInstance(long couponId, List<DiscountModel> coupons, OnCouponSelectedListener listener) {
        ShopCouponsDialog dialog = new ShopCouponsDialog();
        dialog.setup(couponId, coupons, listener);
        return dialog;
    }

    /**
     * The placeholder goes into the passed list itself, so the caller's list grows by one and
     * every original index shifts up by one.
     */
    public final void setup(long couponId, List<DiscountModel> coupons, OnCouponSelectedListener listener) {
        this.listener = listener;
        this.coupons = coupons;
        if (this.coupons == null) {
            this.coupons = new ArrayList<>();
        }
        DiscountModel unusedCoupon = new DiscountModel();
        unusedCoupon.isAvailable = true;
        this.coupons.add(0, unusedCoupon);
        // Matching by couponId keeps the last match; e.g. coupons [A id 7, B id 9] with couponId 9
        // become [placeholder, A, B] and the selection ends at 2.
        for (int i = 0; i < this.coupons.size(); i++) {
            if (this.coupons.get(i).couponId == couponId) {
                selectedPosition = i;
            }
        }
        // Without an id match, the last coupon flagged isSelected is used, and failing that the
        // placeholder at 0.
        if (selectedPosition == -1) {
            for (int i = 0; i < this.coupons.size(); i++) {
                if (this.coupons.get(i).isSelected) {
                    selectedPosition = i;
                }
            }
        }
        if (selectedPosition == -1) {
            selectedPosition = 0;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_shop_coupons;
    }

    @Override
    public void initView(View rootView) {
        closeButton = rootView.findViewById(R.id.textview_close);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Moving the panel down by the full screen height keeps it hidden until startAnimIn slides
        // it into place.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mMainPanel, ScreenUtils.getScreenHeight());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CouponAdapter());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        saveStateToArguments();
        super.onDestroy();
    }

    /**
     * Writes only when an arguments bundle exists; newInstance sets none.
     */
    public final void saveStateToArguments() {
        if (getArguments() != null) {
            getArguments().putInt("selectedPosition", selectedPosition);
        }
    }

    @Override
    public void startAnimIn() {
        // The background alpha rises from 0 to 153 while the panel moves from its own height below
        // to 0, both over 150 ms, and the panel is made fully opaque when the animation starts.
        ValueAnimator backgroundAnimator = getAlphaBackgroundAnimator(mBackground, 0, 153);
        ObjectAnimator panelY = ObjectAnimator.ofFloat(mMainPanel, "translationY", new float[]{mMainPanel.getHeight(), 0.0F});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(backgroundAnimator).with(panelY);
        animatorSet.setDuration(150L);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel, 1.0F);
            }
        });
        animatorSet.start();
    }

    @Override
    public void startAnimOut() {
        // The exit runs for 300 ms, and dismissAllowingStateLoss is called at the end so it still
        // closes if state has already been saved.
        ValueAnimator backgroundAnimator = getAlphaBackgroundAnimator(mBackground, 153, 0);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(mMainPanel, "translationY", new float[]{0.0F, mMainPanel.getHeight()});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationYAnimator, backgroundAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAllowingStateLoss();
            }
        });
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_coupon, parent, false);
            return new CouponViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final CouponViewHolder viewHolder = (CouponViewHolder) holder;
            final DiscountModel coupon = coupons.get(position);
            viewHolder.titleView.setText(coupon.getName(getContext()));
            viewHolder.checkView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            if (coupon.isAvailable) {
                viewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_64));
            } else {
                viewHolder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_400));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows with isAvailable false ignore taps; the placeholder is always
                    // available, so it can always be chosen.
                    if (!coupon.isAvailable) {
                        return;
                    }
                    selectedPosition = position;
                    // Rebinds every row so only the new selectedPosition shows its check mark.
                    notifyDataSetChanged();
                    viewHolder.selectWithDelay(selectedPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return coupons == null ? 0 : coupons.size();
        }
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView checkView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view_title);
            checkView = itemView.findViewById(R.id.check_view);
        }

        public void selectWithDelay(final int position) {
            // The 200 ms delay keeps the new check mark on screen before the listener gets the
            // coupon and the dialog closes; the placeholder row is passed along like any other
            // coupon.
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSelected(coupons.get(position));
                    }
                    dismiss();
                }
            }, 200L);
        }
    }

    public interface OnCouponSelectedListener extends Serializable {
        void onSelected(DiscountModel coupon);
    }
}
