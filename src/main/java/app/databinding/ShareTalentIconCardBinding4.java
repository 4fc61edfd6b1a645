/*
 * Holds the views of a share card (avatar, card ConstraintLayout, name, badge, description and
 * action text) and a cardFragment variable. That variable is typed as the
 * ShareDialogTalentIconCardFragment itself, so layout expressions reach the fragment's own
 * members.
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

/**
 * 达人图标页--名片
 */
public abstract class ShareTalentIconCardBinding4 extends ViewDataBinding {

    // 头像
    @NonNull
    public final ICYDraweeView avatar;

    // 卡片
    @NonNull
    public final ConstraintLayout cardLayout;

    // 名称
    @NonNull
    public final TextView nameText;

    /**
     * Badge image, assigned once in the constructor.
     */
    @NonNull
    public final ICYDraweeView badge;

    // 描述
    @NonNull
    public final TextView descText;

    // 动作
    @NonNull
    public final TextView actionText;

    // Fragment
    @Bindable
    public ShareDialogTalentIconCardFragment cardFragment;

    /**
     * Stores the views in their fields and hands localFieldCount to ViewDataBinding as the
     * observed-field slot count; cardFragment stays null until assigned.
     */
    public ShareTalentIconCardBinding4(Object o, View view, int localFieldCount, ICYDraweeView avatar, ConstraintLayout cardLayout, TextView nameText, TextView levelText, ICYDraweeView badge, TextView descText, View background, TextView actionText) {
        super(o, view, localFieldCount);
        this.avatar = avatar;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.badge = badge;
        this.descText = descText;
        this.actionText = actionText;
    }
}
