/*
 * Text view that applies one bold asset font and, on API 21 or newer, sets letter spacing to zero.
 * The font is loaded once into a static field and shared by every instance, and each constructor
 * runs init to apply it.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SkTextView extends AppCompatTextView {
    public SkTextView(Context context) {
        super(context);

        init();
    }
    public void setTypeface() {
        setTypeface(loadTypeface(getContext()));
    }
    /**
     * Process-wide cache that stays null until the first call with a non-null context.
     */
    public static Typeface typeface;
    public static Typeface loadTypeface(Context context) {
        if (context == null) {
            return null;
        }
        if (typeface == null) {
          typeface = Typeface.createFromAsset(context.getAssets(), "Sk-Modernist-Bold.otf");
        }
        return typeface;
    }
    public SkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public final void init() {
        setTypeface();
        // setLetterSpacing is only available from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            setLetterSpacing(0);
        }
    }
}
