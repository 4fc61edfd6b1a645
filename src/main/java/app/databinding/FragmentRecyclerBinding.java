/*
 * Abstract data-binding holder for a recycler fragment layout with a search box, a draggable
 * frame, a pull-to-refresh container and a footer. It exposes these as final fields and holds a
 * bindable GoodsSelectViewModel as the drag model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.custom.DragFrameLayout;
import app.community.publish.goods.GoodsSelectViewModel;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DragFrameLayout dragLayout;
    @NonNull
    public final TextView homeSearchContainer;
    @NonNull
    public final TextView tag;
    @NonNull
    public final View searchBox;
    @NonNull
    public final ImageView signInBtn;
    @NonNull
    public final TextView footerView;
    /**
     * Bindable slot read by the layout; nothing here assigns it, so it starts null.
     */
    @Bindable
    public GoodsSelectViewModel dragModel;

    /**
     * Arguments are kept by name in the matching fields after ViewDataBinding is set up with the
     * component, root and local field count. Callers must follow this parameter order, which
     * differs from the field order.
     */
    public FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View searchBox
        , TextView homeSearchContainer
        , ConstraintLayout contentLayout
        , DragFrameLayout dragLayout
        , View appbarContainer
        , TextView tag
        , ImageView signInBtn
        , RecyclerPtrFrameLayout refreshLayout
        , TextView footerView
        , TextView drawerCloseIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.dragLayout = dragLayout;
        this.homeSearchContainer = homeSearchContainer;
        this.tag = tag;
        this.searchBox = searchBox;
        this.signInBtn = signInBtn;
        this.footerView = footerView;
    }
}
