/*
 * Binds the discussion header row. It keeps the model for the layout's getters and sizes the image
 * view to the screen width at the image's aspect ratio.
 */
package app.discussion.detail.holder;

import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailModel;

import app.databinding.DraweeImageBinding2;
import app.binding.adapters.BindingAdapters;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.util.ScreenUtils;

public final class DiscussionDetailHolder extends BaseViewModel<DraweeImageBinding2, DiscussionDetailModel> {
    public DiscussionDetailModel model;

    public final String getJoinText() {
        DiscussionDetailModel model = this.model;
        // Before setData runs the model is null, so StringBuilder appends the text null ahead of
        // the suffix.
        return new StringBuilder()
                .append(model != null ? Integer.valueOf(model.getJoinCount()) : null)
                .append("人参与讨论")
                .toString();
    }

    public final DiscussionDetailModel getModel() {
        return model;
    }

    @Override
    public void setData(DiscussionDetailModel model, int position) {
        this.model = model;
        // keep the image's aspect ratio at full screen width
        float ratio = (float) model.getImage().getHeight() / model.getImage().getWidth();
        // An image 1000 wide and 500 high on a 1080 px wide screen gives a ratio of 0.5 and a
        // height of 540.
        BindingAdapters.setLayoutHeight(binding.imageView, (int) (ratio * ScreenUtils.getScreenWidth()));
    }
}
