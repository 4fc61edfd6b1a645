/*
 * Holds the single CycleGalleryViewPager of a layout whose bindable variable is a
 * BannerPagerViewHolder, and passes the root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.BannerPagerViewHolder;

import rainbow.library.CycleGalleryViewPager;

public abstract class GalleryBinding extends ViewDataBinding {
  @Bindable
  public BannerPagerViewHolder mViewModel;

  @NonNull
  public final CycleGalleryViewPager gallery;

  public GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleGalleryViewPager gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
  }
}
