package app.catalog.item;

import com.teldanex.icy.ui.page.catalog.models.CatalogTitleModel;

import app.databinding.TitleCardBinding;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import i.o.c.i_2;

public final class CatalogTitleItemVm extends BaseViewModel<TitleCardBinding, CatalogTitleModel> {
    public CatalogTitleModel title;

    public final CatalogTitleModel getTitle() {
        return this.title;
    }

    @Override
    public void setData(CatalogTitleModel catalogTitleModel, int i2) {
        i_2.b(catalogTitleModel, "model");
        // Notifies only when the title differs, so binding the same model again does not redraw.
        if (!i_2.a(catalogTitleModel, this.title)) {
            this.title = catalogTitleModel;
            notifyChange();
        }
    }
}
