/*
 * Holds the model for a data-bound article layout and notifies observers only when a different
 * instance is set.
 */
package app.community.article.content;

import app.core.base.model.BaseModel;
import app.databinding.ArticleBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DiscussionDetailViewModel extends BaseViewModel<ArticleBinding, BaseModel> {

    public BaseModel model;

    @Override
    public void setData(BaseModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Identity comparison: setting the same instance again is a no-op, and position is
        // ignored.
        if (this.model != model) {
            this.model = model;
            notifyChange();
        }
    }

}
