/*
 * Shows the gift card redemption screen. Its input field gets focus and the soft keyboard 300 ms
 * after onCreate and again after onResume, so on a first launch the focus task is posted twice.
 * When onRedeemCardResult gets a result, the keyboard is hidden and a dialog shows the redeemed
 * amount with two link buttons. Each button dismisses the dialog and clears the input 300 ms
 * later, but only if its deep link opened; a close brings the keyboard back. The anonymous tasks
 * reach the binding through the static getBinding accessor, and other screens open this one
 * through companion.start.
 */
package com.teldanex.icy.ui.page.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.databinding.NaviSearchBinding;
import app.shop.core.ui.page.dialog.ConfirmDialog;
import app.redeem.fragment.RedeemCardFragmentView;
import app.redeem.viewmodel.RedeemCardViewModel;
import app.media.DeepLinkRouter;

/**
 * 兑换礼品卡Activity
 */
public final class GiftCardRedeemActivity extends MvvmActivity<NaviSearchBinding, RedeemCardViewModel> implements RedeemCardFragmentView {
    /**
     * Entry point for other screens; it delegates to the shared Companion instance, which adds no
     * extras to the intent.
     */
    public static final void goToPage(Context activity) {
        companion.start(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The binding is looked up again when the delayed task runs rather than captured now, and
        // each level is null-checked at that point.
        if (binding.input != null) {
            binding.input.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    NaviSearchBinding it = getBinding(GiftCardRedeemActivity.this);
                    if (it != null) {
                        if (it.input != null) {
                            it.input.requestFocus();
                        }
                    }
                    NaviSearchBinding current = getBinding(GiftCardRedeemActivity.this);
                    // The keyboard call is made even when the binding or its input is missing; in
                    // that case null is passed as the target view.
                    UIUtils.showSoftKeyboard(GiftCardRedeemActivity.this, current != null ? current.input : null);
                }
            }, 300L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same focus task as in onResume; on a first start both are queued, each 300 ms after its
        // own lifecycle call.
        if (binding.input != null) {
            binding.input.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    NaviSearchBinding it = getBinding(GiftCardRedeemActivity.this);
                    if (it != null) {
                        if (it.input != null) {
                            it.input.requestFocus();
                        }
                    }
                    NaviSearchBinding current = getBinding(GiftCardRedeemActivity.this);
                    UIUtils.showSoftKeyboard(GiftCardRedeemActivity.this, current != null ? current.input : null);
                }
            }, 300L);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gift_card_redeem_layout;
    }

    @Override
    public RedeemCardViewModel getViewModel() {
        return new RedeemCardViewModel();
    }

    @Override
    public void onRedeemCardResult(RedeemCardModel model) {
        // Focus is dropped and the keyboard hidden before the dialog appears; the close listener
        // below is what shows the keyboard again.
        binding.input.clearFocus();
        UIUtils.hideSoftKeyboard(this, binding.input);
        String title = this.getString(R.string.gift_card_redeem_title);
        // The redeemed amount is passed to StringUtils.formatNumber with 2 as its second argument,
        // and the result fills the amount string resource.
        String content = this.getString(R.string.gift_card_redeem_amount, StringUtils.formatNumber(model.getRedeemAmount(), 2));
        String leftText = this.getString(R.string.gift_card_see_balance);
        String rightText = this.getString(R.string.gift_card_to_shop);
        UIUtils.showDialog(this, 0, false, title, content, leftText, rightText, (new ConfirmDialog.DialogClickListener() {
            @Override
            public final void onClick(ConfirmDialog dialog) {
                // When openUri returns false, the dialog stays open and the input keeps its text.
                if (DeepLinkRouter.openUri(model.getLeftButtonLink(), GiftCardRedeemActivity.this)) {
                    dialog.dismiss();
                    // A new Handler on the click thread delays the clearing by 300 ms, so it runs
                    // after the dismissal and the deep-link navigation have started.
                    Handler handler = new Handler();
                    Runnable clearInput = new Runnable() {
                        @Override
                        public final void run() {
                            NaviSearchBinding it = getBinding(GiftCardRedeemActivity.this);
                            if (it != null) {
                                if (it.input != null) {
                                    it.input.setText(null);
                                }
                            }
                        }
                    };
                    handler.postDelayed(clearInput, 300L);
                }
            }
        }), (new ConfirmDialog.DialogClickListener() {
            @Override
            public final void onClick(ConfirmDialog dialog) {
                if (DeepLinkRouter.openUri(model.getRightButtonLink(), GiftCardRedeemActivity.this)) {
                    dialog.dismiss();
                    Handler handler = new Handler();
                    Runnable clearInput = new Runnable() {
                        @Override
                        public final void run() {
                            NaviSearchBinding it = getBinding(GiftCardRedeemActivity.this);
                            if (it != null) {
                                if (it.input != null) {
                                    it.input.setText(null);
                                }
                            }
                        }
                    };
                    handler.postDelayed(clearInput, 300L);
                }
            }
        })).setOnCloseListener(new ConfirmDialog.DialogClickListener() {
            @Override
            public final void onClick(ConfirmDialog dialog) {
                // When the dialog reports a close, the keyboard is shown on the input again,
                // undoing the hide at the start of onRedeemCardResult.
                NaviSearchBinding current = getBinding(GiftCardRedeemActivity.this);
                UIUtils.showSoftKeyboard(GiftCardRedeemActivity.this, current != null ? current.input : null);
            }
        });
    }

    /**
     * Static accessor used by the anonymous tasks and listeners; it returns the current binding
     * field, which callers read when they run and null-check.
     */
    public static final NaviSearchBinding getBinding(GiftCardRedeemActivity activity) {
        return activity.binding;
    }


    public static final class Companion {
        /**
         * Builds an explicit intent for this activity with no extras and starts it from the given
         * context.
         */
        public final void start(Context activity) {
            Intent intent = new Intent(activity, GiftCardRedeemActivity.class);
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }
    public static final GiftCardRedeemActivity.Companion companion = new GiftCardRedeemActivity.Companion();
}
