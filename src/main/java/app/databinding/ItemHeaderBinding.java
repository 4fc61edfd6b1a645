/*
 * Exposes the root RelativeLayout and the title of a header item, plus a bindable VipHeaderHolder.
 * The constructor accepts six views but keeps only root and title; card, action, hint and
 * interests are dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vip.center.ui.VipHeaderHolder;

@SuppressWarnings("unchecked")
public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  /**
   * Null until a caller assigns the holder.
   */
  @Bindable
  public VipHeaderHolder itemVm;

  public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, LinearLayout card, TextView action, TextView title, View hint,
      LinearLayout interests) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
  }
}
