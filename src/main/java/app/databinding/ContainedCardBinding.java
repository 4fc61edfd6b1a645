/*
 * Data-binding base for a card that nests a TextLayoutBinding header beside a
 * RecyclerPtrFrameLayout and a FrameLayout container, with a bindable UserPageListPresenter. The
 * constructor links the nested header to this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.userpage.list.UserPageListPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class ContainedCardBinding extends ViewDataBinding {
    @NonNull
    public final TextLayoutBinding header;

    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    @NonNull
    public final FrameLayout container;

    @Bindable
    public UserPageListPresenter presenter;

    public ContainedCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextLayoutBinding header,
            RecyclerPtrFrameLayout refreshLayout, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // Registers the header as a contained binding so that its rebind requests and
        // pending-binding runs go through this outer binding. It must come after the assignment
        // above because it reads this.header.
        setContainedBinding(this.header);;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }
}
