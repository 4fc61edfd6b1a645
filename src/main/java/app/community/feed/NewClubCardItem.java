/*
 * Exposes a NewClubItem to its layout through text getters and a click handler. setData ignores
 * the instance it already holds; otherwise it stores the new one and calls notifyChange so the
 * layout re-reads the getters.
 */
package app.community.feed;

import com.teldanex.icy.ui.page.tab.community.model.NewClubItem;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.ImageTextBinding;
import app.media.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewClubCardItem extends BaseViewModel<ImageTextBinding, NewClubItem> {
    public NewClubItem clubItem;

    @Nullable
    public final NewClubItem getClubItem() {
        return clubItem;
    }

    @Override
    public void setData(@NotNull NewClubItem model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (clubItem == model) {
            return;
        }

        clubItem = model;
        notifyChange();
    }


    public final String getJoinText() {
        String joinCountStr;
        int joinCount = clubItem != null && clubItem.getJoinCount() != null ? clubItem.getJoinCount() : 0;
        // Below 100, including a missing count, a fixed call-to-action text is shown; otherwise a
        // count such as 250 is shown between a leading dot and a suffix.
        if (joinCount < 100) {
            joinCountStr = "·前往参与";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('·');
            sb.append(clubItem != null ? clubItem.getJoinCount() : null);
            sb.append("人参与");
            joinCountStr = sb.toString();
        }

        return joinCountStr;
    }

    @NotNull
    public final String getTypeText() {
        Integer type = clubItem != null ? clubItem.getType() : null;
        // Type 1 gives one label, and any other or missing type gives the other.
        return type != null && type == 1 ? "讨论" : "投票";
    }

    public final void onItemClick() {
        DeepLinkRouter.openUri(clubItem != null ? clubItem.getLink() : null, context);
    }
}
