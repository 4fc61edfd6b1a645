/*
 * Binds a magazine-style card showing a cover image, title, brief and goods count, with a click
 * that opens the model's link, logs it and reports a main-click label. Unlike the other holders
 * here, it keeps no bound model and rebinds on every setData call, creating a new click action
 * each time.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerMediaModel;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.core.EventLogger;
import app.media.Analytics;
import app.media.DeepLinkRouter;

/**
 * 设计师杂志
 */
public class DesignerMediaHolder extends BaseViewHolder<DesignerMediaModel> {
    public ICYDraweeView imageView;
    public TextView titleView;
    public TextView briefView;
    public TextView countView;

    public DesignerMediaHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.designer_media_holder);
    }

    @Override
    public void setData(DesignerMediaModel model) {
        UIUtils.loadImageWithBgColorMedium(model.getMediaImage().getImage(), imageView, 500);
        titleView.setText(model.getTitle());
        briefView.setText(model.getBrief());
        // The goods count is passed twice: once raw, and once formatted into the
        // me_collection_goods_count string.
        UIUtils.setTextOrHide(countView, model.getGoodsCount(), mContext.getString(R.string.me_collection_goods_count, model.getGoodsCount()));

        this.setAfterClickListener(() -> {
            DeepLinkRouter.openUri(model.getLink(), mContext);
            EventLogger.log("home", "", "media", "click", null);
            // A module type of exactly 104 selects the first tracking label; any other value
            // selects the second.
            Analytics.INSTANCE.trackMainClick(model.getModuleType() == 104 ? "主题模块" : "手动主题模块");
        });
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View convertView) {
        imageView = convertView.findViewById(R.id.img_media);
        titleView = convertView.findViewById(R.id.tv_designer_media_title);
        briefView = convertView.findViewById(R.id.tv_designer_media_brief);
        countView = convertView.findViewById(R.id.tv_designer_media_product_count);
    }
}
