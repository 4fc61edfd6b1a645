/*
 * Drives the comment-input row of the discussion detail screen from the current application user.
 * Anonymous users see a not-logged-in hint and name, and a click sends them to LoginActivity.
 * Signed-in users see the input hint and their name, and a click posts a DiscussionCommentEvent on
 * the default EventBus.
 */
package app.discussion.detail.holder;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailUserModel;
import com.teldanex.icy.ui.page.login.LoginActivity;

import app.databinding.TextIconBinding;
import app.event.DiscussionCommentEvent;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionCommentHolder extends BaseViewModel<TextIconBinding, DiscussionDetailUserModel> {
    public DiscussionDetailUserModel userModel;

    public final String getHintText() {
        // Only the value 1 counts as anonymous; any other value is treated as signed in.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            return context.getString(R.string.discussion_detail_not_login_hint);
        }
        return context.getString(R.string.discussion_detail_input_hint);
    }

    public final String getUserName() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            return context.getString(R.string.discussion_no_login);
        }
        DiscussionDetailUserModel userModel = this.userModel;
        if (userModel != null) {
            String username = userModel.getUsername();
            if (username != null) {
                return username;
            }
        }
        // Falls back to the app user's nickname when no row model or username has been set.
        return ICYApplication.getUser().userNickName;
    }

    public final void onCommentClick() {
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(context, true, false);
        } else {
            EventBus.getDefault().post(new DiscussionCommentEvent(EventID.DISCUSSION_COMMENT_EVENT));
        }
    }

    @Override
    public void setData(DiscussionDetailUserModel model, int position) {
        // This is an identity check, so an equal but distinct model still replaces the field.
        if (userModel == model) {
            return;
        }
        this.userModel = model;
    }
}
