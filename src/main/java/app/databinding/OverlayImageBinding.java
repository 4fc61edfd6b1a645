/*
 * Gives typed access to a RelativeLayout root, a FrameLayout and an ImageView from one layout
 * bound to a FashionVideoViewHolder. The constructor forwards its first three arguments to
 * ViewDataBinding and keeps these three views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.FashionVideoViewHolder;

public abstract class OverlayImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @Bindable
  public FashionVideoViewHolder mViewModel;

  public OverlayImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, FrameLayout frame, ImageView image, ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.frame = frame;
    this.image = image;
  }
}
