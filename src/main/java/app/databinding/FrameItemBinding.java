/*
 * Keeps a FrameLayout container and a TextView label from the constructor as final fields,
 * alongside a bindable VideoDynamicViewModel2 that is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calendar.community.VideoDynamicViewModel2;

public abstract class FrameItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView label;
    @Bindable
    public VideoDynamicViewModel2 mViewModel;

    public FrameItemBinding(Object obj, View view, int i, FrameLayout frameLayout, TextView textView) {
        super(obj, view, i);
        this.container = frameLayout;
        this.label = textView;
    }
}
