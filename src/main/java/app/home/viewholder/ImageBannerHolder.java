/*
 * Shows one banner image from an ImageModel. Tapping it, when a link exists, posts a BI_LOG event,
 * logs the click and opens the link. The listener is attached once in findView and reads the
 * imageModel field, so it follows the most recent bind.
 */
package app.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.util.UIUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.core.EventLogger;
import app.event.KeyTextEvent;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 大图banner样式
 */
public class ImageBannerHolder extends BaseViewHolder<ImageModel> {
    public ICYDraweeView imageView;
    public ImageModel imageModel;

    public ImageBannerHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.image_banner_holder);
    }

    @Override
    public void findView(View convertView) {
        imageView = convertView.findViewById(R.id.img_style_icon);
        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A tap before the first bind, or on a model whose link is null or empty, does
                // nothing.
                if (imageModel != null && !TextUtils.isEmpty(imageModel.getLink())) {
                    // Here the event is posted before logging and navigation, so subscribers
                    // receive it even if opening the link fails.
                    EventBus.getDefault().post(new KeyTextEvent(EventID.BI_LOG, ""));
                    EventLogger.log("style", "", "icon", "click", null);
                    DeepLinkRouter.openUri(imageModel.getLink(), mContext);
                }
            }
        });
    }

    @Override
    public void setData(ImageModel designer) {
        // Comparison is by reference, so rebinding the same instance skips setting the sizes and
        // reloading the image.
        if (this.imageModel != designer) {
            this.imageModel = designer;
            imageView.setDefheight(ScreenUtils.dpToPx(150.0F), ScreenUtils.dpToPx(150.0F), ScreenUtils.dpToPx(185.0F));
            UIUtils.loadImageWithBgColorMedium(imageModel.getImage(), imageView, 600);
        }
    }
}
