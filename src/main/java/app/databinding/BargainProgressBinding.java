/*
 * Declares the view references of a bargain progress layout and one bindable variable, a
 * BargainProgressBarLayout, for a data-binding subclass to fill. The constructor passes the
 * binding component, root and local observable count to ViewDataBinding, then keeps the given
 * views in final fields. The subclass must implement setProgressBarLayout; that is where the
 * variable is stored and views are updated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.widget.BargainProgressBarLayout;

public abstract class BargainProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  @Bindable
  public BargainProgressBarLayout mProgressBarLayout;

  public BargainProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View firstDivider, TextView priceText, View secondDivider,
      TextView countText, View fourthDivider, ProgressBar progressBar, View thirdDivider,
      ConstraintLayout contentLayout, TextView statusText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.priceText = priceText;
    this.secondDivider = secondDivider;
    // The constructor's countText parameter is the view kept in priceTitleText.
    this.priceTitleText = countText;
    this.progressBar = progressBar;
    this.thirdDivider = thirdDivider;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
    this.iconImage = iconImage;
  }

  public abstract void setProgressBarLayout(@Nullable BargainProgressBarLayout progressBarLayout);
}
