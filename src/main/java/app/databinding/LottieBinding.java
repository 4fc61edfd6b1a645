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
 * Abstract binding for a status row: label, icon, animation, text, arrow and background. The
 * bindable fields are boxed types, so each one can be null. Concrete subclasses implement the
 * abstract setters.
 */
public abstract class LottieBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final View backgroundView;

  @Bindable
  public String text;

  @Bindable
  public Boolean labelVisible;

  @Bindable
  public Boolean animationVisible;

  @Bindable
  public Integer textColor;

  @Bindable
  public Integer arrowIcon;

  @Bindable
  public Integer backgroundColor;

  @Bindable
  public Integer textSize;

  /**
   * The views are stored as given, with no null checks.
   */
  public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, ImageView iconView, LottieAnimationView animationView, TextView textView,
      ImageView arrowView, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.iconView = iconView;
    this.animationView = animationView;
    this.textView = textView;
    this.arrowView = arrowView;
    this.backgroundView = backgroundView;
  }

  /**
   * The setters take nullable boxed values. Implementations must handle null for the text, the
   * flags and each colour, icon and size.
   */
  public abstract void setText(@Nullable String text);

  public abstract void setLabelVisible(@Nullable Boolean labelVisible);

  public abstract void setTextColor(@Nullable Integer textColor);

  public abstract void setArrowIcon(@Nullable Integer arrowIcon);

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  public abstract void setTextSize(@Nullable Integer textSize);
}
