/*
 * Shows a featured topic card in a list. `findView` looks up the cover and title, sizes both the
 * cover and the card root from the screen width and installs a click listener. `setData` loads the
 * cover image and title. The listener reads the `icyTopic` field at tap time, opening its link and
 * recording a click event.
 */
package app.community.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community2.model.SubIcyTopicModel;
import com.teldanex.icy.util.UIUtils;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.base.adapter.holder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.util.ScreenUtils;

public final class IcyTopicViewHolder extends BaseViewHolder<SubIcyTopicModel> {
    public View itemView;
    public ICYDraweeView cover;
    public TextView titleView;
    public SubIcyTopicModel icyTopic;

    public IcyTopicViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_feature);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    }

    /**
     * Gives the click listener the holder's context for routing.
     */
    public static final Context access$getContext$(IcyTopicViewHolder viewHolder) {
        return viewHolder.mContext;
    }

    public static final SubIcyTopicModel access$getIcyTopic$(IcyTopicViewHolder viewHolder) {
        return viewHolder.icyTopic;
    }



    @Override
    public void findView(View itemView) {
        ViewGroup.LayoutParams layoutParams;
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.itemView = itemView;
        this.cover = itemView.findViewById(R.id.feature_cover);
        this.titleView = itemView.findViewById(R.id.title);
        View coverView = this.cover;
        ViewGroup.LayoutParams rootParams = null;
        if (coverView != null) {
            layoutParams = coverView.getLayoutParams();
        } else {
            layoutParams = null;
        }
        // Card sizes follow a 375-wide design, scaled to the screen width.
        int screenWidth = (int) ((((float) ScreenUtils.getScreenWidth()) * 268.0f) / 375 + 0.5f);
        if (layoutParams != null) {
            // The cover height keeps the design ratio; for width 772 it is 772 / 267 * 168 + 0.5 →
            // 486.
            layoutParams.height = (int) ((((float) (screenWidth * 1)) / 267) * 168 + 0.5f);
        }
        if (layoutParams != null) {
            layoutParams.width = screenWidth;
        }
        // If the cover is missing, its params stay null and nothing is resized; setLayoutParams
        // applies the new size.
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
            // For width 772 the root height is 772 / 267 * 258 + 0.5 → 746.
            rootParams.height = (int) ((((float) (screenWidth * 1)) / 267) * 258 + 0.5f);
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
                    // Reads the current topic at tap time; before any setData the link passed is
                    // null.
                    DeepLinkRouter.openUri(icyTopic != null ? icyTopic.getLink() : null, IcyTopicViewHolder.access$getContext$(IcyTopicViewHolder.this));
                    Analytics.EventBuilder newEvent = Analytics.newEvent();
                    newEvent.setEventId("click_newfind_feature");
                    newEvent.send();
                }
            });
        }
    }

    @Override
    public void setData(SubIcyTopicModel data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Equal data (by equals, null-safe) returns early, so the same topic doesn't reload its
        // image.
        if (Intrinsics.areEqual(data, this.icyTopic)) {
            return;
        }
        this.icyTopic = data;
        ImageModel image = data.getImage();
        String imageUrl = image != null ? image.getImage() : null;
        ICYDraweeView coverView = this.cover;
        if (coverView != null) {
            UIUtils.loadImage(imageUrl, coverView, 400);
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(data.getTitle());
                return;
            }
            return;
        }
        // Requires findView to have found the cover; otherwise this throws, after icyTopic has
        // already been replaced.
        Intrinsics.throwNpe();
        throw null;
    }
}
