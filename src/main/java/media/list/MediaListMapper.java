/*
 * Turns a media response into recycler items in source order. For each entry, a video with a
 * non-empty link comes first as type 2, tagged with the given key as its media id. One type 1
 * BannerItem per banner follows it. An optional type 3 footer goes last. Null data or an empty
 * list gives an empty list.
 */
package media.list;

import android.text.TextUtils;

import com.teldanex.icy.ui.page.media.model.BannerModel;
import com.teldanex.icy.ui.page.media.model.MediaItemModel;
import com.teldanex.icy.ui.page.media.model.MediaModel;
import com.teldanex.icy.ui.page.media.model.OverScrollLoadMoreVhModel;
import com.teldanex.icy.ui.page.media.model.VideoModel;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * data to items
 */

public class MediaListMapper {

    public static List<ListItem> toItems(MediaModel data, String key, boolean showGoodsFooter) {
        List<ListItem> items = new ArrayList<>();
        if (null == data) {
            return items;
        }

        List<MediaItemModel> list = data.getList();
        if (null == data.getList() || list.size() == 0) {
            return items;
        }

        for (int i = 0; i < list.size(); i++) {
            MediaItemModel itemModel = list.get(i);

            VideoModel video = itemModel.getVideo();
            // A video without a link is dropped, but the banners of the same entry are still
            // added.
            if (null != video && !TextUtils.isEmpty(video.getVideoLink())) {
                video.setItemType(2);
                video.setMediaId(key);
                items.add(video);
            }

            List<BannerModel> banners = itemModel.getBannerList();
            if (null != banners && banners.size() > 0) {
                for (int j = 0; j < banners.size(); j++) {
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.setBanner(banners.get(j));
                    bannerItem.setItemType(1);
                    items.add(bannerItem);
                }
            }
        }

        // The footer needs the flag, at least one item and a positive goods count. For example,
        // two banners with goods count 5 give three items, the last one the footer.
        if (showGoodsFooter && items.size() > 0 && data.getGoodsCount() > 0) {
            OverScrollLoadMoreVhModel loadMoreVhModel = new OverScrollLoadMoreVhModel();
            loadMoreVhModel.setItemType(3);
            items.add(loadMoreVhModel);
        }

        return items;
    }
}
