/*
 * Supplies the wheel with an array's elements. Out-of-range indexes and null elements show as
 * empty text, `CharSequence` elements pass through unchanged, and others use `toString()`.
 */
package com.yourdream.common.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter over an array: item i shows items[i].
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter<T> {

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context, items);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.length || items[index] == null) {
            return "";
        }
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : item.toString();
    }
}
