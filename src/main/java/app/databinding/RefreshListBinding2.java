/*
 * Abstract binding base for a layout with a pull-to-refresh recycler frame and a linear container,
 * with a TalentGoodsListPresenter as the bindable model. The constructor forwards the component,
 * root and field count and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.talent.goods.TalentGoodsListPresenter;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final LinearLayout container;
    /**
     * Bindable model, left null by the constructor.
     */
    @Bindable
    public TalentGoodsListPresenter mViewModel;

    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
          RecyclerPtrFrameLayout refreshLayout, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.container = container;
    }
}
