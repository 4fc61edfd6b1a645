/*
 * Supplies the fragments for a goods detail pager: one zoomable image page per url, a video page
 * at position 0 when the goods have a video link, and one extra tips page after the urls when
 * goods info is present. Whether a video exists is decided once in the constructor, so later
 * changes to the goods info do not change which page comes first.
 */
package app.goods.detail.pager;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldanex.icy.common.fragment.ScrollLookMoreTipsFragment;
import com.teldanex.icy.common.fragment.ZoomableImageFragment;
import com.teldanex.icy.ui.page.goods.fragment.GoodsDetailZoomableVideoFragment;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;

import java.util.ArrayList;

public class GoodsDetailPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> imageUrls;
    public GoodsInfoModel goodsInfo;
    public String goodsId;
    public boolean hasVideo;

    public GoodsDetailPagerAdapter(FragmentManager fragmentManager, ArrayList<String> imageUrls, GoodsInfoModel goodsInfoModel, String goodsId) {
        super(fragmentManager);
        this.imageUrls = imageUrls;
        this.goodsId = goodsId;
        this.goodsInfo = goodsInfoModel;
        GoodsInfoModel info = this.goodsInfo;
        // True only when goods info, its video and a non-empty video link are all present.
        // TextUtils.isEmpty also treats a null link as empty.
        this.hasVideo = (info == null || info.getVideo() == null || TextUtils.isEmpty(this.goodsInfo.getVideo().getVideoLink())) ? false : true;
    }

    @Override
    public int getCount() {
        ArrayList<String> urls = this.imageUrls;
        if (urls != null) {
            // One extra page for the "look more" tips when goods info is present.
            return urls.size() + (this.goodsInfo != null ? 1 : 0);
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // With a video, position 0 becomes the video page, and the url at index 0 is not shown as
        // an image page. getCount adds no page for the video.
        if (this.hasVideo && position == 0) {
            return GoodsDetailZoomableVideoFragment.newInstance(this.goodsInfo, this.goodsId);
        }
        // This index equals the url count, which is the extra page getCount adds when goods info
        // is present. Example: 5 urls give image pages 0 to 4 and the tips page 5.
        if (position == this.imageUrls.size()) {
            return ScrollLookMoreTipsFragment.newInstance(1);
        }
        return ZoomableImageFragment.newInstance(this.imageUrls.get(position));
    }
}
