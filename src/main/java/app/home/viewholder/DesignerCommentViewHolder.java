/*
 * Binds one designer comment row: a goods image, the username, the formatted comment time, the
 * comment text and up to three comment thumbnails. findView looks up the views and rebuilds
 * commentImageViews in slot order, and setData then fills them, so findView must have run first.
 * Tapping a thumbnail opens a zoomable browser over the same thumbnail URLs at that index. Tapping
 * the row itself opens the goods link and logs the click.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.common.ZoomableActivity;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerCommentModel;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.core.EventLogger;
import app.goods.detail.GoodsImagePageData;
import app.media.Analytics;
import app.media.DateUtils;
import app.media.DeepLinkRouter;

import java.util.ArrayList;
import java.util.List;

public class DesignerCommentViewHolder extends BaseViewHolder<DesignerCommentModel> {

    public TextView usernameView;
    public TextView timeView;
    public TextView commentView;

    public ICYDraweeView goodsImage;
    public ICYDraweeView commentImage1;
    public ICYDraweeView commentImage2;
    public ICYDraweeView commentImage3;
    /**
     * Holds the thumbnail slots in order 1, 2, 3. setData indexes it 0..2, so it must hold exactly
     * these three views.
     */
    public List<ICYDraweeView> commentImageViews;

    public DesignerCommentViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_designer_comment_cell_layout);
    }

    @Override
    public void setData(final DesignerCommentModel data) {

        UIUtils.loadImageWithBgColorMedium(data.getGoodsImage().getImage(), goodsImage, 500);
        usernameView.setText(data.getUsername());
        timeView.setText(DateUtils.formatTime(data.getCommentTime()));

        // With images the comment is cut to one line to leave room for the thumbnail strip;
        // without them it gets two lines.
        if (data.getCommentImages() != null && data.getCommentImages().size() > 0) {
            commentView.setLines(1);
            // Only the first three URLs are kept, matching the three slots; for example, five
            // images yield three URLs and three thumbnails.
            final List<String> urls = new ArrayList<>(3);
            for (int i = 0; i < data.getCommentImages().size() && i < 3; i++) {
                urls.add(data.getCommentImages().get(i).getImage());
            }

            for (int i = 0; i < 3; i++) {
                // Slots past the image count are hidden, so two images show slots 0 and 1 and set
                // slot 2 to GONE.
                if (i < data.getCommentImages().size()) {
                    UIUtils.loadImageWithBgColorMedium(data.getCommentImages().get(i).getImage(), commentImageViews.get(i), 500);
                    commentImageViews.get(i).setVisibility(View.VISIBLE);
                    // Copied into a final local so each listener captures its own slot index.
                    final int position = i;
                    commentImageViews.get(i).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            Analytics.INSTANCE.trackMainClick("大家说");
                            Context context = mContext;
                            GoodsImagePageData.ImageBrowserBuilder builder = new GoodsImagePageData.ImageBrowserBuilder();
                            // A fresh copy is made on each click, so the browser gets its own list
                            // rather than the one built for this binding.
                            builder.withImageUrls(new ArrayList<>(urls));
                            builder.withPosition(position);
                            builder.withHasMore(false);
                            ZoomableActivity.start(context, builder.build());
                        }
                    });
                } else {
                    commentImageViews.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            commentView.setLines(2);
            // All slots are hidden so that a recycled row shows no thumbnails left over from
            // earlier data.
            for (int i = 0; i < commentImageViews.size(); i++) {
                commentImageViews.get(i).setVisibility(View.GONE);
            }
        }
        commentView.setText(data.getComment());
        // The row click goes through setAfterClickListener, separately from the thumbnail
        // listeners above.
        setAfterClickListener(new AfterClickListener() {
            @Override
            public void afterClick() {
                DeepLinkRouter.openUri(data.getGoodsLink(), mContext);
                EventLogger.log("home", "", "comment", "click", null);
                Analytics.INSTANCE.trackMainClick("大家说");
            }
        });
    }

    /**
     * get all child views according to itemView
     */
    @Override
    public void findView(View itemView) {
        goodsImage = itemView.findViewById(R.id.main_designer_comment_goods);
        usernameView = itemView.findViewById(R.id.main_designer_comment_username);
        timeView = itemView.findViewById(R.id.main_designer_comment_time);
        commentView = itemView.findViewById(R.id.main_designer_comment_text);
        commentImage1 = itemView.findViewById(R.id.main_designer_comment_image_1);
        commentImage2 = itemView.findViewById(R.id.main_designer_comment_image_2);
        commentImage3 = itemView.findViewById(R.id.main_designer_comment_image_3);
        // The list is cleared rather than appended to, so repeated calls keep exactly three
        // entries.
        if (commentImageViews != null) {
            commentImageViews.clear();
        } else {
            commentImageViews = new ArrayList<>();
        }
        commentImageViews.add(commentImage1);
        commentImageViews.add(commentImage2);
        commentImageViews.add(commentImage3);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

}
