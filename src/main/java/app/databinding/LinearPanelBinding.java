/*
 * Abstract data-binding base holding one LinearLayout panel and a bindable
 * FashionGroupHotspotHolder model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.FashionGroupHotspotHolder;

public abstract class LinearPanelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout panel;

    @Bindable
    public FashionGroupHotspotHolder linearModel;

    /**
     * The panel argument is stored as-is once ViewDataBinding has taken the root view.
     */
    public LinearPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout panel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panel = panel;
    }
}
