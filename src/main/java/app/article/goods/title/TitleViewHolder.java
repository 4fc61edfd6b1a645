/*
 * Keeps the TitleVHModel passed to setData as binding state. Each call replaces the stored model
 * and then calls notifyChange() so observers re-read it through getModel().
 */
package app.article.goods.title;

import com.teldanex.icy.ui.page.order.confirm.model.TitleVHModel;

import app.databinding.ActionBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends BaseViewModel<ActionBinding, TitleVHModel> {
    public TitleVHModel model;

    @Override
    public void setData(TitleVHModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.model = model;
        notifyChange();
    }

    public final TitleVHModel getModel() {
        return model;
    }
}
