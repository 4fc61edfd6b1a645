/*
 * Abstract binding base for an image layout whose constructor passes the binding component, root
 * view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {
    public ImageOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
