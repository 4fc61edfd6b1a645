/*
 * Abstract binding for an item row with an avatar, three text views and two ShapeTextView tags,
 * exposing a TaoCodeItem as its bindable model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.code.item.TaoCodeItem;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.ShapeTextView;

public abstract class ShapeItemBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView avatar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView tagA;

  @NonNull
  public final ShapeTextView tagB;

  @Bindable
  public TaoCodeItem mViewModel;

  /**
   * Views arrive in the order tagA, name, avatar, count, label, tagB, and each is assigned
   * straight to the field of the same name. mViewModel stays null until it is set.
   */
  public ShapeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tagA, TextView nameText, ICYDraweeView avatar, TextView countText,
      TextView label, ShapeTextView tagB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagA = tagA;
    this.nameText = nameText;
    this.avatar = avatar;
    this.countText = countText;
    this.label = label;
    this.tagB = tagB;
  }
}
