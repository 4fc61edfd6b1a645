/*
 * Chop dialog that shows two formatted amounts, the price and a shopping price, and forwards help
 * taps to a CountDownTicker. Companion.newInstance stores both values under the keys "price" and
 * "shopping_price" in the fragment arguments, and initView reads them back by the same keys, so
 * the two methods must keep those keys in step. Only the close icon dismisses the dialog; the help
 * tap leaves it open.
 */
package com.teldanex.icy.ui.page.bargain.detail.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;

import bargain.detail.listener.CountDownTicker;

import java.util.Arrays;
import java.util.HashMap;

public final class BargainChopHelpDialog extends BaseDialogStub {
    public static final Companion Companion = new Companion();
    public HashMap viewCache;

    public CountDownTicker helpListener;

    public final void setHelpListener(CountDownTicker listener) {
        helpListener = listener;
    }

    public final CountDownTicker getHelpListener() {
        return helpListener;
    }

    @Override
    public void initView(View it) {
        Bundle args = getArguments();
        String price = args != null ? args.getString("price") : null;
        // The arguments are fetched again for the second key, and each value is null when the
        // arguments are absent.
        args = getArguments();
        String shoppingPrice = args != null ? args.getString("shopping_price") : null;
        TextView textView;
        Object[] formatArgs;
        if (it != null) {
            textView = (TextView) it.findViewById(R.id.tvPrice);
            if (textView != null) {
                String priceFormat = getString(R.string.bargain_price_symbol);
                formatArgs = new Object[]{price};
                String result = String.format(priceFormat, Arrays.copyOf(formatArgs, formatArgs.length));
                textView.setText(result);
            }
        }

        if (it != null) {
            textView = (TextView) it.findViewById(R.id.tvShoppingPrice);
            if (textView != null) {
                // Both amounts use the same price symbol pattern, each formatted with its own
                // value as the only argument.
                String shoppingPriceFormat = getString(R.string.bargain_price_symbol);
                formatArgs = new Object[]{shoppingPrice};
                String shoppingPriceText = String.format(shoppingPriceFormat, Arrays.copyOf(formatArgs, formatArgs.length));
                textView.setText(shoppingPriceText);
            }
        }

        if (it != null) {
            textView = (TextView) it.findViewById(R.id.tvHelp);
            if (textView != null) {
                textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    public final void onClick(View it) {
                        // Looked up on each tap, so the listener may be set or replaced after the
                        // view is created; with no listener set, the tap does nothing.
                        CountDownTicker listener = getHelpListener();
                        if (listener != null) {
                            listener.tick();
                        }

                    }
                }));
            }
        }

        if (it != null) {
            View closeView = it.findViewById(R.id.IvClose);
            if (closeView != null) {
                closeView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    public final void onClick(View it) {
                        dismiss();
                    }
                }));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.bargain_chop_help_dialog_layout;
    }


    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        // Runs the base teardown first, then empties the view lookup cache.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }


    public static final class Companion  {

        /**
         * Returns a new dialog with both amounts stored as arguments, which Android restores when
         * it recreates the fragment.
         */
        public final BargainChopHelpDialog newInstance(String price, String shoppingPrice) {
            BargainChopHelpDialog helpCountDialog = new BargainChopHelpDialog();
            Bundle args = new Bundle();
            args.putString("price", price);
            args.putString("shopping_price", shoppingPrice);
            helpCountDialog.setArguments(args);
            return helpCountDialog;
        }


    }
}
