/*
 * Holds the views of a layout bound to a DesignerVideoVM, including a nested SkuItemBinding for an
 * included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerVideoVM;

public abstract class DesignerVideoBinding extends ViewDataBinding {
  @NonNull
  public final SkuItemBinding titleBinding;

  @NonNull
  public final ICYDraweeView cover;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @Bindable
  public DesignerVideoVM mViewModel;

  /**
   * Some fields take arguments with other names: root becomes contentLayout and contentBinding
   * becomes titleBinding. tag4 is accepted but not kept.
   */
  public DesignerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView cover, View divider, ImageView play, TextView title, FrameLayout videoContainer,
      ImageView tag4, ConstraintLayout root, SkuItemBinding contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.divider = divider;
    this.play = play;
    this.title = title;
    this.videoContainer = videoContainer;
    this.contentLayout = root;
    this.titleBinding = contentBinding;
    // Registers the nested binding with this one once it is assigned, making this binding its
    // container.
    setContainedBinding(this.titleBinding);
  }
}
