/*
 * Abstract data binding for a layout with a GridLayout, a title TextView, a RelativeLayout
 * container and two included layouts, a LoadingBinding header and an ItemTitleBinding footer. All
 * of it is bound to a DynamicArticleViewHolder view model.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calendar.community.DynamicArticleViewHolder;

public abstract class GridContainerBinding extends ViewDataBinding {
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final LoadingBinding headerBinding;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final ItemTitleBinding footerBinding;
    @Bindable
    public DynamicArticleViewHolder viewModel;

    public GridContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout gridLayout, LoadingBinding headerBinding, RelativeLayout container, TextView title, ItemTitleBinding footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
        this.headerBinding = headerBinding;
        // Included layouts have bindings of their own. setContainedBinding links each one to this
        // binding so the data binding library treats it as part of this layout, which is why both
        // header and footer are registered right after being stored.
        setContainedBinding(this.headerBinding);
        this.container = container;
        this.title = title;
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
    }
}
