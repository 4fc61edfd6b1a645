/*
 * List item wrapping one BannerModel with a settable item type. The type defaults to 0 and
 * MediaListMapper sets it to 1; BannerViewHolder reads the model back through getBanner.
 */
package media.list;

import com.teldanex.icy.ui.page.media.model.BannerModel;

import com.app.core.base.recycler.model.ListItem;

/**
 * Banner
 */

public class BannerItem implements ListItem {
    public int itemType = 0;
    public BannerModel banner;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public BannerModel getBanner() {
        return banner;
    }

    public void setBanner(BannerModel banner) {
        this.banner = banner;
    }
}
