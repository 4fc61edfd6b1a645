/*
 * Abstract data-binding base that nests a LoadingBinding header binding above a LinearLayout
 * container, with a bindable VideoDynamicItem field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calendar.community.VideoDynamicItem;

public abstract class ItemContainerBinding extends ViewDataBinding {

    @NonNull
    public final LoadingBinding header;
    @NonNull
    public final LinearLayout container;
    @Bindable
    public VideoDynamicItem mViewModel;

    public ItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingBinding header, LinearLayout container) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // Registers the header as a binding contained in this one; it reads this.header, so it
        // must follow the assignment above.
        setContainedBinding(this.header);
        this.container = container;
    }
}
