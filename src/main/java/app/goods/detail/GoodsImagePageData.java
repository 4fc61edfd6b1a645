/*
 * Holds what an image browsing page needs: image urls, the selected position, a has-more flag,
 * goods info and an update time. The nested builder collects these values, and build() copies them
 * into a new instance through its setters. It then passes that instance through clipToWindow,
 * which cuts lists longer than 100 urls down to a window around the selected position and adjusts
 * the position to match. The page data has plain getters and setters with no checks.
 */
package app.goods.detail;

import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;

import java.util.ArrayList;

public class GoodsImagePageData {
    public ArrayList<String> imageUrls;
    public GoodsInfoModel goodsInfo;
    public boolean hasMore;
    public int position;
    public long updateTime;

    /**
     * Values are set through chained with* calls. The list given to withImageUrls is kept as a
     * reference, and it must be non-null before build(), because clipToWindow reads its size.
     */
    public static class ImageBrowserBuilder {
        public ArrayList<String> imageUrls;
        public GoodsInfoModel goodsInfo;
        public boolean hasMore;
        public int position;
        public long updateTime;

        public ImageBrowserBuilder() {
            this.updateTime = 0L;
        }

        public ImageBrowserBuilder withImageUrls(ArrayList<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        public ImageBrowserBuilder withPosition(int position) {
            this.position = position;
            return this;
        }

        public ImageBrowserBuilder withHasMore(boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public ImageBrowserBuilder withGoodsInfo(GoodsInfoModel goodsInfoModel) {
            this.goodsInfo = goodsInfoModel;
            return this;
        }

        public ImageBrowserBuilder withUpdateTime(long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        /**
         * Every build goes through clipToWindow, so a built page never holds more than 100 urls.
         * The object returned is the same instance filled here.
         */
        public GoodsImagePageData build() {
            GoodsImagePageData goodsImageBrowserData = new GoodsImagePageData();
            goodsImageBrowserData.setImageUrls(this.imageUrls);
            goodsImageBrowserData.setPosition(this.position);
            goodsImageBrowserData.setHasMore(this.hasMore);
            goodsImageBrowserData.setGoodsInfo(this.goodsInfo);
            goodsImageBrowserData.setUpdateTime(this.updateTime);
            return clipToWindow(goodsImageBrowserData);
        }

        // Keeps at most 100 urls around the current position and moves the position along.
        public GoodsImagePageData clipToWindow(GoodsImagePageData goodsImageBrowserData) {
            // With 100 urls or fewer, the page keeps its original list object and position
            // unchanged.
            if (goodsImageBrowserData.getImageUrls().size() <= 100) {
                return goodsImageBrowserData;
            }
            ArrayList arrayList = new ArrayList();
            // Runs exactly 100 times. The index it reads starts 50 before the position when the
            // position is at least 50, and at 0 otherwise. Example: 300 urls at position 120 keep
            // indices 70 to 169.
            for (int position2 = goodsImageBrowserData.getPosition(); position2 - goodsImageBrowserData.getPosition() < 100; position2++) {
                int position3 = goodsImageBrowserData.getPosition() >= 50 ? position2 - 50 : position2 - goodsImageBrowserData.getPosition();
                // Indices past the end are skipped, so fewer than 100 urls can remain near the
                // tail. Example: 300 urls at position 280 keep indices 230 to 299, which is 70
                // urls.
                if (position3 >= 0 && position3 < goodsImageBrowserData.getImageUrls().size()) {
                    arrayList.add(goodsImageBrowserData.getImageUrls().get(position3));
                }
            }
            // The argument is changed in place by swapping in the new list, and the caller's
            // original list object is not modified.
            goodsImageBrowserData.setImageUrls(arrayList);
            // When the window was centred, the selected url now sits at index 50. Below 50, it
            // keeps its index. In both examples above, positions 120 and 280 become 50.
            goodsImageBrowserData.setPosition(Math.min(goodsImageBrowserData.getPosition(), 50));
            return goodsImageBrowserData;
        }
    }

    public GoodsImagePageData() {
        this.updateTime = 0;
    }

    public ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    public GoodsInfoModel getGoodsInfo() {
        return this.goodsInfo;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setGoodsInfo(GoodsInfoModel goodsInfoModel) {
        this.goodsInfo = goodsInfoModel;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
