/*
 * Holds the views of a recommendation block for a concrete subclass. The constructor forwards
 * component, root and local field count to ViewDataBinding, then stores the image, title, cover
 * view and horizontal list in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionRecommendGoodsVM;
import com.teldanex.icy.widget.HorizontalRecyclerView;

/**
 * Abstract binding for a recommendation block with an image, a title, a coverView and a horizontal
 * list, bound to a FashionRecommendGoodsVM.
 */
public abstract class FashionRecommendBinding2 extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View coverView;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  /**
   * This field has no initializer, so it stays null until a subclass or caller assigns a
   * FashionRecommendGoodsVM.
   */
  @Bindable
  public FashionRecommendGoodsVM mViewModel;

  /**
   * Views are matched by argument position, not by name, so callers must pass them in exactly this
   * order.
   */
  public FashionRecommendBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image, TextView titleText, View coverView, RelativeLayout forwardLayout,
      HorizontalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
    this.coverView = coverView;
    this.recyclerView = recyclerView;
  }
}
