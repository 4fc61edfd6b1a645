/*
 * TextView that replaces any typeface set together with a style by one shared face loaded from the
 * Gotham-Bold.otf asset. Every constructor zeroes letter spacing. The face is cached statically
 * behind a WeakReference, so it is read from assets again only after the previous instance has
 * been garbage-collected. The single-argument setTypeface passes its typeface through unchanged.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

/**
 * Gotham字体类型的 TextView
 */
public class GothamTextView extends AppCompatTextView {

    public GothamTextView(Context context) {
        super(context);
        applyLetterSpacing();
    }

    public GothamTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLetterSpacing();
    }

    public GothamTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyLetterSpacing();
    }

    /**
     * Shared by all instances. A cleared reference makes the next request reload the face.
     */
    public static WeakReference<Typeface> cachedTypeface;

    public static Typeface obtainTypeface(Context context, boolean italic) {
        // With a null context no asset can be read, and callers receive null.
        if (context == null) {
            return null;
        }

        if (cachedTypeface == null || cachedTypeface.get() == null) {
            cachedTypeface = new WeakReference<>(Typeface.createFromAsset(context.getAssets(), "Gotham-Bold.otf"));
        }
        return cachedTypeface.get();
    }

    /**
     * Reset letter spacing to 0 on 5.0+ devices
     */
    public final void applyLetterSpacing() {
        // setLetterSpacing exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            setLetterSpacing(0f);
        }
    }

    @Override
    public void setTypeface(@Nullable Typeface tf, int style) {
        // The typeface passed in is dropped and the cached asset face is used instead, with the
        // requested style flags kept.
        boolean italic = (style & Typeface.ITALIC) != 0;
        super.setTypeface(obtainTypeface(getContext(), italic), style);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        super.setTypeface(tf);
    }
}
