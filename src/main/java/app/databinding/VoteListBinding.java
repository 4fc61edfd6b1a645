/*
 * Holds the views of a vote list page: a root constraint layout, a navibar, a list container and a
 * refresh layout, with a bindable VoteViewModel in mViewModel. The constructor forwards the root
 * and local field count to ViewDataBinding and keeps each view as a final field, so callers reach
 * them without a findViewById lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.community.vote.viewmodel.VoteViewModel;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class VoteListBinding extends ViewDataBinding {

    @Bindable
    public VoteViewModel mViewModel;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    public VoteListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout listContainer
            , NavibarGradientView navibar
            , RecyclerPtrFrameLayout refreshLayout
            , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.navibar = navibar;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

}
