/*
 * Flattens a designer detail model into the ordered row list for the detail screen, tagging each
 * row with an item type number. Header, concept, media-section and divider rows appear only when
 * the model has a banner; series and goods rows follow either way. With series, each one gets a
 * header row and up to nine goods, plus a row for the rest unless it is unfolded, and loose goods
 * go under an extra section. Without series, a goods count row comes before the goods. Most rows
 * are the input models themselves, so their item types are rewritten on each call.
 */
package designer.detail.list;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.divider.DividerInfo;
import com.teldanex.icy.ui.page.designer.model.DesignerDetailModel;
import com.teldanex.icy.ui.page.designer.model.DesignerGoodsModel;
import com.teldanex.icy.ui.page.designer.model.DesignerMediaModel;
import com.teldanex.icy.ui.page.designer.model.DesignerSeriesModel;
import com.teldanex.icy.ui.page.designer.model.DesignerSeriesVHModel;

import app.util.ScreenUtils;
import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DesignerListBuilder {
    public DesignerListBuilder() {
    }

    public static List<ListItem> buildItems(DesignerDetailModel designerDetailModel) {
        List<ListItem> listItems = new ArrayList();
        // Null input yields an empty list, never null.
        if (designerDetailModel == null) {
            return listItems;
        } else {
            if (designerDetailModel.getBanner() != null) {
                designerDetailModel.setItemType(1);
                listItems.add(designerDetailModel);
                if (designerDetailModel.getConcept() != null) {
                    BaseModel baseModel = designerDetailModel.getConcept();
                    baseModel.setItemType(3);
                    listItems.add(baseModel);
                }

                if (designerDetailModel.getMediaList() != null && designerDetailModel.getMediaList().size() > 0) {
                    // A fresh DesignerDetailModel carries only type 6 and marks the start of the
                    // media rows.
                    BaseModel baseModel = new DesignerDetailModel();
                    baseModel.setItemType(6);
                    listItems.add(baseModel);
                    Iterator mediaIterator = designerDetailModel.getMediaList().iterator();

                    while(mediaIterator.hasNext()) {
                        DesignerMediaModel designerMediaModel = (DesignerMediaModel)mediaIterator.next();
                        designerMediaModel.setItemType(2);
                        listItems.add(designerMediaModel);
                    }

                    // The type-10 divider sits between media and series, so it needs both to be
                    // present.
                    if (designerDetailModel.getSeries() != null && designerDetailModel.getSeries().size() > 0) {
                        baseModel = new DividerInfo(0.0F, 0.0F, 0.0F, 0.0F, 0, ScreenUtils.dimenToDp(R.dimen.dimen_0249), 0);
                        baseModel.setItemType(10);
                        listItems.add(baseModel);
                    }
                }
            }

            // Loose goods need both a positive count and a non-empty list; a count of 3 with an
            // empty list gives no goods rows.
            boolean hasGoods = designerDetailModel.getGoodsCount() > 0 && designerDetailModel.getGoodsList() != null && designerDetailModel.getGoodsList().size() > 0;
            boolean hasSeries = designerDetailModel.getSeries() != null && designerDetailModel.getSeries().size() > 0;
            int itemType;
            Iterator goodsIterator;
            if (hasSeries) {
                for(int i = 0; i < designerDetailModel.getSeries().size(); ++i) {
                    DesignerSeriesModel designerSeriesModel = designerDetailModel.getSeries().get(i);
                    DesignerSeriesVHModel designerSeriesVHModel = new DesignerSeriesVHModel();
                    designerSeriesVHModel.description = designerSeriesModel.getDescription();
                    designerSeriesVHModel.seriesName = designerSeriesModel.getSeriesName();
                    designerSeriesVHModel.setItemType(8);
                    listItems.add(designerSeriesVHModel);

                    for(int j = 0; j < designerSeriesModel.getGoodsList().size(); ++j) {
                        // An unfolded series, or the last section, lists every goods; others stop after nine with a "more" item
                        if (designerSeriesModel.unbind || j < 9 || !hasGoods && i >= designerDetailModel.getSeries().size() - 1) {
                            DesignerGoodsModel goods = designerSeriesModel.getGoodsList().get(j);
                            goods.setItemType(7);
                            listItems.add(goods);
                        } else {
                            // Example: a 12-item series that is not unbound and not the final
                            // section adds goods 0 to 8, then the series itself as type 9, and
                            // stops; with exactly nine goods the loop ends before any type-9 row.
                            designerSeriesModel.setItemType(9);
                            listItems.add(designerSeriesModel);
                            break;
                        }
                    }
                }

                if (hasGoods) {
                    DesignerSeriesVHModel designerSeriesVHModel = new DesignerSeriesVHModel();
                    // Loose goods get a section header titled from the str_others string, with no
                    // description.
                    designerSeriesVHModel.seriesName = ICYApplication.baseContext.getString(R.string.str_others);
                    designerSeriesVHModel.setItemType(8);
                    listItems.add(designerSeriesVHModel);
                    goodsIterator = designerDetailModel.getGoodsList().iterator();

                    while(goodsIterator.hasNext()) {
                        DesignerGoodsModel designerGoodsModel = (DesignerGoodsModel)goodsIterator.next();
                        designerGoodsModel.setItemType(7);
                        listItems.add(designerGoodsModel);
                    }
                }
            } else if (hasGoods) {
                // GoodsCountItem reports type 4 on its own, so no setItemType call is made.
                GoodsCountItem goodsCountItem = new GoodsCountItem();
                goodsCountItem.setGoodsCount(designerDetailModel.getGoodsCount());
                listItems.add(goodsCountItem);
                itemType = 7;
                // The check uses the reported count, not the list size: a count of 4 makes every
                // goods row type 5, while 6 or more keeps type 7.
                if (designerDetailModel.getGoodsCount() < 6) {
                    itemType = 5;
                }

                goodsIterator = designerDetailModel.getGoodsList().iterator();

                while(goodsIterator.hasNext()) {
                    DesignerGoodsModel designerGoodsModel = (DesignerGoodsModel)goodsIterator.next();
                    designerGoodsModel.setItemType(itemType);
                    listItems.add(designerGoodsModel);
                }
            }

            return listItems;
        }
    }
}
