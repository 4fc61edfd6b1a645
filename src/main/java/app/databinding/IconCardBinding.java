/*
 * Gives a layout a single @Bindable DesignerSpaceBinder model and stores no views. Its constructor
 * only delegates its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.share.media.designer.DesignerSpaceBinder;

public abstract class IconCardBinding extends ViewDataBinding {

    @Bindable
    public DesignerSpaceBinder model;

    public IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount
                           ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
