/*
 * Holds typed references to the views of one discussion item layout, among them avatar and photo
 * images, like and comment icons, a like animation and a reply list container. It also holds the
 * DiscussionItemDetailItemVM bound to them. The constructor forwards its first three arguments to
 * ViewDataBinding, then stores each of its seventeen view arguments in the final field of the same
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.viewmodel.DiscussionItemDetailItemVM;
import com.teldanex.icy.widget.UnSpecifiedLinearLayout;

public abstract class DiscussionItemDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView avatar;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ICYDraweeView photo;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView replyText;

  /**
   * Typed as the custom UnSpecifiedLinearLayout, so code reaching the reply list through this
   * field gets that subclass without a cast.
   */
  @NonNull
  public final UnSpecifiedLinearLayout replyList;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView badgeIcon;

  @Bindable
  public DiscussionItemDetailItemVM mViewModel;

  public DiscussionItemDetailBinding3(Object _bindingComponent, View _root,
      int _localFieldCount, ICYDraweeView avatar, ImageView likeIcon, ImageView commentIcon,
      LottieAnimationView likeAnimation, TextView nameText, ICYDraweeView photo, View divider,
      TextView timeText, TextView contentText, ImageView moreIcon, TextView replyText,
      UnSpecifiedLinearLayout replyList, ConstraintLayout footer, LinearLayout actions,
      ConstraintLayout header, ConstraintLayout body, ImageView badgeIcon) {
    // Java requires the super call to come first; only after it is each final view field assigned,
    // exactly once, as the compiler enforces for final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.likeAnimation = likeAnimation;
    this.nameText = nameText;
    this.photo = photo;
    this.divider = divider;
    this.timeText = timeText;
    this.contentText = contentText;
    this.moreIcon = moreIcon;
    this.replyText = replyText;
    this.replyList = replyList;
    this.footer = footer;
    this.actions = actions;
    this.header = header;
    this.body = body;
    this.badgeIcon = badgeIcon;
  }
}
