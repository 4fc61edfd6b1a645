/*
 * Declares a privilege row's image and text as public final fields with an AllPrivilegesViewModel
 * variable. No setter is declared here, so writing mViewModel is left to subclasses or the same
 * package.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.vip.privileges.page.AllPrivilegesViewModel;
import com.teldanex.icy.base.ICYDraweeView;

/**
 * Base of PrivilegeBinding: a privilege image and its text, bound to the privileges view model.
 */
public abstract class PrivilegeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Protected with no setter in this class. Outside code cannot assign it through this type.
     */
    @Bindable
    protected AllPrivilegesViewModel mViewModel;

    public PrivilegeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ICYDraweeView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
