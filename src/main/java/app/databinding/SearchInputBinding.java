/*
 * Abstract binding base for an input page with a linear root, a label, a Material text input, a
 * gradient navigation bar and a constraint-layout container, with a BargainLaunchViewModel as the
 * bindable model. The constructor forwards the component, root and field count to ViewDataBinding.
 * It then stores those views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.notify.view.BargainLaunchViewModel;

public abstract class SearchInputBinding extends ViewDataBinding {
    /**
     * Bindable model; null until assigned, as the constructor leaves it unset.
     */
    @Bindable
    public BargainLaunchViewModel mViewModel;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final NavibarGradientView navBar;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Arguments are positional; searchInput is the third view and navBar the fifth.
     */
    public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout root, TextView label, TextInputEditText searchInput, TextView submitText,
          NavibarGradientView navBar, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.label = label;
        this.searchInput = searchInput;
        this.navBar = navBar;
        this.container = container;
    }
}
