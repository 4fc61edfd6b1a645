/*
 * Abstract binding for a layout with a content view, a ConstraintLayout, a DragFrameLayout, an
 * image view and a RecyclerPtrFrameLayout refresh layout. It carries a bindable
 * RelatedGoodsViewModel and no binding logic. The constructor forwards the local field count to
 * ViewDataBinding and stores the views it keeps.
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
import com.teldanex.icy.ui.page.community.suit.related.viewmodel.RelatedGoodsViewModel;

public abstract class RelatedGoodsBinding extends ViewDataBinding {

  @NonNull
  public final View contentView;
  @NonNull
  public final ConstraintLayout goodsLayout;
  @NonNull
  public final DragFrameLayout dragLayout;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RecyclerPtrFrameLayout refreshLayout;
  /**
   * Named mViewModel rather than mItem like the other bindings here, so a subclass refers to it by
   * that name.
   */
  @Bindable
  public RelatedGoodsViewModel mViewModel;

  public RelatedGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentView,
      ConstraintLayout goodsLayout, DragFrameLayout dragLayout, View titleView, ImageView imageView,
      RecyclerPtrFrameLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.goodsLayout = goodsLayout;
    this.dragLayout = dragLayout;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
  }
}
