/*
 * Holds typed references to views of a layout whose bindable variable is an AccountProtocolDialog,
 * on top of ViewDataBinding. The constructor receives seventeen views after the three superclass
 * arguments, and keeps ten of them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog;

public abstract class AccountProtocolDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @Bindable
  public AccountProtocolDialog mDialog;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final TextView protocolTitle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView refuseText;

  /**
   * scrollUpTip, scrollDownTip, protocolScrollView, protocolContent, title, content and tip are
   * accepted but not stored; each of the other views goes to the field of the same name.
   */
  public AccountProtocolDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView protocolTitle, TextView scrollUpTip, TextView scrollDownTip, ImageView closeIcon,
      ImageView checkIcon, TextView agreeText, View divider, RelativeLayout agreeLayout,
      ImageView protocolScrollView, View protocolContent, TextView privacyContent, TextView title,
      TextView content, TextView refuseText, RelativeLayout confirmLayout,
      RelativeLayout cancelLayout, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.protocolTitle = protocolTitle;
    this.closeIcon = closeIcon;
    this.checkIcon = checkIcon;
    this.agreeText = agreeText;
    this.divider = divider;
    this.agreeLayout = agreeLayout;
    this.confirmLayout = confirmLayout;
    this.cancelLayout = cancelLayout;
    this.privacyContent = privacyContent;
    this.refuseText = refuseText;
  }
}
