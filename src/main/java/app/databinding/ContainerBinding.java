/*
 * Holds one LinearLayout root and a GroupHotspotHolder variable; layout expressions read the
 * holder, while code reaches the container through rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.GroupHotspotHolder;

/**
 * 流行热点
 */
public abstract class ContainerBinding extends ViewDataBinding {

    // 容器
    @NonNull
    public final LinearLayout rootLayout;

    // VM
    @Bindable
    public GroupHotspotHolder viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed-field slots.
     */
    public ContainerBinding(Object o, View view, int localFieldCount, LinearLayout rootLayout) {
        super(o, view, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
