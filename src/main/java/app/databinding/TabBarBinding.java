/*
 * Abstract base binding for a tab bar screen with a gradient navigation bar, a banner container
 * and six included ActionButtonBinding buttons inside a LinearLayout. It has a bindable
 * SettingsViewModel in mViewModel. The constructor stores every view and registers each button
 * binding as contained in this one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class TabBarBinding extends ViewDataBinding {
  @Bindable
  public SettingsViewModel mViewModel;

  @NonNull
  public final RelativeLayout bannerContainer;
  @NonNull
  public final ActionButtonBinding btnCommunity;
  @NonNull
  public final ActionButtonBinding btnExhibition;
  @NonNull
  public final ActionButtonBinding btnGoods;
  @NonNull
  public final ActionButtonBinding btnMine;
  @NonNull
  public final ActionButtonBinding btnMsg;
  @NonNull
  public final ActionButtonBinding btnWallet;
  @NonNull
  public final LinearLayout buttonContainer;
  @NonNull
  public final NavibarGradientView navibarLayout;

  public TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavibarGradientView navibarLayout, RelativeLayout bannerContainer, ActionButtonBinding btnGoods,
      ActionButtonBinding btnWallet, ActionButtonBinding btnExhibition, ActionButtonBinding btnMsg,
      ActionButtonBinding btnCommunity, ActionButtonBinding btnMine, LinearLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navibarLayout = navibarLayout;
    this.bannerContainer = bannerContainer;
    this.btnGoods = btnGoods;
    // setContainedBinding links the included button binding to this one as its container. Each
    // call comes right after its assignment because it reads the field just set.
    setContainedBinding(this.btnGoods);
    this.btnWallet = btnWallet;
    setContainedBinding(this.btnWallet);
    this.btnExhibition = btnExhibition;
    setContainedBinding(this.btnExhibition);
    this.btnMsg = btnMsg;
    setContainedBinding(this.btnMsg);
    this.btnCommunity = btnCommunity;
    setContainedBinding(this.btnCommunity);
    this.btnMine = btnMine;
    setContainedBinding(this.btnMine);
    this.buttonContainer = buttonContainer;
  }
}
