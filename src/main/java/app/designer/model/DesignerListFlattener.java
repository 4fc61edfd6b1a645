/*
 * Turns a designer top model's mixed module list into one flat list of recycler items, each
 * stamped with the view type DesignerMultiTypeAdapter maps to a holder. Modules with children
 * become a type-14 header followed by their children, sometimes with spacer items between them.
 * Single-block modules get one fixed type, and models of any other class are added as they are.
 * The input models are changed in place: item types, module back-references and statistics types
 * are set on them. A notification prompt may then be inserted at index 1.
 */
package app.designer.model;

import android.text.TextUtils;

import com.teldanex.icy.ui.page.tab.designer.model.DesignerCommentListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerDataList;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerHomeModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerHotspotModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerIconListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerMediaListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerMediaModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerScrollBannerModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerSpaceVHModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerTopModel;
import com.teldanex.icy.ui.page.tab.designer.model.GoodsEntryModel;
import com.teldanex.icy.ui.page.tab.designer.model.SeriesGoodsListModel;
import com.teldanex.icy.ui.page.tab.designer.model.WeeklyGroupModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBalanceHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionVideoModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

import app.core.AppStorage;
import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;
import app.media.NotificationUtils;

import java.util.ArrayList;
import java.util.List;

public class DesignerListFlattener {
    /**
     * needNotification only enables the notification prompt check at the end. Every element of the
     * top model's list must be a BaseModel.
     */
    public static List<ListItem> flatten(DesignerTopModel designerTopModel, boolean needNotification) {
        if (designerTopModel == null) {
            // Null input gives null rather than an empty list, so callers must check before use.
            return null;
        }
        List<ListItem> mList = new ArrayList<>();
        BaseModel baseModel;
        List list;
        for (int i = 0; i < designerTopModel.getList().size(); i++) {
            baseModel = (BaseModel) designerTopModel.getList().get(i);
            // Weekly group becomes a header followed by each entry, with a spacer after each one.
            // For example, 3 entries give header, d0, 40, d1, 40, d2, 10, which is 7 items.
            if (baseModel instanceof WeeklyGroupModel) {
                baseModel.setItemType(14);
                mList.add(baseModel);
                list = ((WeeklyGroupModel) baseModel).getList();
                for (int j = 0; j < list.size(); j++) {
                    mList.add((DesignerDataList) list.get(j));
                    int space; // 添加item间距
                    if (j < list.size() - 1) {
                        space = 40;
                    } else {
                        space = 10;
                    }
                    DesignerSpaceVHModel model = new DesignerSpaceVHModel();
                    model.setItemType(10);
                    model.setSpace(space);
                    mList.add(model);
                }
            } else if (baseModel instanceof DesignerMediaListModel) {
                // The media list is not used as its header. A new FashionModule copies its title,
                // margins, flags, more title, more link and module type.
                FashionModule fashionModule = new FashionModule();
                fashionModule.setItemType(14);
                fashionModule.setTitle(((DesignerMediaListModel) baseModel).getTitle());
                fashionModule.setMarginTop(((DesignerMediaListModel) baseModel).getMarginTop());
                fashionModule.setMarginLeft(((DesignerMediaListModel) baseModel).getMarginLeft());
                fashionModule.setShowTopLine(((DesignerMediaListModel) baseModel).isShowTopLine());
                fashionModule.setShowTitle(((DesignerMediaListModel) baseModel).isShowTitle());
                fashionModule.setMoreTitle(((DesignerMediaListModel) baseModel).getMoreTitle());
                fashionModule.setMoreLink(((DesignerMediaListModel) baseModel).getMoreLink());
                fashionModule.setModuleType(((DesignerMediaListModel) baseModel).getModuleType());
                mList.add(fashionModule);
                list = ((DesignerMediaListModel) baseModel).getList();
                for (DesignerMediaModel mediaModel : (List<DesignerMediaModel>) list) {
                    // Each media item takes the list's module type.
                    mediaModel.setModuleType(((DesignerMediaListModel) baseModel).getModuleType());
                    mList.add(mediaModel);
                }
                // With a non-empty more link, the media list model itself is appended after its
                // items as a type-15 row with statistics type "mediaList". The cast requires it to
                // be a FashionModule.
                if (!TextUtils.isEmpty(fashionModule.getMoreLink())) {
                    baseModel.setItemType(15);
                    ((FashionModule) baseModel).setStatisticsType("mediaList");
                    mList.add(baseModel);
                }
            } else if (baseModel instanceof DesignerListModel) {
                // Designer list uses itself as the header, and each designer keeps a reference
                // back to it for its holder.
                baseModel.setItemType(14);
                FashionModule fashionModule = (FashionModule) baseModel;
                fashionModule.setStatisticsType("designerList");
                mList.add(baseModel);
                int size = ((DesignerListModel) baseModel).getList().size();
                for (int j = 0; j < size; j++) {
                    DesignerHomeModel designerHomeModel = ((DesignerListModel) baseModel).getList().get(j);
                    designerHomeModel.fashionModule = fashionModule;
                    mList.add(designerHomeModel);
                    // Spacing is 24 between designers and 10 after the last. With 2 designers, j=0
                    // gives 24 and j=1 gives 10.
                    int space = j < size - 1 ? 24 : 10;
                    DesignerSpaceVHModel model = new DesignerSpaceVHModel();
                    model.setItemType(10);
                    model.setSpace(space);
                    mList.add(model);
                }
            } else if (baseModel instanceof DesignerCommentListModel) {
                baseModel.setItemType(14);
                FashionModule fashionModule = (FashionModule) baseModel;
                fashionModule.setStatisticsType("commentList");
                // Comment items are added right after the header with no spacers, keeping whatever
                // item types they already carry.
                mList.add(baseModel);
                list = ((DesignerCommentListModel) baseModel).getList();
                mList.addAll(list);
            } else if (baseModel instanceof RecommendGoodsListModel) {
                // Recommend-goods header reuses the "commentList" statistics type.
                baseModel.setItemType(14);
                FashionModule fashionModule = (FashionModule) baseModel;
                fashionModule.setStatisticsType("commentList");
                mList.add(baseModel);
                RecommendGoodsListModel goodsModel = (RecommendGoodsListModel) baseModel;
                for (int j = 0; j < goodsModel.getList().size(); j++) {
                    RecommendGoodsModel model = goodsModel.getList().get(j);
                    // style type 0 and unknown style types share the default collection layout
                    int type;
                    if (model.getStyleType() == 0) {
                        type = 17;
                    } else if (model.getStyleType() == 1) {
                        type = 19;
                    } else if (model.getStyleType() == 2) {
                        type = 20;
                    } else {
                        type = 17;
                    }
                    model.setItemType(type);
                    model.module = fashionModule;
                    // Each item copies the list's hasMargin flag.
                    model.hasMargin = goodsModel.isHasMargin();
                    // Every goods entry gets the module reference; items with a null goods list
                    // skip this step and the banner step.
                    if (model.getGoods() != null) {
                        for (int k = 0; k < model.getGoods().size(); k++) {
                            model.getGoods().get(k).setModule(fashionModule);
                        }
                    }
                    // For style-2 items a goods entry built from the item's banner, link and
                    // linkId is put at the front, growing the list by one. It is added after the
                    // module loop, so it has no module set.
                    if (type == 20 && model.getGoods() != null) {
                        DesignerProductGoods goods = new DesignerProductGoods();
                        goods.setImage(model.getBanner());
                        goods.setLink(model.getLink());
                        goods.setLinkId(model.getLinkId());
                        model.getGoods().add(0, goods);
                    }
                    mList.add(model);
                }
            } else if (baseModel instanceof FashionGroupHotspotModel) {
                int type = ((FashionGroupHotspotModel) baseModel).getModuleType();
                // Type 117 maps to 22 and 118 to 23. Any other module type keeps the model's
                // existing item type, and the model is still added.
                if (type == 117) {
                    baseModel.setItemType(22);
                } else if (type == 118) {
                    baseModel.setItemType(23);
                }
                mList.add(baseModel);
            } else if (baseModel instanceof GoodsEntryModel) {// 商品入口
                baseModel.setItemType(8);
                mList.add(baseModel);
            } else if (baseModel instanceof FashionBalanceHotspotModel) {
                baseModel.setItemType(24);
                mList.add(baseModel);
            } else if (baseModel instanceof DesignerIconListModel) {
                baseModel.setItemType(28);
                mList.add(baseModel);
            }  else if (baseModel instanceof FashionVideoModel) {// 搭配视频
                baseModel.setItemType(29);
                mList.add(baseModel);
            }  else if (baseModel instanceof SeriesGoodsListModel) {
                baseModel.setItemType(30);
                mList.add(baseModel);
            } else if (baseModel instanceof DesignerHotspotModel) {
                baseModel.setItemType(21);
                mList.add(baseModel);
            } else if (baseModel instanceof DesignerScrollBannerModel) {// 滑动banner
                baseModel.setItemType(7);
                mList.add(baseModel);
            } else {
                // Unmatched models are added as they are, with their existing item type.
                mList.add(baseModel);
            }
        }
        // 添加通知栏数据
        if (needNotification && designerTopModel.getList().size() > 1) {
            // The prompt is shown only when system notifications are off and the stored
            // "key_notification_open" flag is true, which it is by default when absent. The size
            // check above counts input modules, not flattened items.
            if (!NotificationUtils.Companion.isNotificationEnabled() && AppStorage.getInstance().getBoolean("key_notification_open", true)) {
                BaseModel notificationModel = new BaseModel();
                notificationModel.setItemType(16);
                // Index 1 is after the first flattened item, which may be only a header. If the
                // first module is a weekly group, the prompt lands between its header and its
                // first entry, and every later item shifts by one.
                mList.add(1, notificationModel);
            }
        }
        return mList;
    }
}
