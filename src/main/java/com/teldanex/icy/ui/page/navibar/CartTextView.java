/*
 * Shows a count badge whose number comes from the cart count or the notification count, depending
 * on the type attribute or setType. The count is refreshed on attach, when the window regains
 * focus, and on an UPDATE_CART_COUNT event; the event bus subscription runs from attach to detach.
 * setCountTextView picks the badge shape, text and size from the count and hides the badge at
 * zero. The overridden setVisibility keeps the badge from showing while its parent view is not
 * visible.
 */
package com.teldanex.icy.ui.page.navibar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.yourdream.common.utils.StringUtils;

import app.event.CartCountTextEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带购物车角标的view
 * 用户购物车数量变化时,此view自动更新,并同步父view是否显示
 */
public class CartTextView extends ConstraintLayout {
    /**
     * Holds a TEXTVIEW_TYPE ordinal. Any other value leaves the count at 0 in updateCount, which
     * hides the badge.
     */
    public int type;
    public TextView countTextView;
    public ImageView countBackground;
    /**
     * Stays -1 when the attribute is absent, and parentView is then never looked up.
     */
    public int parentViewId;
    public View parentView;
    /**
     * When false, updateCount does nothing, so the badge only changes through direct calls to
     * setCountTextView.
     */
    public boolean autoUpdate = true;

    public CartTextView(Context context) {
        this(context,null);
    }

    public CartTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CartTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        if (attrs != null) {
            // The attributes are read by position: index 1 is the type, defaulting to CART, and
            // index 0 is the parent view id.
            TypedArray ta = context.getResources().obtainAttributes(attrs, R.styleable.CartTextView);
            type = ta.getInteger(1, TEXTVIEW_TYPE.CART.ordinal());
            parentViewId = ta.getResourceId(0, -1);
            ta.recycle();
        }
    }

    public enum TEXTVIEW_TYPE{CART,MESSAGE}

    public void updateCount() {
        if(autoUpdate){
            int count = 0;
            if(type == TEXTVIEW_TYPE.CART.ordinal()){
                // A missing cart count counts as 0, which hides the badge.
                count = ICYApplication.getCartCount() != null ? ICYApplication.getCartCount().getCount() : 0;
            }else if(type == TEXTVIEW_TYPE.MESSAGE.ordinal()){
                count = ICYApplication.NOTIFY_COUNT;
            }
            setCountTextView(count);
        }
    }

    public void refreshCartCount() {
        updateCount();
    }

    public final void initView(Context context) {
        // Registered on attach and unregistered on detach.
        View view = LayoutInflater.from(context).inflate(R.layout.cart_text_view, this);
        countTextView = (TextView)view.findViewById(R.id.cart_count_text);
        countBackground = (ImageView)view.findViewById(R.id.cart_count_background);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister in onDetachedFromWindow, so events only reach views that are
        // attached.
        EventBus.getDefault().register(this);
        // The lookup runs only while parentView is still null, so a view passed to setParent is
        // never replaced.
        if(parentView == null && parentViewId > 0 && getContext() instanceof Activity){
            parentView = ((Activity)getContext()).findViewById(parentViewId);
        }
        updateCount();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because updateCount changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CartCountTextEvent event) {
        if(event.getEventId() == EventID.UPDATE_CART_COUNT){
            updateCount();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only gaining focus triggers a refresh; losing focus leaves the badge as it is.
        if(hasWindowFocus){
            updateCount();
        }
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    /**
     * Worked cases: a count of 5 uses the round background at text size 10. A count of 42 uses the
     * wide background. A count of 150 uses the wide background with the fixed string, text size
     * 17, and 11dp of bottom padding (33 px at density 3). A count of 0 or less hides it.
     */
    public void setCountTextView(int count) {
        if (count > 0) {
            setVisibility(View.VISIBLE);
            if (countBackground != null) {
                countBackground.setVisibility(View.VISIBLE);
            }
            if (countTextView != null) {
                countTextView.setVisibility(View.VISIBLE);
                String textColor = "#ffffff";
                if(ICYApplication.getUserInit() != null){
                    textColor = ICYApplication.getUserInit().getButtonTextColor();
                }
                // The fallback -1 is opaque white as an ARGB int, used when the configured color
                // cannot be parsed.
                countTextView.setTextColor(StringUtils.parseColor(textColor, -1));
            }
            if (countTextView != null && countBackground != null && getContext() != null) {
                countTextView.setText(String.valueOf(count));
                if (count > 99) {
                    countBackground.setImageResource(R.drawable.add_cart_cursor_wide_round);
                    countTextView.setText(getContext().getString(R.string.cart_number_desc));
                    countTextView.setTextSize(17);
                    countTextView.setPadding(0, 0, 0, (int)(11* getResources().getDisplayMetrics().density));
                } else if (count > 9) {
                    countBackground.setImageResource(R.drawable.add_cart_cursor_wide_round);
                    countTextView.setTextSize(10);
                    countTextView.setPadding(0, 0, 0, 0);
                } else {
                    countBackground.setImageResource(R.drawable.add_cart_cursor_round);
                    countTextView.setTextSize(10);
                    countTextView.setPadding(0, 0, 0, 0);
                }
            }
        } else {
            // INVISIBLE keeps the badge's layout space, while its children are removed from layout
            // with GONE.
            setVisibility(View.INVISIBLE);
            if (countBackground != null) {
                countBackground.setVisibility(View.GONE);
            }
            if (countTextView != null) {
                countTextView.setVisibility(View.GONE);
            }
        }
    }

    public void setParent(View view) {
        this.parentView = view;
    }

    public void setType(TEXTVIEW_TYPE type) {
        this.type = type.ordinal();
    }

    @Override
    public void setVisibility(int visibility) {
        // A request for VISIBLE takes on the parent's INVISIBLE or GONE state instead. All other
        // requests pass through unchanged.
        if(visibility == View.VISIBLE && parentView != null && parentView.getVisibility() != View.VISIBLE){
            super.setVisibility(parentView.getVisibility());
        }else{
            super.setVisibility(visibility);
        }
    }
}
