/*
 * Binds one follow notification to a header-style row: colored title, relative time, per-index
 * image URLs and a goods-count line with the number highlighted. setData must run before any
 * accessor, which otherwise throws UninitializedPropertyAccessException. Taps on the row or on an
 * image both open a deep link. For an unread message, either tap also lowers tab 1's count on a
 * hosting NotifyCenterActivity, marks the message read and refreshes the row, so whichever tap
 * comes first does this bookkeeping once.
 */
package app.notify.home;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.databinding.ItemHeaderBinding;
import app.media.DateUtils;
import app.media.DeepLinkRouter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;
import com.teldanex.icy.ui.page.notify.model.FollowMessage;
import com.yourdream.common.utils.StringUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FollowItem extends BaseViewModel<ItemHeaderBinding, FollowMessage> {

    /**
     * Null until setData; each accessor checks it before use.
     */
    public FollowMessage model;

    /**
     * Unlike the other rows, the title color here is icy_998674.
     */
    public final CharSequence getTitleText() {
        SpannableString string = StringUtils.buildSpanString(getModel().getTitle(), ContextCompat.getColor(context, R.color.icy_998674));
        Intrinsics.checkExpressionValueIsNotNull(string, "StringUtils.buildSpanStr\u2026ext, R.color.icy_998674))");
        return string;
    }

    public final FollowMessage getModel() {
        FollowMessage followMessage = this.model;
        if (followMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        return followMessage;
    }

    public final String getTimeText() {
        FollowMessage followMessage = this.model;
        if (followMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        String formDynamicTime = DateUtils.formDynamicTime(followMessage.getTime());
        Intrinsics.checkExpressionValueIsNotNull(formDynamicTime, "DateUtils.formDynamicTime(model.time)");
        return formDynamicTime;
    }

    /**
     * Null when CollectionsKt.getOrNull returns null for this index or the image has no URL.
     */
    public final String getImageUrl(int index) {
        FollowMessage followMessage = this.model;
        if (followMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // getOrNull returns null for an out-of-range index, including a negative one, instead of
        // throwing.
        ImageModel imageModel = CollectionsKt.getOrNull(followMessage.getImages(), index);
        return imageModel != null ? imageModel.getImage() : null;
    }

    /**
     * A count of zero or below shows the plain checkup_detail text instead of a count.
     */
    public final CharSequence getGoodsCountText() {
        FollowMessage followMessage = this.model;
        if (followMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        if (followMessage.getGoodsCount() <= 0) {
            String string = context.getString(R.string.checkup_detail);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.checkup_detail)");
            return string;
        }
        StringBuilder append = new StringBuilder().append(context.getString(R.string.notify_center_new_goods_start)).append(" ");
        // Start of the highlighted range, just after the start text and its trailing space.
        int length = append.length();
        FollowMessage followMessage2 = this.model;
        if (followMessage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        append.append(followMessage2.getGoodsCount());
        // End of the number. For example, a 4-character start text gives length 5, and a count of
        // 12 then gives countEnd 7, so the span covers only the digits at 5 and 6.
        int countEnd = append.length();
        append.append(" ").append(context.getString(R.string.notify_center_new_goods_end));
        SpannableString spannableString = new SpannableString(append);
        // Only the count gets color_00e4; the surrounding text keeps the view's own color.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00e4)), length, countEnd, 17);
        return spannableString;
    }

    public final void onClick() {
        FollowMessage followMessage = this.model;
        if (followMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // The row tap always uses the message-level link, not an image link.
        DeepLinkRouter.openUri(followMessage.getLink(), this.context);
        FollowMessage followMessage2 = this.model;
        if (followMessage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        if (followMessage2.getHadRead() == 0) {
            Context context = this.context;
            NotifyCenterActivity notifyCenterActivity = context instanceof NotifyCenterActivity ? (NotifyCenterActivity) context : null;
            if (notifyCenterActivity != null) {
                notifyCenterActivity.decrementTabCount(1);
            }
            FollowMessage followMessage3 = this.model;
            if (followMessage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            followMessage3.setHadRead(1);
            notifyChange();
        }
    }

    /**
     * Uses the image's own link, falling back to the message link when CollectionsKt.getOrNull returns null or the
     * image link is null.
     */
    public final void onImageClick(int index) {
        FollowMessage followMessage = this.model;
        if (followMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        ImageModel imageModel = CollectionsKt.getOrNull(followMessage.getImages(), index);
        String link;
        if (imageModel == null || (link = imageModel.getLink()) == null) {
            FollowMessage followMessage2 = this.model;
            if (followMessage2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            link = followMessage2.getLink();
        }
        DeepLinkRouter.openUri(link, this.context);
        FollowMessage followMessage3 = this.model;
        if (followMessage3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // Same read-state step as onClick, so tapping an image first also clears the unread count
        // for tab 1.
        if (followMessage3.getHadRead() == 0) {
            Context context = this.context;
            NotifyCenterActivity notifyCenterActivity = context instanceof NotifyCenterActivity ? (NotifyCenterActivity) context : null;
            if (notifyCenterActivity != null) {
                // Index 1 matches the follow-list position in NotifyListBuilder.fillList.
                notifyCenterActivity.decrementTabCount(1);
            }
            FollowMessage followMessage4 = this.model;
            if (followMessage4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            followMessage4.setHadRead(1);
            notifyChange();
        }
    }

    @Override
    public void setData(FollowMessage data, int position) {
        // A null message throws here, before the field is replaced.
        Intrinsics.checkParameterIsNotNull(data, "model");
        this.model = data;
        notifyChange();
    }
}
