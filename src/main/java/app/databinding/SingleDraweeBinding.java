/*
 * Abstract binding holding one ICYDraweeView, with a GroupHolder as its bindable model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import icon.search.presenter.GroupHolder;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class SingleDraweeBinding extends ViewDataBinding {
    @Bindable
    public GroupHolder mItemModel;

    @NonNull
    public final ICYDraweeView imageView;

    /**
     * The image view is final and is assigned here, after the super call that Java requires to
     * come first.
     */
    public SingleDraweeBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
