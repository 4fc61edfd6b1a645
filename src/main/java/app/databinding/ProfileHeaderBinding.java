/*
 * Binds a header layout to a CalendarHeaderItem. The layout has a ConstraintLayout root, three
 * GothamTextView texts, an avatar drawee, a divider, a tag row and a badge image, all held as
 * final fields assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calendar.community.CalendarHeaderItem;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.GothamTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GothamTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final ICYDraweeView avatar;
    @NonNull
    public final GothamTextView subtitleText;
    @NonNull
    public final GothamTextView infoText;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final ImageView badge;
    @Bindable
    public CalendarHeaderItem model;

    /**
     * Arguments map by position: the second ConstraintLayout, root, becomes root; nickname becomes
     * titleText; gradient becomes avatar; name becomes subtitleText; score becomes infoText; tab
     * becomes tagLayout; and top becomes badge. Reordering the arguments would silently swap
     * views.
     */
    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout container, ConstraintLayout root, GothamTextView nickname, View divider,
                                ICYDraweeView gradient, GothamTextView name, GothamTextView score, LinearLayout tab, ImageView  top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = nickname;
        this.divider = divider;
        this.avatar = gradient;
        this.subtitleText = name;
        this.infoText = score;
        this.tagLayout = tab;
        this.badge = top;
    }

}
