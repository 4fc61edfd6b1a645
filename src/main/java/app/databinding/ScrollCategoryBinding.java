/*
 * Exposes a divider, icon, title, container and an SkTextView badge of a category title item, plus
 * a bindable ScrollCategoryTitleVM. The constructor receives eight views and keeps five; the hint
 * TextView and the arrow and imageIcon views are dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryTitleVM;
import com.teldanex.icy.widget.SkTextView;

@SuppressWarnings("unchecked")
public abstract class ScrollCategoryBinding extends ViewDataBinding {
  /**
   * Kept as plain View, so the layout decides its concrete class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SkTextView badge;

  /**
   * Null until a caller assigns it.
   */
  @Bindable
  public ScrollCategoryTitleVM viewModel;

  public ScrollCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, TextView title, TextView hint, View arrow,
      ConstraintLayout container, View imageIcon, SkTextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.badge = badge;
  }
}
