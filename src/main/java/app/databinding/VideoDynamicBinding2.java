/*
 * Abstract binding for a video feed item that stores a cover image, divider, avatar, title text,
 * player FrameLayout and root ConstraintLayout, with a VideoDynamicViewModel as its bindable
 * model.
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
import com.teldanex.icy.ui.page.tab.community2.viewmodel.VideoDynamicViewModel;

public abstract class VideoDynamicBinding2 extends ViewDataBinding {
  /**
   * This is a plain ImageView, unlike the ICYDraweeView used for cover.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ICYDraweeView cover;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  public VideoDynamicViewModel mViewModel;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position in the order cover, divider, avatar, title, player frame,
   * decoration, root, so callers must keep that sequence.
   */
  public VideoDynamicBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView cover, View divider, ImageView avatar, TextView titleText,
      FrameLayout playerFrame, ImageView decoration, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cover = cover;
    this.divider = divider;
    this.playerFrame = playerFrame;
    this.root = root;
    this.titleText = titleText;
  }
}
