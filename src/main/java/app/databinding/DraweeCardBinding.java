/*
 * Abstract data-binding base for a card with a LinearLayout, a ConstraintLayout, an ICYDraweeView
 * image and a title TextView, carrying a bindable ClubItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.ClubItemViewModel;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class DraweeCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ICYDraweeView image;

    @NonNull
    public final TextView title;

    @Bindable
    public ClubItemViewModel cardModel;

    public DraweeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout,
            ConstraintLayout root, ICYDraweeView image, View gradient, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        // The argument named linearLayout becomes the container field.
        this.container = linearLayout;
        this.root = root;
        this.image = image;
        this.title = title;
    }

    /**
     * A concrete subclass decides how the model is stored and applied. The bindable field of this
     * type is cardModel.
     */
    public abstract void setViewModel(ClubItemViewModel viewModel);
}
