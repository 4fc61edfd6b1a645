/*
 * Abstract binding base for a category item layout, holding its image view and a bindable
 * ScrollCategoryItemVM model. Its constructor hands the component, root view and local field count
 * to ViewDataBinding and stores the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryItemVM;

public abstract class CategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView image;
    @Bindable
    public ScrollCategoryItemVM mViewModel;

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ICYDraweeView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
