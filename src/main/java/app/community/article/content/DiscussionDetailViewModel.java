package app.community.article.content;

import app.main.core.data.common.BaseModel;
import app.databinding.ArticleBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import i.o.c.i_2;

public final class DiscussionDetailViewModel extends BaseViewModel<ArticleBinding, BaseModel> {

    public BaseModel model;

    /**
     * Bindings are notified only when a different model instance arrives; the same instance again
     * is ignored.
     */
    @Override
    public void setData(BaseModel model, int position) {
        i_2.b(model, "model");
        if (this.model != model) {
            this.model = model;
            notifyChange();
        }
    }

}
