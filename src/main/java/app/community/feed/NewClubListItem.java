/*
 * Presents a NewClubListModel through getters for a badge drawable, action label and participant
 * text, and sends container taps to the model's link. setData stores the model and sets the
 * listener but calls no notifyChange.
 */
package app.community.feed;

import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community.model.NewClubListModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.ItemIconPriceBinding;
import app.media.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewClubListItem extends BaseViewModel<ItemIconPriceBinding, NewClubListModel> {

    public NewClubListModel clubListModel;

    public final int getBadgeIcon() {
        // Article counts from 0 to 9, or no model, pick the first drawable; 10 and above pick the
        // second.
        int count = clubListModel != null ? clubListModel.getArticleCount() : 0;
        return count < 10 ? R.drawable.new_club_highblackstatus :
                R.drawable.new_club_greatblackstatus;
    }

    public final String getActionText() {
        // Sub type 1 uses the discussion action string; anything else, or no model, uses the vote
        // string.
        if (clubListModel != null && clubListModel.getSubType() == 1) {
            String action = context.getString(R.string.discussion_detail_action);
            Intrinsics.checkExpressionValueIsNotNull(action, "context.getString(R.stri…discussion_detail_action)");
            return action;
        }

        String action = context.getString(R.string.vote);
        Intrinsics.checkExpressionValueIsNotNull(action, "context.getString(R.string.vote)");
        return action;
    }

    public final String getParticipantText() {
        StringBuilder sb = new StringBuilder();
        // Appends the article count; with no model, append(null) writes the text null before the
        // suffix.
        sb.append(clubListModel != null ? clubListModel.getArticleCount() : null);
        sb.append("人参与");

        return sb.toString();
    }

    @Nullable
    public final NewClubListModel getClubListModel() {
        return clubListModel;
    }

    @Override
    public void setData(@NotNull NewClubListModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        clubListModel = model;
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DeepLinkRouter.openUri(model.getLink(), context);
            }
        });
    }
}
