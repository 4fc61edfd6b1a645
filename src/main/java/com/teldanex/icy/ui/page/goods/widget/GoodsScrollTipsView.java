/*
 * Header strip with an arrow, a background and a title inflated from a layout, offering two color
 * themes and an arrow that flips between two positions. animateArrow rotates the arrow between 0
 * and 180 degrees over 300 ms. The animating flag is set when a rotation starts and cleared by the
 * animator's end listener, and it blocks new rotations until the current one finishes.
 */
package com.teldanex.icy.ui.page.goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsScrollTipsView extends LinearLayout {
    /**
     * True while an arrow rotation runs; written by animateArrow and by the end listener through
     * setAnimating.
     */
    public boolean animating;
    public ImageView arrowView;
    public View backgroundView;
    public TextView titleView;
    public static final int STATE_COLLAPSED = 0;
    public static int STATE_EXPANDED = 1;
    public static int THEME_ALT = 1;
    public static final int THEME_DEFAULT = 0;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public GoodsScrollTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating with this as the root attaches the layout's views to this view, so the three
        // lookups below search the inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.view_scroll_tips, this);
        this.arrowView = (ImageView) root.findViewById(R.id.arrow);
        this.backgroundView = root.findViewById(R.id.background);
        this.titleView = (TextView) root.findViewById(R.id.title);
    }

    public static final void setAnimating(GoodsScrollTipsView goodsScrollTipsView, boolean animating) {
        goodsScrollTipsView.animating = animating;
    }

    /**
     * Only THEME_DEFAULT and THEME_ALT change anything; any other value leaves the current colors
     * and arrow image as they are, and views missing from the layout are skipped.
     */
    public final void applyTheme(int theme) {
        if (theme == THEME_DEFAULT) {
            View view = this.backgroundView;
            if (view != null) {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tabBarColor));
            }
            ImageView imageView = this.arrowView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_arrow);
            }
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
            }
        } else if (theme == THEME_ALT) {
            View view = this.backgroundView;
            if (view != null) {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.menuColorWhite10));
            }
            ImageView imageView = this.arrowView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_arrow_white);
            }
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tabBarColor));
            }
        }
    }

    public final void animateArrow(final int state) {
        ObjectAnimator ofFloat;
        // A call made while a rotation is running does nothing, and the requested state is not
        // queued.
        if (!this.animating) {
            ofFloat = null;
            if (state == STATE_EXPANDED) {
                ImageView imageView = this.arrowView;
                // Expanding starts only from exactly 0 degrees and collapsing only from exactly
                // 180. A request that matches the current position, or an arrow at any other
                // angle, creates no animator.
                if (imageView == null || imageView.getRotation() != 0.0f) {
                    ofFloat = null;
                } else {
                    ofFloat = ObjectAnimator.ofFloat(this.arrowView, "rotation", new float[]{0.0f, 180.0f});
                }
            }
            if (state == STATE_COLLAPSED) {
                ImageView imageView = this.arrowView;
                if (imageView != null && imageView.getRotation() == 180.0f) {
                    ofFloat = ObjectAnimator.ofFloat(this.arrowView, "rotation", new float[]{180.0f, 0.0f});
                }
            }
            if (ofFloat != null) {
                // Set before start so that a second call arriving before the end callback is
                // ignored.
                this.animating = true;
                ((com.nineoldandroids.animation.Animator) ofFloat).setDuration(300L);
                ofFloat.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                        super.onAnimationEnd(animator);
                        GoodsScrollTipsView.setAnimating(GoodsScrollTipsView.this, false);
                    }
                });
                ofFloat.start();
            }
        }
    }

    /**
     * Kotlin-style default-argument constructor: bit 2 of mask replaces attributeSet with null and
     * bit 4 replaces defStyleAttr with 0. The one-argument constructor passes 6, so both defaults
     * apply; the two-argument one passes 4, so only defStyleAttr becomes 0.
     */
    public GoodsScrollTipsView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GoodsScrollTipsView(Context context) {
        this(context, null, 0, 6, null);
    }

    public GoodsScrollTipsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
