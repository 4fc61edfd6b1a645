/*
 * Abstract binding with no view fields; it only carries a bindable FashionScrollItemVM.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionScrollItemVM;

public abstract class FashionScrollItemBinding extends ViewDataBinding {
    @Bindable
    public FashionScrollItemVM mViewModel;
    public FashionScrollItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
