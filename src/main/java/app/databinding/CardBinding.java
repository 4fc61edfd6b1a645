/*
 * Holds the views of a user card (avatar, name, level, title, icon, description, background image,
 * count text and badge frame) plus a CommunityItem variable for layout expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notify.home.CommunityItem;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class CardBinding extends ViewDataBinding {

    // 名片头像
    @NonNull
    public final ICYDraweeView avatar;

    // 用户名
    @NonNull
    public final TextView nameText;

    // 用户等级
    @NonNull
    public final TextView levelText;

    // 标题
    @NonNull
    public final TextView titleText;

    // 头像图标
    @NonNull
    public final ImageView icon;

    // 描述
    @NonNull
    public final TextView descText;

    // 卡片背景
    @NonNull
    public final ICYDraweeView background;

    /**
     * Count TextView, assigned once in the constructor.
     */
    @NonNull
    public final TextView countText;

    /**
     * FrameLayout for the badge, assigned once in the constructor.
     */
    @NonNull
    public final FrameLayout badgeLayout;

    /**
     * The layout reads this bindable CommunityItem variable; it is null until assigned.
     */
    @Bindable
    public CommunityItem viewModel;

    /**
     * Stores the passed views in their fields and hands localFieldCount to ViewDataBinding as the
     * number of observed-field slots.
     */
    public CardBinding(Object o, View view, int localFieldCount, ICYDraweeView avatar, FrameLayout cardLayout, TextView nameText, TextView levelText, TextView titleText, ImageView icon, ConstraintLayout rootLayout, TextView descText, ICYDraweeView background, TextView countText, FrameLayout badgeLayout) {
        super(o, view, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.levelText = levelText;
        this.titleText = titleText;
        this.icon = icon;
        this.descText = descText;
        this.background = background;
        this.countText = countText;
        this.badgeLayout = badgeLayout;
    }
}
