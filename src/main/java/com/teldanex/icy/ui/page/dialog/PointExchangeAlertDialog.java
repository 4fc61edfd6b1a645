/*
 * A plain Dialog with a title, a subtitle and two buttons that animates in on start and animates
 * out before closing. Builder-style setters store text, visibility and widths in fields and also
 * apply them once the views exist. onCreate finds the views and replays the stored values through
 * refreshViews, so the setters work before or after show. Cancelling and button dismissals run an
 * exit animation whose end handler hides the content, then really cancels or dismisses through the
 * superclass. Button taps go to optional listeners and fall back to the animated dismiss.
 */
package com.teldanex.icy.ui.page.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.teldanex.icy.R;

import app.shop.core.ui.page.dialog.AnimationLoader;

public class PointExchangeAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Chooses between super.cancel and super.dismiss when the exit animation ends.
     * startDismissAnimation sets it.
     */
    public boolean cancelOnAnimationEnd;
    public View rootView;
    public AnimationSet inAnimation;
    public AnimationSet outAnimation;
    public Animation dimAnimation;

    /**
     * Holds the constructor's theme argument for updateStyleAndShow. It is not passed to the
     * Dialog superclass.
     */
    public int style;

    public TextView primaryButton;
    public TextView secondaryButton;
    public TextView titleView;
    public TextView subtitleView;



    public CharSequence titleText;
    public String subtitleText;
    public String primaryButtonText;
    public String secondaryButtonText;

    public Integer width;

    public boolean titleVisible;
    public boolean subtitleVisible;
    public boolean primaryButtonVisible;
    public OnDialogButtonClickListener primaryClickListener;
    public OnDialogButtonClickListener secondaryClickListener;
    public int primaryButtonWidth;
    public int secondaryButtonWidth;

    /**
     * define a interface for clicking event
     */
    public interface OnDialogButtonClickListener {

        void onClick(PointExchangeAlertDialog dialog);
    }

    public PointExchangeAlertDialog(Context context) {
        this(context, 0);
    }

    public PointExchangeAlertDialog(Context context, int themeResId) {
        // The superclass theme is always R.style.DialogStyle, whatever themeResId is.
        super(context, R.style.DialogStyle);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        style = themeResId;

        inAnimation = (AnimationSet) AnimationLoader.load(getContext(), R.anim.anim_custom_dialog_in);
        outAnimation = (AnimationSet) AnimationLoader.load(getContext(), R.anim.anim_custom_dialog_out);

        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The content is hidden at once, and the real close is posted to run after this
                // callback returns. It calls the superclass methods because cancel is overridden
                // to start this animation and would otherwise loop.
                rootView.setVisibility(View.GONE);
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelOnAnimationEnd) {
                            PointExchangeAlertDialog.super.cancel();
                        } else {
                            PointExchangeAlertDialog.super.dismiss();
                        }

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Drives the window alpha from 1 down to 0 over 120 ms. It is started on the secondary
        // button only so that it runs; the transformation changes the whole window, not the
        // button.
        dimAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(lp);

            }
        };
        dimAnimation.setDuration(120);
    }

    @Override
    public void cancel() {
        startDismissAnimation(true);
    }

    @Override
    public void onClick(View v) {
        // With a listener set, the listener gets the dialog and is responsible for closing it.
        // Without one, the tap dismisses with animation.
        if (v.getId() == R.id.positive_action) {
            if (primaryClickListener != null) {
                primaryClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.negative_action) {
            if (secondaryClickListener != null) {
                secondaryClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_point_exchange);
        // The window's content frame is the view the in and out animations run on.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        titleView = (TextView) findViewById(R.id.nAlertTitle);
        subtitleView = (TextView) findViewById(R.id.nAlertContent);
        secondaryButton = (TextView) findViewById(R.id.negative_action);
        primaryButton = (TextView) findViewById(R.id.positive_action);

        secondaryButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);

        refreshViews();

        // Called with animate true, so the secondary button's visibility is left to the layout and
        // onShown to onStart.
        updateStyleAndShow(style, true);
    }

    @Override
    public void onStart() {
        // Shows the content again and resets the window alpha to 1, since a previous exit
        // animation may have left the content GONE and the alpha at 0.
        rootView.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1;
        getWindow().setAttributes(lp);
        rootView.startAnimation(inAnimation);
        onShown();
    }

    public final void updateStyleAndShow(int style, boolean animate) {
        this.style = style;
        if (rootView != null) {
            if (!animate) {
                showSecondaryButton();
            }

            switch (this.style) {
                case 0:
                default:
                    break;
            }
        }
        if (!animate) onShown();
    }

    /**
     * Replays the stored fields into the freshly found views. The text setters recompute each
     * visibility flag from whether the text is null, so a non-null title, subtitle or primary text
     * ends up visible even if it was hidden earlier.
     */
    public final void refreshViews() {
        setTitleText(titleText);
        setSubtitle(subtitleText);
        setPrimaryButtonText(primaryButtonText);
        setWidth(width);
        setSecondaryButtonText(secondaryButtonText);

        setPrimaryButtonVisible(primaryButtonVisible);
        setSubtitleVisible(subtitleVisible);
        setTitleVisible(titleVisible);
        setSecondaryButtonWidth(secondaryButtonWidth);
        setPrimaryButtonWidth(primaryButtonWidth);
    }

    public final void showSecondaryButton() {
        secondaryButton.setVisibility(View.VISIBLE);
    }

    public PointExchangeAlertDialog setTitleText(CharSequence title) {
        titleText = title;
        if (titleView != null && titleText != null) {
            setTitleVisible(true);
            titleView.setText(titleText);
        } else {
            setTitleVisible(false);
        }
        return this;
    }

    public PointExchangeAlertDialog setTitleVisible(boolean visible) {
        titleVisible = visible;
        if (titleView != null) {
            titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public PointExchangeAlertDialog setSubtitle(String subtitleText) {
        this.subtitleText = subtitleText;
        if (subtitleView != null && this.subtitleText != null) {
            setSubtitleVisible(true);
            subtitleView.setText(this.subtitleText);
        } else {
            setSubtitleVisible(false);

        }
        return this;
    }

    public PointExchangeAlertDialog setSubtitleVisible(boolean visible) {
        subtitleVisible = visible;
        if (subtitleView != null) {
            subtitleView.setVisibility(subtitleVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    public PointExchangeAlertDialog setPrimaryButtonText(String text) {
        primaryButtonText = text;
        if (primaryButton != null && primaryButtonText != null) {
            setPrimaryButtonVisible(true);
            primaryButton.setText(primaryButtonText);
        } else {
            setPrimaryButtonVisible(false);
        }
        return this;
    }

    public PointExchangeAlertDialog setPrimaryButtonVisible(boolean visible) {
        primaryButtonVisible = visible;
        if (primaryButton != null) {
            primaryButton.setVisibility(primaryButtonVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Unlike the other text setters, this leaves the secondary button's visibility unchanged, and
     * a null text keeps the layout's own text.
     */
    public PointExchangeAlertDialog setSecondaryButtonText(String text) {
        secondaryButtonText = text;
        if (secondaryButton != null && secondaryButtonText != null) {
            secondaryButton.setText(secondaryButtonText);
        }
        return this;
    }

    /**
     * Only stores the value; nothing in the dialog applies it to a view.
     */
    public PointExchangeAlertDialog setWidth(Integer value) {
        width = value;
        return this;
    }

    public PointExchangeAlertDialog setPrimaryButtonWidth(int buttonWidth) {
        primaryButtonWidth = buttonWidth;
        if (primaryButton != null) {
            // A zero or negative width keeps the layout's width, but the stored value is still
            // replaced.
            if (buttonWidth > 0) {
                primaryButton.getLayoutParams().width = buttonWidth;
            }
        }
        return this;
    }

    public PointExchangeAlertDialog setSecondaryButtonWidth(int buttonWidth) {
        secondaryButtonWidth = buttonWidth;
        if (secondaryButton != null) {
            if (buttonWidth > 0) {
                secondaryButton.getLayoutParams().width = buttonWidth;
            }
        }
        return this;
    }


    public PointExchangeAlertDialog setPrimaryClickListener(OnDialogButtonClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        return this;
    }

    public PointExchangeAlertDialog setSecondaryClickListener(OnDialogButtonClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        return this;

    }

    public final void onShown() {
    }

    public void dismissWithAnimation() {
        startDismissAnimation(false);
    }

    /**
     * Needs onCreate to have run, since it uses secondaryButton and rootView. Both animations
     * start together, and the flag decides the close path in the out-animation's end handler.
     */
    public final void startDismissAnimation(boolean isCancel) {
        cancelOnAnimationEnd = isCancel;
        secondaryButton.startAnimation(dimAnimation);
        rootView.startAnimation(outAnimation);
    }

}
