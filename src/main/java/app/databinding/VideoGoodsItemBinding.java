/*
 * Abstract data-binding base for a goods item with a FlowLayout, divider, container, frame and
 * title, and a bindable VideoGoodsItemVM held in mItem rather than mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.goods.video.viewmodel.VideoGoodsItemVM;
import com.teldanex.icy.widget.FlowLayout;

public abstract class VideoGoodsItemBinding extends ViewDataBinding {

    /**
     * Public and mutable; null until a caller assigns it.
     */
    @Bindable
    public VideoGoodsItemVM mItem;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView title;

    /**
     * Views are assigned by position into final fields, so callers must pass them in exactly this
     * order after the binding component, root and local field count.
     */
    public VideoGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout flowLayout, View divider, LinearLayout container, FrameLayout frame, TextView title) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.divider = divider;
        this.container = container;
        this.frame = frame;
        this.title = title;
    }
}
