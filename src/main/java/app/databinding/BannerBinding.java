/*
 * Holds the two views of a banner layout, a ProgressBar and a Banner, as non-null final fields
 * that a subclass sets once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

@SuppressWarnings("unchecked")
public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Banner banner;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.banner = banner;
  }
}
