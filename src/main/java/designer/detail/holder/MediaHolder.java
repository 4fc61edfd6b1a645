/*
 * Binds a media entry as an image with a title and opens its link when tapped. The click listener
 * is set once in findView and reads the media field, so it acts on the most recently bound item.
 * setData reloads the image and title only when a different object is passed.
 */
package designer.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.designer.model.DesignerMediaModel;
import com.teldanex.icy.util.UIUtils;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public class MediaHolder extends BaseViewHolder<DesignerMediaModel> {
    /**
     * Last bound item, compared by reference in setData and read by the click handler.
     */
    public DesignerMediaModel media;
    public ICYDraweeView imageView;
    public TextView titleView;

    public MediaHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_designer_media_layout);
    }

    @Override
    public void findView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_media_image);
        titleView = itemView.findViewById(R.id.tv_media_title);
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Routes with the item view's own context, then sends a module-click analytics
                // event.
                DeepLinkRouter.openUri(media.getLink(), itemView.getContext());
                Analytics.EventBuilder eventConsultation = Analytics.newEvent();
                eventConsultation.setEventId("click_DESIGNER_module");
                eventConsultation.putParam("module", "相关咨询");
                eventConsultation.send();
            }
        });
    }

    @Override
    public void setData(DesignerMediaModel media) {
        if (this.media != media) {
            this.media = media;

            // load image
            UIUtils.loadImageWithBgColorMedium(media.getImage().getImage(), imageView, 200);

            // load title
            titleView.setText(media.getTitle());
        }
    }
}
