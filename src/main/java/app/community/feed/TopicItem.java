/*
 * Exposes a TopicModel to its layout through the user count text, image URLs by index, and a click
 * that opens the topic link and logs a find click. setData ignores the instance it already holds;
 * otherwise it stores the new one and calls notifyChange.
 */
package app.community.feed;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community.model.TopicModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.CommissionItemBinding;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class TopicItem extends BaseViewModel<CommissionItemBinding, TopicModel> {
    public TopicModel topicModel;

    @Nullable
    public final TopicModel getTopicModel() {
        return topicModel;
    }

    @Nullable
    public final String getUserCountText() {
        // When a context exists, topicModel must already be set, since its user count is formatted
        // into the string resource.
        return context == null ? null : context.getString(R.string.discuss_recommend_topic_join, topicModel.getUserCount());
    }

    @Override
    public void setData(@NotNull TopicModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (model == topicModel) {
            return;
        }

        this.topicModel = model;
        notifyChange();
    }

    @Nullable
    public final String getImageUrl(int position) {
        if (null == topicModel) {
            return null;
        }

        final List<ImageModel> images = topicModel.getImages();
        if (null == images) {
            return null;
        }

        // getOrNull returns null for an index outside the list, so an image slot beyond the
        // available images gets a null URL.
        ImageModel imageModel = CollectionsKt.getOrNull(images, position);
        return imageModel == null ? null : imageModel.getImage();
    }

    public final void onItemClick() {
        DeepLinkRouter.openUri(topicModel != null ? topicModel.getLink() : null, context);
        Analytics.INSTANCE.trackFindClick("热门话题");
    }
}
