/*
 * Abstract binding for a share card showing an avatar, a background image and a title inside a
 * constraint layout, bound to a ShareDialogTalentIconCardFragment. Concrete subclasses supply the
 * views through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment;

public abstract class ShareTalentIconCardBinding3 extends ViewDataBinding {

    // variables
    @Bindable
    public ShareDialogTalentIconCardFragment mFragment;

    @NonNull
    public final com.teldanex.icy.base.ICYDraweeView avatarView;
    @NonNull
    public final com.teldanex.icy.base.ICYDraweeView backgroundView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Receives six views but keeps four; the icon and subtitle views are accepted and discarded,
     * so this class gives no access to them.
     */
    public ShareTalentIconCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldanex.icy.base.ICYDraweeView avatarView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView iconView
        , android.widget.TextView subtitleView
        , com.teldanex.icy.base.ICYDraweeView backgroundView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.backgroundView = backgroundView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
