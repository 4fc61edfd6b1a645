/*
 * Abstract data binding for a layout with a ConstraintLayout root, a RecyclerPtrFrameLayout and a
 * RelativeLayout container. It carries a bindable TopicDetailListPresenter view model for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.topic.detail.list.TopicDetailListPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class ConstraintRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerPtrFrameLayout recyclerLayout;
    @NonNull
    public final RelativeLayout container;
    @Bindable
    public TopicDetailListPresenter viewModel;

    /**
     * Keeps root, recyclerLayout and container as public final fields, so callers reach them
     * directly and never need to look them up in the view tree.
     */
    public ConstraintRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView empty, ImageView emptyIcon, ConstraintLayout root, RecyclerPtrFrameLayout recyclerLayout, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerLayout = recyclerLayout;
        this.container = container;
    }
}
