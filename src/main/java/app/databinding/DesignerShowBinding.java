/*
 * Holds a single ICYDraweeView set once by the constructor, and a bindable DesignerShowVM that
 * starts null and can be replaced later.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerShowVM;

public abstract class DesignerShowBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView image;
    @Bindable
    public DesignerShowVM mViewModel;

    public DesignerShowBinding(Object obj, View view, int i, ICYDraweeView iCYDraweeView) {
        super(obj, view, i);
        this.image = iCYDraweeView;
    }
}
