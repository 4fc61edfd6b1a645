/*
 * Flattens an icon suit model into the row list for IconSuitAdapter. The model itself becomes the
 * header row, and the images from every collocation are merged into one grid row, each given its
 * collocation's link. The goods become one more row. Empty sections are left out, so with no
 * images and no goods the result holds only the header.
 */
package d.g.a.i0.i.s.f.model;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraCollocationModel;
import com.teldanex.icy.ui.page.icon.suit.model.IconSuitModel;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;

import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class IconSuitItemsBuilder {
    public static final IconSuitItemsBuilder INSTANCE = new IconSuitItemsBuilder();

    // Header first, then the collocation images (type 2) and the goods (type 3) when present
    public final List<ListItem> build(IconSuitModel iconSuitModel) {
        ArrayList arrayList = new ArrayList();
        // This changes the caller's model, and type 1 selects the header holder.
        iconSuitModel.itemType = 1;
        arrayList.add(iconSuitModel);

        ItemList itemList = new ItemList();
        // The collocation list and goods list must be non-null. For example, collocations with 2
        // and 3 images give one grid row of 5.
        for (GoodsExtraCollocationModel goodsExtraCollocationModel : iconSuitModel.getCollocationList()) {
            for (ImageModel imageModel : (Iterable<ImageModel>) goodsExtraCollocationModel.getImages()) {
                // This overwrites any link the image already had, so every image in a collocation
                // ends up with the same link.
                imageModel.setLink(goodsExtraCollocationModel.getLink());
                itemList.add(imageModel);
            }
        }
        if (!itemList.isEmpty()) {
            itemList.setAdapterType(2);
            arrayList.add(itemList);
        }
        if (!iconSuitModel.getGoodsList().isEmpty()) {
            ItemList goodsItems = new ItemList();
            goodsItems.addAll(iconSuitModel.getGoodsList());
            goodsItems.setAdapterType(3);
            arrayList.add(goodsItems);
        }
        return arrayList;
    }
}
