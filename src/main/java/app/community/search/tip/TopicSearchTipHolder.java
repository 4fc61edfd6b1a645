/*
 * Backs the create-topic tip row. It shows the current search keyword and, when the tip model
 * allows creation, hides the keyboard and asks the shared TopicCreatePresenter to create a topic
 * from that keyword.
 */
package app.community.search.tip;

import android.content.Context;

import app.databinding.TextCardBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import topic.search.view.TopicSearchView;

import com.teldanex.icy.ui.page.community.search.model.TopicSearchTipModel;
import com.teldanex.icy.util.UIUtils;

import java.util.Objects;

public final class TopicSearchTipHolder extends BaseViewModel<TextCardBinding, TopicSearchTipModel> {

    public TopicSearchTipModel tipModel;

    public final TopicCreatePresenter callback;

    public TopicSearchTipHolder(TopicCreatePresenter callback) {

        this.callback = callback;
    }

    /**
     * Reads the keyword from the hosting TopicSearchView on every call; a context of another type
     * or a null keyword yields an empty string, so the binding never receives null.
     */
    public final CharSequence getKeyword() {

        Context context = super.context;
        TopicSearchView searchView = context instanceof TopicSearchView ? (TopicSearchView) context : null;
        if (searchView != null) {
            String keyword = searchView.getKeyword();
            if (keyword != null) {
                return keyword;
            }
        }

        return "";
    }

    public final void onCreateTopicClick() {

        TopicSearchTipModel model = this.tipModel;
        // A null tip model or getCreateEnable() returning false makes the click a no-op, keyboard
        // included.
        if (model != null && model.getCreateEnable()) {
            UIUtils.hideSoftKeyboard(super.context, super.binding.titleText);
            TopicCreatePresenter presenter = this.callback;
            if (presenter != null) {
                presenter.createTopic();
            }
        }
    }

    @Override
    public void setData(TopicSearchTipModel model, int position) {

        // An equal model does not trigger notifyChange; a different one, including null, replaces
        // the stored model and refreshes the bindings.
        if (!Objects.equals(model, this.tipModel)) {
            this.tipModel = model;
            this.notifyChange();
        }
    }
}
