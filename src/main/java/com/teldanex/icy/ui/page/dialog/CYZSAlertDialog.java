/*
 * An alert dialog with an optional title, message and cancel button plus a confirm button, shown
 * and closed with animations. Each setter stores its value in a field and touches a view only once
 * that view exists; onCreate looks the views up and bindValues replays every stored value, so the
 * setters work before and after show. onStart restores full window opacity and plays the enter
 * animation. Closing records whether it is a cancel, fades the window while the exit animation
 * runs, and DialogAnimationEndListener then performs the platform cancel or dismiss; a button with
 * its own listener leaves closing to that listener.
 */
package com.teldanex.icy.ui.page.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.teldanex.icy.R;

@SuppressWarnings("unused")
public class CYZSAlertDialog extends Dialog implements View.OnClickListener {
    protected static final int M_NORMAL_STYLE = 0;
    /**
     * Length of the window fade in milliseconds; the exit animation's length comes from its
     * resource.
     */
    private static final long ANIMATION_DURATION = 120L;

    View rootView;
    private AnimationSet exitAnimation;
    private AnimationSet enterAnimation;
    private Animation fadeAnimation;

    private String title;
    private String message;
    private String cancelLabel;
    private String confirmLabel;
    private Integer iconResId;

    private boolean showCancel;
    private boolean showContent;
    private boolean showTitle;
    private int confirmWidth;
    private int cancelWidth;


    private TextView cancelButton;
    private TextView confirmButton;

    private TextView titleText;
    private TextView contentText;

    private DialogClickListener cancelListener;
    private DialogClickListener confirmListener;

    private int style;
    /**
     * Tells DialogAnimationEndListener whether the close at the end of the exit animation is a
     * cancel or a dismiss.
     */
    boolean cancelled;

    /**
     * Lets code in this package run the platform cancel or dismiss directly, without the exit
     * animation.
     */
    static void performCancel(CYZSAlertDialog dialog) {
        dialog.superCancel();
    }

    static void performDismiss(CYZSAlertDialog dialog) {
        dialog.superDismiss();
    }

    public CYZSAlertDialog(Context context) {
        this(context, M_NORMAL_STYLE);
    }

    public CYZSAlertDialog(Context context, int stype) {
        super(context, R.style.alert_dialog);

        // Dialog sends the back key and a touch outside to cancel(), which is overridden below, so
        // both close through the animation.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        style = stype;
        // The casts need both resources to hold an animation set; any other animation type throws
        // ClassCastException here.
        enterAnimation = (AnimationSet) DialogAnimationLoader.load(getContext(), R.anim.modal_in);
        exitAnimation = (AnimationSet) DialogAnimationLoader.load(getContext(), R.anim.modal_out);
        // The real close happens only when the exit animation ends.
        exitAnimation.setAnimationListener(new DialogAnimationEndListener(this));
        fadeAnimation = new DialogFadeAnimation(this);
        fadeAnimation.setDuration(ANIMATION_DURATION);
    }

    @Override
    protected void onStart() {
        // Undoes the GONE and the zero alpha left by a previous close, so the same dialog can be
        // shown again.
        rootView.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
        rootView.startAnimation(enterAnimation);
        onShowing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        // The content container that the enter and exit animations run on.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        titleText = (TextView) findViewById(R.id.title_text);
        contentText = (TextView) findViewById(R.id.content_text);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton = (TextView) findViewById(R.id.cancel_button);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Runs after the view lookups, so values given before show reach the views.
        bindValues();
        applyStyle(style, true);

    }

    private void bindValues() {
        // The text setters run first and each sets its show flag from whether its text is null, so
        // the setShow calls after them only re-apply those results; a null cancel text, for
        // example, hides the cancel button even if setShowCancel(true) was called before show.
        setTitle(title);
        setContent(message);
        setCancelText(cancelLabel);
        setIconResId(iconResId);
        setConfirmText(confirmLabel);

        setShowCancel(showCancel);
        setShowContent(showContent);
        setShowTitle(showTitle);
        setConfirmWidth(confirmWidth);
        setCancelWidth(cancelWidth);
    }

    private void showConfirmButton() {
        confirmButton.setVisibility(View.VISIBLE);
    }



    /**
     * onCreate passes true, which only stores the style; false would also make the confirm button
     * visible and call onShowing.
     */
    private void applyStyle(int stype, boolean animated) {
        style = stype;
        if (rootView != null) {
            if (!animated)
                showConfirmButton();
            switch (style) {
                case M_NORMAL_STYLE:
                    break;
                default:
                    break;
            }
        }

        if (!animated)
            onShowing();
    }

    public CYZSAlertDialog setTitle(String title) {
        this.title = title;
        // Before onCreate titleText is null, so the title is only stored and the flag set false;
        // bindValues calls this again once the view exists.
        if (titleText != null && this.title != null) {
            setShowTitle(true);
            titleText.setText(this.title);
        } else {
            setShowTitle(false);
        }
        return this;
    }

    public CYZSAlertDialog setContent(String text) {
        this.message = text;
        if (contentText != null && this.message != null) {
            setShowContent(true);
            contentText.setText(this.message);
        } else {
            setShowContent(false);
        }
        return this;
    }

    public CYZSAlertDialog setShowCancel(boolean b) {
        showCancel = b;
        if (cancelButton != null) {
            cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CYZSAlertDialog setShowTitle(boolean b) {
        showTitle = b;
        if (titleText != null) {
            titleText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CYZSAlertDialog setShowContent(boolean b) {
        showContent = b;
        if (contentText != null) {
            contentText.setVisibility(showContent ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CYZSAlertDialog setCancelText(String text) {
        cancelLabel = text;
        // A null text hides the cancel button, so setting a cancel label is what shows it.
        if (cancelButton != null && cancelLabel != null) {
            setShowCancel(true);
            cancelButton.setText(cancelLabel);
        } else {
            setShowCancel(false);
        }
        return this;
    }

    public CYZSAlertDialog setIconResId(Integer resId) {
        iconResId = resId;
        return this;
    }

    public CYZSAlertDialog setConfirmText(String text) {
        confirmLabel = text;
        // A null label keeps the layout's own text; the confirm button is never hidden by this
        // setter.
        if (confirmButton != null && confirmLabel != null) {
            confirmButton.setText(confirmLabel);
        }
        return this;
    }

    public CYZSAlertDialog setConfirmWidth(int width) {
        confirmWidth = width;
        // Width in pixels; zero or less keeps the layout's width. The existing LayoutParams object
        // is changed in place.
        if (confirmButton != null && width > 0) {
            LayoutParams confirmParams = confirmButton.getLayoutParams();
            confirmParams.width = confirmWidth;
        }
        return this;
    }

    public CYZSAlertDialog setCancelWidth(int width) {
        cancelWidth = width;
        if (cancelButton != null && width > 0) {
            LayoutParams confirmParams = cancelButton.getLayoutParams();
            confirmParams.width = cancelWidth;
        }
        return this;
    }


    public CYZSAlertDialog setCancelListener(DialogClickListener listener) {
        cancelListener = listener;
        return this;
    }


    public CYZSAlertDialog setConfirmListener(DialogClickListener listener) {
        confirmListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A button with a listener only calls it and does not close; without one the dialog closes
        // as a dismiss, not a cancel.
        if (v.getId() == R.id.cancel_button) {
            if (cancelListener != null) {
                cancelListener.onClick(this);
            } else {
                dismissDialog();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            } else {
                dismissDialog();
            }
        }
    }

    /**
     * Closes through the animation with cancelled set, so the platform cancel runs when the exit
     * animation ends.
     */
    @Override
    public void cancel() {
        dismissAnimated(true);
    }

    public void dismissDialog() {
        dismissAnimated(false);
    }

    /**
     * Needs onCreate to have run, as rootView and confirmButton are null before that. The fade is
     * started on the confirm button only to get its per-frame callbacks, which change the window's
     * opacity rather than the button.
     */
    private void dismissAnimated(boolean isCancel) {
        cancelled = isCancel;
        confirmButton.startAnimation(fadeAnimation);
        rootView.startAnimation(exitAnimation);
    }

    private void onShowing() {

    }

    private void superCancel() {
        super.cancel();
    }

    private void superDismiss() {
        super.dismiss();
    }

    public interface DialogClickListener {
        void onClick(CYZSAlertDialog dialog);
    }

    /**
     * When the exit animation ends the content is hidden, and the real close is posted so it runs
     * after this callback: cancel when the dialog was cancelled, dismiss otherwise.
     */
    static class DialogAnimationEndListener implements Animation.AnimationListener {
        private final CYZSAlertDialog dialog;

        DialogAnimationEndListener(CYZSAlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Keeps the content hidden between the end of the animation and the window actually
            // closing.
            dialog.rootView.setVisibility(View.GONE);
            // Posting runs the close on a later pass of the UI thread's queue, outside this
            // animation callback.
            dialog.rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (dialog.cancelled) {
                        dialog.superCancel();
                    } else {
                        dialog.superDismiss();
                    }
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Fades the dialog window out while the exit animation runs.
     */
    static class DialogFadeAnimation extends Animation {
        private final CYZSAlertDialog dialog;

        DialogFadeAnimation(CYZSAlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Example: at interpolatedTime 0.25 the window alpha is 0.75, and it reaches 0 when
            // the fade ends.
            params.alpha = 1 - interpolatedTime;
            dialog.getWindow().setAttributes(params);
        }
    }
}
