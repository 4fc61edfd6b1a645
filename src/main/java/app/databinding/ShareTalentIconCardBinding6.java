/*
 * Holds three icon views, a title TextView and a ConstraintLayout container from one card layout.
 * It is bound to the ShareDialogTalentIconCardFragment held in mFragment rather than to a view
 * model. The constructor forwards its first three arguments to ViewDataBinding and stores those
 * five views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment;

public abstract class ShareTalentIconCardBinding6 extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView iconOne;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ICYDraweeView iconTwo;

  @NonNull
  public final ICYDraweeView iconThree;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ShareDialogTalentIconCardFragment mFragment;

  /**
   * Arguments are positional and interleave the icons with touch, divider and address views.
   * iconOne is the second view argument, iconTwo the fourth, iconThree the seventh and titleText
   * the tenth and last.
   */
  public ShareTalentIconCardBinding6(Object _bindingComponent, View _root,
      int _localFieldCount, View touchView, ICYDraweeView iconOne, ConstraintLayout container,
      ICYDraweeView iconTwo, View divider, TextView addressText, ICYDraweeView iconThree,
      View dividerOne, View dividerTwo, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.container = container;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.titleText = titleText;
  }
}
