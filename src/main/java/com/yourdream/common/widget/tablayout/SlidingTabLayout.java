/*
 * Builds one TextView per page inside a single horizontal LinearLayout and follows the pager as
 * its OnPageChangeListener. onPageScrolled updates currentTab and currentPositionOffset. onDraw
 * uses them to slide the indicator between two tabs, and scrollToCurrentTab uses them to keep the
 * current tab centred. Clicks and onPageSelected recolour the titles through updateTabSelection,
 * which posts the indicator update so it runs after layout. A pager must be set before
 * notifyDataSetChanged can read adapter titles, and tabSpaceEqual takes effect only when the tabs
 * are rebuilt.
 */
package com.yourdream.common.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip over a ViewPager: one title per page, the current one highlighted and underlined by an
 * indicator that follows the pager while it scrolls. Clicking a tab moves the pager there.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Told when a tab is clicked: onTabSelect for another tab, onTabReselect for the current one. */
    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    /**
     * Only child of the scroll view. It holds the tab TextViews, and each one's child index is its
     * page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private String[] titles;
    private OnTabSelectListener listener;
    /**
     * Page index the indicator starts from. During a swipe it is the page at the left of the
     * visible area, not necessarily the selected one.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next tab, as onPageScrolled reports
     * it.
     */
    private float currentPositionOffset;
    /** Tabs share the width equally instead of wrapping their titles. */
    private boolean tabSpaceEqual;
    /** The indicator is as wide as the title text instead of the whole tab. */
    private boolean tabWidthAutoMeasureCalc;
    /** The indicator is drawn along the top edge instead of the bottom. */
    private boolean indicatorDrawOnAbove;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private final int tabPadding;
    private final int indicatorHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the container to the view's width when the tabs are narrower,
        // which the weighted equal-space tabs need. willNotDraw false lets onDraw run for the
        // indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabPadding = dp(12);
        indicatorHeight = dp(2);
        indicatorPaint.setColor(textSelectColor);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Titles come from the pager adapter's page titles. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.titles = null;
        // Removing before adding keeps the listener from being registered twice when the same
        // pager is set again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Keeps the current tabSpaceEqual setting.
        setViewPager(viewPager, titles, tabSpaceEqual);
    }

    public void setViewPager(ViewPager viewPager, String[] titles, boolean tabSpaceEqual) {
        this.viewPager = viewPager;
        this.titles = titles;
        this.tabSpaceEqual = tabSpaceEqual;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles or, without titles, from the adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // Explicit titles take precedence over the adapter; with neither titles nor an adapter, no
        // tabs are built.
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // A null title shows as an empty tab.
            tab.setText(title == null ? "" : title);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking another tab moves to it first and then reports onTabSelect;
                    // clicking the current tab only reports a reselect.
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Equal spacing uses width 0 with weight 1, so the container width is split evenly.
            // Otherwise each tab wraps its title plus 12 dp of padding on each side.
            LinearLayout.LayoutParams params = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, params);
        }
        if (viewPager != null) {
            // After a rebuild the selection follows the pager's current page; without a pager the
            // earlier currentTab is kept.
            currentTab = viewPager.getCurrentItem();
        }
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            // When the page actually changes, the pager reports back through onPageSelected and
            // onPageScrolled, so the selection and currentTab are set again from its side.
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    /** Highlights the tab and makes it current. */
    public void selectTab(int position) {
        setCurrentTab(position);
    }

    /** Colours the title at position as selected and every other one as not. */
    public void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Fake bold is set on the paint, so the selected title is emboldened without changing
            // its typeface.
            tab.setTextColor(i == position ? textSelectColor : textUnselectColor);
            tab.getPaint().setFakeBoldText(i == position);
        }
        updateIndicator();
    }

    /** Redraws the indicator once the tabs are laid out. */
    public void updateIndicator() {
        // Posted so it runs after any pending layout, when tab positions and widths are known;
        // before layout they are 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToCurrentTab();
                invalidate();
            }
        });
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    public void setTabWidthAutoMeasureCalc(boolean tabWidthAutoMeasureCalc) {
        this.tabWidthAutoMeasureCalc = tabWidthAutoMeasureCalc;
        invalidate();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        notifyDataSetChanged();
    }

    public void setIndicatorDrawOnAbove(boolean indicatorDrawOnAbove) {
        this.indicatorDrawOnAbove = indicatorDrawOnAbove;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Adding the swiped fraction of the tab's width makes the strip scroll along during a
        // swipe. Example: tab left 300, width 100, view width 360 and offset 0 give a target of
        // 300 - 130 = 170. That places the tab at 130 to 230, centred in 360. HorizontalScrollView
        // clamps the target at either end of the strip.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        // Keeps the current tab centred where the strip is wider than the view.
        smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the visible area. Swiping back sets currentTab to
        // the previous page, with an offset that starts near 1 and falls toward 0.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // This only recolours the titles; currentTab itself is moved by onPageScrolled.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // Nothing is drawn when there is no tab at currentTab, as before any tabs exist, or in the
        // layout editor.
        if (tab == null || isInEditMode()) {
            return;
        }
        float left = indicatorLeft(tab);
        float right = indicatorRight(tab);
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Example: current tab 0 to 100, next tab 100 to 220 and offset 0.25 give left 25 and
        // right 130.
        if (next != null && currentPositionOffset > 0f) {
            // Slides between the current and the next tab while the pager scrolls.
            left += currentPositionOffset * (indicatorLeft(next) - left);
            right += currentPositionOffset * (indicatorRight(next) - right);
        }
        // bottom is the bar's lower edge. indicatorHeight puts the bar at the top edge and
        // getHeight puts it at the bottom; either way it is indicatorHeight (2 dp) tall.
        int bottom = indicatorDrawOnAbove ? indicatorHeight : getHeight();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private float indicatorLeft(View tab) {
        // With auto width, the indicator is the title's text width centred in the tab. A tab from
        // 100 to 220 with text 60 wide gives 130 to 190.
        return tabWidthAutoMeasureCalc ? (tab.getLeft() + tab.getRight() - textWidth(tab)) / 2f : tab.getLeft();
    }

    private float indicatorRight(View tab) {
        return tabWidthAutoMeasureCalc ? (tab.getLeft() + tab.getRight() + textWidth(tab)) / 2f : tab.getRight();
    }

    private float textWidth(View tab) {
        TextView title = (TextView) tab;
        // Uses the tab's own paint, so the measured width follows that tab's text size and
        // typeface.
        return title.getPaint().measureText(title.getText().toString());
    }
}
