/*
 * Declares the view references of an article image pager layout and its bindable
 * ArticleImagePagerViewModel for a data-binding subclass. The constructor passes the binding
 * component, root and observable count to ViewDataBinding and keeps each given view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.community.article.content.ArticleImagePagerViewModel;

public abstract class ImageSliderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView indicatorText;

  @Bindable
  public ArticleImagePagerViewModel mViewModel;

  public ImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView coverImage, TextView titleText, ViewPager pager,
      TextView indicatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.pager = pager;
    this.indicatorText = indicatorText;
  }
}
