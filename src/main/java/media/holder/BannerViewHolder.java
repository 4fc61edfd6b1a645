/*
 * Shows one banner image with tappable link and mark areas laid over it. setData skips the rebind
 * when the same BannerModel is bound again. Otherwise it clears the old areas and loads the image.
 * When the final image arrives, the image and the click layout are sized to screen width at the
 * image's aspect ratio, and the areas are placed at that size. A tap on an area sends a click
 * analytics event.
 */
package media.holder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.media.model.BannerModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.AnomalyClickLay;
import com.teldanex.icy.widget.FitWidthImageView;

import app.base.adapter.holder.BaseViewHolder;
import media.list.BannerItem;
import app.media.Analytics;

public class BannerViewHolder extends BaseViewHolder<BannerItem> {
    public FitWidthImageView imageView;
    public AnomalyClickLay clickLayout;
    /**
     * Last bound banner, compared by reference in setData.
     */
    public BannerModel banner;
    /**
     * Set once from app.util.ScreenUtils.getScreenWidth() and used as the banner width when sizing the layout and the
     * click areas.
     */
    public int screenWidth = 0;

    public BannerViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_media_banner);
        this.mContext = context;
        screenWidth = app.util.ScreenUtils.getScreenWidth();
    }

    @Override
    public void findView(View view) {
        clickLayout = (AnomalyClickLay) view.findViewById(R.id.link_layout);
        // The image view is created in code and handed to the click layout instead of being found
        // in the layout.
        imageView = new FitWidthImageView(mContext);
        clickLayout.setDisView(imageView);
    }

    @Override
    public void setData(BannerItem itemData) {
        if (banner == itemData.getBanner()) {
            return;
        }

        banner = itemData.getBanner();

        // The old areas are removed right away and are only rebuilt after the new image reports
        // its size.
        clickLayout.removeLinkViews();
        clickLayout.removeMarkViews();

        UIUtils.loadImage(banner.getImage(), imageView, 800, R.drawable.icy_gary_f7_place_bg, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                imageView.setInfoHeight(screenWidth, imageInfo);

                ViewGroup.LayoutParams params = clickLayout.getLayoutParams();
                // Zero sizes are rejected before the division. For example, screen 1080 and image
                // 750x1000 give a height of 1080*1000/750 = 1440 in integer math.
                if (null != params && null != imageInfo && imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
                    params.width = screenWidth;
                    params.height = screenWidth * imageInfo.getHeight() / imageInfo.getWidth();
                    clickLayout.setLayoutParams(params);
                    clickLayout.setClickLinks(banner.getLinks(), banner.getMarkList(), params.width, params.height);
                    clickLayout.setAnomalyListener((position, link) -> {
                        Analytics.EventBuilder builder = Analytics.newEvent();
                        builder.setEventId("click_goods_article");
                        builder.send();
                    });
                }
            }
        });
    }
}
