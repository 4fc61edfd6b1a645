/*
 * Binds one activity notification to a header-style list row, exposing formatted title, expiration
 * and time text, and handles taps on the row. setData stores the message and triggers a binding
 * refresh. Every getter reads the stored message and throws UninitializedPropertyAccessException
 * if setData has not run yet. A tap opens the message's deep link. The first time an unread
 * message is tapped, it also marks the message read, lowers the activity tab's unread count on the
 * hosting NotifyCenterActivity and refreshes the row.
 */
package app.notify.home;

import android.content.Context;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import app.databinding.ItemHeaderBinding;
import app.media.DateUtils;
import app.media.DeepLinkRouter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;
import com.teldanex.icy.ui.page.notify.model.ActivityMessage;
import com.yourdream.common.utils.StringUtils;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityItem extends BaseViewModel<ItemHeaderBinding, ActivityMessage> {

    /**
     * Set only through setData and null until then, which is why each accessor checks it.
     */
    public ActivityMessage model;

    public final CharSequence getTitleText() {
        SpannableString string = StringUtils.buildSpanString(getModel().getTitle(), ContextCompat.getColor(context, R.color.icy_D8B3A1));
        Intrinsics.checkExpressionValueIsNotNull(string, "StringUtils.buildSpanStr\u2026ext, R.color.icy_D8B3A1))");
        return string;
    }

    public final ActivityMessage getModel() {
        ActivityMessage activityMessage = this.model;
        if (activityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        return activityMessage;
    }

    /**
     * Fills the placeholder of notify_center_expiration_time with the formatted expiration time.
     */
    public final String getExpirationText() {
        Context context = this.context;
        Object[] objArr = new Object[1];
        ActivityMessage activityMessage = this.model;
        if (activityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // The value is cast to long before formatting; multiplying by 1 leaves it unchanged.
        objArr[0] = DateUtils.formatDate(((long) activityMessage.getExpirationTime()) * ((long) 1));
        String string = context.getString(R.string.notify_center_expiration_time, objArr);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026del.expirationTime * 1L))");
        return string;
    }

    public final String getTimeText() {
        ActivityMessage activityMessage = this.model;
        if (activityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        String formDynamicTime = DateUtils.formDynamicTime(activityMessage.getTime());
        Intrinsics.checkExpressionValueIsNotNull(formDynamicTime, "DateUtils.formDynamicTime(model.time)");
        return formDynamicTime;
    }

    public final void onClick() {
        ActivityMessage activityMessage = this.model;
        if (activityMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        DeepLinkRouter.openUri(activityMessage.getLink(), this.context);
        ActivityMessage activityMessage2 = this.model;
        if (activityMessage2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        // hadRead 0 means unread here; setting it to 1 below makes repeated taps skip the count
        // decrement.
        if (activityMessage2.getHadRead() == 0) {
            Context context = this.context;
            // Only a NotifyCenterActivity host has a tab count to lower; with any other context
            // the tap just opens the link.
            NotifyCenterActivity notifyCenterActivity = context instanceof NotifyCenterActivity ? (NotifyCenterActivity) context : null;
            if (notifyCenterActivity != null) {
                // Index 3 is the same position NotifyListBuilder.fillList uses for activity
                // messages.
                notifyCenterActivity.decrementTabCount(3);
            }
            ActivityMessage activityMessage3 = this.model;
            if (activityMessage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
            }
            activityMessage3.setHadRead(1);
            notifyChange();
        }
    }

    @Override
    public void setData(ActivityMessage data, int position) {
        // A null message throws here, so model never goes back to null once it has been set.
        Intrinsics.checkParameterIsNotNull(data, "model");
        this.model = data;
        notifyChange();
    }
}
