/*
 * Binder for an image-only row whose setData ignores the model, so the row shows only what its
 * layout defines.
 */
package app.discussion.detail.binder;

import app.core.base.model.BaseModel;
import app.databinding.ImageOnlyBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;

public final class EmptyBinder extends BaseViewModel<ImageOnlyBinding2, BaseModel> {
    @Override
    public void setData(BaseModel model, int position) {
    }
}
