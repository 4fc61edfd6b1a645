/*
 * Abstract binding base for a login screen: it exposes avatar and close icons, title and hint
 * text, a phone input, a code text view, an agreement checkbox row and a submit row, with a
 * LoginViewModel as the bindable model. The constructor forwards the component, root and field
 * count to ViewDataBinding. It then stores the views in public final fields, so callers reach each
 * one without a lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.login.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final AppCompatEditText phoneInput;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final LinearLayout agreementLayout;
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final LinearLayout submitLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final ImageView closeIcon;
    /**
     * Bindable model; null until assigned, since the constructor does not set it.
     */
    @Bindable
    public LoginViewModel mViewModel;

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView avatarIcon, TextView titleText, TextView hintText, View phoneLayout,
          AppCompatEditText phoneInput, TextView codeText, LinearLayout agreementLayout,
          AppCompatCheckBox agreeCheckBox, LinearLayout submitLayout, View submitBackground,
          TextView submitText, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIcon = avatarIcon;
        this.titleText = titleText;
        this.hintText = hintText;
        this.phoneInput = phoneInput;
        this.codeText = codeText;
        this.agreementLayout = agreementLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.submitLayout = submitLayout;
        // The submitBackground argument is stored as divider, so code using divider acts on that
        // view.
        this.divider = submitBackground;
        this.submitText = submitText;
        this.closeIcon = closeIcon;
    }
}
