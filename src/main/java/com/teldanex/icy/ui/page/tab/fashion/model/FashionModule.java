/*
 * Describes one layout module of a feed read from JSON. It is a common base holding the module's
 * id, its numeric moduleType, its position and size, int display switches and title texts, along
 * with a table of type constants. The nested factory builds MultiTypeJsonParser instances that
 * read each object's "moduleType" key and pick a registered model class for it. There are three
 * different tables, so the class a given id produces depends on which factory method built the
 * parser. Each factory call builds a new parser.
 */
package com.teldanex.icy.ui.page.tab.fashion.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerCommentListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerHotspotModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerIconListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerMediaListModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerScrollBannerModel;
import com.teldanex.icy.ui.page.tab.designer.model.GoodsEntryModel;
import com.teldanex.icy.ui.page.tab.designer.model.SeriesGoodsListModel;
import com.teldanex.icy.ui.page.tab.designer.model.TopBannerVHModel;
import com.teldanex.icy.ui.page.tab.designer.model.WeeklyGroupModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.ScrollBannerModel;

import app.api.MultiTypeJsonParser;
import app.core.base.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class FashionModule extends BaseModel {
    /**
     * The parsers below register their ids as integer literals rather than through these
     * constants, so changing a value here does not change how JSON is parsed.
     */
    public static final int MODEL_TYPE_TOP_BANNER = 100;
    /**
     * Has the same value, 101, as MODEL_TYPE_SCROLL_BANNER, so code comparing moduleType cannot
     * tell them apart. The home parser builds DesignerScrollBannerModel for 101 and the fashion
     * parser builds FashionScrollModel.
     */
    public static final int MODEL_TYPE_SCROLL = 101;
    public static final int MODEL_TYPE_SCROLL_BANNER = 101;//多个banner滑动
    public static final int MODEL_TYPE_NEW_GOODS = 102;
    public static final int MODEL_TYPE_WEEKLY_GROUP = 103;
    public static final int MODEL_TYPE_MEDIA_LIST = 104;
    public static final int MODEL_TYPE_DESIGNER_LIST = 105;
    /**
     * The values are not consecutive in declaration order: 123 appears here, between 105 and 106,
     * and 124 comes last.
     */
    public static final int MODEL_TYPE_DESIGNER_ICON = 123;
    public static final int MODEL_TYPE_SECTION_COMMON = 106;
    public static final int MODEL_TYPE_GOODS_RECOMMEND = 107;
    public static final int MODEL_TYPE_CELEBRITY_ENDORSEMENT = 108;
    public static final int MODEL_TYPE_HOT_SAL_GOODS = 109;
    public static final int MODEL_TYPE_TOP_ADVERTISE = 110;
    /**
     * Has the same value, 111, as MODEL_TYPE_HOTSPOT. The home and category parsers build
     * DesignerHotspotModel for 111, while the fashion parser builds FashionHotspotModel.
     */
    public static final int MODEL_TYPE_ANOMALY_CLICK = 111;
    public static final int MODEL_TYPE_HOTSPOT = 111;
    public static final int MODEL_TYPE_COUNT_DOWN = 112;
    /**
     * Both homeMultiTypeJsonParser and multiTypeJsonParser map 113 to FashionVideoModel.
     */
    public static final int MODEL_TYPE_VIDEO = 113;
    /**
     * Of the three parsers, only multiTypeJsonParser registers 114 and 115, as FashionPhotoModel
     * and FashionBannerModel.
     */
    public static final int MODEL_TYPE_PHOTO = 114;
    public static final int MODEL_TYPE_BANNER = 115;
    public static final int MODEL_TYPE_CUSTOM_MEDIA = 116;
    public static final int MODEL_TYPE_GROUP_HOTSPOT = 117;
    public static final int MODEL_TYPE_RED_PACKET_HOTSPOT = 118;
    public static final int MODEL_TYPE_BALANCE_HOTSPOT = 119;
    public static final int MODEL_TYPE_GOODS_LIST = 120;//展示商品列表
    public static final int MODEL_TYPE_RANDOM_HOTSPOT = 121;//随机热区运营位
    public static final int MODEL_TYPE_SERIES_GOODS = 122;
    /**
     * Neither feed parser registers 124; only the category parser maps it, to ScrollBannerModel.
     */
    public static final int MODEL_TYPE_SCROLL_CATEGORY = 124;

    //一组banner 间横轴滑动
    public static final int MODEL_TYPE_BANNER_PAGING = 1;
    //商品推荐运营位
    public static final int MODEL_TYPE_GOODS_RECOMMEND_1 = 2;
    //视频类运营位
    public static final int MODEL_TYPE_RATIO_VIDEO = 3;
    //通用标题运营位
    public static final int MODEL_TYPE_COMMON_TITLE = 4;

    /**
     * A single shared factory created when the class loads. The null argument selects the marker
     * constructor, which just delegates to the no-argument one. Callers reach the parsers as
     * FashionModule.Companion.homeMultiTypeJsonParser() and similar.
     */
    public static final ParserFactory Companion = new ParserFactory(null);
    @SerializedName("moduleId")
    public int moduleId;

    /**
     * The parsers read this key to choose the subclass, so its value decides which concrete class
     * the object is deserialized into.
     */
    @SerializedName("moduleType")
    public int moduleType;

    @SerializedName("marginTop")
    public int marginTop;

    @SerializedName("marginLeft")
    public int marginLeft;

    @SerializedName("moduleWidth")
    public int moduleWidth;

    @SerializedName("moduleHeight")
    public int moduleHeight;

    /**
     * This switch and the ones below are stored as ints, not booleans. isShowTopLine() and
     * isShowTitle() return them unchanged, so callers compare against a number.
     */
    @SerializedName("isShowTopLine")
    public int isShowTopLine;

    @SerializedName("showDiscount")
    public int showDiscount;

    @SerializedName("showGoodsTag")
    public int showGoodsTag;

    @SerializedName("showGoodsName")
    public int showGoodsName;

    @SerializedName("showPreviewPrice")
    public int showPreviewPrice;

    @SerializedName("showSalePrice")
    public int showSalePrice;

    @SerializedName("isShowTitle")
    public int isShowTitle;

    @SerializedName("title")
    public String title;

    @SerializedName("subTitle")
    public String subTitle;

    @SerializedName("moreTitle")
    public String moreTitle;

    @SerializedName("moreLink")
    public String moreLink;

    public String statisticsType;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int isShowTitle() {
        return this.isShowTitle;
    }

    public void setShowTitle(int isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public int isShowTopLine() {
        return this.isShowTopLine;
    }

    public void setShowTopLine(int isShowTopLine) {
        this.isShowTopLine = isShowTopLine;
    }

    public final String getStatisticsType() {
        return this.statisticsType;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginLeft() {
        return this.marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getModuleWidth() {
        return this.moduleWidth;
    }

    public void setModuleWidth(int moduleWidth) {
        this.moduleWidth = moduleWidth;
    }

    public int getModuleHeight() {
        return this.moduleHeight;
    }

    public void setModuleHeight(int moduleHeight) {
        this.moduleHeight = moduleHeight;
    }

    public final int getShowDiscount() {
        return this.showDiscount;
    }

    public final void setShowDiscount(int showDiscount) {
        this.showDiscount = showDiscount;
    }

    public final int getShowGoodsTag() {
        return this.showGoodsTag;
    }

    public final void setShowGoodsTag(int showGoodsTag) {
        this.showGoodsTag = showGoodsTag;
    }

    public final int getShowGoodsName() {
        return this.showGoodsName;
    }

    public final void setShowGoodsName(int showGoodsName) {
        this.showGoodsName = showGoodsName;
    }

    public final int getShowPreviewPrice() {
        return this.showPreviewPrice;
    }

    public final void setShowPreviewPrice(int showPreviewPrice) {
        this.showPreviewPrice = showPreviewPrice;
    }

    public final int getShowSalePrice() {
        return this.showSalePrice;
    }

    public final void setShowSalePrice(int showSalePrice) {
        this.showSalePrice = showSalePrice;
    }

    public final void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public final String getMoreTitle() {
        return this.moreTitle;
    }

    public final void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public final String getMoreLink() {
        return this.moreLink;
    }

    public final void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    /**
     * Sets the itemType inherited from BaseModel and starts the four text fields as empty strings,
     * so getTitle() and the other text getters return "" instead of null on an instance whose
     * texts were never set.
     */
    public FashionModule(int itemType) {
        this.itemType = itemType;
        this.title = "";
        this.subTitle = "";
        this.moreTitle = "";
        this.moreLink = "";
    }

    // Default-argument constructor: bit 0 of mask selects the default item type
    public FashionModule(int itemType, int mask, DefaultConstructorMarker marker) {
        // Example: FashionModule() passes itemType 0 and mask 1; 1 & 1 is non-zero, so 0 is used.
        // With mask 0, the given itemType passes through unchanged.
        this((mask & 1) != 0 ? 0 : itemType);
    }

    public FashionModule() {
        // Equivalent to new FashionModule(0): itemType 0 and empty texts. Gson calls a class's
        // no-argument constructor when it has one, so objects it creates start from these
        // defaults.
        this(0, 1, null);
    }

    /**
     * Holds no state. Every method registers its whole table again and returns a new parser on
     * each call.
     */
    public static final class ParserFactory {
        public ParserFactory() {
        }

        /**
         * The marker is ignored; it only gives this constructor a distinct signature, which the
         * Companion initialiser uses.
         */
        public ParserFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Home feed table. Several ids share a class (100/110, 101/108, 102/109, 104/116, 111/121,
         * 117/118), so the concrete class alone does not show which id a module had; read
         * moduleType for that. Ids 112, 114, 115, 120 and 124 are not registered here.
         */
        public final MultiTypeJsonParser<FashionModule> homeMultiTypeJsonParser() {
            MultiTypeJsonParser.Builder<FashionModule> builder = new MultiTypeJsonParser.Builder<>();
            // All three parsers use this same literal, so it must stay equal to the
            // @SerializedName of moduleType.
            builder.setTypeKey("moduleType");
            builder.setTargetClass(FashionModule.class);
            builder.registerClassById(100, TopBannerVHModel.class);
            builder.registerClassById(110, TopBannerVHModel.class);
            builder.registerClassById(101, DesignerScrollBannerModel.class);
            builder.registerClassById(108, DesignerScrollBannerModel.class);
            builder.registerClassById(102, GoodsEntryModel.class);
            builder.registerClassById(109, GoodsEntryModel.class);
            builder.registerClassById(103, WeeklyGroupModel.class);
            builder.registerClassById(104, DesignerMediaListModel.class);
            builder.registerClassById(116, DesignerMediaListModel.class);
            builder.registerClassById(105, DesignerListModel.class);
            builder.registerClassById(106, DesignerCommentListModel.class);
            builder.registerClassById(107, RecommendGoodsListModel.class);
            builder.registerClassById(111, DesignerHotspotModel.class);
            builder.registerClassById(121, DesignerHotspotModel.class);
            builder.registerClassById(117, FashionGroupHotspotModel.class);
            builder.registerClassById(118, FashionGroupHotspotModel.class);
            builder.registerClassById(119, FashionBalanceHotspotModel.class);
            builder.registerClassById(123, DesignerIconListModel.class);
            builder.registerClassById(122, SeriesGoodsListModel.class);
            builder.registerClassById(113, FashionVideoModel.class);
            MultiTypeJsonParser<FashionModule> parserBuild = builder.build();
            // checkExpressionValueIsNotNull throws an IllegalStateException carrying this text if
            // build() returned null, so a caller never receives null.
            Intrinsics.checkExpressionValueIsNotNull(parserBuild, "MultiTypeJsonParser.Buil…                 .build()");
            return parserBuild;
        }

        /**
         * Parser for the fashion week and module feeds. Here 111 and 121 map to FashionHotspotModel, not
         * DesignerHotspotModel as in the home parser, and countdown id 112 uses the same hotspot
         * class. The same moduleType gives different classes depending on which parser reads it.
         */
        public final MultiTypeJsonParser<FashionModule> multiTypeJsonParser() {
            MultiTypeJsonParser.Builder<FashionModule> builder = new MultiTypeJsonParser.Builder<>();
            builder.setTypeKey("moduleType");
            builder.setTargetClass(FashionModule.class);
            builder.registerClassById(111, FashionHotspotModel.class);
            builder.registerClassById(121, FashionHotspotModel.class);
            builder.registerClassById(112, FashionHotspotModel.class);
            builder.registerClassById(113, FashionVideoModel.class);
            // 114, 115 and 120 are registered only by this parser.
            builder.registerClassById(115, FashionBannerModel.class);
            builder.registerClassById(101, FashionScrollModel.class);
            builder.registerClassById(114, FashionPhotoModel.class);
            builder.registerClassById(117, FashionGroupHotspotModel.class);
            builder.registerClassById(118, FashionGroupHotspotModel.class);
            builder.registerClassById(119, FashionBalanceHotspotModel.class);
            // 102, 109 and 107 map to the same classes as in the home parser, so goods entry and
            // recommended-goods modules are parsed the same way in both feeds.
            builder.registerClassById(102, GoodsEntryModel.class);
            builder.registerClassById(109, GoodsEntryModel.class);
            builder.registerClassById(107, RecommendGoodsListModel.class);
            builder.registerClassById(120, FashionGoodsListModel.class);
            MultiTypeJsonParser<FashionModule> parserBuild = builder.build();
            // Same null check as in homeMultiTypeJsonParser.
            Intrinsics.checkExpressionValueIsNotNull(parserBuild, "MultiTypeJsonParser.Buil…                 .build()");
            return parserBuild;
        }

        /**
         * Parser for the goods category list. Registers only 124 and 111; 111 becomes
         * DesignerHotspotModel.
         */
        public final MultiTypeJsonParser<FashionModule> getParser() {
            MultiTypeJsonParser.Builder<FashionModule> builder = new MultiTypeJsonParser.Builder<>();
            builder.setTypeKey("moduleType");
            builder.setTargetClass(FashionModule.class);
            builder.registerClassById(124, ScrollBannerModel.class);
            builder.registerClassById(111, DesignerHotspotModel.class);
            MultiTypeJsonParser<FashionModule> parserBuild = builder.build();
            // Same null check as in homeMultiTypeJsonParser.
            Intrinsics.checkExpressionValueIsNotNull(parserBuild, "MultiTypeJsonParser.Buil…                 .build()");
            return parserBuild;
        }
    }
}
