/*
 * Binds one buyer comment onto a row: avatar, user name, up to three comment images, the comment
 * text, up to two name/value property lines, and optional height and weight lines. findView
 * collects the property and image views into lists by slot, and setData fills those slots by
 * index. setData needs those lists to exist before it runs. Tapping an image opens a zoomable
 * browser over this comment's shown images, starting at the tapped one. Tapping the row opens the
 * comment's link.
 */
package app.goods.detail.top;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.common.ZoomableActivity;
import com.teldanex.icy.ui.page.goods.model.top.GoodsCommentModel;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.goods.detail.GoodsImagePageData;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentHolder extends BaseViewHolder<GoodsCommentModel> {

    /**
     * Last bound model. It is compared by reference, so binding the same object again does
     * nothing.
     */
    private GoodsCommentModel mModel;
    private ICYDraweeView mMainImage;
    private TextView mUserName;
    private TextView mCommentText;
    /**
     * Four slots: 0 and 1 hold name/value pairs, 2 holds height and 3 holds weight.
     */
    private List<TextView> mPropertyViews;
    private List<ICYDraweeView> mImageViews;

    /**
     * URLs of the images shown for the current model. The click listeners read this field when
     * clicked, so they always use the latest list.
     */
    private ArrayList<String> mImageUrls;
    private int mImageWidth;

    public GoodsCommentHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.goods_comment_item);
    }

    @Override
    public void findView(View itemView) {
        mMainImage = (ICYDraweeView) itemView.findViewById(R.id.iv_avatar_goods_comment);
        mUserName = (TextView) itemView.findViewById(R.id.tv_username_goods_comment);
        mCommentText = (TextView) itemView.findViewById(R.id.tv_comment_goods_comment);
        mPropertyViews = new ArrayList<>();
        mPropertyViews.add((TextView) itemView.findViewById(R.id.tv_property_goods_comment_0));
        mPropertyViews.add((TextView) itemView.findViewById(R.id.tv_property_goods_comment_1));
        mPropertyViews.add((TextView) itemView.findViewById(R.id.tv_property_goods_comment_2));
        mPropertyViews.add((TextView) itemView.findViewById(R.id.tv_property_goods_comment_3));

        mImageViews = new ArrayList<>();
        mImageViews.add((ICYDraweeView) itemView.findViewById(R.id.iv_image_goods_comment_0));
        mImageViews.add((ICYDraweeView) itemView.findViewById(R.id.iv_image_goods_comment_1));
        mImageViews.add((ICYDraweeView) itemView.findViewById(R.id.iv_image_goods_comment_2));
    }

    @Override
    public void setData(final GoodsCommentModel data) {
        // Reference check only. A different instance with equal content still rebinds.
        if (mModel == data) return;

        mModel = data;

        // Three equal image widths from the screen width after 69dp, two 4dp gaps and 15dp. For
        // example, if dpToPx returns its argument on a 360px screen, then (360 - 69 - 8 - 15) / 3
        // = 268 / 3 = 89 after integer division.
        mImageWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(69) - ScreenUtils.dpToPx(4) * 2 - ScreenUtils.dpToPx(15)) / 3;

        // 用户头像
        UIUtils.loadImageWithDrawableBg(data.getAvatar(), mMainImage, 600);
        // 用户名
        UIUtils.setTextOrHide(mUserName, data.getUserName());

        // 评论图片
        if (data.getImages() != null && data.getImages().size() > 0) {
            // Rebuilt on each bind, so it holds only this comment's images, at most three.
            mImageUrls = new ArrayList<>();
            // Slots past the image count become INVISIBLE so they keep their space; with no images
            // at all, every slot becomes GONE.
            for (int i = 0; i < 3; i++) {
                if (i < data.getImages().size()) {
                    // Final copy of the slot index, captured by the listener as the browser start
                    // position.
                    final int index = i;
                    mImageUrls.add(data.getImages().get(i).getImage());
                    mImageViews.get(i).setDefheight(mImageWidth, 1, 1);
                    UIUtils.loadImageWithBgColorMedium(data.getImages().get(i).getImage(), mImageViews.get(i), 600);
                    // Replaces any listener left on this view by an earlier bind.
                    mImageViews.get(index).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            Context context = mContext;

                            GoodsImagePageData.ImageBrowserBuilder builder = new GoodsImagePageData.ImageBrowserBuilder();
                            builder.withImageUrls(mImageUrls);
                            // The slot index equals the position in mImageUrls because both are
                            // filled in the same order.
                            builder.withPosition(index);
                            builder.withHasMore(false);

                            ZoomableActivity.start(context, builder.build());

                            Analytics.INSTANCE.trackGoodsModuleClick("点击买家秀");
                        }
                    });
                    mImageViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    mImageViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < 3; i++) {
                mImageViews.get(i).setVisibility(View.GONE);
            }
        }
        // 评论内容
        UIUtils.setTextOrHide(mCommentText, data.getComment());

        if (data.getProperties() != null && data.getProperties().size() > 0) {
            // Only the first two properties are shown; any further ones are ignored.
            for (int i = 0; i < 2; i++) {
                if (i < data.getProperties().size()) {
                    mPropertyViews.get(i).setText(data.getProperties().get(i).getPropertyNmae() + ": " + data.getProperties().get(i).getValue());
                    mPropertyViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    mPropertyViews.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            for (int i = 0; i < 2; i++) {
                mPropertyViews.get(i).setVisibility(View.GONE);
            }
        }

        // Height appears only when positive; zero or a negative value hides the slot.
        if (mModel.getHeight() > 0) {
            mPropertyViews.get(2).setText(mContext.getString(R.string.text_goods_comment_property_height, mModel.getHeight()));
            mPropertyViews.get(2).setVisibility(View.VISIBLE);
        } else {
            mPropertyViews.get(2).setVisibility(View.GONE);
        }

        if (mModel.getWeight() > 0) {
            mPropertyViews.get(3).setText(mContext.getString(R.string.text_goods_comment_property_weight, mModel.getWeight()));
            mPropertyViews.get(3).setVisibility(View.VISIBLE);
        } else {
            mPropertyViews.get(3).setVisibility(View.GONE);
        }

        // The link is checked at click time; a null or empty link makes the click do nothing.
        setAfterClickListener(new AfterClickListener() {
            @Override
            public void afterClick() {
                if (!TextUtils.isEmpty(data.getMoreLink())) {
                    DeepLinkRouter.openUri(data.getMoreLink(), mContext);
                }
            }
        });
    }
}
