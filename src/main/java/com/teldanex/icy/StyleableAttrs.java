package com.teldanex.icy;

/**
 * Attribute arrays for the app's own views, read by index in the order of the attrs in
 * res/values/attrs_widgets.xml (their names sort in that order, so their ids do too).
 */
public final class StyleableAttrs {
    public static final int[] ShapeTextView = R.styleable.ShapeTextView;

    private StyleableAttrs() {
    }
}
