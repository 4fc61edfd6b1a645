/*
 * Debounced click handler that opens one link entry's link through DeepLinkRouter, using the
 * context of the view holder it was given. The hotspot argument is accepted by the constructor but
 * not stored.
 */
package app.designer.fashion.holder;

import android.view.View;

import com.teldanex.icy.ui.page.tab.fashion.model.FashionHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.LinksModel;

import app.media.DeepLinkRouter;

import app.common.ui.recycler.DebouncedClickListener;

public final class HotspotLinkClickListener extends DebouncedClickListener {
    public final LinksModel links;
    public final HotspotViewHolder viewHolder;


    public HotspotLinkClickListener(LinksModel links, HotspotViewHolder viewHolder,
                             FashionHotspotModel hotspot) {
        this.links = links;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onSingleClick(View v) {
        DeepLinkRouter.openUri(links.getLink(), this.viewHolder.context);
    }
}
