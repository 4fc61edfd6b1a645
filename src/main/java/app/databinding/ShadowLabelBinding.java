/*
 * Holds a ShadowLayout and a label TextView, and declares no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.custom.kotlin.ShadowLayout;

public abstract class ShadowLabelBinding extends ViewDataBinding {

    // 容器
    @NonNull
    public final ShadowLayout shadowLayout;

    // 标签
    @NonNull
    public final TextView label;

    /**
     * localFieldCount goes to ViewDataBinding as the observed-field slot count.
     */
    public ShadowLabelBinding(Object o, View view, int localFieldCount, ShadowLayout shadowLayout, TextView label) {
        super(o, view, localFieldCount);
        this.shadowLayout = shadowLayout;
        this.label = label;
    }
}
