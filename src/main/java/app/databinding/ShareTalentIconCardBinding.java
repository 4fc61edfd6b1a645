/*
 * Holds a share card's ConstraintLayout and its icon, avatar and three text views. Its @Bindable
 * variable is the ShareDialogTalentIconCardFragment itself, so layout expressions read from and
 * call members of that fragment instead of a separate model.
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

public abstract class ShareTalentIconCardBinding extends
    ViewDataBinding {

    @NonNull
    public final ICYDraweeView icon;
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final TextView title;
    @NonNull
    public final ICYDraweeView avatar;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView name;
    @Bindable
    public ShareDialogTalentIconCardFragment fragment;

    /**
     * The six stored views keep the names of the icon, card, title, avatar, subtitle and name
     * arguments, and each is assigned once as a final field.
     */
    public ShareTalentIconCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ICYDraweeView icon, ConstraintLayout card, TextView title,
                                      TextView blank, ICYDraweeView avatar, TextView subtitle, View topContainer, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.name = name;
    }

}
