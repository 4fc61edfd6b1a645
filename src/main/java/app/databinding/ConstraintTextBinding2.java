/*
 * Abstract data-binding base that keeps two text views and their ConstraintLayout container, and
 * exposes a bindable TopicInfoHolder field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.search.tip.TopicInfoHolder;

public abstract class ConstraintTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @Bindable
    public TopicInfoHolder mViewModel;

    /**
     * Each view argument is stored in the final field of the same name and cannot change
     * afterwards; the binding component, root and local field count go unchanged to
     * ViewDataBinding.
     */
    public ConstraintTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ConstraintLayout container) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }
}
