/*
 * Backs a club card. `bind` stores the item and signals a change so bound views re-read the text
 * getters; `onLinkClick` opens the club's link through the deep link router.
 */
package app.community.feed;

import com.teldanex.icy.ui.page.tab.community.model.NewClubItem;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.DraweeCardBinding;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class ClubItemViewModel extends  BaseViewModel<DraweeCardBinding, NewClubItem> {

    public NewClubItem club;


    public final String getJoinText() {
        String joinText;
        NewClubItem newClubItem = this.club;
        Integer count = newClubItem != null ? newClubItem.getJoinCount() : null;
        int joinCount = count != null ? count.intValue() : 0;
        // Fewer than 100 joins, or a null count or club, give the fixed prompt text; for example
        // 250 gives "·250人参与".
        if (joinCount < 100) {
            joinText = "·前往参与";
        } else {
            joinText = "·" + (this.club != null ? club.getJoinCount() : null) + "人参与";
        }
        return joinText;
    }

    public final String getTypeText() {
        Integer type = club != null ? club.getType() : null;
        // Type 1 gives "讨论"; any other type, or a null type or club, gives "投票".
        return (type == null || type.intValue() != 1) ? "投票" : "讨论";
    }

    public final NewClubItem getClub() {
        return this.club;
    }


    public final void onLinkClick() {
        NewClubItem newClubItem = this.club;
        DeepLinkRouter.openUri(newClubItem != null ? newClubItem.getLink() : null, this.context);
    }

    @Override
    public void bind(NewClubItem newClubItem, int position) {
        Intrinsics.checkParameterIsNotNull(newClubItem, "model");
        // Rebinding the same instance skips the change notification.
        if (club == newClubItem) {
            return;
        }
        club = newClubItem;
        notifyChange();
    }
}
