/*
 * Exposes the views of a phone sign-in form, plus a bindable PhoneCodeViewModel. These are a
 * captcha image and CaptchaLay, four AppCompatEditText inputs for phone, code, password and
 * confirmation, and the submit, hint, agreement and title texts. The constructor takes thirteen
 * views by position and keeps ten; it does not store the agreement and action region layouts or
 * the divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.login.view.CaptchaLay;

import ui.login.phone.PhoneCodeViewModel;

@SuppressWarnings("unchecked")
public abstract class LoginCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final CaptchaLay captcha;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatEditText confirmInput;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView title;

  /**
   * Null until a caller assigns the view model.
   */
  @Bindable
  public PhoneCodeViewModel itemVm;

  public LoginCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView captchaImage, CaptchaLay captcha, AppCompatEditText phoneInput,
      AppCompatEditText codeInput, AppCompatEditText passwordInput, AppCompatEditText confirmInput,
      TextView submit, TextView hint, LinearLayout agreementRegion, LinearLayout actionRegion,
      TextView agreement, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaImage = captchaImage;
    this.captcha = captcha;
    // The four inputs share a type, so swapping their arguments would still compile but bind the
    // wrong fields.
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.submit = submit;
    this.hint = hint;
    this.agreement = agreement;
    this.title = title;
  }
}
