package com.yourdream.common.widget.wheel.adapters;

import android.content.Context;

/**
 * Text items of a {@link com.yourdream.common.widget.wheel.WheelView}, with the look the wheel
 * draws them in.
 */
public abstract class AbstractWheelTextAdapter<T> {
    protected final Context context;
    protected final T[] items;
    /** text size in sp */
    private int textSize = 16;
    /** colour of the items that are not current */
    private int itemTextColor = 0xFF999999;
    /** colour of the current item while the wheel moves */
    private int itemTextColorCurrent = 0xFF999999;
    /** colour of the current item when the wheel rests */
    private int currentItemColor = 0xFF333333;
    /** space above and below the text of each item, in px */
    private int textSpace;
    /** space left and right of the text of each item, in px */
    private int itemEqualSpace;
    /** above 0: widest item text in px; texts wider than it or the wheel are cut with an ellipsis */
    private int itemTextMaxWidth;
    /** non-zero: the first item follows the last one */
    private int cycled;

    public AbstractWheelTextAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        this.itemTextColor = color;
    }

    public int getItemTextColorCurrent() {
        return itemTextColorCurrent;
    }

    public void setItemTextColorCurrent(int color) {
        this.itemTextColorCurrent = color;
    }

    public int getCurrentItemColor() {
        return currentItemColor;
    }

    public void setCurrentItemColor(int color) {
        this.currentItemColor = color;
    }

    public int getTextSpace() {
        return textSpace;
    }

    public void setTextSpace(int space) {
        this.textSpace = space;
    }

    public int getItemEqualSpace() {
        return itemEqualSpace;
    }

    public void setItemEqualSpace(int space) {
        this.itemEqualSpace = space;
    }

    public int getItemTextMaxWidth() {
        return itemTextMaxWidth;
    }

    public void setItemTextMaxWidth(int maxWidth) {
        this.itemTextMaxWidth = maxWidth;
    }

    public boolean isCycled() {
        return cycled != 0;
    }

    public void setCycled(int cycled) {
        this.cycled = cycled;
    }
}
