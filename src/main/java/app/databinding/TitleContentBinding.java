/*
 * Holds the title TextView and content LinearLayout of a layout whose bindable variable is an
 * IconSearchResultViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import icon.search.presenter.IconSearchResultViewModel;

public abstract class TitleContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  @Bindable
  public IconSearchResultViewModel mViewModel;

  /**
   * title comes before content in the arguments, and both are stored as given.
   */
  public TitleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.content = content;
  }
}
