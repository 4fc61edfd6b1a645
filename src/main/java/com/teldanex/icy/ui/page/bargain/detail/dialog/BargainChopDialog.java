/*
 * Bargain chop dialog that shows a formatted price and forwards taps on the help text to a
 * CountDownTicker. Build it through Companion.newInstance, which stores the price in the fragment
 * arguments so that initView can read it back, also after the system recreates the fragment. The
 * help tap leaves the dialog open; only the close icon dismisses it.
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

public final class BargainChopDialog extends BaseDialogStub {
    public static final Companion Companion = new Companion();
    public HashMap viewCache;

    public CountDownTicker chopListener;

    public final void setChopListener(CountDownTicker listener) {
        chopListener = listener;
    }

    public final CountDownTicker getChopListener() {
        return chopListener;
    }

    @Override
    public void initView(View it) {
        // If the dialog has no arguments, for example because it was constructed directly rather
        // than through newInstance, price is null.
        Bundle args = getArguments();
        String price = args != null ? args.getString("price") : null;
        TextView textView;
        if (it != null) {
            textView = (TextView) it.findViewById(R.id.tvPrice);
            if (textView != null) {
                String format = getString(R.string.bargain_price_symbol);
                Object[] formatArgs = new Object[]{price};
                // The resource string serves as the format pattern, with the price as its single
                // argument; the array copy only supplies the varargs.
                String priceText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
                textView.setText(priceText);
            }
        }
        if (it != null) {
            textView = (TextView) it.findViewById(R.id.tvHelp);
            if (textView != null) {
                textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    public final void onClick(View it) {
                        // Looked up at click time, so a listener set after the view is built still
                        // gets the tick.
                        CountDownTicker listener = getChopListener();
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
        return R.layout.bargain_chop_dialog_layout;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }


    public static final class Companion {


        /**
         * Keeps the price in the arguments rather than in a field, so the value survives fragment
         * recreation.
         */
        public final BargainChopDialog newInstance(String price) {
            BargainChopDialog helpCountDialog = new BargainChopDialog();
            Bundle args = new Bundle();
            args.putString("price", price);
            helpCountDialog.setArguments(args);
            return helpCountDialog;
        }


    }
}
