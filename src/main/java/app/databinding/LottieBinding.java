package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract binding for a label, icon, animation, counter and badge row. The bindable fields are
 * boxed types, so each one can be null. Concrete subclasses implement the abstract setters.
 */
public abstract class LottieBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View divider;

  @Bindable
  public String mText;

  @Bindable
  public Boolean mFlagA;

  @Bindable
  public Boolean mFlagB;

  @Bindable
  public Integer mCountA;

  @Bindable
  public Integer mCountB;

  @Bindable
  public Integer mCountC;

  @Bindable
  public Integer mCountD;

  /**
   * The views are stored as given, with no null checks.
   */
  public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView icon, LottieAnimationView animationView, TextView counter,
      ImageView badge, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.icon = icon;
    this.animationView = animationView;
    this.counter = counter;
    this.badge = badge;
    this.divider = divider;
  }

  /**
   * The setters take nullable boxed values. Implementations must handle null for the text, the
   * flag and each count.
   */
  public abstract void setText(@Nullable String text);

  public abstract void setFlagA(@Nullable Boolean flagA);

  public abstract void setCountA(@Nullable Integer countA);

  public abstract void setCountB(@Nullable Integer countB);

  public abstract void setCountC(@Nullable Integer countC);

  public abstract void setCountD(@Nullable Integer countD);
}
