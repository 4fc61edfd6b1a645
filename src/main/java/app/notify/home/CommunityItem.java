/*
 * Binds one community notification to a card row and handles taps on the card and on the avatar.
 * It decides image visibility, removed state, colors and relative time. setData stores the
 * message, picks a text and name-background color pair from the comment's removal state and
 * refreshes bindings. Every other accessor throws UninitializedPropertyAccessException until
 * setData has run. A card tap records a click_news_community analytics event and then either shows
 * a deleted hint or opens the link. On the first tap of an unread message it also lowers tab 0's
 * count on a hosting NotifyCenterActivity and marks the message read.
 */
package app.notify.home;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.databinding.CardBinding;
import app.media.Analytics;
import app.media.DateUtils;
import app.media.DeepLinkRouter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;
import com.teldanex.icy.ui.page.notify.model.CommunityMessage;
import com.teldanex.icy.util.UIUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityItem extends BaseViewModel<CardBinding, CommunityMessage> {

    public CommunityMessage model;
    /**
     * Observable so the layout follows the color chosen in setData; it holds no value until
     * setData runs.
     */
    public final ObservableField<Integer> textColor = new ObservableField<>();

    public final ObservableField<Integer> getTextColor() {
        return this.textColor;
    }

    public final CommunityMessage getModel() {
        CommunityMessage communityMessage = this.model;
        if (communityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        return communityMessage;
    }

    /**
     * True only when the image URL is non-empty and sign is neither 5 nor 6. For example, a URL
     * with sign 5 gives false, while the same URL with sign 2 gives true.
     */
    public final boolean isImageVisible() {
        CommunityMessage communityMessage = this.model;
        if (communityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        ImageModel image = communityMessage.getImage();
        boolean empty = TextUtils.isEmpty(image != null ? image.getImage() : null);
        boolean visible = false;
        if (empty) {
            return false;
        }
        CommunityMessage communityMessage2 = this.model;
        if (communityMessage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        if (communityMessage2.getSign() != 5) {
            CommunityMessage communityMessage3 = this.model;
            if (communityMessage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            if (communityMessage3.getSign() != 6) {
                visible = true;
            }
        }
        return visible;
    }

    /**
     * Exact complement of isImageVisible: a missing or empty URL, or a sign of 5 or 6, gives true.
     */
    public final boolean isImageHidden() {
        CommunityMessage communityMessage = this.model;
        if (communityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        ImageModel image = communityMessage.getImage();
        boolean empty = TextUtils.isEmpty(image != null ? image.getImage() : null);
        boolean hidden = true;
        if (empty) {
            return true;
        }
        CommunityMessage communityMessage2 = this.model;
        if (communityMessage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        if (communityMessage2.getSign() != 5) {
            CommunityMessage communityMessage3 = this.model;
            if (communityMessage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            if (communityMessage3.getSign() != 6) {
                hidden = false;
            }
        }
        return hidden;
    }

    /**
     * Only removeType 1 counts here, while onClick treats any positive removeType as removed. So a
     * value of 2 shows the deleted hint on tap, but isRemoved returns false.
     */
    public final boolean isRemoved() {
        CommunityMessage communityMessage = this.model;
        if (communityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        return communityMessage.getRemoveType() == 1;
    }

    public final String getTimeText() {
        CommunityMessage communityMessage = this.model;
        if (communityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        String formDynamicTime = DateUtils.formDynamicTime(communityMessage.getTime());
        Intrinsics.checkExpressionValueIsNotNull(formDynamicTime, "DateUtils.formDynamicTime(model.time)");
        return formDynamicTime;
    }

    public final void onClick() {
        // The event is sent before any other check, so it fires for removed messages too.
        Analytics.EventBuilder eventBuilder = Analytics.newEvent();
        eventBuilder.setEventId("click_news_community");
        eventBuilder.send();
        CommunityMessage communityMessage = this.model;
        if (communityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // A removed message shows a toast instead of navigating, but the read-state update below
        // still runs.
        if (communityMessage.getRemoveType() > 0) {
            UIUtils.showToast(this.context.getString(R.string.notify_center_community_deleted_hint));
        } else {
            CommunityMessage communityMessage2 = this.model;
            if (communityMessage2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            DeepLinkRouter.openUri(communityMessage2.getLink(), this.context);
        }
        CommunityMessage communityMessage3 = this.model;
        if (communityMessage3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        if (communityMessage3.getHadRead() == 0) {
            Context context = this.context;
            NotifyCenterActivity notifyCenterActivity = context instanceof NotifyCenterActivity ? (NotifyCenterActivity) context : null;
            if (notifyCenterActivity != null) {
                // Index 0 matches the community position in NotifyListBuilder.fillList.
                notifyCenterActivity.decrementTabCount(0);
            }
            CommunityMessage communityMessage4 = this.model;
            if (communityMessage4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            communityMessage4.setHadRead(1);
            notifyChange();
        }
    }

    /**
     * Opens the avatar's own link and leaves the read state unchanged.
     */
    public final void onAvatarClick() {
        CommunityMessage communityMessage = this.model;
        if (communityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        DeepLinkRouter.openUri(communityMessage.getAvatarLink(), context);
    }

    @Override
    public void setData(CommunityMessage data, int position) {
        Intrinsics.checkParameterIsNotNull(data, "model");
        this.model = data;
        // commentRemoveType 0 selects color_005c text on a color_0130 name background; any other
        // value selects color_0087 on color_00d9.
        if (data.getCommentRemoveType() == 0) {
            this.textColor.set(ContextCompat.getColor(context, R.color.color_005c));
            // The name background is set on the binding directly rather than through an
            // observable, so binding and context must already exist when setData is called.
            binding.nameText.setBackgroundColor(ContextCompat.getColor(context, R.color.color_0130));
        } else {
            this.textColor.set(ContextCompat.getColor(context, R.color.color_0087));
            binding.nameText.setBackgroundColor(ContextCompat.getColor(context, R.color.color_00d9));
        }
        notifyChange();
    }
}
