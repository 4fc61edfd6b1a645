/*
 * Keeps the image, avatar, text and container views of a card as final fields and exposes a
 * SearchResultHolder as the @Bindable model that fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import icon.search.presenter.SearchResultHolder;

public abstract class ImageCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final ICYDraweeView avatar;
    @NonNull
    public final TextView text;
    @NonNull
    public final ConstraintLayout container;
    @Bindable
    public SearchResultHolder model;

    /**
     * Arguments are mapped by position: photo goes to image, label goes to avatar and view goes to
     * container. The caller's argument order therefore decides which view each field refers to.
     */
    public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView photo, ICYDraweeView label,
                            TextView text, ConstraintLayout view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = photo;
        this.avatar = label;
        this.text = text;
        this.container = view;
    }

}
