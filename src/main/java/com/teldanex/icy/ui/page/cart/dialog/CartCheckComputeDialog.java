/*
 * Dialog that shows a cart price breakdown: the current discount, the original total beside the
 * remaining amount when both are meaningful, and one text row for each promotion. Callers call
 * setPriceInfo and setListener first. onActivityCreated then binds the clicks and calls
 * refreshPrices, which rebuilds the promotion rows and fills in the price texts. Tapping the mask
 * or the main panel closes the dialog with its exit animation, and taps on the inner panels are
 * swallowed. The confirm button only notifies the listener and leaves dismissal to it.
 */
package com.teldanex.icy.ui.page.cart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;

import app.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;

public final class CartCheckComputeDialog extends BaseDialogStub {
    public TextView savingText;
    public LinearLayout promotionContainer;
    public TextView discountText;
    public View absorberView;
    public View absorberViewAlt;
    public View confirmButton;
    public View maskView;
    /**
     * Original cart total; refreshPrices subtracts discount from it to get the remaining amount
     * shown in the saving line.
     */
    public double total;
    public double discount;
    /**
     * Lazy map from view id to view for _$_findCachedViewById, emptied in onDestroyView so that
     * views from a destroyed layout are not returned.
     */
    public HashMap viewCache;
    public List<String> promotions;
    public ConfirmListener listener;

    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.cart_choose_coupon_dialog;
    }

    /**
     * Must run after initView has looked up the views; any of those views missing from the layout
     * is skipped, but mMainPanel is used without a null check.
     */
    public final void bindClickListeners() {

        if (this.maskView != null) {
            this.maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    startAnimOut();
                }
            });
        }

        this.mMainPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                startAnimOut();
            }
        });

        // The do-nothing listeners make the inner panels consume their own taps, so those taps do
        // not reach the main panel behind them and close the dialog.
        if (this.absorberView != null) {
            this.absorberView.setOnClickListener(NoOpClickListenerOne.INSTANCE);
        }

        if (this.absorberViewAlt != null) {
            this.absorberViewAlt.setOnClickListener(NoOpClickListenerTwo.INSTANCE);
        }

        if (this.confirmButton != null) {
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ConfirmListener confirmListener = getConfirmListener();
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }

                }
            });
        }

    }

    @Override
    public void startAnimIn() {
        super.startAnimIn();
    }

    @Override
    public void startAnimOut() {
        super.startAnimOut();
    }

    public final ConfirmListener getConfirmListener() {
        return this.listener;
    }

    public final void renderPromotions() {
        // Keep the first child and drop previously added promotion rows
        if ((this.promotionContainer != null ? this.promotionContainer.getChildCount() : 0) > 1 && this.promotionContainer != null) {
            // The count comes from the view found by the same content_layout id, so removeViews(1,
            // count - 1) leaves only the first child; for example, 4 children become 1.
            LinearLayout contentLay = (LinearLayout) this._$_findCachedViewById(R.id.content_layout);
            this.promotionContainer.removeViews(1, contentLay.getChildCount() - 1);
        }

        List<String> promotionList = this.promotions;
        if (promotionList != null) {
            for (String promotion : promotionList) {
                // Null or empty promotion strings produce no row.
                if (!TextUtils.isEmpty(promotion)) {
                    TextView textView = new TextView(this.getContext());
                    Context context = this.getContext();
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_ff666666));
                    textView.setTextSize(13.0F);
                    textView.setText(promotion);
                    // The 10dp bottom margin spaces the rows.
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParam.setMargins(0, 0, 0, ScreenUtils.dpToPx(10.0F));
                    if (this.promotionContainer != null) {
                        this.promotionContainer.addView(textView, layoutParam);
                    }
                }
            }
        }

    }

    @Override
    public void initView(View rootView) {
        this.maskView = rootView.findViewById(R.id.mask);
        this.absorberView = rootView.findViewById(R.id.containter_lay);
        this.absorberViewAlt = rootView.findViewById(R.id.fl_panel);
        this.confirmButton = rootView.findViewById(R.id.txt_confirm);
        this.discountText = (TextView) rootView.findViewById(R.id.txt_reduce);
        this.savingText = (TextView) rootView.findViewById(R.id.txt_saving);
        this.promotionContainer = (LinearLayout) rootView.findViewById(R.id.content_layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindClickListeners();
        this.refreshPrices();
    }

    public final void refreshPrices() {
        this.renderPromotions();
        // Example: a total of 100.00 and a discount of 15.50 give a remaining amount of 84.50, so
        // the saving line shows 100.00 and 84.50.
        double remaining = this.total - this.discount;
        TextView discountView = this.discountText;
        String savingInfo = null;
        if (discountView != null) {
            Context context = this.getContext();
            // The discount text is set even when the discount is zero; without a context it is set
            // to null.
            discountView.setText(context != null ? context.getString(R.string.string_cart_current_reduced_text, this.discount) : null);
        }

        // The 0.01 thresholds treat sub-cent doubles as zero, so the saving line is hidden when
        // there is no real discount or when the discount uses up the whole total.
        if (remaining >= 0.01D && this.discount >= 0.01D) {
            Context context = this.getContext();
            if (context != null) {
                savingInfo = context.getString(R.string.string_cart_price_info, this.total, remaining);
            }

            TextView savingView = this.savingText;
            if (savingView != null) {
                savingView.setText(savingInfo);
                savingView.setVisibility(View.VISIBLE);
            }
        } else {
            TextView savingView = this.savingText;
            if (savingView != null) {
                savingView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Only stores the values; they appear only after refreshPrices runs, which onActivityCreated
     * does.
     */
    public final void setPriceInfo(double reduced, double total, List<String> promotionList) {
        this.discount = reduced;
        this.total = total;
        this.promotions = promotionList;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or finds it under the fragment's root view and stores
     * it; returns null without storing anything while the fragment has no view.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }


        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Called from the confirm button's click handler; when no listener is set, confirm does
     * nothing.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
