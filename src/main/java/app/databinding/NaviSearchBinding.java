/*
 * Holds a ConstraintLayout root, a TextInputEditText input, a label, an action text and a
 * NavibarGradientView as final fields. Alongside them is a bindable RedeemCardViewModel that stays
 * null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.redeem.viewmodel.RedeemCardViewModel;

public abstract class NaviSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final TextView label;
    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    public RedeemCardViewModel mViewModel;

    /**
     * label and actionText are the first and second TextView arguments, so reordering them at the
     * call site would swap the two fields. root comes from the constraintLayout argument, not from
     * the view passed to super.
     */
    public NaviSearchBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextView textView, TextView textView2, View view2, NavibarGradientView navibarGradientView, TextView textView3) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.input = textInputEditText;
        this.label = textView;
        this.actionText = textView2;
        this.navibar = navibarGradientView;
    }
}
