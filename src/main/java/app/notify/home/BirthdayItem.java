/*
 * Binds a birthday notice to a header-style row. setData stores it and refreshes bindings,
 * getModel throws until then, and a tap opens its deep link without any read-state or tab-count
 * bookkeeping.
 */
package app.notify.home;

import com.teldanex.icy.ui.page.notify.model.BirthdayInfo;

import app.databinding.ItemHeaderBinding;
import app.media.DeepLinkRouter;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdayItem extends BaseViewModel<ItemHeaderBinding, BirthdayInfo> {

    public BirthdayInfo model;

    public final BirthdayInfo getModel() {
        BirthdayInfo birthdayInfo = this.model;
        if (birthdayInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        return birthdayInfo;
    }

    /**
     * Unlike the other notification rows, tapping here changes no unread count.
     */
    public final void onClick() {
        BirthdayInfo birthdayInfo = this.model;
        if (birthdayInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        DeepLinkRouter.openUri(birthdayInfo.getLink(), context);
    }

    @Override
    public void setData(BirthdayInfo data, int position) {
        Intrinsics.checkParameterIsNotNull(data, "model");
        this.model = data;
        notifyChange();
    }
}
