/*
 * Turns the separate responses for a goods detail page into one flat list of ListItem rows for a
 * recycler, appending each response's rows in stages through buildItems. The basic-info response
 * starts over: it clears the list and lays down title placeholders for the comment, detail and
 * you-may-love sections. Each later response (comments, extra details, recommendations) removes
 * the placeholders still present and appends its real rows plus placeholders for the sections
 * still to come. The placeholders are tracked in sectionModels, and commentStart, extraStart and
 * footerStart record where each section begins. Every stage appends at the end, so list order
 * follows call order, and an info call discards everything built before it.
 */
package app.goods.detail.items;

import android.text.TextUtils;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.model.GoodsCommentListModel;
import com.teldanex.icy.ui.page.goods.model.GoodsCommonLayModel;
import com.teldanex.icy.ui.page.goods.model.GoodsDetailRecommendModel;
import com.teldanex.icy.ui.page.goods.model.GoodsDetailRecommendResponse;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraCollocationListModel;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraDesignerMsgModel;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsCommentModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsCommentMoreModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsCommonTitleModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsRelatedListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerSpaceVHModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Colors;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailItemBuilder {

    /**
     * Last response stored for each stage; a new info response resets commentList and extraModel
     * to null and a new comment response resets extraModel, so they never outlive a reload of an
     * earlier stage.
     */
    public GoodsInfoModel goodsInfo;
    public GoodsCommentListModel commentList;
    public GoodsExtraModel extraModel;
    /**
     * Positions in the list passed to buildItems where the comment, detail and footer sections
     * begin; each stage rewrites them as it appends, so they only hold for that same list.
     */
    public int commentStart = 0;
    public int extraStart = 0;
    public int footerStart = 0;
    /**
     * Placeholder rows added by addSectionTitle, kept so the next stage can pull exactly these out
     * of the list with removeAll before appending real content; it is cleared after each removal.
     */
    public List<ListItem> sectionModels = new ArrayList<>();

    /**
     * Dispatches on the runtime type of data and appends to the caller's models list (clearing it
     * first for an info response), returning that same list; null data or an unrecognised type
     * leaves the list unchanged. Synchronized so two responses arriving together cannot interleave
     * edits to the shared fields, though the other public methods here are not synchronized.
     */
    public synchronized List<ListItem> buildItems(ListItem data, List<ListItem> models) {
        if (data == null) {
            return models;
        }
        if (data instanceof GoodsInfoModel) {
            goodsInfo = (GoodsInfoModel) data;
            commentList = null;
            extraModel = null;
            // Full reset: the page is rebuilt from the info response, so all earlier rows and
            // tracked placeholders are dropped.
            models.clear();
            sectionModels.clear();
            addGoodsInfoSection(models);
            // Each position is taken just before its placeholder pair, so with an info section of
            // n rows commentStart is n, extraStart n + 2 and footerStart n + 4.
            commentStart = models.size();
            addSectionTitle(models, ICYApplication.baseContext.getString(R.string.goods_comment));
            extraStart = models.size();
            addSectionTitle(models, ICYApplication.baseContext.getString(R.string.goods_detail));
            footerStart = models.size();
            addSectionTitle(models, ICYApplication.baseContext.getString(R.string.you_may_love));
            return models;
        }
        if (data instanceof GoodsCommentListModel) {
            commentList = (GoodsCommentListModel) data;
            extraModel = null;
            // Strips the three placeholder pairs left by the info stage (six rows), leaving the
            // info section at the end so comments are appended right after it.
            models.removeAll(sectionModels);
            sectionModels.clear();
            commentStart = models.size();
            addCommentSection(models);
            extraStart = models.size();
            // These two rows are not recorded in sectionModels, so later removeAll calls leave
            // them in place between the comment rows and the detail section.
            models.add(new BaseModel(-10));
            models.add(new BaseModel(-10));
            addSectionTitle(models, ICYApplication.baseContext.getString(R.string.goods_detail));
            footerStart = models.size();
            addSectionTitle(models, ICYApplication.baseContext.getString(R.string.you_may_love));
            return models;
        }
        if (data instanceof GoodsExtraModel) {
            extraModel = (GoodsExtraModel) data;
            // Removes the detail and you-may-love placeholders; addExtraSection then sets
            // extraStart itself, after any ad banner.
            models.removeAll(sectionModels);
            sectionModels.clear();
            addExtraSection(models);
            footerStart = models.size();
            addSectionTitle(models, ICYApplication.baseContext.getString(R.string.you_may_love));
            return models;
        }
        if (data instanceof GoodsDetailRecommendResponse) {
            // Drops the you-may-love placeholder pair; a gray spacer takes its place and
            // footerStart points at the first recommend row right after that spacer.
            models.removeAll(sectionModels);
            sectionModels.clear();

            DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
            spaceVHModel.setSpace(10);
            spaceVHModel.setColor(R.color.gray_eff0f5);
            spaceVHModel.setItemType(8);
            models.add(spaceVHModel);

            footerStart = models.size();
            addRecommendSection(models, (GoodsDetailRecommendResponse) data);
            return models;
        }
        return models;
    }

    /**
     * True when at least one row lies between commentStart and extraStart. After only the info
     * stage that range holds the comment placeholder pair, so this is already true; after a
     * comment response with no comments it is false; once a non-null extra response is laid out,
     * the two BaseModel(-10) rows and any ad banner with its spacer also fall inside it.
     */
    public boolean hasCommentSection() {
        return commentStart < extraStart;
    }

    /**
     * Adds a title row with an empty second field plus a GoodsCommonLayModel row, and records both
     * in sectionModels so they count as removable placeholders.
     */
    public final void addSectionTitle(List<ListItem> models, String title) {
        GoodsCommonTitleModel model = new GoodsCommonTitleModel(title, "");
        GoodsCommonLayModel back = new GoodsCommonLayModel();
        models.add(model);
        sectionModels.add(model);
        models.add(back);
        sectionModels.add(back);
    }

    /**
     * Mutates goodsInfo itself as well as appending rows: photos are prepended to its album and
     * short goods lists are emptied, so a second call with the same object inserts the icons and
     * video cover into the album again. Rows come out as info, optional brand/designer/series
     * block, optional related goods, optional collocations, then a closing spacer, each optional
     * block preceded by a gray spacer.
     */
    public final void addGoodsInfoSection(List<ListItem> models) {
        if (goodsInfo == null) {
            return;
        }
        if (goodsInfo.getIconImages() != null && !goodsInfo.getIconImages().isEmpty()) {
            // Icons go in first and the video cover is then inserted at index 0 ahead of them, so
            // the album order is video cover, icons, original photos.
            goodsInfo.getPhotoAlbum().addAll(0, goodsInfo.getIconImages());
        }

        //把视频封面插到相册首位
        if (goodsInfo.getVideo() != null && !TextUtils.isEmpty(goodsInfo.getVideo().getVideoLink())) {
            GoodsInfoModel.PhotoAlbum photoAlbum = new GoodsInfoModel.PhotoAlbum();
            photoAlbum.setImage(goodsInfo.getVideo().getImage());
            // The color field gets a fixed prefix plus the current time in milliseconds, so it
            // differs on every call.
            photoAlbum.setColor("ICY-2018-3-22-" + System.currentTimeMillis());
            goodsInfo.getPhotoAlbum().add(0, photoAlbum);
        }

        models.add(goodsInfo);
        // Switch 1 shows brand info and 2 designer info, each with its own module title; 3 shows
        // series info with no title set here; any other value, or a null info object for the
        // chosen case, adds no block.
        if (goodsInfo.getBrandOrDesignerSwitch() == 1 && goodsInfo.getBrandInfo() != null) {
            DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
            spaceVHModel.setSpace(10);
            spaceVHModel.setColor(R.color.gray_eff0f5);
            spaceVHModel.setItemType(8);
            models.add(spaceVHModel);
            goodsInfo.getBrandInfo().setModuleTitle(ICYApplication.baseContext.getString(R.string.otherProductsInThisBrand));
            models.add(goodsInfo.getBrandInfo());
            // Lists of two or fewer goods are emptied (2 goods become 0, 3 stay 3); the info
            // object is already in models, but it is the same list object, so the row carries the
            // cleared list.
            if (goodsInfo.getBrandInfo().getGoodsList() != null && goodsInfo.getBrandInfo().getGoodsList().size() <= 2) {
                goodsInfo.getBrandInfo().getGoodsList().clear();
            }
        } else if (goodsInfo.getBrandOrDesignerSwitch() == 2 && goodsInfo.getOwnerInfo() != null) {
            DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
            spaceVHModel.setSpace(10);
            spaceVHModel.setColor(R.color.gray_eff0f5);
            spaceVHModel.setItemType(8);
            models.add(spaceVHModel);
            goodsInfo.getOwnerInfo().setModuleTitle(ICYApplication.baseContext.getString(R.string.designerOtherWorks));
            models.add(goodsInfo.getOwnerInfo());
            if (goodsInfo.getOwnerInfo().getGoodsList() != null && goodsInfo.getOwnerInfo().getGoodsList().size() <= 2) {
                goodsInfo.getOwnerInfo().getGoodsList().clear();
            }
        } else if (goodsInfo.getBrandOrDesignerSwitch() == 3 && goodsInfo.getSeriesInfo() != null) {
            DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
            spaceVHModel.setSpace(10);
            spaceVHModel.setColor(R.color.gray_eff0f5);
            spaceVHModel.setItemType(8);
            models.add(spaceVHModel);
            models.add(goodsInfo.getSeriesInfo());
            if (goodsInfo.getSeriesInfo().getGoodsList() != null && goodsInfo.getSeriesInfo().getGoodsList().size() <= 2) {
                goodsInfo.getSeriesInfo().getGoodsList().clear();
            }
        }

        if (goodsInfo.getRelatedGoods() != null && goodsInfo.getRelatedGoods().size() > 0) {
            DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
            spaceVHModel.setSpace(10);
            spaceVHModel.setColor(R.color.gray_eff0f5);
            spaceVHModel.setItemType(8);
            models.add(spaceVHModel);
            // The related row is built from the related goods plus this goods' main image.
            models.add(new GoodsRelatedListModel(goodsInfo.getRelatedGoods(), goodsInfo.getImage()));
        }
        if (goodsInfo.getIcyCollocations() != null && goodsInfo.getIcyCollocations().size() > 0) {
            DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
            spaceVHModel.setSpace(10);
            spaceVHModel.setColor(R.color.gray_eff0f5);
            spaceVHModel.setItemType(8);
            models.add(spaceVHModel);
            models.add(new GoodsExtraCollocationListModel(goodsInfo.getIcyCollocations(), goodsInfo.getCollocationMoreLink()));
        }

        // This closing spacer is added unconditionally, even when no optional block was shown.
        DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
        spaceVHModel.setSpace(10);
        spaceVHModel.setColor(R.color.gray_eff0f5);
        spaceVHModel.setItemType(8);
        models.add(spaceVHModel);
    }

    /**
     * Adds no rows at all, not even the title, when the response or its comment list is null or
     * empty; the title here is a real row not tracked in sectionModels, so later stage removals
     * keep it.
     */
    public final void addCommentSection(List<ListItem> models) {
        if (commentList == null || commentList.getCommentList() == null || commentList.getCommentList().isEmpty()) {
            return;
        }
        models.add(new GoodsCommonTitleModel(ICYApplication.baseContext.getString(R.string.goods_comment), ""));
        for (GoodsCommentModel model : commentList.getCommentList()) {
            model.setMoreLink(commentList.getCommentMoreLink());
            models.add(model);
        }
        // The more row is only added when the link is non-null and non-empty.
        if (!TextUtils.isEmpty(commentList.getCommentMoreLink())) {
            models.add(new GoodsCommentMoreModel(commentList.getCommentMoreLink()));
        }

        DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
        spaceVHModel.setSpace(10);
        spaceVHModel.setColor(R.color.gray_eff0f5);
        spaceVHModel.setItemType(8);
        models.add(spaceVHModel);
    }

    /**
     * Row order: optional ad banner with spacer, detail title, optional video (item type 14),
     * optional seller message, teletext rows (type 11), a spacer, size images (type 12), then an
     * auth image (type 13) after a gray and a white spacer. The item types are written onto the
     * response's own objects, replacing whatever they held.
     */
    public final void addExtraSection(List<ListItem> models) {
        if (extraModel == null) {
            return;
        }
        if (extraModel.getAdBanner() != null) {
            models.add(extraModel.getAdBanner());
            DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
            spaceVHModel.setSpace(10);
            spaceVHModel.setColor(R.color.gray_eff0f5);
            spaceVHModel.setItemType(8);
            models.add(spaceVHModel);
        }

        // Moved past the banner so extraStart points at the detail title rather than at the
        // banner.
        extraStart = models.size();
        models.add(new GoodsCommonTitleModel(ICYApplication.baseContext.getString(R.string.goods_detail), ""));

        // The video is shown only when it has a non-empty link, the same check addGoodsInfoSection
        // uses.
        if (extraModel.getVideo() != null && !TextUtils.isEmpty(extraModel.getVideo().getVideoLink())) {
            extraModel.getVideo().setItemType(14);
            models.add(extraModel.getVideo());
        }

        if (!TextUtils.isEmpty(extraModel.getSellerMessage())) {
            models.add(new GoodsExtraDesignerMsgModel(extraModel.getSellerMessage()));
        }
        if (extraModel.getTeletext() != null && extraModel.getTeletext().size() > 0) {
            for (BaseModel teletext : extraModel.getTeletext()) {
                teletext.setItemType(11);
                models.add(teletext);
            }
        }
        // This spacer is added whether or not any teletext or size images exist.
        DesignerSpaceVHModel spaceVHModel = new DesignerSpaceVHModel();
        spaceVHModel.setSpace(10);
        spaceVHModel.setColor(R.color.gray_eff0f5);
        spaceVHModel.setItemType(8);
        models.add(spaceVHModel);
        if (extraModel.getSizeImages() != null && extraModel.getSizeImages().size() > 0) {
            for (BaseModel sizeImage : extraModel.getSizeImages()) {
                sizeImage.setItemType(12);
                models.add(sizeImage);
            }
        }

        if (extraModel.getAuthImage() != null) {
            DesignerSpaceVHModel spaceVHModel1 = new DesignerSpaceVHModel();
            spaceVHModel1.setSpace(10);
            spaceVHModel1.setItemType(8);
            spaceVHModel1.setColor(R.color.gray_eff0f5);
            models.add(spaceVHModel1);
            DesignerSpaceVHModel spaceVHModel2 = new DesignerSpaceVHModel();
            spaceVHModel2.setSpace(10);
            spaceVHModel2.setItemType(8);
            spaceVHModel2.setColor(R.color.white);
            models.add(spaceVHModel2);
            BaseModel authImage = extraModel.getAuthImage();
            authImage.setItemType(13);
            models.add(authImage);
        }
    }

    /**
     * getList() must be non-null, since it is read without a check. An empty list adds nothing,
     * not even the header (item type 18), leaving only the spacer buildItems put before it.
     */
    public final void addRecommendSection(List<ListItem> models, GoodsDetailRecommendResponse goodsDetailRecommendResponse) {
        if (goodsDetailRecommendResponse.getList().size() != 0) {
            GoodsDetailRecommendModel goodsDetailRecommendModel = new GoodsDetailRecommendModel();
            goodsDetailRecommendModel.setItemType(18);
            models.add(goodsDetailRecommendModel);
        }

        // 每个 leaf 放两个商品，放满后再新建一行
        GoodsDetailRecommendModel leaf = new GoodsDetailRecommendModel();
        leaf.setItemType(19);
        // Added only for a non-empty list, so an empty response leaves no blank row.
        if (goodsDetailRecommendResponse.getList().size() > 0) {
            models.add(leaf);
        }

        for (int i = 0; i < goodsDetailRecommendResponse.getList().size(); i++) {
            GoodsModel goodsModel = goodsDetailRecommendResponse.getList().get(i);
            if (leaf.getGoods2() != null) {
                leaf = new GoodsDetailRecommendModel();
                leaf.setItemType(19);
                models.add(leaf);
            }
            // Goods with isCombineColors == 0 and at least one color are split into one GoodsModel
            // per color via resetData; anything else is placed once as it is.
            if (goodsModel.getIsCombineColors() == 0 && goodsModel.getColors() != null && goodsModel.getColors().size() > 0) {
                // Steps j by 2 taking colors j and j + 1, breaking when j + 1 is past the end; for
                // 3 colors, j = 0 places colors 0 and 1, then j = 2 places color 2 and stops, each
                // placement preceded by the same full-row check.
                for (int j = 0; j < goodsModel.getColors().size(); j += 2) {
                    if (leaf.getGoods2() != null) {
                        leaf = new GoodsDetailRecommendModel();
                        leaf.setItemType(19);
                        models.add(leaf);
                    }
                    Colors colorItem1 = goodsModel.getColors().get(j);
                    GoodsModel goodsModel1 = new GoodsModel();
                    goodsModel1.resetData(goodsModel, colorItem1);
                    leaf.setGoods(goodsModel1);

                    if (j + 1 >= goodsModel.getColors().size()) {
                        break;
                    }
                    if (leaf.getGoods2() != null) {
                        leaf = new GoodsDetailRecommendModel();
                        leaf.setItemType(19);
                        models.add(leaf);
                    }
                    Colors colorItem2 = goodsModel.getColors().get(j + 1);
                    GoodsModel goodsModel2 = new GoodsModel();
                    goodsModel2.resetData(goodsModel, colorItem2);
                    leaf.setGoods(goodsModel2);
                }
            } else {
                // Places the list element itself, the same object as goodsModel, without a
                // per-color copy.
                leaf.setGoods(goodsDetailRecommendResponse.getList().get(i));
            }
        }
    }
}
