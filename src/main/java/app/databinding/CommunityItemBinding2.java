/*
 * Declares the view references for a community feed item layout together with a bindable
 * TalentCenterPresenter model, leaving setModel and the binding logic to a subclass. The
 * constructor receives the layout's views in a fixed order and stores a subset of them in public
 * final fields. The spaces, guides, labels and layouts that have no field are accepted and not
 * kept. Several fields are filled from parameters with different names, so a field's name alone
 * does not tell which view it holds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.talent.center.TalentCenterPresenter;
import com.google.android.material.internal.BaselineLayout;
import com.teldanex.icy.base.ICYDraweeView;
import com.yourdream.common.widget.RoundedLayout;
import com.teldanex.icy.widget.ShapeTextView;

/**
 * Only keeps references, so the argument order the subclass passes must match the constructor's
 * parameter order exactly.
 */
public abstract class CommunityItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView avatar;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView topicText;
    @NonNull
    public final Group priceGroup;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ICYDraweeView photo1;
    @NonNull
    public final ICYDraweeView photo2;
    @NonNull
    public final ICYDraweeView photo3;
    @NonNull
    public final ICYDraweeView photo4;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final TextView followText;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView viewCountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final ShapeTextView ctaButton;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final Group footerGroup;
    @NonNull
    public final ImageView coverIcon;
    @NonNull
    public final ImageView markIcon;
    @NonNull
    public final TextView countText;
    /**
     * Holds the view passed as the constructor's title parameter.
     */
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView extraText;
    /**
     * Holds the view passed as the labelText parameter.
     */
    @NonNull
    public final TextView labelText2;
    /**
     * Holds the Group passed as lockGroup.
     */
    @NonNull
    public final Group verifyView;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final TextView shareText;
    /**
     * Holds the view passed as descriptionText.
     */
    @NonNull
    public final TextView labelText3;
    /**
     * Holds the view passed as statusText.
     */
    @NonNull
    public final TextView labelText4;
    /**
     * Holds the view passed as cornerIcon.
     */
    @NonNull
    public final ImageView icon;
    /**
     * Marked bindable so that changes to it can be reported as a bindable property; this class
     * only declares it and never reads it.
     */
    @Bindable
    public TalentCenterPresenter model;

    /**
     * Abstract, so each concrete binding decides how the presenter is stored and which views it
     * updates.
     */
    public abstract void setModel(@Nullable TalentCenterPresenter model);

    /**
     * Views are matched by position, so inserting one shifts every later argument. Many
     * parameters, including avatarBorder, the photoGuide views, the space views, roundedLayout and
     * baselineLayout, are accepted without being stored.
     */
    public CommunityItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView avatar, ImageView badgeIcon, View avatarBorder, TextView authorText, LinearLayout authorLayout, View authorSpace, TextView nameText, LinearLayout infoLayout, View dividerTop, View dividerBottom, View headerSpace, TextView commentCountText, LinearLayout tagLayout, TextView topicText, Group priceGroup, View priceSpace, ImageView arrowIcon, TextView priceText, ImageView moreIcon, ICYDraweeView photo1, ICYDraweeView photo2, ICYDraweeView photo3, ICYDraweeView photo4, ShapeTextView photoCountLabel, View photoGuide1, View photoGuide2, View photoGuide3, View photoGuide4, View photoGuide5, View photoGuide6, View photoGuide7, TextView sourceText, TextView subtitleText, TextView timeText, View timeSpace, TextView likeCountText, ImageView starIcon, TextView ratingText, TextView replyText, TextView likeText, ImageView shareIcon, RecyclerView photoList, RoundedLayout roundedLayout, TextView followText, ImageView playIcon, ShapeTextView playLabel, View playSpace, TextView viewCountText, TextView dateText, ImageView vipIcon, ImageView commentIcon, ShapeTextView ctaButton, View ctaStartSpace, View ctaEndSpace, TextView ctaHintText, View tipStartSpace, View tipEndSpace, TextView tipTitleText, TextView tipLabelText, TextView tipText, TextView footerText, Group footerGroup, ShapeTextView footerLabel, BaselineLayout baselineLayout, ImageView coverIcon, ImageView markIcon, TextView countText, View countSpace, TextView title, TextView extraText, TextView labelText, Group lockGroup, ImageView lockIcon, ShapeTextView lockLabel, View lockSpace, TextView shareText, TextView descriptionText, TextView statusText, ImageView cornerIcon) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.badgeIcon = badgeIcon;
        this.authorText = authorText;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.commentCountText = commentCountText;
        this.tagLayout = tagLayout;
        this.topicText = topicText;
        this.priceGroup = priceGroup;
        this.arrowIcon = arrowIcon;
        this.priceText = priceText;
        this.moreIcon = moreIcon;
        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.photo4 = photo4;
        this.sourceText = sourceText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.likeCountText = likeCountText;
        this.starIcon = starIcon;
        this.ratingText = ratingText;
        this.replyText = replyText;
        this.likeText = likeText;
        this.shareIcon = shareIcon;
        this.photoList = photoList;
        this.followText = followText;
        this.playIcon = playIcon;
        this.viewCountText = viewCountText;
        this.dateText = dateText;
        this.vipIcon = vipIcon;
        this.commentIcon = commentIcon;
        this.ctaButton = ctaButton;
        this.tipText = tipText;
        this.footerGroup = footerGroup;
        this.coverIcon = coverIcon;
        this.markIcon = markIcon;
        this.countText = countText;
        this.labelText1 = title;
        this.extraText = extraText;
        this.labelText2 = labelText;
        this.verifyView = lockGroup;
        this.lockIcon = lockIcon;
        this.shareText = shareText;
        this.labelText3 = descriptionText;
        this.labelText4 = statusText;
        this.icon = cornerIcon;
    }
}
