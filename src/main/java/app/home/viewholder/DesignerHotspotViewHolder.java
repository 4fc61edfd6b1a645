/*
 * Binds a hotspot-image module: a title bar with an optional more link, divider lines, a spacer,
 * and a vertical stack of full-width images, each overlaid with a layer of clickable regions.
 * setData fills the header, then clears the container and rebuilds one FrameLayout row per usable
 * image, sizing each row from the screen width and the image's aspect ratio. model remembers the
 * last bound instance, so rebinding the same object does nothing. useMargin, fixed at
 * construction, chooses the larger vertical padding and the gap between rows.
 */
package app.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerHotspotModel;
import com.teldanex.icy.ui.page.tab.designer.model.LinkListModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.AnomalyClickLay;
import com.teldanex.icy.widget.FitWidthImageView;

import app.base.adapter.holder.BaseViewHolder;
import app.binding.adapters.BindingAdapters;
import app.core.StatisticsController;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

public class DesignerHotspotViewHolder extends BaseViewHolder<DesignerHotspotModel> {
    public TextView titleView;
    public TextView subTitleView;
    public TextView moreTitleView;
    public ImageView moreArrowView;
    public View topLine;
    public View bottomLine;
    public View marginView;
    public View titleBar;
    public DesignerHotspotModel model;
    public LinearLayout container;
    /**
     * Defaults to true; the three-argument constructor can turn off the larger container padding
     * and the gap between image rows.
     */
    public boolean useMargin = true;

    public DesignerHotspotViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_designer_hotspot_cell_layout);
    }

    public DesignerHotspotViewHolder(Context context, ViewGroup parent,boolean useMargin) {
        super(context, parent, R.layout.item_designer_hotspot_cell_layout);
        this.useMargin = useMargin;
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void setData(final DesignerHotspotModel data) {
        // This is an identity check, not equals: a new object with the same content still rebuilds
        // every row.
        if (this.model == data) {
            return;
        }
        this.model = data;
        titleView.setText(data.getTitle());
        subTitleView.setText(data.getSubTitle());
        titleView.setMaxWidth(ScreenUtils.getScreenWidth() - (int) mContext.getResources().getDimension(R.dimen.main_title_margin));
        // The more link shows only when both its title and its link are non-empty.
        if (TextUtils.isEmpty(data.getMoreTitle()) || TextUtils.isEmpty(data.getMoreLink())) {
            moreTitleView.setVisibility(View.GONE);
            moreArrowView.setVisibility(View.GONE);
        } else {
            moreTitleView.setText(data.getMoreTitle());
            moreTitleView.setVisibility(View.VISIBLE);
            moreArrowView.setVisibility(View.VISIBLE);
        }
        topLine.setVisibility(data.isShowTopLine() == 1 ? View.VISIBLE : View.GONE);
        titleBar.setVisibility(data.isShowTitle() == 1 ? View.VISIBLE : View.GONE);
        bottomLine.setVisibility(data.isShowTopLine() == 1 ? View.VISIBLE : View.GONE);
        // Spacer height is main_item_spacing times getMarginTop; for example, a 10 px spacing with
        // marginTop 2 gives 20 px.
        marginView.getLayoutParams().height = (int) (mContext.getResources().getDimension(R.dimen.main_item_spacing) * data.getMarginTop());
        marginView.setLayoutParams(marginView.getLayoutParams());

        BindingAdapters.setOnClickJump(moreTitleView, v -> {
            DeepLinkRouter.openUri(data.getMoreLink(), mContext);
            Analytics.INSTANCE.trackMainClick("热区图模块");
        });

        container.removeAllViews();
        // Horizontal inset for the container; the same value is subtracted twice from the screen
        // width below to size each image.
        int margin = model.hasMargin ? (int) mContext.getResources().getDimension(R.dimen.main_single_padding) : (int) mContext.getResources().getDimension(R.dimen.main_padding);
        BindingAdapters.setLeftMargin(container, margin);
        BindingAdapters.setRightMargin(container, margin);
        // Top padding is main_single_padding when the title is shown, otherwise main_more_padding
        // when useMargin is set, else main_padding; these are passed as dimen resource ids.
        BindingAdapters.setTopMarginPx(container, model.isShowTitle() == 1 ? R.dimen.main_single_padding : useMargin ? R.dimen.main_more_padding : R.dimen.main_padding);

        BindingAdapters.setBottomMarginPx(container, useMargin ? R.dimen.main_more_padding : R.dimen.main_padding);
        for (int i = 0; i < data.list.size(); i++) {
            final LinkListModel item = data.list.get(i);
            // Items without an image or with zero width are skipped, which keeps the height
            // division below from dividing by zero.
            if (item.image == null || item.image.getWidth() == 0) {
                continue;
            }
            float itemw = (ScreenUtils.getScreenWidth() - margin * 2);
            int width = (int) itemw;
            // Height keeps the image's aspect ratio. For example, a 1080 px screen with margin 30
            // gives width 1020, and a 750x500 image gives 1020 * 500 / 750 = 680.
            int itemh = (int) (itemw * item.image.getHeight() / item.image.getWidth());
            FitWidthImageView imageView = new FitWidthImageView(mContext);
            imageView.setDefheight(width, item.image.getWidth(), item.image.getHeight());
            UIUtils.loadImage(item.image.getImage(), imageView, 600);
            FrameLayout parentLay = new FrameLayout(mContext);
            parentLay.addView(imageView);
            BindingAdapters.setOnClickJump(imageView, v -> {
                DeepLinkRouter.openUri(item.link, mContext);
            });
            // The overlay is sized to the image's width and height so the regions from item.links
            // line up with it. Its listener records the clicked link for statistics and analytics,
            // while the plain image click opens item.link.
            AnomalyClickLay anomalyClickLay = new AnomalyClickLay(mContext);
            anomalyClickLay.setClickLinks(item.links, null, width, itemh);
            anomalyClickLay.setAnomalyListener((area, link) -> {
                StatisticsController.track(273, link, "");
                Analytics.INSTANCE.trackMainClick("热区图模块");
            });
            parentLay.addView(anomalyClickLay);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemh);
            // Rows after the first get a gap of main_item_spacing times getMarginLeft, but only
            // when useMargin is set; the first row gets no gap.
            layoutParams.topMargin = (i > 0  && useMargin) ? ((int) (mContext.getResources().getDimension(R.dimen.main_item_spacing) * model.getMarginLeft())) : 0;
            container.addView(parentLay, layoutParams);
        }
    }

    /**
     * get all child views according to itemView
     */
    @Override
    public void findView(View itemView) {
        titleView = itemView.findViewById(R.id.home_tab_designer_title);
        subTitleView = itemView.findViewById(R.id.home_tab_designer_subtitle);
        moreTitleView = itemView.findViewById(R.id.home_tab_designer_more_title);
        moreArrowView = itemView.findViewById(R.id.home_tab_designer_more_arrow);
        topLine = itemView.findViewById(R.id.home_tab_designer_top_line);
        bottomLine = itemView.findViewById(R.id.home_designer_bottom_line);
        marginView = itemView.findViewById(R.id.view_activity_divider);
        titleBar = itemView.findViewById(R.id.home_tab_designer_title_bar);
        container = itemView.findViewById(R.id.main_designer_hotspot_container);
    }
}
