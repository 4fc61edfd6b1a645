/*
 * Declares the view references of a layout with a search input, a gradient navigation bar and a
 * RelativeLayout root, plus its bindable BindBankPresenter. The constructor passes the binding
 * component, root and observable count to ViewDataBinding and keeps the three views in final
 * fields for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bank.bind.BindBankPresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class SearchInputBinding2 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final NavibarGradientView navibar;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  public BindBankPresenter mViewModel;

  public SearchInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText searchInput, NavibarGradientView navibar, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.navibar = navibar;
    this.rootLayout = rootLayout;
  }
}
