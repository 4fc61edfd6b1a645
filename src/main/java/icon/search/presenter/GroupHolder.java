/*
 * Holds one icon group for a card binding and opens the group's link through the deep-link router
 * on request.
 */
package icon.search.presenter;

import com.teldanex.icy.ui.page.icon.search.model.IconGroupModel;

import app.databinding.SingleDraweeBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class GroupHolder extends BaseViewModel<SingleDraweeBinding, IconGroupModel> {
    public IconGroupModel group;

    @Override
    public void bind(IconGroupModel iconGroupModel, int position) {
        Intrinsics.checkParameterIsNotNull(iconGroupModel, "model");
        // Rebinding an equal model skips both the reassignment and the change notification.
        if (!Intrinsics.areEqual(this.group, iconGroupModel)) {
            iconGroupModel.getName();
            this.group = iconGroupModel;
            notifyChange();
        }
    }

    public final IconGroupModel getGroup() {
        return this.group;
    }

    public final void openLink() {
        IconGroupModel iconGroupModel = this.group;
        // Before any bind the group is null, so a null link is passed on.
        DeepLinkRouter.openUri(iconGroupModel != null ? iconGroupModel.getLink() : null, this.context);
    }
}
