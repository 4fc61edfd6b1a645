/*
 * Holds an avatar, a name, a badge, four images and four text views of one layout bound to a
 * FollowItem. The constructor forwards its first three arguments to ViewDataBinding and copies
 * views into final fields, storing several under names other than their argument names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import app.notify.home.FollowItem;

public abstract class MultiImageBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ICYDraweeView imageOne;

  @NonNull
  public final ICYDraweeView imageTwo;

  @NonNull
  public final ICYDraweeView imageThree;

  @NonNull
  public final ICYDraweeView imageFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @Bindable
  public FollowItem mViewModel;

  public MultiImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView avatar, TextView nameText, ImageView badge, ICYDraweeView imageOne,
      ICYDraweeView imageTwo, ICYDraweeView imageThree, ICYDraweeView imageFour,
      LinearLayout imageContainer, View imageLayout, TextView url, TextView articleTitle,
      ImageView icon, TextView articleUrlFour, TextView articleTitleFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.badge = badge;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    // The four text fields are filled from url, articleTitle, articleUrlFour and articleTitleFour,
    // in that order. So textOne through textFour follow argument position, not matching names.
    this.textOne = url;
    this.textTwo = articleTitle;
    this.textThree = articleUrlFour;
    this.textFour = articleTitleFour;
  }
}
