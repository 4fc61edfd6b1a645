/*
 * Text view whose two-argument setTypeface applies the DIN Condensed Bold font from assets in
 * place of the typeface passed in, keeping the style flag. The font is loaded into a static weak
 * reference shared by all instances and read again from assets after it is collected.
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
 * @Description：标题自定义字体
 */
public class DinCondensedTextView extends AppCompatTextView {

    /**
     * Weakly held, so it can be collected when no view uses it; loadTypeface then reads the asset
     * again.
     */
    public static WeakReference<Typeface> cachedTypeface;//声明一个弱引用类型的对象Typeface

    public DinCondensedTextView(Context context) {//有几个参数就用几个参数初始化，包括初始化方法
        super(context);
        init();
    }

    public DinCondensedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DinCondensedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static Typeface loadTypeface(Context context, boolean isBold) { //加载字体
        // With no context nothing can be loaded, so callers get null.
        if (context == null) {
            return null;
        }
        if (cachedTypeface == null || cachedTypeface.get() == null) {
            cachedTypeface = new WeakReference<Typeface>(Typeface.createFromAsset(context.getAssets(),
                    "DIN Condensed Bold.ttf"));//根据路径在本地弱引用,容易被类回收类
        }
        return cachedTypeface.get();
    }

    public final void init() {
        if (Build.VERSION.SDK_INT >= 21) {//判断系统版本
            setLetterSpacing(0);//设置字母间隔距离
        }
    }

    @Override
    public void setTypeface(@Nullable Typeface tf, int style) {//设置标签的字体
        //取 style 的第二位（值为2）作为 isBold 传入，传入的 tf 不使用
        boolean isBold = (style & (1 << 1)) != 0;
        super.setTypeface(loadTypeface(getContext(), isBold), style);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        // Unlike the two-argument form, this keeps the caller's typeface.
        super.setTypeface(tf);
    }

}
