/*
 * Abstract binding that holds one ICYDraweeView and a bindable DiscussionDetailHolder model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.discussion.detail.holder.DiscussionDetailHolder;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class DraweeImageBinding2 extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView imageView;

    @Bindable
    public DiscussionDetailHolder mModel;
    /**
     * Forwards the first three arguments to ViewDataBinding, then keeps the image view in its
     * final field.
     */
    public DraweeImageBinding2(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
