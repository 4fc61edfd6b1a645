/*
 * Abstract data-binding base holding one TextView label and a bindable HelpUserItemHolder model.
 * The constructor stores the label after ViewDataBinding takes the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bargain.detail.viewmodel.HelpUserItemHolder;

public abstract class TextLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @Bindable
    public HelpUserItemHolder labelModel;

    public TextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
