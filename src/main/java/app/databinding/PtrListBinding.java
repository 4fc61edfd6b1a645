/*
 * Abstract data-binding base with one RecyclerPtrFrameLayout and a bindable
 * DesignerMediaListPresenter. The constructor forwards the root and field count to ViewDataBinding
 * and stores the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.share.media.designer.DesignerMediaListPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public abstract class PtrListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    /**
     * This field is null until it is assigned.
     */
    @Bindable
    public DesignerMediaListPresenter ptrModel;

    public PtrListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerPtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
