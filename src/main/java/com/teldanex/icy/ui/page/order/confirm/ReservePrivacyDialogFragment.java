/*
 * Shows the reserve-goods privacy text in a dialog that the back key cannot close, so the user has
 * to pick one of its buttons. The submit button and the close icon both report onAccept to the
 * optional listener, while the confirm button reports onDecline and also stores a flag in
 * AppStorage. Every button dismisses the dialog after notifying. The listener is set from outside
 * through setActionListener and may be absent, in which case the buttons only dismiss.
 */
package com.teldanex.icy.ui.page.order.confirm;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;

import app.core.AppStorage;

import java.util.HashMap;

public final class ReservePrivacyDialogFragment extends BaseDialogStub {
    public static final Companion companion = new Companion();

    public HashMap findViewCache;

    /**
     * Optional; each click handler checks it for null before calling it.
     */
    public PrivacyActionListener actionListener;

    public interface PrivacyActionListener {
        void onAccept();

        void onDecline();
    }

    public static final class Companion {
        public Companion() {
        }

        public final ReservePrivacyDialogFragment newInstance() {
            // The arguments bundle is empty; nothing is passed through it.
            ReservePrivacyDialogFragment fragment = new ReservePrivacyDialogFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void setActionListener(PrivacyActionListener listener) {
        this.actionListener = listener;
    }

    public final PrivacyActionListener getActionListener() {
        return this.actionListener;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_reserve_privacy_dialog;
    }

    @Override
    public void initView(View view) {
        CharSequence text = getText(R.string.reserve_goods_privacy_content);
        // Wrapping the resource text in a SpannableString together with LinkMovementMethod lets
        // any link spans in the text respond to taps, and the transparent highlight stops the
        // tapped span from being tinted.
        SpannableString spannableString = new SpannableString(text);
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.detailContentView);
            if (textView != null) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(spannableString);
                textView.setHighlightColor(Color.TRANSPARENT);
            }
        }
        if (view != null) {
            TextView submitView = (TextView) view.findViewById(R.id.submitView);
            if (submitView != null) {
                submitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        PrivacyActionListener listener = ReservePrivacyDialogFragment.this.getActionListener();
                        if (listener != null) {
                            listener.onAccept();
                        }
                        ReservePrivacyDialogFragment.this.dismiss();
                    }
                });
            }
        }
        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.closeImageView);
            if (imageView != null) {
                // The close icon behaves like the submit button: it reports onAccept, not
                // onDecline.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        PrivacyActionListener listener = ReservePrivacyDialogFragment.this.getActionListener();
                        if (listener != null) {
                            listener.onAccept();
                        }
                        ReservePrivacyDialogFragment.this.dismiss();
                    }
                });
            }
        }
        if (view != null) {
            TextView textView3 = (TextView) view.findViewById(R.id.confirmView);
            if (textView3 != null) {
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        PrivacyActionListener listener = ReservePrivacyDialogFragment.this.getActionListener();
                        if (listener != null) {
                            listener.onDecline();
                        }
                        // Only this button writes the key_had_showed_reserve_privacy_dialog flag,
                        // and it writes it after the listener has been told of the decline.
                        AppStorage.getInstance().putBoolean("key_had_showed_reserve_privacy_dialog", true);
                        ReservePrivacyDialogFragment.this.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume because the dialog exists by then; installing BackKeyListener makes the
        // back key consumed instead of dismissing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new BackKeyListener());
        }
    }
}
