/*
 * Privacy-consent dialog whose body text gets one tappable span, from the first 《 to the first 》,
 * that opens AppStorage.privacyUrl. Cancel and confirm each notify the optional listener and then
 * dismiss; confirm also opens the navigate link that Companion.newInstance stores in the
 * arguments, when it is non-empty. From onResume the dialog uses BackKeyListener, so the back key
 * cannot close it and a button must be chosen.
 */
package com.teldanex.icy.ui.page.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;

import app.core.AppStorage;
import app.media.DeepLinkRouter;
import app.widget.span.ClickableLinkSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class PrivacyDialogFragment extends BaseDialogStub {
    /**
     * optional; both buttons check it for null before calling it
     */
    public PrivacyDialogListener listener;
    public HashMap viewCache;

    /**
     * static factory holder; creating the fragment through newInstance puts the link argument in
     * place
     */
    public static final PrivacyDialogFragment.Companion companion = new PrivacyDialogFragment.Companion((DefaultConstructorMarker) null);

    @Override
    public void initView(View view) {
        Bundle bundle = this.getArguments();
        // null when no arguments were set
        String navigateLink = bundle != null ? bundle.getString("extra_navigate_link") : null;
        CharSequence privacyContent = getText(R.string.login_dialog_privacy_content);
        Intrinsics.checkExpressionValueIsNotNull((Object) privacyContent, "getText(R.string.login_dialog_privacy_content)");
        SpannableString spanString = new SpannableString(privacyContent);
        // the resource must hold 《 before 》: for "Read 《Policy》 now" startNum is 5 and endNum is
        // 12 + 1 = 13, so the span covers both brackets and the text between
        int startNum = StringsKt.indexOf(privacyContent, "《", 0, false);
        int endNum = StringsKt.indexOf(privacyContent, "》", 0, false) + 1;
        Context context = this.getContext();
        // the fragment must be attached, or this throws a NullPointerException
        if (context == null) {
            Intrinsics.throwNpe();
        }

        ClickableLinkSpan privacyLinkSpan = new ClickableLinkSpan(false, ContextCompat.getColor(context, R.color.color_4C20CE)) {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkParameterIsNotNull(widget, "widget");
                super.onClick(widget);
                // getContext is read at tap time, not the context taken above
                DeepLinkRouter.openUri(AppStorage.privacyUrl, PrivacyDialogFragment.this.getContext());
            }
        };
        spanString.setSpan(privacyLinkSpan, startNum, endNum, 18);
        TextView textView;
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.content);
            if (textView != null) {
                // LinkMovementMethod is what lets the span receive taps; the transparent highlight
                // hides the press colour
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(spanString);
                textView.setHighlightColor(Color.TRANSPARENT);
            }
        }

        if (view != null) {
            // each button is wired only when the view and its id are found, so a layout without
            // one leaves it inert
            textView = (TextView) view.findViewById(R.id.text_dialog_cancel);
            if (textView != null) {
                textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        PrivacyDialogListener listener = PrivacyDialogFragment.this.getListener();
                        if (listener != null) {
                            listener.onCancel();
                        }

                        // dismisses whether or not a listener is set
                        PrivacyDialogFragment.this.dismiss();
                    }
                }));
            }
        }

        if (view != null) {
            textView = (TextView) view.findViewById(R.id.text_dialog_confirm);
            if (textView != null) {
                textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        PrivacyDialogListener listener = PrivacyDialogFragment.this.getListener();
                        if (listener != null) {
                            listener.onConfirm();
                        }

                        // the link was taken from the arguments when the view was built
                        if (!TextUtils.isEmpty(navigateLink)) {
                            DeepLinkRouter.openUri(navigateLink, PrivacyDialogFragment.this.getContext());
                        }

                        PrivacyDialogFragment.this.dismiss();
                    }
                }));
            }
        }

    }


    @Override
    public int getLayout() {
        return R.layout.login_privacy_dialog_view;
    }

    public final void setListener(PrivacyDialogFragment.PrivacyDialogListener listener) {
        this.listener = listener;
    }

    public final PrivacyDialogFragment.PrivacyDialogListener getListener() {
        return this.listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // the key listener is set again on each resume, once the dialog exists
        if (this.getDialog() != null) {
            this.getDialog().setOnKeyListener(new BackKeyListener());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // empties the view cache, if any, when the view is torn down
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public interface PrivacyDialogListener {
        void onConfirm();

        void onCancel();
    }

    public static final class Companion {
        public Companion() {
        }

        public final PrivacyDialogFragment newInstance(String navigateLink) {
            // navigateLink must not be null or the Kotlin check throws; an empty value means
            // confirm opens nothing
            Intrinsics.checkParameterIsNotNull(navigateLink, "navigateLink");
            Bundle bundle = new Bundle();
            bundle.putString("extra_navigate_link", navigateLink);
            PrivacyDialogFragment fragment = new PrivacyDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * constructor taking the marker, used by the static field; it only delegates to the
         * no-argument one
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
