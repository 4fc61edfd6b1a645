/*
 * Turns one page of a card response into flat list items: an optional banner (type 1) at the top
 * of the first page, followed by goods cells (type 2). A product that combines colors, or has no
 * colors, becomes one cell as it is. Otherwise each color becomes its own GoodsModel, so a product
 * with 3 colors gives 3 cells. The ObservableInt passed in is shared with the caller's grid
 * decoration and tells it how many leading items are banners.
 */
package app.meltevio.builder;

import androidx.databinding.ObservableInt;

import com.teldanex.icy.ui.page.goods.card.model.MelteVioModel;
import com.teldanex.icy.ui.page.products.model.ProductModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Colors;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import java.util.ArrayList;
import java.util.List;

import com.app.core.base.recycler.model.ListItem;

public class GoodsListBuilder {
    public static List<ListItem> buildItems(boolean isFirst, MelteVioModel commonModel, ObservableInt imageCount) {
        List<ListItem> items = new ArrayList<>();

        // A null model or an empty goods list returns an empty list before imageCount is touched,
        // so even a first page with no goods keeps the previous banner count.
        if (commonModel == null || commonModel.getGoodsList() == null || commonModel.getGoodsList().size() == 0) {
            return items;
        }

        // Cleared first so that a first page without a banner image ends with 0 rather than the
        // count from an earlier load.
        if (isFirst) {
            imageCount.set(0);
        }
        if (isFirst
                && commonModel.getGoodsList() != null
                && commonModel.getGoodsList().size() > 0
                && commonModel.getBanner() != null
                && commonModel.getBanner().getImage() != null) {
            commonModel.getBanner().setItemType(1);
            items.add(commonModel.getBanner());
            // Set to 1 on the first page with a banner image and 0 on a first page without one;
            // later pages keep the previous value. The grid decoration reads it.
            imageCount.set(items.size());
        }

        if (commonModel.getGoodsList() == null) return items;
        for (ProductModel product : commonModel.getGoodsList()) {
            // Example: isCombineColors 0 with colors [red, blue] gives two GoodsModel cells;
            // isCombineColors 1, or a null or empty color list, gives the product itself as one
            // cell.
            if ((product.getIsCombineColors() != 0) || (product.getColors() == null || product.getColors().size() <= 0)) {
                product.itemType = 2;
                items.add(product);
            } else {
                for (Colors color : product.getColors()) {
                    GoodsModel goodsModel = new GoodsModel();
                    // resetData copies the product data for this color; the image and current
                    // color are then set explicitly from the color, so each cell shows that
                    // color's picture.
                    goodsModel.resetData(product, color);
                    goodsModel.itemType = 2;
                    goodsModel.setImage(color.getImage());
                    goodsModel.setCurrentColor(color);
                    items.add(goodsModel);
                }
            }
        }
        return items;
    }
}
