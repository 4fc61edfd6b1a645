/*
 * Abstract binding base for a card with an image, title and subtitle text views inside a linear
 * layout, with a RecommendGoodsDelegate as the bindable model. The constructor forwards the
 * component, root and field count to ViewDataBinding and stores each view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import d.g.a.i0.i.s.f.delegate.RecommendGoodsDelegate;

public abstract class ImageTitleBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout root;
    /**
     * Bindable model; the constructor leaves it null.
     */
    @Bindable
    public RecommendGoodsDelegate mViewModel;

    public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ICYDraweeView image, TextView titleText, TextView subtitleText, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.root = root;
    }
}
