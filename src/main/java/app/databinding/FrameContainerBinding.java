/*
 * Holds a frame container and an included title bar binding for a layout whose bindable variable
 * is a UserInfoViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calendar.community.UserInfoViewModel;

public abstract class FrameContainerBinding extends ViewDataBinding {

    @Bindable
    public UserInfoViewModel mViewModel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ItemTitleBinding titleBar;

    public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ItemTitleBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
        // Ties the title bar binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleBar);
    }

}
