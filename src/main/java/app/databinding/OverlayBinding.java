/*
 * Abstract binding that stores a root RelativeLayout, a FrameLayout overlay and a badge ImageView,
 * and exposes a FashionVideoHolder as its bindable model. The constructor takes root, overlay and
 * badge in that order and assigns each to its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.FashionVideoHolder;

public abstract class OverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final RelativeLayout root;

  @Bindable
  public FashionVideoHolder mViewModel;

  public OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, FrameLayout overlay, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.overlay = overlay;
    this.root = root;
  }
}
