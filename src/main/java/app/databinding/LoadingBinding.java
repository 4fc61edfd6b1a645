/*
 * Abstract binding for a loading view that keeps a Lottie animation, two side images, and title
 * and subtitle text views, plus two bindable strings. setTitle and setSubtitle are left abstract,
 * so the subclass decides how each string reaches its TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LottieAnimationView lottie;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, ImageView imageLeft, ImageView imageCenter, ImageView imageRight,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.lottie = lottie;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Accepts null, so every implementation must handle a missing subtitle.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * Also accepts null; the subclass chooses what the title view shows in that case.
   */
  public abstract void setTitle(@Nullable String title);
}
