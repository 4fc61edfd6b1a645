/*
 * Abstract binding for a goods statistics row that stores a root LinearLayout and seven TextViews
 * (likes, comments, shares, views, price, brand, note), with a BargainGoodsItemViewModel as the
 * bindable mStats.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.bargain.order.item.BargainGoodsItemViewModel;

public abstract class StatsBinding extends ViewDataBinding {
  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout root;

  /**
   * Not final and null until assigned; it is the only member the constructor does not set.
   */
  @Bindable
  public BargainGoodsItemViewModel mStats;

  @NonNull
  public final TextView shares;

  @NonNull
  public final TextView views;

  /**
   * Positional order is root, then likes, comments, shares and views, then price, brand and note.
   */
  public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView likes, TextView comments, TextView shares, TextView views,
      TextView price, TextView brand, TextView note) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brand = brand;
    this.comments = comments;
    this.likes = likes;
    this.note = note;
    this.price = price;
    this.root = root;
    this.shares = shares;
    this.views = views;
  }
}
