/*
 * Exposes one @Bindable FashionCommonTitleVM viewModel for a title layout and stores no view
 * references. Construction just hands the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionCommonTitleVM;

public abstract class FashionCommonTitleBinding extends ViewDataBinding {

    @Bindable
    public FashionCommonTitleVM viewModel;

    public FashionCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
