/*
 * Gives typed access to a divider view, a ConstraintLayout root, a DragFrameLayout and a
 * RecyclerPtrFrameLayout from one layout bound to a SuitGoodsViewModel. The constructor forwards
 * its first three arguments to ViewDataBinding and assigns the four views to final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.custom.DragFrameLayout;
import com.teldanex.icy.ui.page.community.suit.viewmodel.SuitGoodsViewModel;

public abstract class SuitGoodsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DragFrameLayout dragLayout;

  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;

  @Bindable
  public SuitGoodsViewModel mViewModel;

  public SuitGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout root, DragFrameLayout dragLayout, View topView,
      RecyclerPtrFrameLayout refreshLayout, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.root = root;
    this.dragLayout = dragLayout;
    // refreshLayout is the fifth view argument, behind topView, and the icon argument follows it,
    // so argument order decides which view each field receives.
    this.refreshLayout = refreshLayout;
  }
}
