/*
 * Shows a hot topic card in a list. `findView` looks up the views, sizes the cover and card root
 * from the screen width and installs a click listener. `setData` then fills the cover image, count
 * text and topic text. The listener reads the `topic` field at tap time, so it opens whatever
 * topic was set last and records a click event.
 */
package app.community.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community2.model.SubHotTopicModel;
import com.teldanex.icy.util.UIUtils;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.base.adapter.holder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util.ScreenUtils;

public final class HotTopicViewHolder extends BaseViewHolder<SubHotTopicModel> {

    public ICYDraweeView cover;
    public TextView titleView;
    public TextView topicView;
    public SubHotTopicModel topic;
    public View itemView;

    public HotTopicViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_topic);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    }

    /**
     * Gives the click listener the holder's context for routing.
     */
    public static final Context access$getContext$(HotTopicViewHolder hotTopicViewHolder) {
        return hotTopicViewHolder.mContext;
    }

    public static final SubHotTopicModel access$getTopic$(HotTopicViewHolder hotTopicViewHolder) {
        return hotTopicViewHolder.topic;
    }



    @Override
    public void findView(View itemView) {
        ViewGroup.LayoutParams layoutParams;
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.itemView = itemView;
        this.cover = itemView.findViewById(R.id.cover);
        this.titleView = itemView.findViewById(R.id.count);
        this.topicView = itemView.findViewById(R.id.topic);
        View coverView = this.cover;
        ViewGroup.LayoutParams rootParams = null;
        if (coverView != null) {
            layoutParams = coverView.getLayoutParams();
        } else {
            layoutParams = null;
        }
        // Card sizes follow a 375-wide design, scaled to the screen width.
        int screenWidth = (int) (((((float) ScreenUtils.getScreenWidth()) * 178.0f) / 375) + 0.5f);
        float scale = ((float) (screenWidth * 1)) / 178;
        int coverHeight = (int) ((scale * 137) + 0.5f);
        // When the cover was not found its params are null and no size is changed; the params only
        // take effect once setLayoutParams is called.
        if (layoutParams != null) {
            layoutParams.height = coverHeight;
        }
        if (layoutParams != null) {
            layoutParams.width = screenWidth;
        }
        View resizedCover = this.cover;
        if (resizedCover != null) {
            resizedCover.setLayoutParams(layoutParams);
        }
        View root = this.itemView;
        if (root != null) {
            rootParams = root.getLayoutParams();
        }
        if (rootParams != null) {
            rootParams.width = screenWidth;
        }
        if (rootParams != null) {
            rootParams.height = (int) ((scale * 223) + 0.5f);
        }
        View resizedRoot = this.itemView;
        if (resizedRoot != null) {
            resizedRoot.setLayoutParams(rootParams);
        }
        View clickableRoot = this.itemView;
        if (clickableRoot != null) {
            clickableRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reads the topic at tap time; before any setData the link passed is null.
                    DeepLinkRouter.openUri(topic != null ? topic.getLink() : null, HotTopicViewHolder.access$getContext$(HotTopicViewHolder.this));
                    Analytics.EventBuilder newEvent = Analytics.newEvent();
                    newEvent.setEventId("click_newfind_hottopic");
                    newEvent.send();
                }
            });
        }
    }

    @Override
    public void setData(SubHotTopicModel data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Data equal to the current topic (by equals, null-safe) is skipped, so the image isn't
        // reloaded on rebinds.
        if (Intrinsics.areEqual(data, this.topic)) {
            return;
        }
        this.topic = data;
        ImageModel image = data.getImage();
        String imageUrl = image != null ? image.getImage() : null;
        ICYDraweeView coverView = this.cover;
        if (coverView != null) {
            UIUtils.loadImageWithBgColorLight(imageUrl, coverView, 400);
            TextView textView = this.titleView;
            if (textView != null) {
                Context context = this.mContext;
                Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
                // Formats the topic's count into the people string resource.
                textView.setText(context.getResources().getString(R.string.people, new Object[]{Integer.valueOf(data.getCount())}));
            }
            TextView topicTextView = this.topicView;
            if (topicTextView != null) {
                topicTextView.setText(data.getTopic());
                return;
            }
            return;
        }
        // Requires findView to have found the cover; otherwise this throws, after topic has
        // already been replaced.
        Intrinsics.throwNpe();
        throw null;
    }
}
