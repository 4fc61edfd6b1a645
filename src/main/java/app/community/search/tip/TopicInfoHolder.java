/*
 * Binds one topic row and decides its look and click behaviour. A topic counts as special when
 * isSpecial() returns 1. In search mode (fromSearch), special topics get an alternate background
 * and a click only shows an error toast, while other topics are handed back to the
 * TopicSearchActivity with id and name. Outside search mode a click opens the topic detail screen.
 * setData stores the model and refreshes bindings only when the model differs.
 */
package app.community.search.tip;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.databinding.ConstraintTextBinding2;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity;
import com.teldanex.icy.ui.page.community.search.model.TopicInfoModel;
import com.teldanex.icy.ui.page.community.topic.TopicDetailActivity;
import com.teldanex.icy.util.UIUtils;

import java.util.Objects;

public final class TopicInfoHolder extends BaseViewModel<ConstraintTextBinding2, TopicInfoModel> {

    /**
     * Fixed at construction; the no-argument constructor passes false.
     */
    public final boolean fromSearch;

    public TopicInfoModel topicInfo;

    public TopicInfoHolder() {

        this(false);
    }

    public TopicInfoHolder(boolean fromSearch) {

        this.fromSearch = fromSearch;
    }

    public final int getBackgroundRes() {

        TopicInfoModel topic = this.topicInfo;
        // Both conditions are needed, so a special topic outside search mode keeps the regular
        // background: isSpecial 1 with fromSearch false gives drawable_01f4.
        return topic != null && topic.isSpecial() == 1 && this.fromSearch ? R.drawable.drawable_025c : R.drawable.drawable_01f4;
    }

    public final boolean isSpecialSearch() {

        if (this.fromSearch) {
            TopicInfoModel topic = this.topicInfo;
            if (topic != null && topic.isSpecial() == 1) {
                return true;
            }
        }

        return false;
    }

    public final int getTextColor() {

        TopicInfoModel topic = this.topicInfo;
        // Unlike the background, the colour depends only on the special flag, so special topics
        // get color_00cc in both modes.
        return topic != null && topic.isSpecial() == 1 ? ContextCompat.getColor(super.context, R.color.color_00cc)
                : ContextCompat.getColor(super.context, R.color.color_0036);
    }

    public final TopicInfoModel getTopicInfo() {

        return this.topicInfo;
    }

    public final void onItemClick() {

        if (this.fromSearch) {
            TopicInfoModel topic = this.topicInfo;
            if (topic != null && topic.isSpecial() == 1) {
                Context context = super.context;
                UIUtils.showToast(context.getString(R.string.topic_search_crate_error));
                return;
            }
        }

        // Runs on both navigation paths; the blocked special case above returns before reaching
        // it.
        UIUtils.hideSoftKeyboard(super.context, super.binding.titleText);
        if (this.fromSearch) {
            Context context = super.context;
            // Only a TopicSearchActivity context receives the selection; with any other context
            // the click does nothing beyond hiding the keyboard.
            TopicSearchActivity activity = context instanceof TopicSearchActivity ? (TopicSearchActivity) context : null;
            if (activity != null) {
                TopicInfoModel topic = this.topicInfo;
                long topicId = topic.getTopicId();
                activity.openTopic(topicId, topic.getName());
            }
        } else {
            TopicInfoModel topic = this.topicInfo;
            // With no topic set, launch receives a null id.
            TopicDetailActivity.Companion.launch(super.context, topic != null ? Long.valueOf(topic.getTopicId()) : null);
        }
    }

    @Override
    public void setData(TopicInfoModel model, int position) {

        // Objects.equals accepts null on either side, so clearing to null also notifies, while
        // re-binding an equal model skips the refresh.
        if (!Objects.equals(model, this.topicInfo)) {
            this.topicInfo = model;
            this.notifyChange();
        }
    }
}
