/*
 * A top navigation bar, built on RelativeLayout, that fades from transparent to a white bar as an
 * attached RecyclerView scrolls. The RecyclerView's scroll listener calls updateScrollOffset,
 * which works out currentScrollValue and hands it to applyScroll. applyScroll turns that value
 * into a ratio from 0 to 1 against getScrollValue. When reallyGradient is false, the ratio swaps
 * the whole bar between style 1 and style 2 through setStyle. When it is true, the ratio fades the
 * background, line, title and every button icon through updateIconAlpha. Each of the three buttons
 * carries an integer code (leftStyle, rightStyle, right2Style) that picks its icons in
 * updateIconStyle and updateIconAlpha, and the callback that notifyListenerEvent fires when it is
 * tapped. All child views are bound in initAttributes during construction, so every other method
 * relies on the constructor having finished.
 */
package com.teldanex.icy.ui.page.navibar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.ImproveLinearLayoutManager;

import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;

/**
 * 顶部导航按钮
 */
public class NavibarGradientView extends RelativeLayout {

    /**
     * The Context passed to the constructor. It is used for inflation and resources, and
     * applyScroll casts it to BaseActivity and Activity for the status-bar tint.
     */
    public Context context;

    public ImageView backView;
    public ImageView leftView;//左边按钮
    public ImageView right2View;//右边第二个按钮
    public ImageView rightView;//右边第一个按钮
    public ImageView icyIconView;//ICY图标
    /**
     * When true, updateIconStyle does not make leftView visible again, so the ICY icon keeps its
     * place.
     */
    private boolean showICYIcon;
    public TextView titleView;//标题
    public View backgroundView;//背景层
    public View cartWrapView; //购物车容器
    public CartTextView cartTextView;//购物车数字
    public View lineView;

    public NavibarListener navibarViewListener;

    /**
     * Zero means unset, and getScrollValue then fills in the default. halfScrollValue is the point
     * at which applyScroll flips between style 1 and style 2 when reallyGradient is false.
     */
    public float scrollValue;//滚动到这里后停住
    public float halfScrollValue;//一半
    /**
     * Holds the clamped ratio from the most recent applyScroll call, always from 0 to 1, and
     * exposed through getTitleAlpha.
     */
    public float titleAlpha = 0;//标题alpha
    public int currentScrollValue;//当前滚动距离
    public RecyclerView recyclerView;

    public boolean needControlTitle;//需要单独手动控制标题

    /**
     * setStyle acts on 1, 2 and 3. Any other value is stored but changes no view, and
     * updateIconStyle treats everything except 1 as the opaque icon set.
     */
    public int style = 1;//风格 1透明，2不透明，3透明且标题变色
    /**
     * When false, applyScroll snaps between style 1 and style 2. When true, it fades the bar
     * continuously. updateScrollOffset sets this to true whenever an ImproveLinearLayoutManager
     * reports a first visible position of 20 or less.
     */
    public boolean reallyGradient;//正在渐变
    /**
     * In gradient mode this gates whether the line follows the ratio. initAttributes also uses it
     * to set the line's visibility after setStyle.
     */
    public boolean lineVisible = true;//底部分线

    /**
     * Button codes: 0 hides the button, and 1, 2, 7, 11, 12 and 13 each pick an icon pair and a
     * listener callback. Any other code leaves the icon alone and fires nothing.
     */
    public int leftStyle = 1;//左按钮样式

    public int rightStyle = 7;//右按钮样式

    public int right2Style = 11;//右边第二个按钮样式

    public int getLeftStyle() {
        return leftStyle;
    }

    public int getRightStyle() {
        return rightStyle;
    }

    public int getRight2Style() {
        return right2Style;
    }

    public CartTextView getCartTextView() {
        return cartTextView;
    }

    public void hideLineView() {
        lineView.setVisibility(GONE);
    }

    public void hideBackView() {
        backView.setVisibility(GONE);
    }

    /**
     * Depends only on right2Style, whatever button triggered it. The back view is shown when the
     * second right button is code 11 or 12.
     */
    public void updateBackView() {
        if (right2Style == 11 || right2Style == 12) {
            backView.setVisibility(VISIBLE);
        } else {
            backView.setVisibility(GONE);
        }
    }

    public View getCartWrapView() {
        return cartWrapView;
    }

    /**
     * The flag is stored so that later updateIconStyle calls on leftView do not undo the swap.
     */
    public void setShowICYIcon(boolean isShow) {
        showICYIcon = isShow;
        if (isShow) {
            icyIconView.setVisibility(VISIBLE);
            leftView.setVisibility(GONE);
        } else {
            icyIconView.setVisibility(GONE);
            leftView.setVisibility(VISIBLE);
        }
    }

    public void setRight2Visible(boolean visible) {
        // Passing true leaves the current visibility unchanged. Only updateIconStyle makes
        // right2View visible again.
        if (!visible){
            right2View.setVisibility(GONE);
        }

    }

    public void setNeedControlTitle(boolean needControl) {
        needControlTitle = needControl;
    }

    public void setReallyGradient(boolean isReallyGradient) {
        reallyGradient = isReallyGradient;
    }

    public TextView getTextView() {
        return titleView;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public float getTitleAlpha() {
        return titleAlpha;
    }

    public int getCurrentScrollValue() {
        return currentScrollValue;
    }

    public void setCurrentScrollValue(int currentScrollValue) {
        this.currentScrollValue = currentScrollValue;
        // Redraws at once, so restoring a saved offset updates the bar without waiting for a
        // scroll event.
        applyScroll(currentScrollValue);
    }

    public void setNavibarViewListener(NavibarListener listener) {
        this.navibarViewListener = listener;
    }

    public NavibarListener getNavibarViewListener() {
        return navibarViewListener;
    }

    public float getScrollValue() {
        // Lazy default: if ScreenUtils.dpToPx(200f) returned 600, the bar reaches full opacity at
        // 600 and switches style at 300. applyScroll calls this getter first, so halfScrollValue
        // is always set before it is read.
        if (scrollValue == 0) {
            scrollValue = ScreenUtils.dpToPx(200f);//设置滚动到200后停住
            halfScrollValue = (float) (0.5 * scrollValue);
        }
        return scrollValue;
    }

    public void setScrollValue(int value) {
        // Setting 0 sends the next getScrollValue call back to the 200dp default.
        scrollValue = value;
        halfScrollValue = (float) (0.5 * scrollValue);
    }

    public void setTitle(String title) {
        // Unless a page controls the title itself, a title that changes is made visible. The text
        // is set either way.
        if (!needControlTitle) {
            if (!titleView.getText().equals(title)) {
                titleView.setVisibility(VISIBLE);
            }
        }
        titleView.setText(title);
    }

    public void attachRecyclerView(RecyclerView targetView) {
        setScrollView(targetView);
    }

    /**
     * The layout manager is captured once, when the listener is created, so it must be set on the
     * RecyclerView before this call. Each call adds one more listener.
     */
    public void setScrollView(RecyclerView targetView) {
        recyclerView = targetView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateScrollOffset(layoutManager, dy);
            }
        });
    }

    /**
     * For an ImproveLinearLayoutManager near the top of the list, the offset is read directly from
     * getFirstVisibleOffset. Further down, or with any other layout manager, dy is added up.
     * Example: a total of 150 with dy -200 gives -50, which the next step clamps to 0.
     */
    public void updateScrollOffset(RecyclerView.LayoutManager layoutManager, int dy) {
        if (layoutManager instanceof ImproveLinearLayoutManager) {
            ImproveLinearLayoutManager linearLayoutManager = (ImproveLinearLayoutManager) layoutManager;

            //第一个可见item position大于20时改为累加滚动距离
            if (linearLayoutManager.findFirstVisibleItemPosition() <= 20) {
                reallyGradient = true;

                currentScrollValue = linearLayoutManager.getFirstVisibleOffset();
            } else {
                currentScrollValue += dy;
            }

        } else {
            currentScrollValue += dy;
        }

        if (currentScrollValue < 0) {
            currentScrollValue = 0;
        } else {
            if (recyclerView != null) {
                // When the list reports a vertical offset of 0 it is at the top, so any drift left
                // over from adding up dy is discarded.
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    currentScrollValue = 0;
                }
            }
        }

        applyScroll(currentScrollValue);

    }

    public void applyScroll(int y) {
        //animate
        float r = y / getScrollValue();
        if (r < 0) {
            r = 0;
        } else if (r > 1) {
            r = 1;
        }
        titleAlpha = r;

        // Only pages whose BaseActivity asks for a translucent status bar get the tint. The status
        // bar is tinted white with alpha 255*r, so r 0.5 gives 127.
        if (context instanceof BaseActivity
                && ((BaseActivity) context).needSetTranslucentStatus()) {
            if (getLayoutParams() != null) {
                StatusBarUtils.setStatusBarColorLegacy(((Activity) context),
                        Color.WHITE, (int) (255 * r));
            }
        }

        if (!reallyGradient) {
            // setStyle re-runs updateIconStyle for all three buttons on every scroll event.
            // Example: with scrollValue 600, y 400 picks style 2, which sets the background alpha
            // to 1. The next lines then lower it to about 0.67.
            setStyle(y > halfScrollValue ? 2 : 1);

            if (r < 1f) {
                backgroundView.setAlpha(r);
            }
        } else {

            if (needControlTitle) {
                // The title appears only once the bar is fully opaque.
                titleView.setVisibility(r < 1 ? GONE : VISIBLE);
            }

            if (lineVisible) {
                lineView.setVisibility(r < 1 ? GONE : VISIBLE);
            }

            backgroundView.setAlpha(r);
            backgroundView.setBackgroundColor(Color.WHITE);

            updateIconAlpha(leftView, leftStyle, r);

            updateIconAlpha(rightView, rightStyle, r);

            updateIconAlpha(right2View, right2Style, r);

            if (style == 3) {
                // In style 3, the title colour switches at the halfway ratio.
                if (r < 0.5f) {
                    titleView.setTextColor(context.getResources().getColor(R.color.color_00e5));
                } else {
                    titleView.setTextColor(context.getResources().getColor(R.color.color_005c));

                }
            }
        }
    }

    /**
     * 设置渐变alpha效果
     *
     * @param item  导航栏按钮
     * @param style 导航栏按钮样式
     */
    public final void updateIconAlpha(ImageView item, int style, float alpha) {
        // For each icon code, the first drawable fades from alpha 1 to 0.5 while the ratio is at
        // or below 0.5. Above 0.5, the second drawable fades in from 0.5 to 1. Example: r 0.2
        // shows the first icon at 0.8, and r 0.8 shows the second icon at 0.8.
        switch (style) {
            case 0: {
                // Code 0 hides the cart wrapper for the right button, keeps the left button's slot
                // with INVISIBLE, and removes the other button with GONE. The back view is hidden
                // in all three cases.
                if (item == rightView)
                    cartWrapView.setVisibility(GONE);
                else if (item == leftView) {
                    item.setVisibility(INVISIBLE);
                } else {
                    item.setVisibility(GONE);
                }
                backView.setVisibility(GONE);
                break;
            }
            case 1: {
                if (alpha <= 0.5) {
                    item.setImageResource(R.drawable.drawable_00d7);
                    item.setAlpha(1 - alpha);
                } else {
                    item.setImageResource(R.drawable.drawable_00d6);
                    item.setAlpha(alpha);
                }
                break;
            }
            case 2: {
                if (alpha <= 0.5) {
                    item.setImageResource(R.drawable.drawable_00da);
                    item.setAlpha(1 - alpha);
                } else {
                    item.setImageResource(R.drawable.drawable_00d8);
                    item.setAlpha(alpha);
                }
                backView.setVisibility(GONE);
                break;
            }
            case 7: {
                if (alpha <= 0.5) {
                    item.setImageResource(R.drawable.drawable_00dd);
                    item.setAlpha(1 - alpha);
                } else {
                    item.setImageResource(R.drawable.drawable_00dc);
                    item.setAlpha(alpha);
                }
                break;
            }
            case 11: {
                // The back view is shown only when ICYApplication.ServerState is positive and
                // right2Style is 11 or 12.
                if (ICYApplication.ServerState > 0) {
                    updateBackView();
                } else {
                    backView.setVisibility(GONE);
                }

                if (alpha <= 0.5) {
                    item.setImageResource(R.drawable.drawable_00e8);
                    item.setAlpha(1 - alpha);
                } else {
                    item.setImageResource(R.drawable.drawable_00e7);
                    item.setAlpha(alpha);
                }
                break;
            }
            case 12: {
                // The count badge follows ICYApplication.NOTIFY_COUNT on every update.
                if (ICYApplication.NOTIFY_COUNT > 0) {
                    cartTextView.setVisibility(VISIBLE);
                } else {
                    cartTextView.setVisibility(GONE);
                }

                if (alpha <= 0.5) {
                    item.setImageResource(R.drawable.drawable_0105);
                    item.setAlpha(1 - alpha);
                } else {
                    item.setImageResource(R.drawable.drawable_0104);
                    item.setAlpha(alpha);
                }
                break;
            }
            case 13: {
                if (alpha <= 0.5) {
                    item.setImageResource(R.drawable.drawable_00f4);
                    item.setAlpha(1 - alpha);
                } else {
                    item.setImageResource(R.drawable.drawable_00f3);
                    item.setAlpha(alpha);
                }
                break;
            }
            default:
                break;

        }
    }

    public void setLeftStyle(int leftStyle) {
        // The field is stored before updateIconStyle runs, because setCenterTitle inside it reads
        // these fields.
        this.leftStyle = leftStyle;
        updateIconStyle(leftView, leftStyle);
    }

    public void setRightStyle(int rightStyle) {
        this.rightStyle = rightStyle;

        updateIconStyle(rightView, rightStyle);
    }

    public void setRight2Style(int right2Style) {
        this.right2Style = right2Style;

        updateIconStyle(right2View, right2Style);
    }

    /**
     * 设置icon的样式
     *
     * @param item  导航栏按钮
     * @param style 导航栏按钮样式
     */
    public final void updateIconStyle(ImageView item, int style) {
        // This first undoes any earlier hiding: the button becomes visible again (unless it is
        // leftView while the ICY icon is shown), and the right button's cart wrapper comes back. A
        // change away from code 0 therefore restores the button. Each case then picks the light
        // icon only for style 1, and the dark icon for styles 2, 3 and anything else.
        if (item != leftView || !showICYIcon)
            item.setVisibility(View.VISIBLE);
        if (item == rightView)
            cartWrapView.setVisibility(VISIBLE);

        setCenterTitle();

        switch (style) {
            case 0: {
                if (item == rightView) {
                    // The cart badge is hidden here too, since its wrapper is gone.
                    cartWrapView.setVisibility(GONE);

                    cartTextView.setVisibility(GONE);
                } else if (item == leftView) {
                    item.setVisibility(INVISIBLE);
                } else {
                    item.setVisibility(GONE);
                }
                backView.setVisibility(GONE);
                break;
            }
            case 1: {
                if (this.style == 1) {
                    item.setImageResource(R.drawable.drawable_00d7);
                } else {
                    item.setImageResource(R.drawable.drawable_00d6);
                }
                break;
            }
            case 2: {
                if (this.style == 1) {
                    item.setImageResource(R.drawable.drawable_00da);
                } else {
                    item.setImageResource(R.drawable.drawable_00d8);
                }
                backView.setVisibility(GONE);
                break;
            }
            case 7: {
                if (this.style == 1) {
                    item.setImageResource(R.drawable.drawable_00dd);
                } else {
                    item.setImageResource(R.drawable.drawable_00dc);
                }
                break;
            }
            case 11: {
                // Here any nonzero ServerState, not only a positive one, lets updateBackView
                // decide.
                if (ICYApplication.ServerState != 0) {
                    updateBackView();
                } else {
                    backView.setVisibility(GONE);
                }

                if (this.style == 1) {
                    item.setImageResource(R.drawable.drawable_00e8);
                } else {
                    item.setImageResource(R.drawable.drawable_00e7);
                }
                break;
            }
            case 12: {
                if (ICYApplication.NOTIFY_COUNT > 0) {
                    cartTextView.setVisibility(VISIBLE);
                } else {
                    cartTextView.setVisibility(GONE);
                }
                if (this.style == 1) {
                    item.setImageResource(R.drawable.drawable_0105);
                } else {
                    item.setImageResource(R.drawable.drawable_0104);
                }

                break;
            }
            case 13: {
                backView.setVisibility(GONE);
                if (this.style == 1) {
                    item.setImageResource(R.drawable.drawable_00f4);
                } else {
                    item.setImageResource(R.drawable.drawable_00f3);
                }
                break;
            }
            default:
                break;
        }
    }

    public void setCenterTitle() {
        // Both margins always come from the same resource, so the title stays centred. The other
        // resource is used when either right button is code 0.
        boolean showCenterTitle = true;

        if (right2Style == 0 || rightStyle == 0) {
            showCenterTitle = false;
        }

        int left = showCenterTitle ? R.dimen.dimen_0254 : R.dimen.dimen_00d8;
        int right = showCenterTitle ? R.dimen.dimen_0254 : R.dimen.dimen_00d8;
        BindingAdapters.setLeftMarginPx(titleView, left);
        BindingAdapters.setRightMarginPx(titleView, right);
    }

    public void setStyle(int style) {
        //xml 切换 逻辑的style
        this.style = style;

        //左边按钮
        updateIconStyle(leftView, leftStyle);

        updateIconStyle(right2View, right2Style);

        //右边按钮
        updateIconStyle(rightView, rightStyle);

        setCenterTitle();

        switch (style) {
            case 1: {
                backgroundView.setAlpha(0f);
                backgroundView.setBackgroundColor(Color.TRANSPARENT);
                lineView.setVisibility(GONE);
                setBackgroundColor(Color.TRANSPARENT);
                break;
            }
            case 2: {
                backgroundView.setAlpha(1f);
                backgroundView.setBackgroundColor(Color.WHITE);
                lineView.setVisibility(VISIBLE);
                setBackgroundColor(Color.WHITE);
                break;
            }
            case 3: {

                // Style 3 differs from style 1 in two ways: the line stays INVISIBLE, keeping its
                // space instead of being GONE, and the title is recoloured.
                backgroundView.setAlpha(0f);
                backgroundView.setBackgroundColor(Color.TRANSPARENT);
                lineView.setVisibility(INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                titleView.setTextColor(context.getResources().getColor(R.color.color_00e5));
                break;
            }
            default:
                break;

        }
    }

    public NavibarGradientView(Context context) {
        super(context);
        // The context must be stored before initAttributes, because inflation and resource lookups
        // there read this field.
        this.context = context;
        initAttributes(null);
    }

    public NavibarGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public NavibarGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    public void initAttributes(AttributeSet attrs) {

        // Inflates the layout into this view, binds every child and reads the XML attributes.
        // Without attributes, the defaults are style 1, codes 1, 7 and 11, the line visible, and
        // the second right button shown.
        final View view = LayoutInflater.from(context).inflate(R.layout.navibar_gradient_view, this);

        // inflate with a non-null root returns that root, so this sets the bar's own layout
        // params. It also makes getLayoutParams non-null for the check in applyScroll.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        backView = (ImageView) view.findViewById(R.id.imageViewLeftBack);

        backgroundView = view.findViewById(R.id.layoutViewBg);

        titleView = (TextView) view.findViewById(R.id.textViewTitle);

        leftView = (ImageView) view.findViewById(R.id.imageViewLeft);
        right2View = (ImageView) view.findViewById(R.id.imageViewRight2);
        rightView = (ImageView) view.findViewById(R.id.imageViewRight);

        icyIconView = (ImageView) view.findViewById(R.id.imageViewICY);

        lineView = view.findViewById(R.id.viewLine);

        cartWrapView = view.findViewById(R.id.layoutCart);
        cartTextView = (CartTextView) view.findViewById(R.id.textViewCartCount);

        String title = "";
        boolean right2Visible = true;

        if (attrs != null) {
            // Values are read by position in the R.styleable.NavibarGradientView array, so these
            // indices must match that declaration's order.
            TypedArray a = getContext().getResources().obtainAttributes(attrs, R.styleable.NavibarGradientView);

            title = a.getString(6);
            right2Visible = a.getBoolean(5, true);
            style = a.getInteger(1, 1);

            leftStyle = a.getInteger(0, 1);
            rightStyle = a.getInteger(3, 7);
            right2Style = a.getInteger(2, 11);

            // The line's default depends on the style read just above. Example: style 1 with no
            // line attribute hides the line.
            lineVisible = a.getBoolean(4, style == 2);

            // A TypedArray must be recycled after use.
            a.recycle();
        }

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        //初始化
        setStyle(style);

        //如果计算第二个按钮不需要显示则隐藏
        setRight2Visible(right2Visible);

        // setStyle changes the line for styles 1 to 3, so the XML choice is applied after it and
        // wins.
        lineView.setVisibility(lineVisible ? VISIBLE : GONE);

        //左边第一按钮
        leftView.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onSingleClick(View view) {
                // The code is read at tap time, so a later setLeftStyle also changes what the tap
                // does.
                notifyListenerEvent(leftStyle);
            }
        });

        //右边第二个按钮
        right2View.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onSingleClick(View v) {
                notifyListenerEvent(right2Style);
            }
        });

        //右边第一个按钮
        rightView.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onSingleClick(View v) {
                // The right button fires both callbacks. Example: the default code 7 calls
                // onSearchClick and then onRightClick.
                notifyListenerEvent(rightStyle);
                // the page's own right-button action, as a page's right button calls it (CartVM)
                if (navibarViewListener != null) {
                    navibarViewListener.onRightClick();
                }
            }
        });
    }

    /**
     * Maps a button code to one listener callback. Nothing happens without a listener, or for code
     * 0 or any unlisted code. Code 11 also hides the back view after its callback.
     */
    public final void notifyListenerEvent(int buttonEvent) {

        if (navibarViewListener == null) {
            return;
        }

        switch (buttonEvent) {
            case 1:
                navibarViewListener.onBackClick();
                break;
            case 2:
                navibarViewListener.onShareClick();
                break;
            case 7:
                navibarViewListener.onSearchClick();
                break;
            case 11:
                navibarViewListener.onCancelClick();
                hideBackView();
                break;
            case 12:
                navibarViewListener.onCartClick();
                break;
            case 13:
                navibarViewListener.onMoreClick();
                break;

            default:
                break;

        }
    }

}
