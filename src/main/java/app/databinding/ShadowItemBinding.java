/*
 * Keeps typed references to an ICYDraweeView image and a ShadowLayout from one layout, next to the
 * bindable VipBenefitItemViewModel. The constructor forwards its first three arguments to
 * ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.custom.kotlin.ShadowLayout;

import app.vip.center.ui.VipBenefitItemViewModel;

public abstract class ShadowItemBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @NonNull
  public final ShadowLayout shadow;

  @Bindable
  public VipBenefitItemViewModel mViewModel;

  public ShadowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image, ShadowLayout shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.shadow = shadow;
  }
}
