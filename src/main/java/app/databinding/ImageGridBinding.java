/*
 * Holds three FitWidthImageView slots and a container for a layout whose bindable variable is a
 * TopicItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.TopicItem;

import com.teldanex.icy.widget.FitWidthImageView;

public abstract class ImageGridBinding extends ViewDataBinding {
  @Bindable
  public TopicItem mViewModel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FitWidthImageView image1;

  @NonNull
  public final FitWidthImageView image2;

  @NonNull
  public final FitWidthImageView image3;

  /**
   * The FrameLayout argument named count is stored as container; grid and gridDivider are accepted
   * but not kept.
   */
  public ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout grid, View gridDivider, FitWidthImageView image1, FitWidthImageView image2,
      FitWidthImageView image3, FrameLayout count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.container = count;
  }
}
