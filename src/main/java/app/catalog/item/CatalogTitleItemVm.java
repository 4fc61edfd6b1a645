/*
 * Holds the title model for a catalog title card.
 */
package app.catalog.item;

import com.teldanex.icy.ui.page.catalog.models.CatalogTitleModel;

import app.databinding.TitleCardBinding;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogTitleItemVm extends BaseViewModel<TitleCardBinding, CatalogTitleModel> {
    public CatalogTitleModel title;

    public final CatalogTitleModel getTitle() {
        return this.title;
    }

    @Override
    public void setData(CatalogTitleModel catalogTitleModel, int position) {
        Intrinsics.checkParameterIsNotNull(catalogTitleModel, "model");
        // areEqual compares with equals, so binding an equal title again leaves the field and the
        // bindings alone; only a different title calls notifyChange.
        if (!Intrinsics.areEqual(catalogTitleModel, this.title)) {
            this.title = catalogTitleModel;
            notifyChange();
        }
    }
}
