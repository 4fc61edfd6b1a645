/*
 * Abstract binding that keeps the layout's Banner view in a final field and exposes a
 * BannerViewHolder as its bindable model, which stays null until it is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.BannerViewHolder;
import com.youth.banner.Banner;

public abstract class BannerBinding2 extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @Bindable
  public BannerViewHolder mViewModel;

  public BannerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
