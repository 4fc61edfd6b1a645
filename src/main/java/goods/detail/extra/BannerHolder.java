/*
 * Binds one goods banner model into a card with an image, an optional title and a tap that opens
 * the banner's link. findView caches the three views once. setData then skips work when handed the
 * instance it last bound, loads the image, sizes the image view from the image's own width and
 * height against the screen width, and shows or hides the title row. The click listener reads the
 * banner field when tapped, so it acts on the latest bound model.
 */
package goods.detail.extra;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.core.StatisticsController;
import app.media.DeepLinkRouter;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsBannerModel;
import com.teldanex.icy.util.UIUtils;

public class BannerHolder extends BaseViewHolder<GoodsBannerModel> {
    public TextView titleView;
    public ICYDraweeView iamgeView;
    public View titleLayout;
    public GoodsBannerModel banner;

    public BannerHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_detail_extra_banner);
    }

    @Override
    public void findView(View itemView) {
        iamgeView = (ICYDraweeView) itemView.findViewById(R.id.goods_banner_image);
        titleView = (TextView) itemView.findViewById(R.id.goods_banner_title);
        titleLayout = itemView.findViewById(R.id.goods_banner_title_layout);
    }

    @Override
    public void setData(GoodsBannerModel data) {
        // Identity check only: the same instance is skipped so repeated binds don't reload the
        // image, while an equal but distinct object still rebinds.
        if (banner == data) {
            return;
        }
        banner = data;
        // A missing image model falls back to an empty URL rather than passing null to the loader.
        UIUtils.loadImage(banner.getImage() != null ? banner.getImage().getImage() : "", iamgeView, 600);
        if (banner.getImage() != null) {
            // Sized only when image dimensions exist; otherwise the view keeps whatever height it
            // had.
            iamgeView.setDefheight(app.util.ScreenUtils.getScreenWidth(), banner.getImage().getWidth(), banner.getImage().getHeight());
        }

        // A null or empty title hides the whole title row with GONE, so it takes no space.
        if (TextUtils.isEmpty(banner.getTitle())) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(banner.getTitle());
        }

        //点击
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(banner.getLink(), mContext);
                // The banner id travels with the tracking event, next to the event number and an
                // empty second field.
                StatisticsController.track(279, "", banner.getBannerId());
            }
        });
    }
}
