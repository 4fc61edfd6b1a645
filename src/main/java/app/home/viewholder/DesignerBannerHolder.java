/*
 * Shows one banner image for an ImageLinkItem and, on tap, logs the click, follows the item's link
 * and posts a BI_LOG event. The listener is attached once in findView and reads the designer field
 * at click time, so it always acts on the item from the latest setData call.
 */
package app.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.core.EventLogger;
import app.designer.model.ImageLinkItem;
import app.event.KeyTextEvent;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 大图样式
 */
public class DesignerBannerHolder extends BaseViewHolder<ImageLinkItem> {
    public ICYDraweeView imageView;
    public ImageLinkItem designer;

    public DesignerBannerHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.designer_banner_holder);

    }

    @Override
    public void findView(View convertView) {
        imageView = convertView.findViewById(R.id.img_banner);
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A tap before the first bind, or on an item whose link is null or empty, does
                // nothing.
                if (designer != null && !TextUtils.isEmpty(designer.getLink())) {
                    EventLogger.log("style", "", "goodsList", "click", null);
                    DeepLinkRouter.openUri(designer.getLink(), mContext);
                    EventBus.getDefault().post(new KeyTextEvent(EventID.BI_LOG, ""));
                }
            }
        });
    }

    @Override
    public void setData(ImageLinkItem designer) {
        // Comparison is by reference: rebinding the same instance skips the size setup and image
        // reload, so changes made inside that instance are not shown.
        if (this.designer != designer) {
            this.designer = designer;
            // The default height values are applied before the image load starts.
            imageView.setDefheight(ScreenUtils.dpToPx(150.0F), ScreenUtils.dpToPx(150.0F), ScreenUtils.dpToPx(185.0F));
            UIUtils.loadImageWithBgColorMedium(this.designer.getImage().getImage(), imageView, 300);
        }
    }
}
