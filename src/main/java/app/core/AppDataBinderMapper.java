/*
 * Maps Android layout resource ids to data binding classes, and maps root-view tags and
 * binding-variable ids back to names. A layout id is first turned into a dense internal id from 1
 * to 295 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then requires a tag on the root view and
 * picks one of six bindLayoutGroup methods by (internalId - 1) / 50. That method compares the tag
 * with the exact string expected for the layout before it constructs the binding. LayoutIdLookup
 * and BrIdLookup are static tables filled in static initializers when each class loads.
 * collectDependencies adds the base-adapters mapper from the library alongside this one.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.teldanex.icy.R;

import app.databinding.NavibarRecyclerBinding2;
import app.databinding.BalanceBinding;
import app.databinding.BalanceFilterDialogBinding;
import app.databinding.ItemDetailBinding2;
import app.databinding.BalanceDetailBinding;
import app.databinding.BalanceItemBinding;
import app.databinding.AboutUsBinding;
import app.databinding.ArticleFooterBinding;
import app.databinding.GoodsListBinding;
import app.databinding.ItemTinderBinding;
import app.databinding.TalentCenterBinding;
import app.databinding.CodeInputBinding;
import app.databinding.NavibarLayoutBinding;
import app.databinding.PrivilegeBinding;
import app.databinding.ImageModelBinding;
import app.databinding.NavibarBinding;
import app.databinding.NavibarLoadMoreBinding;
import app.databinding.CommentItemBindingImpl;
import app.databinding.ChildCommentItemBinding;
import app.databinding.ArticleCommentBindingImpl;
import app.databinding.CommentItemBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.DiscussionItemBinding;
import app.databinding.ShareBinding;
import app.databinding.ArticleItemBinding2;
import app.databinding.ArticleBinding2;
import app.databinding.ClubItemBinding;
import app.databinding.ArticleOptionBinding;
import app.databinding.DetailPageBinding;
import app.databinding.GoodsItemBinding2;
import app.databinding.ArticleListBindingImpl;
import app.databinding.ItemBinding;
import app.databinding.ArticleReplyDialogBindingImpl;
import app.databinding.ArticleReportDialogBinding;
import app.databinding.ArticleSelectBinding;
import app.databinding.PostDetailBinding;
import app.databinding.ArticleVideoBinding;
import app.databinding.BankInfoFormBinding;
import app.databinding.BargainGoodsBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ColorBannerBinding;
import app.databinding.HelpUserBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.BargainDetailBinding;
import app.databinding.BargainGoodsDetailBindingImpl;
import app.databinding.ListPageBindingImpl;
import app.databinding.BargainGoodsItemBinding;
import app.databinding.CommunityPageBinding;
import app.databinding.RecyclerPageBinding3;
import app.databinding.BargainOrderItemBinding;
import app.databinding.BargainProgressBarLayoutBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.CartGoodsItemBinding;
import app.databinding.EmptyLinearBinding;
import app.databinding.ImageItemBinding;
import app.databinding.CartGroupBinding;
import app.databinding.ListPageBinding;
import app.databinding.CatalogImageBindingImpl;
import app.databinding.CatalogSubItemBinding;
import app.databinding.CatalogItemBinding;
import app.databinding.CatalogTitleBinding;
import app.databinding.ChildCommentItemBindingImpl;
import app.databinding.NavibarListBinding5;
import app.databinding.CommissionFilterDialogBinding2;
import app.databinding.ItemTextImageBinding;
import app.databinding.SectionListBinding;
import app.databinding.GoodsItemBinding;
import app.databinding.ImageBannerBinding;
import app.databinding.TabPageBinding;
import app.databinding.ExchangeCouponBinding;
import app.databinding.RecyclerPageBindingImpl;
import app.databinding.ProductInfoBinding3;
import app.databinding.SimpleLinearLayoutBinding;
import app.databinding.PromoItemBinding;
import app.databinding.SeriesGoodsBindingImpl;
import app.databinding.SeriesGoodsListBinding;
import app.databinding.DesignerShowBinding2;
import app.databinding.DesignerListBinding3;
import app.databinding.DesignerVideoBinding2;
import app.databinding.ShareArticleBinding;
import app.databinding.ShareDialogBinding3;
import app.databinding.ShareDialogBinding4;
import app.databinding.ShareTalentIconCardBinding2;
import app.databinding.ShareIconCardBindingImpl;
import app.databinding.ShareTalentIconCardBinding5;
import app.databinding.ShareDialogTalentIconCardFragmentBinding;
import app.databinding.ShareDialogTopicBinding;
import app.databinding.CommunityArticleBinding;
import app.databinding.BannerBackgroundBinding;
import app.databinding.DesignerIconBinding;
import app.databinding.RecyclerBinding4;
import app.databinding.TopicItemBinding;
import app.databinding.LottieStatusBinding;
import app.databinding.TopicTitleBindingImpl;
import app.databinding.TextPairBinding2Impl;
import app.databinding.RecyclerPageBinding;
import app.databinding.DiscussionDetailBinding;
import app.databinding.DiscussionDetailItemBinding;
import app.databinding.DiscussionItemDetailBinding;
import app.databinding.DiscussionItemDetailItemBinding;
import app.databinding.ImageTextItemBindingImpl;
import app.databinding.DiscussionItemDetailBinding2;
import app.databinding.ImageOnlyBinding3;
import app.databinding.TitleBarBinding;
import app.databinding.DiscussionOptionDialogBinding;
import app.databinding.FashionBalanceHotspotBinding;
import app.databinding.FashionBannerBinding3;
import app.databinding.FashionSectionBinding;
import app.databinding.FashionBannerBinding2;
import app.databinding.TextItemBinding;
import app.databinding.StatusTextBinding;
import app.databinding.FashionCommonTitleContainerBinding;
import app.databinding.CountDownBinding2;
import app.databinding.FashionGroupHotspotBinding;
import app.databinding.FashionHotspotBinding2;
import app.databinding.FashionModuleBinding2;
import app.databinding.DesignerGoodsBinding;
import app.databinding.FashionModuleBinding3;
import app.databinding.BannerItemBinding2;
import app.databinding.FashionHeaderBinding;
import app.databinding.FashionRecommendGoodsBinding2;
import app.databinding.FashionRecommendGoodsBinding;
import app.databinding.FashionHotspotBinding;
import app.databinding.FashionScrollItemBinding2;
import app.databinding.ImageCardBinding2;
import app.databinding.FashionFragmentBinding;
import app.databinding.ShadowFrameBinding;
import app.databinding.FashionModuleBinding;
import app.databinding.InputFieldBinding;
import app.databinding.RecyclerPtrBinding2;
import app.databinding.GiftCardDialogBinding2;
import app.databinding.FormEditBinding;
import app.databinding.NavibarRecyclerBinding8;
import app.databinding.BannerItemBinding;
import app.databinding.GoodsCollectionBannerBinding2;
import app.databinding.GoodsInfoItemBinding;
import app.databinding.TitleFrameBinding;
import app.databinding.GoodsCollectionBinding5;
import app.databinding.GoodsCollection1Binding;
import app.databinding.GoodsCollectionBinding3;
import app.databinding.GoodsCollectionItemBinding;
import app.databinding.TabPagerBinding7;
import app.databinding.RecyclerLoadMoreBinding;
import app.databinding.VideoGoodsItemBinding2;
import app.databinding.RecyclerPageBinding5;
import app.databinding.ObservableLinearBinding;
import app.databinding.TitleTextBinding;
import app.databinding.FlowTagBinding;
import app.databinding.IconHotBinding;
import app.databinding.IconGroupItemBinding;
import app.databinding.IconSearchResultBinding;
import app.databinding.DesignerListBinding;
import app.databinding.IconSuitBinding;
import app.databinding.IconSuitListBinding;
import app.databinding.GoodsItemBinding3;
import app.databinding.IconSuitBinding2;
import app.databinding.ImageItemBinding3;
import app.databinding.CartItemBindingImpl;
import app.databinding.LottieTextBinding;
import app.databinding.FeedItemBinding;
import app.databinding.VisibilityTextBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.ImageItemBinding2;
import app.databinding.HeaderBinding;
import app.databinding.ConstraintTextBinding;
import app.databinding.FashionItemBinding;
import app.databinding.LoadMoreBinding;
import app.databinding.LoginBinding2;
import app.databinding.CaptchaLoginBinding;
import app.core.databinding.LogisticsDetailBinding;
import app.databinding.LogisticsItemBindingImpl;
import app.databinding.ShippingInfoBindingImpl;
import app.databinding.AccountProtocolDialogBinding2;
import app.databinding.TabPagerBinding;
import app.databinding.PtrRecyclerBinding;
import app.databinding.DesignerMediaBinding;
import app.databinding.ColorBackgroundBinding;
import app.databinding.TabPagerBinding3;
import app.databinding.NavibarTabBinding2;
import app.databinding.TopicActionBarBinding;
import app.databinding.ListPageBinding2;
import app.databinding.ItemCardBinding4;
import app.core.databinding.OrderGroupHeadItemBinding;
import app.databinding.OrderGroupInfoBinding;
import app.databinding.PlaceholderBindingImpl;
import app.databinding.ClubBgListBinding;
import app.databinding.ClubItemBinding2;
import app.databinding.ClubItemBinding3;
import app.databinding.ArticleAvatarBinding;
import app.databinding.CalendarItemBinding;
import app.databinding.CommunityItemBinding;
import app.databinding.HotTopicBinding2;
import app.databinding.CommunityTopicListBinding;
import app.databinding.CommunityItemBinding3;
import app.databinding.TopBannerBinding;
import app.core.databinding.CommunityVideoBottomBinding;
import app.databinding.VideoDynamicBinding;
import app.databinding.VideoDynamicBindingImpl;
import app.databinding.VideoDynamicItemBinding;
import app.databinding.ShapeLabelBinding;
import app.databinding.NavTabBinding;
import app.databinding.ActivityMessageBinding;
import app.databinding.BirthdayItemBinding;
import app.databinding.NotifyMessageBinding;
import app.databinding.CommunityNotifyBinding;
import app.databinding.FollowMessageItemBinding;
import app.databinding.RecyclerPageBinding2;
import app.databinding.OrderMessageItemBinding;
import app.core.databinding.NotifyMessageVipItemBinding;
import app.databinding.OrderDetailBottomBinding;
import app.databinding.ProductInfoBinding5;
import app.databinding.OrderConfirmItemBinding;
import app.databinding.OrderGoodsTopBinding;
import app.databinding.LogisticsInputBinding2;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.NavibarRecyclerBinding6;
import app.databinding.DraweeBinding2;
import app.databinding.EvaluateItemBinding;
import app.databinding.ShapeButtonBinding;
import app.databinding.ItemCardBinding3;
import app.databinding.PointsDetailBinding2;
import app.core.databinding.PointDetailDataNullBinding;
import app.databinding.ClickableTextBinding2;
import app.databinding.HeaderTextBinding;
import app.databinding.GoodsSkuItemBinding;
import app.databinding.PointRecordBinding;
import app.databinding.InfoRowBinding;
import app.databinding.NavTabPageBindingImpl;
import app.databinding.PointsExchangeBinding2;
import app.databinding.ShadowCouponBinding;
import app.databinding.RecyclerListBinding5;
import app.databinding.CardItemBinding;
import app.databinding.NavibarListBinding4;
import app.databinding.ProductBannerBinding;
import app.core.databinding.ProductsTimeItemBinding;
import app.databinding.PublishOptionDialogBinding;
import app.databinding.DividerBinding2;
import app.databinding.RedPacketDialogBinding;
import app.databinding.RelatedGoodsBinding2;
import app.databinding.OrderTitleBinding;
import app.databinding.SettingsPageBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.SettingsNavibarBinding;
import app.databinding.SubDiscoverBinding2;
import app.databinding.SuitGoodsBinding2;
import app.databinding.ScrollCategoryItemBinding;
import app.databinding.ScrollCategoryTitleBinding;
import app.databinding.ScrollCategoryBinding2;
import app.databinding.CommissionDetailDialogBinding;
import app.databinding.ListContentBinding;
import app.databinding.TalentShareGoodsBinding;
import app.databinding.TalentShareGoodsBinding2;
import app.databinding.ShippingInfoBinding2;
import app.databinding.ShippingStatusItemBinding;
import app.databinding.ShippingMessageBinding;
import app.databinding.ShippingMessageBinding2;
import app.databinding.TalentCenterBindingImpl;
import app.databinding.TabPagerBinding6;
import app.databinding.RecyclerPanelBinding;
import app.databinding.TalentGoodsItemBinding;
import app.databinding.TalentItemBinding;
import app.databinding.TaoCodeCountBinding;
import app.databinding.TaoCodeBinding2;
import app.databinding.PagerTabBinding;
import app.databinding.RecyclerListBinding2;
import app.databinding.TaoCodeBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.TopicDetailBinding;
import app.databinding.PageListBindingImpl;
import app.databinding.TopicDetailBinding2;
import app.databinding.ScrollFormBinding;
import app.databinding.GoodsTitleBinding;
import app.databinding.GoodsListBinding2;
import app.databinding.TopicInfoBinding;
import app.databinding.TopicSearchTipBinding;
import app.databinding.TopicGroupBinding;
import app.databinding.UserPageBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.RecyclerListBinding3;
import app.databinding.UserPageItemBinding;
import app.databinding.VipCenterBinding2;
import app.databinding.AnomalyTextBindingImpl;
import app.databinding.HorizontalListBinding2;
import app.databinding.VipBenefitBinding;
import app.databinding.MelteVioBinding;
import app.databinding.VipHeaderBinding;
import app.databinding.GoodsCardsBinding;
import app.databinding.ShadowLayoutBinding;
import app.databinding.ImageItemBinding4;
import app.databinding.VoteBinding;
import app.databinding.VoteInfoBinding2;
import app.databinding.VoteOptionItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.teldanex.icy.R;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Internal ids start at 1, never 0, because SparseIntArray.get answers 0 for a missing key. Both
   * getDataBinder overloads read a result below 1 as "this layout is not handled here". An id of 0
   * given to a real layout could therefore never be told apart from a failed lookup.
   */
  private static final int LAYOUT_ACCOUNT_BALANCE_ACTIVITY = 1;
  /**
   * Ids 1 to 289 follow the layout file names in alphabetical order, each one higher than the last
   * by 1. The position of a layout in that order alone decides which group method holds its case.
   * Inserting a new layout in the middle of the run would shift every later id by one and move the
   * layouts at each boundary of 50 into the neighbouring group method.
   */
  private static final int LAYOUT_ACCOUNT_BALANCE_DETAIL_ITEM = 2;
  private static final int LAYOUT_ACCOUNT_BALANCE_FILTER_DIALOG = 3;
  private static final int LAYOUT_ACCOUNT_BALANCE_FILTER_ITEM = 4;
  private static final int LAYOUT_ACCOUNT_BALANCE_HEADER_ITEM = 5;
  private static final int LAYOUT_ACCOUNT_BALANCE_MONTH_ITEM = 6;
  private static final int LAYOUT_ACCOUNT_MANAGER_ACTIVITY = 7;
  private static final int LAYOUT_ACTIVITYNEWFASHION = 8;
  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;
  private static final int LAYOUT_ACTIVITYPREVIEWIMAGE = 10;
  private static final int LAYOUT_ACTIVITYTALENTCENTER = 11;
  private static final int LAYOUT_ADDJOBTAGDIALOG = 12;
  private static final int LAYOUT_ALLPRIVILEGESACTIVITY = 13;
  private static final int LAYOUT_ALLPRIVILEGESBOTTOMITEM = 14;
  private static final int LAYOUT_ALLPRIVILEGESITEM = 15;
  private static final int LAYOUT_ARTICLE_ACTIVITY = 16;
  private static final int LAYOUT_ARTICLE_CHILD_COMMENT_ACTIVITY = 17;
  private static final int LAYOUT_ARTICLE_CHILD_COMMENT_ITEM = 18;
  private static final int LAYOUT_ARTICLE_CHILD_SUB_COMMENT_ITEM = 19;
  private static final int LAYOUT_ARTICLE_COMMENT_ACTIVITY = 20;
  private static final int LAYOUT_ARTICLE_COMMENT_ITEM = 21;
  private static final int LAYOUT_ARTICLE_COMMENT_LAYOUT = 22;
  private static final int LAYOUT_ARTICLE_DISCUSSION_ITEM = 23;
  private static final int LAYOUT_ARTICLE_GENERATE_POST_DIALOG = 24;
  private static final int LAYOUT_ARTICLE_IMAGE_ITEM = 25;
  private static final int LAYOUT_ARTICLE_ITEM = 26;
  private static final int LAYOUT_ARTICLE_NEW_CLUB_ITEM = 27;
  private static final int LAYOUT_ARTICLE_OPTION_DIALOG = 28;
  private static final int LAYOUT_ARTICLE_PUBLISH_ACTIVITY = 29;
  private static final int LAYOUT_ARTICLE_PUBLISH_SELECT_GOODS_ITEM = 30;
  private static final int LAYOUT_ARTICLE_PUBLISH_SELECT_GOODS_LAYOUT = 31;
  private static final int LAYOUT_ARTICLE_RECOMMEND_TITLE_ITEM = 32;
  private static final int LAYOUT_ARTICLE_REPLY_DIALOG = 33;
  private static final int LAYOUT_ARTICLE_REPORT_DIALOG = 34;
  private static final int LAYOUT_ARTICLE_TEXT_ITEM = 35;
  private static final int LAYOUT_ARTICLE_TEXT_PUBLISH_ACTIVITY = 36;
  private static final int LAYOUT_ARTICLE_VIDEO_ITEM = 37;
  private static final int LAYOUT_BANK_ACCOUNT_ACTIVITY = 38;
  private static final int LAYOUT_BARGAIN_COUNTDOWN_ITEM = 39;
  private static final int LAYOUT_BARGAIN_DETAIL_ACTIVITY = 40;
  private static final int LAYOUT_BARGAIN_DETAIL_CHOP_ITEM = 41;
  private static final int LAYOUT_BARGAIN_DETAIL_FRIENDS_ITEM = 42;
  private static final int LAYOUT_BARGAIN_DETAIL_FRIENDS_TITLE_ITEM = 43;
  private static final int LAYOUT_BARGAIN_DETAIL_GOODS_INFO_ITEM = 44;
  private static final int LAYOUT_BARGAIN_GOODS_DETAIL_DIALOG = 45;
  private static final int LAYOUT_BARGAIN_GOODS_FRAGMENT = 46;
  private static final int LAYOUT_BARGAIN_GOODS_ITEM = 47;
  private static final int LAYOUT_BARGAIN_LIST_ACTIVITY = 48;
  private static final int LAYOUT_BARGAIN_MY_FRAGMENT = 49;
  /**
   * Id 50 closes the first block: (50 - 1) / 50 = 0 in integer division, so getDataBinder hands
   * bargain_order_item to bindLayoutGroupOne, where it is the last case.
   */
  private static final int LAYOUT_BARGAIN_ORDER_ITEM = 50;
  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so the case for bargain_progressbar_layout
   * lives in bindLayoutGroupTwo and not in bindLayoutGroupOne. Because of this, moving this
   * constant or the one before it also means moving a case between methods.
   */
  private static final int LAYOUT_BARGAIN_PROGRESSBAR_LAYOUT = 51;
  private static final int LAYOUT_CART_EMPTY_ITEM = 52;
  private static final int LAYOUT_CART_GOODS = 53;
  private static final int LAYOUT_CART_GUESS_TITLE = 54;
  private static final int LAYOUT_CART_IMAGE_HEADER = 55;
  private static final int LAYOUT_CART_PROMOTION = 56;
  private static final int LAYOUT_CATALOG_GOODS_ACTIVITY = 57;
  private static final int LAYOUT_CATALOG_IMAGE_ITEM = 58;
  private static final int LAYOUT_CATALOG_NAME_ITEM = 59;
  private static final int LAYOUT_CATALOG_TABS_LAYOUT = 60;
  private static final int LAYOUT_CATALOG_TITLE_ITEM = 61;
  private static final int LAYOUT_COMMENT_CHILD_LAYOUT = 62;
  private static final int LAYOUT_COMMISSION_DETAIL_ACTIVITY = 63;
  private static final int LAYOUT_COMMISSION_DETAIL_FILTER_DIALOG = 64;
  private static final int LAYOUT_COMMISSION_DETAIL_FILTER_ITEM = 65;
  private static final int LAYOUT_COMMISSION_DETAIL_ITEM = 66;
  private static final int LAYOUT_COMMISSION_DETAIL_SUB_ITEM = 67;
  private static final int LAYOUT_COMMUNITY_FRAGMENT = 68;
  private static final int LAYOUT_COMMUNITY_FRAGMENT2 = 69;
  private static final int LAYOUT_CONFIRMORDEREXCHANGECOUPONDIALOG = 70;
  private static final int LAYOUT_COUPON_FRAGMENT = 71;
  private static final int LAYOUT_COUPON_ITEM = 72;
  private static final int LAYOUT_DEFAULTVIEWHOLDERITEM = 73;
  private static final int LAYOUT_DESIGNERSECTIONCOMMONTITLE = 74;
  private static final int LAYOUT_DESIGNER_SERIES_GOODS_ITEM = 75;
  private static final int LAYOUT_DESIGNER_SERIES_GOODS_LIST_ITEM = 76;
  private static final int LAYOUT_DESIGNER_SHOW_ITEM = 77;
  private static final int LAYOUT_DESIGNER_SHOW_LIST_ITEM = 78;
  private static final int LAYOUT_DESIGNER_VIDEO_ITEM = 79;
  private static final int LAYOUT_DIALOGSHARE_ARTICLE_FRAGMENT = 80;
  private static final int LAYOUT_DIALOGSHAREDISCUSSIONFRAGMENT = 81;
  private static final int LAYOUT_DIALOGSHAREDISCUSSIONITEMFRAGMENT = 82;
  private static final int LAYOUT_DIALOGSHARETALENTICONFRAGMENT1 = 83;
  private static final int LAYOUT_DIALOGSHARETALENTICONFRAGMENT2 = 84;
  private static final int LAYOUT_DIALOGSHARETALENTICONFRAGMENT3 = 85;
  private static final int LAYOUT_DIALOGSHARETALENTICONFRAGMENT4 = 86;
  private static final int LAYOUT_DIALOGSHARETOPIC_FRAGMENT = 87;
  private static final int LAYOUT_DISCOVER_ARTICLE_ITEM = 88;
  private static final int LAYOUT_DISCOVER_BANNER_ITEM = 89;
  private static final int LAYOUT_DISCOVER_CLOCK_ITEM = 90;
  private static final int LAYOUT_DISCOVER_FRAGMENT = 91;
  private static final int LAYOUT_DISCOVER_TOPIC_ITEM = 92;
  private static final int LAYOUT_DISCOVER_TOPIC_TITLE_LAYOUT = 93;
  private static final int LAYOUT_DISCUSSIONDETAILACTIVITY = 94;
  private static final int LAYOUT_DISCUSSIONDETAILHEADERITEM = 95;
  private static final int LAYOUT_DISCUSSIONDETAILITEM = 96;
  private static final int LAYOUT_DISCUSSIONDETAILUSERITEM = 97;
  private static final int LAYOUT_DISCUSSIONITEMDETAILACTIVITY = 98;
  private static final int LAYOUT_DISCUSSIONITEMDETAILLAYOUT = 99;
  /**
   * (100 - 1) / 50 = 1, so id 100 stays in bindLayoutGroupTwo and is the final case there. That
   * method therefore covers exactly ids 51 to 100.
   */
  private static final int LAYOUT_DISCUSSIONITEMDETAILNOCOMMENTLAYOUT = 100;
  /**
   * (101 - 1) / 50 = 2, so id 101, discussion_item_detail_title_layout, is the first case of
   * bindLayoutGroupThree even though the discussion layouts just before it are handled in
   * bindLayoutGroupTwo.
   */
  private static final int LAYOUT_DISCUSSIONITEMDETAILTITLELAYOUT = 101;
  private static final int LAYOUT_DISCUSSIONOPTIONDIALOG = 102;
  private static final int LAYOUT_FASHIONBALANCEHOSPOTITEM = 103;
  private static final int LAYOUT_FASHIONBANNERITEM = 104;
  private static final int LAYOUT_FASHIONBANNERPAGINGITEM = 105;
  private static final int LAYOUT_FASHIONBANNERSUBITEM = 106;
  private static final int LAYOUT_FASHIONCOMMONMORE = 107;
  private static final int LAYOUT_FASHIONCOMMONTITLE = 108;
  private static final int LAYOUT_FASHIONCOMMONTITLEITEM = 109;
  private static final int LAYOUT_FASHIONCOUNTDOWNLAYOUT = 110;
  private static final int LAYOUT_FASHIONGROUPHOSPOTITEM = 111;
  private static final int LAYOUT_FASHIONHOSPOTITEM = 112;
  private static final int LAYOUT_FASHIONNEWGOODSITEM = 113;
  private static final int LAYOUT_FASHIONNEWGOODSSUBITEM = 114;
  private static final int LAYOUT_FASHIONPHOTOITEM = 115;
  private static final int LAYOUT_FASHIONPHOTOSUBITEM = 116;
  private static final int LAYOUT_FASHIONRATIOVIDEOITEM = 117;
  private static final int LAYOUT_FASHIONRECOMMENDGOODSITEM = 118;
  private static final int LAYOUT_FASHIONRECOMMENDGOODSITEM1 = 119;
  private static final int LAYOUT_FASHIONREDPACKETHOSPOTITEM = 120;
  private static final int LAYOUT_FASHIONSCROLLBANNERITEM = 121;
  private static final int LAYOUT_FASHIONSCROLLSUBITEM = 122;
  private static final int LAYOUT_FASHIONTABFRAGMENT = 123;
  private static final int LAYOUT_FASHIONUPDATELAYOUT = 124;
  private static final int LAYOUT_FASHIONVIDEOITEM = 125;
  private static final int LAYOUT_FEEDBACKACTIVITY = 126;
  private static final int LAYOUT_FRAGMENTNEWFASHION = 127;
  private static final int LAYOUT_GIFTCARDDIALOG = 128;
  private static final int LAYOUT_GIFTCARDREDEEMLAYOUT = 129;
  private static final int LAYOUT_GOODSCARDACTIVITY = 130;
  private static final int LAYOUT_GOODS_CARD_BANNER_ITEM = 131;
  private static final int LAYOUT_GOODS_COLLECTION_BANNER_ITEM = 132;
  private static final int LAYOUT_GOODS_DETAIL_ZOOMABLE_VIDEO_FRAGMENT = 133;
  private static final int LAYOUT_GOODS_LIST_ITEM_TALENT_TAG = 134;
  private static final int LAYOUT_GOODS_RECOMMEND_ITEM = 135;
  private static final int LAYOUT_GOODS_RECOMMEND_ITEM1 = 136;
  private static final int LAYOUT_GOODS_RECOMMEND_ITEM2 = 137;
  private static final int LAYOUT_GOODS_RECOMMEND_LIST_ITEM = 138;
  private static final int LAYOUT_GOODS_VIDEO_ACTIVITY = 139;
  private static final int LAYOUT_GOODS_VIDEO_FRAGMENT = 140;
  private static final int LAYOUT_GOODS_VIDEO_ITEM = 141;
  private static final int LAYOUT_ICONSEARCHACTIVITY = 142;
  private static final int LAYOUT_ICONSEARCHEMPTYITEM = 143;
  private static final int LAYOUT_ICONSEARCHHINTITEM = 144;
  private static final int LAYOUT_ICONSEARCHHISTORYITEM = 145;
  private static final int LAYOUT_ICONSEARCHHOTITEM = 146;
  private static final int LAYOUT_ICONSEARCHHOTSUBITEM = 147;
  private static final int LAYOUT_ICONSEARCHRESULTITEM = 148;
  private static final int LAYOUT_ICONSUITACTIVITY = 149;
  /**
   * Last id of the third block: 149 / 50 = 2. icon_suit_goods_info_item is therefore handled in
   * bindLayoutGroupThree, while icon_suit_goods_item right after it is not.
   */
  private static final int LAYOUT_ICONSUITGOODSINFOITEM = 150;
  /**
   * 150 / 50 = 3, so id 151 starts bindLayoutGroupFour. This separates icon_suit_goods_item from
   * icon_suit_goods_info_item, whose case sits in the previous method.
   */
  private static final int LAYOUT_ICONSUITGOODSITEM = 151;
  private static final int LAYOUT_ICONSUITGOODSSUBITEM = 152;
  private static final int LAYOUT_ICONSUITITEM = 153;
  private static final int LAYOUT_ICONSUITSUBITEM = 154;
  private static final int LAYOUT_ICYCARTFRAGMENT = 155;
  private static final int LAYOUT_INCLUDEITEMCOMMUNITYFOOT = 156;
  private static final int LAYOUT_INCLUDEITEMCOMMUNITYHEADER = 157;
  private static final int LAYOUT_ITEMNEWFASHIONCOMMONTITLE = 158;
  private static final int LAYOUT_ITEMNEWFASHIONIMAGE = 159;
  private static final int LAYOUT_ITEMNEWFASHIONIMAGEITEM = 160;
  private static final int LAYOUT_ITEMNEWFASHIONIMAGEMOREITEM = 161;
  private static final int LAYOUT_ITEMNEWFASHIONNOMESSGE = 162;
  private static final int LAYOUT_ITEMNEWFASHIONVIDEO = 163;
  private static final int LAYOUT_LOADMOREITEM = 164;
  private static final int LAYOUT_LOGINACTIVITY = 165;
  private static final int LAYOUT_LOGINVALIDATEACTIVITY = 166;
  private static final int LAYOUT_LOGISTICS_DETAIL_LAYOUT = 167;
  private static final int LAYOUT_LOGISTICSDETAILSHIPPINGITEMLAYOUT = 168;
  private static final int LAYOUT_LOGISTICSDETAILSHIPPINGTOPLAYOUT = 169;
  private static final int LAYOUT_MEACCOUNTPROTOCOLDIALOG = 170;
  private static final int LAYOUT_MEDIALISTACTIVITY = 171;
  private static final int LAYOUT_MEDIALISTFRAGMENT = 172;
  private static final int LAYOUT_MEDIALISTITEM = 173;
  private static final int LAYOUT_MVVMSPACE = 174;
  private static final int LAYOUT_MYCOUPONACTIVITY = 175;
  private static final int LAYOUT_MYORDERACTIVITY = 176;
  private static final int LAYOUT_MYORDERFOOTITEM = 177;
  private static final int LAYOUT_MYORDERFRAGMENT = 178;
  private static final int LAYOUT_MYORDERGOODSITEM = 179;
  private static final int LAYOUT_MYORDERGROUPHEADITEM = 180;
  private static final int LAYOUT_MYORDERHEADITEM = 181;
  private static final int LAYOUT_NEWCLUBBGITEM = 182;
  private static final int LAYOUT_NEWCLUBFRAGMENT = 183;
  private static final int LAYOUT_NEWCLUBITEMLEFT = 184;
  private static final int LAYOUT_NEWCLUBITEMRIGHT = 185;
  private static final int LAYOUT_NEWCOMMUNITYARTICLEPOSTSUCCESSITEM = 186;
  private static final int LAYOUT_NEWCOMMUNITYCALENDAR = 187;
  private static final int LAYOUT_NEWCOMMUNITYDYNAMIC = 188;
  private static final int LAYOUT_NEWCOMMUNITYHOTTOPIC = 189;
  private static final int LAYOUT_NEWCOMMUNITYICYTOPIC = 190;
  private static final int LAYOUT_NEWCOMMUNITYTEXTDYNAMIC = 191;
  private static final int LAYOUT_NEWCOMMUNITYTOPBANNER = 192;
  private static final int LAYOUT_NEWCOMMUNITYVIDEOBOTTOM = 193;
  private static final int LAYOUT_NEWCOMMUNITYVIDEOCONTENT = 194;
  private static final int LAYOUT_NEWCOMMUNITYVIDEODYNAMIC = 195;
  private static final int LAYOUT_NEWCOMMUNITYVIDEOTOP = 196;
  private static final int LAYOUT_NONETWORKLAY = 197;
  private static final int LAYOUT_NOTIFYCENTERACTIVITY = 198;
  private static final int LAYOUT_NOTIFYMESSAGEACTIVITYITEM = 199;
  /**
   * 199 / 50 = 3, so notify_message_birthday_item, id 200, is the last case of
   * bindLayoutGroupFour.
   */
  private static final int LAYOUT_NOTIFYMESSAGEBIRTHDAYITEM = 200;
  /**
   * 200 / 50 = 4, so id 201 begins bindLayoutGroupFive. The notify_message layouts are therefore
   * split across two methods: ids 199 and 200 sit in group four, and ids 201 to 206 in group five.
   */
  private static final int LAYOUT_NOTIFYMESSAGECHOOSEITEM = 201;
  private static final int LAYOUT_NOTIFYMESSAGECOMMUNITYITEM = 202;
  private static final int LAYOUT_NOTIFYMESSAGEFOLLOWITEM = 203;
  private static final int LAYOUT_NOTIFYMESSAGEFRAGMENT = 204;
  private static final int LAYOUT_NOTIFYMESSAGEORDERITEM = 205;
  private static final int LAYOUT_NOTIFYMESSAGEVIPITEM = 206;
  private static final int LAYOUT_ORDERDETAILBOTTOMITEMLAYOUT = 207;
  private static final int LAYOUT_ORDERDETAILGOODSCOUPONITEMLAYOUT = 208;
  private static final int LAYOUT_ORDERDETAILGOODSITEMLAYOUT = 209;
  private static final int LAYOUT_ORDERDETAILGOODSTOPITEMLAYOUT = 210;
  private static final int LAYOUT_ORDERDETAILREFUNDDIALOG = 211;
  private static final int LAYOUT_ORDERDETAILTOPITEMLAYOUT = 212;
  private static final int LAYOUT_ORDEREVALUATEACTIVITY = 213;
  private static final int LAYOUT_ORDEREVALUATEIMAGEITEM = 214;
  private static final int LAYOUT_ORDEREVALUATEITEM = 215;
  private static final int LAYOUT_ORDEREVALUATERELEASEITEM = 216;
  private static final int LAYOUT_OVERSCROLLLOADMOREITEM1 = 217;
  private static final int LAYOUT_POINTDETAIL = 218;
  private static final int LAYOUT_POINTDETAILDATANULL = 219;
  private static final int LAYOUT_POINTDETAILHEADER = 220;
  private static final int LAYOUT_POINTDETAILITEM = 221;
  private static final int LAYOUT_POINTEXCHANGEITEM = 222;
  private static final int LAYOUT_POINTRECORDSITEM = 223;
  private static final int LAYOUT_POINTTITLE = 224;
  private static final int LAYOUT_POINTSACTIVITY = 225;
  private static final int LAYOUT_POINTSEXCHANGE = 226;
  private static final int LAYOUT_POINTSITEM = 227;
  private static final int LAYOUT_POINTSLISTFRAGMENT = 228;
  private static final int LAYOUT_POINTSTOPVIEW = 229;
  private static final int LAYOUT_PRODUCTSACTIVITY = 230;
  private static final int LAYOUT_PRODUCTSBANNERITEM = 231;
  private static final int LAYOUT_PRODUCTSTIMEITEM = 232;
  private static final int LAYOUT_PUBLISHOPTIONDIALOG = 233;
  private static final int LAYOUT_RECYCLERMARGINSIDESVH = 234;
  private static final int LAYOUT_REDPACKETRESULTDIALOG = 235;
  private static final int LAYOUT_RELATEDGOODSLAYOUT = 236;
  private static final int LAYOUT_RELATEDGOODSTITLEITEM = 237;
  private static final int LAYOUT_SETTINGACTIVITY = 238;
  private static final int LAYOUT_SETTINGCOMMONITEMLAYOUT = 239;
  private static final int LAYOUT_SETTINGNOTIFICATIONACTIVITY = 240;
  private static final int LAYOUT_SUBDISCOVERFRAGMENT = 241;
  private static final int LAYOUT_SUITGOODSLAYOUT = 242;
  private static final int LAYOUT_TABSHOPCATEGORYITEM = 243;
  private static final int LAYOUT_TABSHOPCATEGORYTITLE = 244;
  private static final int LAYOUT_TABSHOPSCROLLCATEGOTYITEM = 245;
  private static final int LAYOUT_TALENTCENTERCOMMISSIONDETAILDIALOG = 246;
  private static final int LAYOUT_TALENTCENTERSHAREFRAGMENT = 247;
  private static final int LAYOUT_TALENTCENTERSHAREICONITEM = 248;
  private static final int LAYOUT_TALENTCENTERSHAREITEM = 249;
  /**
   * 249 / 50 = 4, so id 250 is the last case of bindLayoutGroupFive.
   */
  private static final int LAYOUT_TALENTCENTERSHIPPINGINFODIALOG = 250;
  /**
   * 250 / 50 = 5, so id 251 starts bindLayoutGroupSix. That method also takes every id up to 295,
   * so its block is 45 ids long rather than 50.
   */
  private static final int LAYOUT_TALENTCENTERSHIPPINGINFOITEM = 251;
  private static final int LAYOUT_TALENTCENTERSHIPPINGITEM = 252;
  private static final int LAYOUT_TALENTCENTERTAOCODEITEM = 253;
  private static final int LAYOUT_TALENTCENTERTOPLAYOUT = 254;
  private static final int LAYOUT_TALENTGOODSACTIVITY = 255;
  private static final int LAYOUT_TALENTGOODSFRAGMENT = 256;
  private static final int LAYOUT_TALENTGOODSITEM = 257;
  private static final int LAYOUT_TALENTGOODSLISTITEM = 258;
  private static final int LAYOUT_TAOCODEFILTERITEM = 259;
  private static final int LAYOUT_TAOCODEITEM = 260;
  private static final int LAYOUT_TAOCODELISTACTIVITY = 261;
  private static final int LAYOUT_TAOCODELISTFRAGMENT = 262;
  private static final int LAYOUT_TAOCODEWECHATITEM = 263;
  private static final int LAYOUT_TEXTARTICLEITEM = 264;
  private static final int LAYOUT_TOPICDETAILACTIVITY = 265;
  private static final int LAYOUT_TOPICDETAILFRAGMENT = 266;
  private static final int LAYOUT_TOPICDETAILTOPLAYOUT = 267;
  private static final int LAYOUT_TOPICSEARCHACTIVITY = 268;
  private static final int LAYOUT_TOPICSEARCHCREATEITEM = 269;
  private static final int LAYOUT_TOPICSEARCHFRAGMENT = 270;
  private static final int LAYOUT_TOPICSEARCHITEM = 271;
  private static final int LAYOUT_TOPICSEARCHRESULTITEM = 272;
  private static final int LAYOUT_TOPICSEARCHTABSLAYOUT = 273;
  private static final int LAYOUT_USERPAGEACTIVITY = 274;
  private static final int LAYOUT_USERPAGEEMPTYLAYOUT = 275;
  private static final int LAYOUT_USERPAGEFRAGMENT = 276;
  private static final int LAYOUT_USERPAGETOPLAYOUT = 277;
  private static final int LAYOUT_VIPCENTERACTIVITY = 278;
  private static final int LAYOUT_VIPCENTERADVERTISEITEM = 279;
  private static final int LAYOUT_VIPCENTERBENEFITSITEM = 280;
  private static final int LAYOUT_VIPCENTERBENEFITSSUTITEM = 281;
  private static final int LAYOUT_VIPCENTERBOXIMAGEITEM = 282;
  private static final int LAYOUT_VIPCENTERCARDITEM = 283;
  private static final int LAYOUT_VIPCENTERPRIVILEGEITEM = 284;
  private static final int LAYOUT_VIPPOINTS = 285;
  private static final int LAYOUT_VIPRECOMMENDAPPITEM = 286;
  private static final int LAYOUT_VOTEACTIVITY = 287;
  private static final int LAYOUT_VOTEINFOITEM = 288;
  /**
   * End of the alphabetical run: 289 constants from 1 up, the same number passed as initial
   * capacity to INTERNAL_LAYOUT_ID_LOOKUP and LAYOUT_TAGS. Those capacities are only starting
   * sizes, and both containers grow to take the six extra entries.
   */
  private static final int LAYOUT_VOTEOPTIONITEM = 289;

  /**
   * Ids 290 to 295 go on counting after the alphabetical run instead of being slotted into it, so
   * no earlier id changes. (290 - 1) / 50 and (295 - 1) / 50 both give 5, so all six are matched
   * in bindLayoutGroupSix alongside ids 251 to 289.
   */
  private static final int LAYOUT_TEXTPAIR2 = 290;
  /**
   * item_card_image gets id 291. Its case in bindLayoutGroupSix builds BannerItemBinding, the same
   * class that goods_card_banner_item, id 131, gets in bindLayoutGroupThree.
   */
  private static final int LAYOUT_ITEMCARDIMAGE = 291;
  /**
   * recycler_ptr, id 292, is bound with ClubBgListBinding, the class that new_club_fragment, id
   * 183, also gets in bindLayoutGroupFour.
   */
  private static final int LAYOUT_RECYCLERPTR = 292;
  /**
   * refresh_list3, id 293, is bound with RecyclerBinding4, the class that discover_fragment, id
   * 91, also gets in bindLayoutGroupTwo.
   */
  private static final int LAYOUT_REFRESHLIST3 = 293;
  /**
   * view_pager, id 294, is bound with ImageBannerBinding, the class that community_fragment, id
   * 68, also gets in bindLayoutGroupTwo.
   */
  private static final int LAYOUT_VIEWPAGER = 294;
  private static final int LAYOUT_LOTTIEITEM = 295;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. SparseIntArray keeps its
   * int keys sorted and finds them by binary search, with no Integer boxing; get returns 0 for an
   * absent key, which is why no internal id is 0. The capacity 289 is only an initial size, so all
   * 295 puts below are kept. The field is public, static and mutable, so any put into it changes
   * which layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(289);
  static {
    // Each put pairs one resource id with one internal id. A layout whose resource is missing from
    // this block makes getDataBinder return null, even when a group method has a case for the
    // matching internal id. Both halves have to be present for a binding to be built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_balance_activity, LAYOUT_ACCOUNT_BALANCE_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_balance_detail_item, LAYOUT_ACCOUNT_BALANCE_DETAIL_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_balance_filter_dialog, LAYOUT_ACCOUNT_BALANCE_FILTER_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_balance_filter_item, LAYOUT_ACCOUNT_BALANCE_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_balance_header_item, LAYOUT_ACCOUNT_BALANCE_HEADER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_balance_month_item, LAYOUT_ACCOUNT_BALANCE_MONTH_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_manager_activity, LAYOUT_ACCOUNT_MANAGER_ACTIVITY);
    // This table decides only the internal id, 8 for activity_new_fashion. Which class is built,
    // ArticleFooterBinding here, is fixed solely by case 8 in bindLayoutGroupOne.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_fashion, LAYOUT_ACTIVITYNEWFASHION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_image, LAYOUT_ACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_talent_center, LAYOUT_ACTIVITYTALENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_job_tag_dialog, LAYOUT_ADDJOBTAGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_privileges_activity, LAYOUT_ALLPRIVILEGESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_privileges_bottom_item, LAYOUT_ALLPRIVILEGESBOTTOMITEM);
    // Keys must be distinct resource ids. A second put with the same R.layout value would replace
    // this entry, and only the internal id from the later put could then be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_privileges_item, LAYOUT_ALLPRIVILEGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_activity, LAYOUT_ARTICLE_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_child_comment_activity, LAYOUT_ARTICLE_CHILD_COMMENT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_child_comment_item, LAYOUT_ARTICLE_CHILD_COMMENT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_child_sub_comment_item, LAYOUT_ARTICLE_CHILD_SUB_COMMENT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_comment_activity, LAYOUT_ARTICLE_COMMENT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_comment_item, LAYOUT_ARTICLE_COMMENT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_comment_layout, LAYOUT_ARTICLE_COMMENT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_discussion_item, LAYOUT_ARTICLE_DISCUSSION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_generate_post_dialog, LAYOUT_ARTICLE_GENERATE_POST_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_image_item, LAYOUT_ARTICLE_IMAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item, LAYOUT_ARTICLE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_new_club_item, LAYOUT_ARTICLE_NEW_CLUB_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_option_dialog, LAYOUT_ARTICLE_OPTION_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_publish_activity, LAYOUT_ARTICLE_PUBLISH_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_publish_select_goods_item, LAYOUT_ARTICLE_PUBLISH_SELECT_GOODS_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_publish_select_goods_layout, LAYOUT_ARTICLE_PUBLISH_SELECT_GOODS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_recommend_title_item, LAYOUT_ARTICLE_RECOMMEND_TITLE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_reply_dialog, LAYOUT_ARTICLE_REPLY_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_report_dialog, LAYOUT_ARTICLE_REPORT_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_text_item, LAYOUT_ARTICLE_TEXT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_text_publish_activity, LAYOUT_ARTICLE_TEXT_PUBLISH_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_video_item, LAYOUT_ARTICLE_VIDEO_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_account_activity, LAYOUT_BANK_ACCOUNT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_countdown_item, LAYOUT_BARGAIN_COUNTDOWN_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_detail_activity, LAYOUT_BARGAIN_DETAIL_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_detail_chop_item, LAYOUT_BARGAIN_DETAIL_CHOP_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_detail_friends_item, LAYOUT_BARGAIN_DETAIL_FRIENDS_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_detail_friends_title_item, LAYOUT_BARGAIN_DETAIL_FRIENDS_TITLE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_detail_goods_info_item, LAYOUT_BARGAIN_DETAIL_GOODS_INFO_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_goods_detail_dialog, LAYOUT_BARGAIN_GOODS_DETAIL_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_goods_fragment, LAYOUT_BARGAIN_GOODS_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_goods_item, LAYOUT_BARGAIN_GOODS_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_list_activity, LAYOUT_BARGAIN_LIST_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_my_fragment, LAYOUT_BARGAIN_MY_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_order_item, LAYOUT_BARGAIN_ORDER_ITEM);
    // First put whose internal id, 51, routes to bindLayoutGroupTwo. The order of the puts does
    // not affect lookups, because SparseIntArray sorts by key, so only the pairs themselves
    // matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bargain_progressbar_layout, LAYOUT_BARGAIN_PROGRESSBAR_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_empty_item, LAYOUT_CART_EMPTY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_goods, LAYOUT_CART_GOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_guess_title, LAYOUT_CART_GUESS_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_image_header, LAYOUT_CART_IMAGE_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_promotion, LAYOUT_CART_PROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_goods_activity, LAYOUT_CATALOG_GOODS_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_image_item, LAYOUT_CATALOG_IMAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_name_item, LAYOUT_CATALOG_NAME_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_tabs_layout, LAYOUT_CATALOG_TABS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_title_item, LAYOUT_CATALOG_TITLE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_child_layout, LAYOUT_COMMENT_CHILD_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commission_detail_activity, LAYOUT_COMMISSION_DETAIL_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commission_detail_filter_dialog, LAYOUT_COMMISSION_DETAIL_FILTER_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commission_detail_filter_item, LAYOUT_COMMISSION_DETAIL_FILTER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commission_detail_item, LAYOUT_COMMISSION_DETAIL_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commission_detail_sub_item, LAYOUT_COMMISSION_DETAIL_SUB_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment, LAYOUT_COMMUNITY_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment2, LAYOUT_COMMUNITY_FRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_order_exchange_coupon_dialog, LAYOUT_CONFIRMORDEREXCHANGECOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_fragment, LAYOUT_COUPON_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_item, LAYOUT_COUPON_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_view_holder_item, LAYOUT_DEFAULTVIEWHOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.designer_section_common_title, LAYOUT_DESIGNERSECTIONCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.designer_series_goods_item, LAYOUT_DESIGNER_SERIES_GOODS_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.designer_series_goods_list_item, LAYOUT_DESIGNER_SERIES_GOODS_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.designer_show_item, LAYOUT_DESIGNER_SHOW_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.designer_show_list_item, LAYOUT_DESIGNER_SHOW_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.designer_video_item, LAYOUT_DESIGNER_VIDEO_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_article_fragment, LAYOUT_DIALOGSHARE_ARTICLE_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_discussion_fragment, LAYOUT_DIALOGSHAREDISCUSSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_discussion_item_fragment, LAYOUT_DIALOGSHAREDISCUSSIONITEMFRAGMENT);
    // The four dialog_share_talent_icon_fragment resources, suffixed _1 to _4, are separate
    // layouts with consecutive internal ids 83 to 86. Each one is checked against its own tag
    // string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_talent_icon_fragment_1, LAYOUT_DIALOGSHARETALENTICONFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_talent_icon_fragment_2, LAYOUT_DIALOGSHARETALENTICONFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_talent_icon_fragment_3, LAYOUT_DIALOGSHARETALENTICONFRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_talent_icon_fragment_4, LAYOUT_DIALOGSHARETALENTICONFRAGMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_topic_fragment, LAYOUT_DIALOGSHARETOPIC_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_article_item, LAYOUT_DISCOVER_ARTICLE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_banner_item, LAYOUT_DISCOVER_BANNER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_clock_item, LAYOUT_DISCOVER_CLOCK_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment, LAYOUT_DISCOVER_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_topic_item, LAYOUT_DISCOVER_TOPIC_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_topic_title_layout, LAYOUT_DISCOVER_TOPIC_TITLE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_detail_activity, LAYOUT_DISCUSSIONDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_detail_header_item, LAYOUT_DISCUSSIONDETAILHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_detail_item, LAYOUT_DISCUSSIONDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_detail_user_item, LAYOUT_DISCUSSIONDETAILUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_item_detail_activity, LAYOUT_DISCUSSIONITEMDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_item_detail_layout, LAYOUT_DISCUSSIONITEMDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_item_detail_no_comment_layout, LAYOUT_DISCUSSIONITEMDETAILNOCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_item_detail_title_layout, LAYOUT_DISCUSSIONITEMDETAILTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discussion_option_dialog, LAYOUT_DISCUSSIONOPTIONDIALOG);
    // fashion_balance_hospot_item is the resource name as it stands. The same spelling must appear
    // in the R.layout field, the internal constant and the tag string for the layout to resolve.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_balance_hospot_item, LAYOUT_FASHIONBALANCEHOSPOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_banner_item, LAYOUT_FASHIONBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_banner_paging_item, LAYOUT_FASHIONBANNERPAGINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_banner_sub_item, LAYOUT_FASHIONBANNERSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_common_more, LAYOUT_FASHIONCOMMONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_common_title, LAYOUT_FASHIONCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_common_title_item, LAYOUT_FASHIONCOMMONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_count_down_layout, LAYOUT_FASHIONCOUNTDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_group_hospot_item, LAYOUT_FASHIONGROUPHOSPOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_hospot_item, LAYOUT_FASHIONHOSPOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_new_goods_item, LAYOUT_FASHIONNEWGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_new_goods_sub_item, LAYOUT_FASHIONNEWGOODSSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_photo_item, LAYOUT_FASHIONPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_photo_sub_item, LAYOUT_FASHIONPHOTOSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_ratio_video_item, LAYOUT_FASHIONRATIOVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_recommend_goods_item, LAYOUT_FASHIONRECOMMENDGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_recommend_goods_item_1, LAYOUT_FASHIONRECOMMENDGOODSITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_red_packet_hospot_item, LAYOUT_FASHIONREDPACKETHOSPOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_scroll_banner_item, LAYOUT_FASHIONSCROLLBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_scroll_sub_item, LAYOUT_FASHIONSCROLLSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_tab_fragment, LAYOUT_FASHIONTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_update_layout, LAYOUT_FASHIONUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fashion_video_item, LAYOUT_FASHIONVIDEOITEM);
    // feedback_activity maps to 126, and (126 - 1) / 50 = 2 sends it to bindLayoutGroupThree,
    // which constructs InputFieldBinding for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_fashion, LAYOUT_FRAGMENTNEWFASHION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_card_dialog, LAYOUT_GIFTCARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_card_redeem_layout, LAYOUT_GIFTCARDREDEEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_card_activity, LAYOUT_GOODSCARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_card_banner_item, LAYOUT_GOODS_CARD_BANNER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_collection_banner_item, LAYOUT_GOODS_COLLECTION_BANNER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_detail_zoomable_video_fragment, LAYOUT_GOODS_DETAIL_ZOOMABLE_VIDEO_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_list_item_talent_tag, LAYOUT_GOODS_LIST_ITEM_TALENT_TAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_recommend_item, LAYOUT_GOODS_RECOMMEND_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_recommend_item_1, LAYOUT_GOODS_RECOMMEND_ITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_recommend_item_2, LAYOUT_GOODS_RECOMMEND_ITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_recommend_list_item, LAYOUT_GOODS_RECOMMEND_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_video_activity, LAYOUT_GOODS_VIDEO_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_video_fragment, LAYOUT_GOODS_VIDEO_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_video_item, LAYOUT_GOODS_VIDEO_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_search_activity, LAYOUT_ICONSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_search_empty_item, LAYOUT_ICONSEARCHEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_search_hint_item, LAYOUT_ICONSEARCHHINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_search_history_item, LAYOUT_ICONSEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_search_hot_item, LAYOUT_ICONSEARCHHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_search_hot_sub_item, LAYOUT_ICONSEARCHHOTSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_search_result_item, LAYOUT_ICONSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_suit_activity, LAYOUT_ICONSUITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_suit_goods_info_item, LAYOUT_ICONSUITGOODSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_suit_goods_item, LAYOUT_ICONSUITGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_suit_goods_sub_item, LAYOUT_ICONSUITGOODSSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_suit_item, LAYOUT_ICONSUITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_suit_sub_item, LAYOUT_ICONSUITSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icy_cart_fragment, LAYOUT_ICYCARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_community_foot, LAYOUT_INCLUDEITEMCOMMUNITYFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_community_header, LAYOUT_INCLUDEITEMCOMMUNITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_fashion_common_title, LAYOUT_ITEMNEWFASHIONCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_fashion_image, LAYOUT_ITEMNEWFASHIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_fashion_image_item, LAYOUT_ITEMNEWFASHIONIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_fashion_image_more_item, LAYOUT_ITEMNEWFASHIONIMAGEMOREITEM);
    // item_new_fashion_no_messge is spelled exactly as the resource is named. The tag compared in
    // bindLayoutGroupFour is layout/item_new_fashion_no_messge_0 with the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_fashion_no_messge, LAYOUT_ITEMNEWFASHIONNOMESSGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_fashion_video, LAYOUT_ITEMNEWFASHIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_item, LAYOUT_LOADMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_validate_activity, LAYOUT_LOGINVALIDATEACTIVITY);
    // logistics_detail_layout maps to 167. Its case builds LogisticsDetailBinding, one of six
    // binding classes imported from app.core.databinding rather than app.databinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logistics_detail_layout, LAYOUT_LOGISTICS_DETAIL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logistics_detail_shipping_item_layout, LAYOUT_LOGISTICSDETAILSHIPPINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logistics_detail_shipping_top_layout, LAYOUT_LOGISTICSDETAILSHIPPINGTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_account_protocol_dialog, LAYOUT_MEACCOUNTPROTOCOLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_activity, LAYOUT_MEDIALISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_fragment, LAYOUT_MEDIALISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_list_item, LAYOUT_MEDIALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_space, LAYOUT_MVVMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_coupon_activity, LAYOUT_MYCOUPONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_activity, LAYOUT_MYORDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_foot_item, LAYOUT_MYORDERFOOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_fragment, LAYOUT_MYORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_goods_item, LAYOUT_MYORDERGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_group_head_item, LAYOUT_MYORDERGROUPHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_head_item, LAYOUT_MYORDERHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_club_bg_item, LAYOUT_NEWCLUBBGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_club_fragment, LAYOUT_NEWCLUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_club_item_left, LAYOUT_NEWCLUBITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_club_item_right, LAYOUT_NEWCLUBITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_article_post_success_item, LAYOUT_NEWCOMMUNITYARTICLEPOSTSUCCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_calendar, LAYOUT_NEWCOMMUNITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_dynamic, LAYOUT_NEWCOMMUNITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_hot_topic, LAYOUT_NEWCOMMUNITYHOTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_icy_topic, LAYOUT_NEWCOMMUNITYICYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_text_dynamic, LAYOUT_NEWCOMMUNITYTEXTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_top_banner, LAYOUT_NEWCOMMUNITYTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_video_bottom, LAYOUT_NEWCOMMUNITYVIDEOBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_video_content, LAYOUT_NEWCOMMUNITYVIDEOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_video_dynamic, LAYOUT_NEWCOMMUNITYVIDEODYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_community_video_top, LAYOUT_NEWCOMMUNITYVIDEOTOP);
    // no_network_lay maps to 197. In bindLayoutGroupFour its tag must be layout/no_network_lay_0,
    // and it is bound with ShapeLabelBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_network_lay, LAYOUT_NONETWORKLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_center_activity, LAYOUT_NOTIFYCENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_message_activity_item, LAYOUT_NOTIFYMESSAGEACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_message_birthday_item, LAYOUT_NOTIFYMESSAGEBIRTHDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_message_choose_item, LAYOUT_NOTIFYMESSAGECHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_message_community_item, LAYOUT_NOTIFYMESSAGECOMMUNITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_message_follow_item, LAYOUT_NOTIFYMESSAGEFOLLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_message_fragment, LAYOUT_NOTIFYMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_message_order_item, LAYOUT_NOTIFYMESSAGEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_message_vip_item, LAYOUT_NOTIFYMESSAGEVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_bottom_item_layout, LAYOUT_ORDERDETAILBOTTOMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_goods_coupon_item_layout, LAYOUT_ORDERDETAILGOODSCOUPONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_goods_item_layout, LAYOUT_ORDERDETAILGOODSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_goods_top_item_layout, LAYOUT_ORDERDETAILGOODSTOPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_refund_dialog, LAYOUT_ORDERDETAILREFUNDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_top_item_layout, LAYOUT_ORDERDETAILTOPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_evaluate_activity, LAYOUT_ORDEREVALUATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_evaluate_image_item, LAYOUT_ORDEREVALUATEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_evaluate_item, LAYOUT_ORDEREVALUATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_evaluate_release_item, LAYOUT_ORDEREVALUATERELEASEITEM);
    // The _1 belongs to the resource name over_scroll_load_more_item_1. The tag checked for it is
    // layout/over_scroll_load_more_item_1_0, with the usual _0 added after the whole name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.over_scroll_load_more_item_1, LAYOUT_OVERSCROLLLOADMOREITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_detail, LAYOUT_POINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_detail_data_null, LAYOUT_POINTDETAILDATANULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_detail_header, LAYOUT_POINTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_detail_item, LAYOUT_POINTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_exchange_item, LAYOUT_POINTEXCHANGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_records_item, LAYOUT_POINTRECORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_title, LAYOUT_POINTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_activity, LAYOUT_POINTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_exchange, LAYOUT_POINTSEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_item, LAYOUT_POINTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_list_fragment, LAYOUT_POINTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.points_top_view, LAYOUT_POINTSTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_activity, LAYOUT_PRODUCTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_banner_item, LAYOUT_PRODUCTSBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_time_item, LAYOUT_PRODUCTSTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_option_dialog, LAYOUT_PUBLISHOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_margin_sides_vh, LAYOUT_RECYCLERMARGINSIDESVH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_packet_result_dialog, LAYOUT_REDPACKETRESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_goods_layout, LAYOUT_RELATEDGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_goods_title_item, LAYOUT_RELATEDGOODSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_common_item_layout, LAYOUT_SETTINGCOMMONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_notification_activity, LAYOUT_SETTINGNOTIFICATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_discover_fragment, LAYOUT_SUBDISCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suit_goods_layout, LAYOUT_SUITGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_shop_category_item, LAYOUT_TABSHOPCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_shop_category_title, LAYOUT_TABSHOPCATEGORYTITLE);
    // tab_shop_scroll_categoty_item is the resource name as it stands and maps to 245. Its tag
    // must carry the same spelling, layout/tab_shop_scroll_categoty_item_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_shop_scroll_categoty_item, LAYOUT_TABSHOPSCROLLCATEGOTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_commission_detail_dialog, LAYOUT_TALENTCENTERCOMMISSIONDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_share_fragment, LAYOUT_TALENTCENTERSHAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_share_icon_item, LAYOUT_TALENTCENTERSHAREICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_share_item, LAYOUT_TALENTCENTERSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_shipping_info_dialog, LAYOUT_TALENTCENTERSHIPPINGINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_shipping_info_item, LAYOUT_TALENTCENTERSHIPPINGINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_shipping_item, LAYOUT_TALENTCENTERSHIPPINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_tao_code_item, LAYOUT_TALENTCENTERTAOCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_center_top_layout, LAYOUT_TALENTCENTERTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_goods_activity, LAYOUT_TALENTGOODSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_goods_fragment, LAYOUT_TALENTGOODSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_goods_item, LAYOUT_TALENTGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talent_goods_list_item, LAYOUT_TALENTGOODSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tao_code_filter_item, LAYOUT_TAOCODEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tao_code_item, LAYOUT_TAOCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tao_code_list_activity, LAYOUT_TAOCODELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tao_code_list_fragment, LAYOUT_TAOCODELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tao_code_wechat_item, LAYOUT_TAOCODEWECHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_article_item, LAYOUT_TEXTARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_detail_activity, LAYOUT_TOPICDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_detail_fragment, LAYOUT_TOPICDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_detail_top_layout, LAYOUT_TOPICDETAILTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_search_activity, LAYOUT_TOPICSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_search_create_item, LAYOUT_TOPICSEARCHCREATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_search_fragment, LAYOUT_TOPICSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_search_item, LAYOUT_TOPICSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_search_result_item, LAYOUT_TOPICSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_search_tabs_layout, LAYOUT_TOPICSEARCHTABSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userpage_activity, LAYOUT_USERPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userpage_empty_layout, LAYOUT_USERPAGEEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userpage_fragment, LAYOUT_USERPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userpage_top_layout, LAYOUT_USERPAGETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_center_activity, LAYOUT_VIPCENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_center_advertise_item, LAYOUT_VIPCENTERADVERTISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_center_benefits_item, LAYOUT_VIPCENTERBENEFITSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_center_benefits_sut_item, LAYOUT_VIPCENTERBENEFITSSUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_center_box_image_item, LAYOUT_VIPCENTERBOXIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_center_card_item, LAYOUT_VIPCENTERCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_center_privilege_item, LAYOUT_VIPCENTERPRIVILEGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_points, LAYOUT_VIPPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_recommend_app_item, LAYOUT_VIPRECOMMENDAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vote_activity, LAYOUT_VOTEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vote_info_item, LAYOUT_VOTEINFOITEM);
    // Last put of the alphabetical run. vote_option_item gets 289, and 288 / 50 = 5 keeps it in
    // bindLayoutGroupSix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vote_option_item, LAYOUT_VOTEOPTIONITEM);
    // The six puts from here map the layouts whose internal ids were added after the alphabetical
    // run. Their resource names are not in order with the rest, but each put still works the same
    // way as those above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_pair_2, LAYOUT_TEXTPAIR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_image, LAYOUT_ITEMCARDIMAGE);
    // recycler_ptr and new_club_fragment differ as resources and have different internal ids, 292
    // and 183. Their cases merely build the same class, ClubBgListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_ptr, LAYOUT_RECYCLERPTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_list3, LAYOUT_REFRESHLIST3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager, LAYOUT_VIEWPAGER);
    // Last of 295 puts. After this block INTERNAL_LAYOUT_ID_LOOKUP holds every layout id that
    // either getDataBinder overload will accept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_item, LAYOUT_LOTTIEITEM);
  }

  /**
   * Handles internal ids 1 to 50. For each id the root view's tag must equal the expected string
   * exactly; String.equals is used, so a tag that is not a String also fails. A match constructs
   * the binding from the given component and view, and a mismatch throws IllegalArgumentException
   * naming the layout and the tag received. getDataBinder has already rejected a null tag before
   * calling this method.
   */
  public final ViewDataBinding bindLayoutGroupOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // No default branch: an id outside 1 to 50 skips every case and reaches the null return at the
    // end of the method.
    switch(internalId) {
      // Internal id 1 reaches here through (1 - 1) / 50 = 0. The resource account_balance_activity
      // is bound with NavibarRecyclerBinding2, a class whose name does not follow the layout; the
      // pairing is recorded only in this case.
      case  LAYOUT_ACCOUNT_BALANCE_ACTIVITY: {
        // The expected tag is the layout name framed as layout/<name>_0. A tag naming the same
        // layout with any other trailing suffix, such as _1, fails this comparison and ends in the
        // throw below.
        if ("layout/account_balance_activity_0".equals(tag)) {
          return new  NavibarRecyclerBinding2(component, view);
        }
        // The message joins the received tag through string concatenation, so a tag of another
        // type is printed by its toString. Execution only gets here with a non-null tag, because
        // getDataBinder throws first on null.
        throw new IllegalArgumentException("The tag for account_balance_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNT_BALANCE_DETAIL_ITEM: {
        if ("layout/account_balance_detail_item_0".equals(tag)) {
          return new  BalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_balance_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNT_BALANCE_FILTER_DIALOG: {
        if ("layout/account_balance_filter_dialog_0".equals(tag)) {
          return new  BalanceFilterDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_balance_filter_dialog is invalid. Received: " + tag);
      }
      // account_balance_filter_item, id 4, is bound with ItemDetailBinding2. The layout name and
      // class name share no words, so the tag check and this case are the only link between them.
      case  LAYOUT_ACCOUNT_BALANCE_FILTER_ITEM: {
        if ("layout/account_balance_filter_item_0".equals(tag)) {
          return new  ItemDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for account_balance_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNT_BALANCE_HEADER_ITEM: {
        if ("layout/account_balance_header_item_0".equals(tag)) {
          return new  BalanceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_balance_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNT_BALANCE_MONTH_ITEM: {
        if ("layout/account_balance_month_item_0".equals(tag)) {
          return new  BalanceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_balance_month_item is invalid. Received: " + tag);
      }
      // account_manager_activity, id 7, is bound with AboutUsBinding. A view tagged for any other
      // layout but passed with this layout id fails the equals test and throws instead of
      // producing a binding.
      case  LAYOUT_ACCOUNT_MANAGER_ACTIVITY: {
        if ("layout/account_manager_activity_0".equals(tag)) {
          return new  AboutUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_manager_activity is invalid. Received: " + tag);
      }
      // activity_new_fashion, id 8, gets ArticleFooterBinding. Changing which class a layout gets
      // means editing only the construction inside this case; the lookup tables stay as they are.
      case  LAYOUT_ACTIVITYNEWFASHION: {
        if ("layout/activity_new_fashion_0".equals(tag)) {
          return new  ArticleFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_fashion is invalid. Received: " + tag);
      }
      // activity_order_detail, id 9, is bound with GoodsListBinding. topic_search_fragment, id
      // 270, uses the separate class GoodsListBinding2 in bindLayoutGroupSix.
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new  GoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWIMAGE: {
        if ("layout/activity_preview_image_0".equals(tag)) {
          return new  ItemTinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_image is invalid. Received: " + tag);
      }
      // activity_talent_center, id 11, gets TalentCenterBinding. talent_center_top_layout, id 254,
      // gets TalentCenterBindingImpl, so two related class names go to two different layouts.
      case  LAYOUT_ACTIVITYTALENTCENTER: {
        if ("layout/activity_talent_center_0".equals(tag)) {
          return new  TalentCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_talent_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDJOBTAGDIALOG: {
        if ("layout/add_job_tag_dialog_0".equals(tag)) {
          return new  CodeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_job_tag_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLPRIVILEGESACTIVITY: {
        if ("layout/all_privileges_activity_0".equals(tag)) {
          return new  NavibarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for all_privileges_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLPRIVILEGESBOTTOMITEM: {
        if ("layout/all_privileges_bottom_item_0".equals(tag)) {
          return new  PrivilegeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for all_privileges_bottom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLPRIVILEGESITEM: {
        if ("layout/all_privileges_item_0".equals(tag)) {
          return new  ImageModelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for all_privileges_item is invalid. Received: " + tag);
      }
      // article_activity, id 16, is bound with NavibarBinding. article_child_comment_activity, the
      // next case, gets NavibarLoadMoreBinding.
      case  LAYOUT_ARTICLE_ACTIVITY: {
        if ("layout/article_activity_0".equals(tag)) {
          return new  NavibarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_CHILD_COMMENT_ACTIVITY: {
        if ("layout/article_child_comment_activity_0".equals(tag)) {
          return new  NavibarLoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_child_comment_activity is invalid. Received: " + tag);
      }
      // article_child_comment_item constructs CommentItemBindingImpl directly. The next case
      // builds ChildCommentItemBinding, and comment_child_layout, id 62, builds
      // ChildCommentItemBindingImpl; each layout gets exactly the class named in its own case.
      case  LAYOUT_ARTICLE_CHILD_COMMENT_ITEM: {
        if ("layout/article_child_comment_item_0".equals(tag)) {
          return new  CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_child_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_CHILD_SUB_COMMENT_ITEM: {
        if ("layout/article_child_sub_comment_item_0".equals(tag)) {
          return new  ChildCommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_child_sub_comment_item is invalid. Received: " + tag);
      }
      // article_comment_activity, id 20, is bound with ArticleCommentBindingImpl. Since (20 - 1) /
      // 50 = 0, it is matched in this first method.
      case  LAYOUT_ARTICLE_COMMENT_ACTIVITY: {
        if ("layout/article_comment_activity_0".equals(tag)) {
          return new  ArticleCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_comment_activity is invalid. Received: " + tag);
      }
      // article_comment_item and article_comment_layout, ids 21 and 22, are separate layouts with
      // separate classes, CommentItemBinding and CommentItemBinding2. Both land in this method
      // because 20 / 50 and 21 / 50 are 0.
      case  LAYOUT_ARTICLE_COMMENT_ITEM: {
        if ("layout/article_comment_item_0".equals(tag)) {
          return new  CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_COMMENT_LAYOUT: {
        if ("layout/article_comment_layout_0".equals(tag)) {
          return new  CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for article_comment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_DISCUSSION_ITEM: {
        if ("layout/article_discussion_item_0".equals(tag)) {
          return new  DiscussionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_discussion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_GENERATE_POST_DIALOG: {
        if ("layout/article_generate_post_dialog_0".equals(tag)) {
          return new  ShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_generate_post_dialog is invalid. Received: " + tag);
      }
      // article_image_item, id 25, gets ArticleItemBinding2. text_article_item, id 264, gets
      // ArticleItemBinding in bindLayoutGroupSix.
      case  LAYOUT_ARTICLE_IMAGE_ITEM: {
        if ("layout/article_image_item_0".equals(tag)) {
          return new  ArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for article_image_item is invalid. Received: " + tag);
      }
      // article_item, id 26, is bound with ArticleBinding2, not with any of the ArticleItemBinding
      // classes. Matching goes by tag and id, never by the class name.
      case  LAYOUT_ARTICLE_ITEM: {
        if ("layout/article_item_0".equals(tag)) {
          return new  ArticleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
      }
      // article_new_club_item, id 27, gets ClubItemBinding. new_club_item_left and
      // new_club_item_right get ClubItemBinding2 and ClubItemBinding3 in bindLayoutGroupFour.
      case  LAYOUT_ARTICLE_NEW_CLUB_ITEM: {
        if ("layout/article_new_club_item_0".equals(tag)) {
          return new  ClubItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_new_club_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_OPTION_DIALOG: {
        if ("layout/article_option_dialog_0".equals(tag)) {
          return new  ArticleOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_option_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_PUBLISH_ACTIVITY: {
        if ("layout/article_publish_activity_0".equals(tag)) {
          return new  DetailPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_publish_activity is invalid. Received: " + tag);
      }
      // article_publish_select_goods_item, id 30, gets GoodsItemBinding2.
      // commission_detail_sub_item gets GoodsItemBinding, and icon_suit_goods_sub_item gets
      // GoodsItemBinding3.
      case  LAYOUT_ARTICLE_PUBLISH_SELECT_GOODS_ITEM: {
        if ("layout/article_publish_select_goods_item_0".equals(tag)) {
          return new  GoodsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for article_publish_select_goods_item is invalid. Received: " + tag);
      }
      // article_publish_select_goods_layout, id 31, is bound with ArticleListBindingImpl. Both of
      // its select_goods neighbours fall in this method, because 29 / 50 and 30 / 50 are 0.
      case  LAYOUT_ARTICLE_PUBLISH_SELECT_GOODS_LAYOUT: {
        if ("layout/article_publish_select_goods_layout_0".equals(tag)) {
          return new  ArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_publish_select_goods_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_RECOMMEND_TITLE_ITEM: {
        if ("layout/article_recommend_title_item_0".equals(tag)) {
          return new  ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_recommend_title_item is invalid. Received: " + tag);
      }
      // article_reply_dialog, id 33, constructs ArticleReplyDialogBindingImpl, while
      // article_report_dialog, the next case, constructs ArticleReportDialogBinding.
      case  LAYOUT_ARTICLE_REPLY_DIALOG: {
        if ("layout/article_reply_dialog_0".equals(tag)) {
          return new  ArticleReplyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_reply_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_REPORT_DIALOG: {
        if ("layout/article_report_dialog_0".equals(tag)) {
          return new  ArticleReportDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_report_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_TEXT_ITEM: {
        if ("layout/article_text_item_0".equals(tag)) {
          return new  ArticleSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_TEXT_PUBLISH_ACTIVITY: {
        if ("layout/article_text_publish_activity_0".equals(tag)) {
          return new  PostDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_text_publish_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLE_VIDEO_ITEM: {
        if ("layout/article_video_item_0".equals(tag)) {
          return new  ArticleVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_video_item is invalid. Received: " + tag);
      }
      // bank_account_activity, id 38, is bound with BankInfoFormBinding. As in every case here,
      // the view must carry the tag layout/bank_account_activity_0.
      case  LAYOUT_BANK_ACCOUNT_ACTIVITY: {
        if ("layout/bank_account_activity_0".equals(tag)) {
          return new  BankInfoFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bank_account_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BARGAIN_COUNTDOWN_ITEM: {
        if ("layout/bargain_countdown_item_0".equals(tag)) {
          return new  BargainGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_countdown_item is invalid. Received: " + tag);
      }
      // bargain_detail_activity, id 40, gets RecyclerListBinding. The numbered variants
      // RecyclerListBinding2, 3 and 5 go to tao_code_list_fragment, userpage_fragment and
      // points_list_fragment.
      case  LAYOUT_BARGAIN_DETAIL_ACTIVITY: {
        if ("layout/bargain_detail_activity_0".equals(tag)) {
          return new  RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BARGAIN_DETAIL_CHOP_ITEM: {
        if ("layout/bargain_detail_chop_item_0".equals(tag)) {
          return new  ColorBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_detail_chop_item is invalid. Received: " + tag);
      }
      // bargain_detail_friends_item, id 42, is bound with HelpUserBinding. The friends title item
      // right after it uses ListHeaderBinding.
      case  LAYOUT_BARGAIN_DETAIL_FRIENDS_ITEM: {
        if ("layout/bargain_detail_friends_item_0".equals(tag)) {
          return new  HelpUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_detail_friends_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BARGAIN_DETAIL_FRIENDS_TITLE_ITEM: {
        if ("layout/bargain_detail_friends_title_item_0".equals(tag)) {
          return new  ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_detail_friends_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BARGAIN_DETAIL_GOODS_INFO_ITEM: {
        if ("layout/bargain_detail_goods_info_item_0".equals(tag)) {
          return new  BargainDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_detail_goods_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BARGAIN_GOODS_DETAIL_DIALOG: {
        if ("layout/bargain_goods_detail_dialog_0".equals(tag)) {
          return new  BargainGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_goods_detail_dialog is invalid. Received: " + tag);
      }
      // bargain_goods_fragment, id 46, gets ListPageBindingImpl. catalog_goods_activity, id 57,
      // gets ListPageBinding, and my_order_fragment, id 178, gets ListPageBinding2.
      case  LAYOUT_BARGAIN_GOODS_FRAGMENT: {
        if ("layout/bargain_goods_fragment_0".equals(tag)) {
          return new  ListPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_goods_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BARGAIN_GOODS_ITEM: {
        if ("layout/bargain_goods_item_0".equals(tag)) {
          return new  BargainGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_goods_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BARGAIN_LIST_ACTIVITY: {
        if ("layout/bargain_list_activity_0".equals(tag)) {
          return new  CommunityPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_list_activity is invalid. Received: " + tag);
      }
      // bargain_my_fragment, id 49, gets RecyclerPageBinding3, one of five RecyclerPage classes
      // spread over coupon_fragment, discussion_detail_activity, icon_search_activity and
      // notify_message_fragment.
      case  LAYOUT_BARGAIN_MY_FRAGMENT: {
        if ("layout/bargain_my_fragment_0".equals(tag)) {
          return new  RecyclerPageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_my_fragment is invalid. Received: " + tag);
      }
      // Last case of this method. bargain_order_item is id 50, and 49 / 50 = 0 keeps it here.
      case  LAYOUT_BARGAIN_ORDER_ITEM: {
        if ("layout/bargain_order_item_0".equals(tag)) {
          return new  BargainOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_order_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder never passes such an id here,
    // but the method is public, so a direct caller with another id gets null instead of an
    // exception.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same tag-then-construct pattern as bindLayoutGroupOne.
   * A tag mismatch throws IllegalArgumentException, and an id outside the block returns null.
   */
  public final ViewDataBinding bindLayoutGroupTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The class name here follows the layout name bargain_progressbar_layout, but nothing in
      // this mapper requires that. Only the tag string and the case id tie a layout to its class.
      case  LAYOUT_BARGAIN_PROGRESSBAR_LAYOUT: {
        if ("layout/bargain_progressbar_layout_0".equals(tag)) {
          return new  BargainProgressBarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bargain_progressbar_layout is invalid. Received: " + tag);
      }
      // cart_empty_item, id 52, is bound with RootLayoutBinding. With the tag
      // layout/cart_empty_item_0 the binding is returned; with any other tag the throw fires.
      case  LAYOUT_CART_EMPTY_ITEM: {
        if ("layout/cart_empty_item_0".equals(tag)) {
          return new  RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CART_GOODS: {
        if ("layout/cart_goods_0".equals(tag)) {
          return new  CartGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_CART_GUESS_TITLE: {
        if ("layout/cart_guess_title_0".equals(tag)) {
          return new  EmptyLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_guess_title is invalid. Received: " + tag);
      }
      // cart_image_header, id 55, gets ImageItemBinding. ImageItemBinding2, 3 and 4 go to
      // item_new_fashion_image_item, icon_suit_sub_item and vip_recommend_app_item in later
      // methods.
      case  LAYOUT_CART_IMAGE_HEADER: {
        if ("layout/cart_image_header_0".equals(tag)) {
          return new  ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_image_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CART_PROMOTION: {
        if ("layout/cart_promotion_0".equals(tag)) {
          return new  CartGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOG_GOODS_ACTIVITY: {
        if ("layout/catalog_goods_activity_0".equals(tag)) {
          return new  ListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_goods_activity is invalid. Received: " + tag);
      }
      // catalog_image_item, id 58, constructs CatalogImageBindingImpl, while its neighbours
      // catalog_name_item and catalog_tabs_layout use CatalogSubItemBinding and
      // CatalogItemBinding.
      case  LAYOUT_CATALOG_IMAGE_ITEM: {
        if ("layout/catalog_image_item_0".equals(tag)) {
          return new  CatalogImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOG_NAME_ITEM: {
        if ("layout/catalog_name_item_0".equals(tag)) {
          return new  CatalogSubItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_name_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOG_TABS_LAYOUT: {
        if ("layout/catalog_tabs_layout_0".equals(tag)) {
          return new  CatalogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_tabs_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOG_TITLE_ITEM: {
        if ("layout/catalog_title_item_0".equals(tag)) {
          return new  CatalogTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_title_item is invalid. Received: " + tag);
      }
      // comment_child_layout, id 62, is bound with ChildCommentItemBindingImpl.
      // article_child_sub_comment_item, in bindLayoutGroupOne, is bound with
      // ChildCommentItemBinding.
      case  LAYOUT_COMMENT_CHILD_LAYOUT: {
        if ("layout/comment_child_layout_0".equals(tag)) {
          return new  ChildCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_child_layout is invalid. Received: " + tag);
      }
      // commission_detail_activity, id 63, gets NavibarListBinding5. products_activity, id 230,
      // gets NavibarListBinding4 in bindLayoutGroupFive.
      case  LAYOUT_COMMISSION_DETAIL_ACTIVITY: {
        if ("layout/commission_detail_activity_0".equals(tag)) {
          return new  NavibarListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMISSION_DETAIL_FILTER_DIALOG: {
        if ("layout/commission_detail_filter_dialog_0".equals(tag)) {
          return new  CommissionFilterDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_detail_filter_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMISSION_DETAIL_FILTER_ITEM: {
        if ("layout/commission_detail_filter_item_0".equals(tag)) {
          return new  ItemTextImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_detail_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMISSION_DETAIL_ITEM: {
        if ("layout/commission_detail_item_0".equals(tag)) {
          return new  SectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMISSION_DETAIL_SUB_ITEM: {
        if ("layout/commission_detail_sub_item_0".equals(tag)) {
          return new  GoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for commission_detail_sub_item is invalid. Received: " + tag);
      }
      // community_fragment, id 68, gets ImageBannerBinding. view_pager, id 294, gets the same
      // class in bindLayoutGroupSix, so both layouts produce instances of one type.
      case  LAYOUT_COMMUNITY_FRAGMENT: {
        if ("layout/community_fragment_0".equals(tag)) {
          return new  ImageBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for community_fragment is invalid. Received: " + tag);
      }
      // community_fragment2 is its own resource with id 69 and its own tag,
      // layout/community_fragment2_0. It is bound with TabPageBinding rather than the class used
      // for community_fragment.
      case  LAYOUT_COMMUNITY_FRAGMENT2: {
        if ("layout/community_fragment2_0".equals(tag)) {
          return new  TabPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for community_fragment2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMORDEREXCHANGECOUPONDIALOG: {
        if ("layout/confirm_order_exchange_coupon_dialog_0".equals(tag)) {
          return new  ExchangeCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_order_exchange_coupon_dialog is invalid. Received: " + tag);
      }
      // coupon_fragment, id 71, gets RecyclerPageBindingImpl, while discussion_detail_activity, id
      // 94, gets RecyclerPageBinding.
      case  LAYOUT_COUPON_FRAGMENT: {
        if ("layout/coupon_fragment_0".equals(tag)) {
          return new  RecyclerPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
      }
      // coupon_item, id 72, is bound with ProductInfoBinding3.
      // order_detail_goods_coupon_item_layout, id 208, uses ProductInfoBinding5.
      case  LAYOUT_COUPON_ITEM: {
        if ("layout/coupon_item_0".equals(tag)) {
          return new  ProductInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEFAULTVIEWHOLDERITEM: {
        if ("layout/default_view_holder_item_0".equals(tag)) {
          return new  SimpleLinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for default_view_holder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNERSECTIONCOMMONTITLE: {
        if ("layout/designer_section_common_title_0".equals(tag)) {
          return new  PromoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for designer_section_common_title is invalid. Received: " + tag);
      }
      // designer_series_goods_item, id 75, constructs SeriesGoodsBindingImpl. The list item after
      // it gets SeriesGoodsListBinding.
      case  LAYOUT_DESIGNER_SERIES_GOODS_ITEM: {
        if ("layout/designer_series_goods_item_0".equals(tag)) {
          return new  SeriesGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for designer_series_goods_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNER_SERIES_GOODS_LIST_ITEM: {
        if ("layout/designer_series_goods_list_item_0".equals(tag)) {
          return new  SeriesGoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for designer_series_goods_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNER_SHOW_ITEM: {
        if ("layout/designer_show_item_0".equals(tag)) {
          return new  DesignerShowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for designer_show_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNER_SHOW_LIST_ITEM: {
        if ("layout/designer_show_list_item_0".equals(tag)) {
          return new  DesignerListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for designer_show_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DESIGNER_VIDEO_ITEM: {
        if ("layout/designer_video_item_0".equals(tag)) {
          return new  DesignerVideoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for designer_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE_ARTICLE_FRAGMENT: {
        if ("layout/dialog_share_article_fragment_0".equals(tag)) {
          return new  ShareArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_article_fragment is invalid. Received: " + tag);
      }
      // dialog_share_discussion_fragment and dialog_share_discussion_item_fragment, ids 81 and 82,
      // are distinct layouts bound with ShareDialogBinding3 and ShareDialogBinding4.
      case  LAYOUT_DIALOGSHAREDISCUSSIONFRAGMENT: {
        if ("layout/dialog_share_discussion_fragment_0".equals(tag)) {
          return new  ShareDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_discussion_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREDISCUSSIONITEMFRAGMENT: {
        if ("layout/dialog_share_discussion_item_fragment_0".equals(tag)) {
          return new  ShareDialogBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_discussion_item_fragment is invalid. Received: " + tag);
      }
      // The four talent icon fragments, ids 83 to 86, each have a tag that keeps the digit before
      // the _0, for example layout/dialog_share_talent_icon_fragment_1_0, and each gets a
      // different class.
      case  LAYOUT_DIALOGSHARETALENTICONFRAGMENT1: {
        if ("layout/dialog_share_talent_icon_fragment_1_0".equals(tag)) {
          return new  ShareTalentIconCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_talent_icon_fragment_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARETALENTICONFRAGMENT2: {
        if ("layout/dialog_share_talent_icon_fragment_2_0".equals(tag)) {
          return new  ShareIconCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_talent_icon_fragment_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARETALENTICONFRAGMENT3: {
        if ("layout/dialog_share_talent_icon_fragment_3_0".equals(tag)) {
          return new  ShareTalentIconCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_talent_icon_fragment_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARETALENTICONFRAGMENT4: {
        if ("layout/dialog_share_talent_icon_fragment_4_0".equals(tag)) {
          return new  ShareDialogTalentIconCardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_talent_icon_fragment_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARETOPIC_FRAGMENT: {
        if ("layout/dialog_share_topic_fragment_0".equals(tag)) {
          return new  ShareDialogTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_topic_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVER_ARTICLE_ITEM: {
        if ("layout/discover_article_item_0".equals(tag)) {
          return new  CommunityArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_article_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVER_BANNER_ITEM: {
        if ("layout/discover_banner_item_0".equals(tag)) {
          return new  BannerBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVER_CLOCK_ITEM: {
        if ("layout/discover_clock_item_0".equals(tag)) {
          return new  DesignerIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_clock_item is invalid. Received: " + tag);
      }
      // discover_fragment, id 91, gets RecyclerBinding4, the same class that refresh_list3, id
      // 293, gets in bindLayoutGroupSix.
      case  LAYOUT_DISCOVER_FRAGMENT: {
        if ("layout/discover_fragment_0".equals(tag)) {
          return new  RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVER_TOPIC_ITEM: {
        if ("layout/discover_topic_item_0".equals(tag)) {
          return new  TopicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_topic_item is invalid. Received: " + tag);
      }
      // discover_topic_title_layout, id 93, constructs TopicTitleBindingImpl. discover_topic_item,
      // just before it, uses TopicItemBinding.
      case  LAYOUT_DISCOVER_TOPIC_TITLE_LAYOUT: {
        if ("layout/discover_topic_title_layout_0".equals(tag)) {
          return new  TopicTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_topic_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCUSSIONDETAILACTIVITY: {
        if ("layout/discussion_detail_activity_0".equals(tag)) {
          return new  RecyclerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCUSSIONDETAILHEADERITEM: {
        if ("layout/discussion_detail_header_item_0".equals(tag)) {
          return new  DiscussionDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_detail_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCUSSIONDETAILITEM: {
        if ("layout/discussion_detail_item_0".equals(tag)) {
          return new  DiscussionDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_detail_item is invalid. Received: " + tag);
      }
      // discussion_detail_user_item, id 97, is bound with ImageTextItemBindingImpl.
      case  LAYOUT_DISCUSSIONDETAILUSERITEM: {
        if ("layout/discussion_detail_user_item_0".equals(tag)) {
          return new  ImageTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_detail_user_item is invalid. Received: " + tag);
      }
      // discussion_item_detail_activity, id 98, gets DiscussionItemDetailBinding2.
      // discussion_item_detail_layout, the next case, gets DiscussionItemDetailItemBinding.
      case  LAYOUT_DISCUSSIONITEMDETAILACTIVITY: {
        if ("layout/discussion_item_detail_activity_0".equals(tag)) {
          return new  DiscussionItemDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_item_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCUSSIONITEMDETAILLAYOUT: {
        if ("layout/discussion_item_detail_layout_0".equals(tag)) {
          return new  DiscussionItemDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_item_detail_layout is invalid. Received: " + tag);
      }
      // Last case of this method. discussion_item_detail_no_comment_layout is id 100, and 99 / 50
      // = 1; it is bound with ImageOnlyBinding3.
      case  LAYOUT_DISCUSSIONITEMDETAILNOCOMMENTLAYOUT: {
        if ("layout/discussion_item_detail_no_comment_layout_0".equals(tag)) {
          return new  ImageOnlyBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_item_detail_no_comment_layout is invalid. Received: " + tag);
      }
    }
    // Null only for an id outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Handles internal ids 101 to 150: discussion title and option layouts, the fashion, feedback,
   * gift card and goods layouts, and the icon_search layouts plus the first two icon_suit layouts.
   */
  public final ViewDataBinding bindLayoutGroupThree(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DISCUSSIONITEMDETAILTITLELAYOUT: {
        if ("layout/discussion_item_detail_title_layout_0".equals(tag)) {
          return new  TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_item_detail_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCUSSIONOPTIONDIALOG: {
        if ("layout/discussion_option_dialog_0".equals(tag)) {
          return new  DiscussionOptionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discussion_option_dialog is invalid. Received: " + tag);
      }
      // The tag uses the resource spelling fashion_balance_hospot_item, while the class is named
      // FashionBalanceHotspotBinding. The comparison depends only on the resource spelling.
      case  LAYOUT_FASHIONBALANCEHOSPOTITEM: {
        if ("layout/fashion_balance_hospot_item_0".equals(tag)) {
          return new  FashionBalanceHotspotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_balance_hospot_item is invalid. Received: " + tag);
      }
      // fashion_banner_item, id 104, gets FashionBannerBinding3, and fashion_banner_sub_item, id
      // 106, gets FashionBannerBinding2. The digits in the class names do not follow the id order.
      case  LAYOUT_FASHIONBANNERITEM: {
        if ("layout/fashion_banner_item_0".equals(tag)) {
          return new  FashionBannerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONBANNERPAGINGITEM: {
        if ("layout/fashion_banner_paging_item_0".equals(tag)) {
          return new  FashionSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_banner_paging_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONBANNERSUBITEM: {
        if ("layout/fashion_banner_sub_item_0".equals(tag)) {
          return new  FashionBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_banner_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONCOMMONMORE: {
        if ("layout/fashion_common_more_0".equals(tag)) {
          return new  TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_common_more is invalid. Received: " + tag);
      }
      // fashion_common_title, id 108, is bound with StatusTextBinding. fashion_common_title_item,
      // the next case, is bound with FashionCommonTitleContainerBinding.
      case  LAYOUT_FASHIONCOMMONTITLE: {
        if ("layout/fashion_common_title_0".equals(tag)) {
          return new  StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONCOMMONTITLEITEM: {
        if ("layout/fashion_common_title_item_0".equals(tag)) {
          return new  FashionCommonTitleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_common_title_item is invalid. Received: " + tag);
      }
      // fashion_count_down_layout, id 110, gets CountDownBinding2. (110 - 1) / 50 = 2, which
      // routes it to this method.
      case  LAYOUT_FASHIONCOUNTDOWNLAYOUT: {
        if ("layout/fashion_count_down_layout_0".equals(tag)) {
          return new  CountDownBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_count_down_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONGROUPHOSPOTITEM: {
        if ("layout/fashion_group_hospot_item_0".equals(tag)) {
          return new  FashionGroupHotspotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_group_hospot_item is invalid. Received: " + tag);
      }
      // fashion_hospot_item, id 112, gets FashionHotspotBinding2. fashion_red_packet_hospot_item,
      // id 120, gets FashionHotspotBinding.
      case  LAYOUT_FASHIONHOSPOTITEM: {
        if ("layout/fashion_hospot_item_0".equals(tag)) {
          return new  FashionHotspotBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_hospot_item is invalid. Received: " + tag);
      }
      // fashion_new_goods_item, fashion_photo_item and fashion_video_item, ids 113, 115 and 125,
      // get FashionModuleBinding2, 3 and the unnumbered FashionModuleBinding.
      case  LAYOUT_FASHIONNEWGOODSITEM: {
        if ("layout/fashion_new_goods_item_0".equals(tag)) {
          return new  FashionModuleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_new_goods_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONNEWGOODSSUBITEM: {
        if ("layout/fashion_new_goods_sub_item_0".equals(tag)) {
          return new  DesignerGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_new_goods_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONPHOTOITEM: {
        if ("layout/fashion_photo_item_0".equals(tag)) {
          return new  FashionModuleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONPHOTOSUBITEM: {
        if ("layout/fashion_photo_sub_item_0".equals(tag)) {
          return new  BannerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_photo_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONRATIOVIDEOITEM: {
        if ("layout/fashion_ratio_video_item_0".equals(tag)) {
          return new  FashionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_ratio_video_item is invalid. Received: " + tag);
      }
      // fashion_recommend_goods_item, id 118, gets FashionRecommendGoodsBinding2. The _1 variant,
      // id 119, gets FashionRecommendGoodsBinding.
      case  LAYOUT_FASHIONRECOMMENDGOODSITEM: {
        if ("layout/fashion_recommend_goods_item_0".equals(tag)) {
          return new  FashionRecommendGoodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_recommend_goods_item is invalid. Received: " + tag);
      }
      // The tag for this layout is layout/fashion_recommend_goods_item_1_0. A view from
      // fashion_recommend_goods_item never satisfies it, because equals compares the whole string.
      case  LAYOUT_FASHIONRECOMMENDGOODSITEM1: {
        if ("layout/fashion_recommend_goods_item_1_0".equals(tag)) {
          return new  FashionRecommendGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_recommend_goods_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONREDPACKETHOSPOTITEM: {
        if ("layout/fashion_red_packet_hospot_item_0".equals(tag)) {
          return new  FashionHotspotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_red_packet_hospot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONSCROLLBANNERITEM: {
        if ("layout/fashion_scroll_banner_item_0".equals(tag)) {
          return new  FashionScrollItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_scroll_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONSCROLLSUBITEM: {
        if ("layout/fashion_scroll_sub_item_0".equals(tag)) {
          return new  ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_scroll_sub_item is invalid. Received: " + tag);
      }
      // fashion_tab_fragment, id 123, is bound with FashionFragmentBinding. fragment_new_fashion,
      // id 127, is bound with RecyclerPtrBinding2.
      case  LAYOUT_FASHIONTABFRAGMENT: {
        if ("layout/fashion_tab_fragment_0".equals(tag)) {
          return new  FashionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONUPDATELAYOUT: {
        if ("layout/fashion_update_layout_0".equals(tag)) {
          return new  ShadowFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_update_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FASHIONVIDEOITEM: {
        if ("layout/fashion_video_item_0".equals(tag)) {
          return new  FashionModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fashion_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKACTIVITY: {
        if ("layout/feedback_activity_0".equals(tag)) {
          return new  InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWFASHION: {
        if ("layout/fragment_new_fashion_0".equals(tag)) {
          return new  RecyclerPtrBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_fashion is invalid. Received: " + tag);
      }
      // gift_card_dialog, id 128, gets GiftCardDialogBinding2, and gift_card_redeem_layout, the
      // next case, gets FormEditBinding.
      case  LAYOUT_GIFTCARDDIALOG: {
        if ("layout/gift_card_dialog_0".equals(tag)) {
          return new  GiftCardDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_card_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTCARDREDEEMLAYOUT: {
        if ("layout/gift_card_redeem_layout_0".equals(tag)) {
          return new  FormEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_card_redeem_layout is invalid. Received: " + tag);
      }
      // goods_card_activity, id 130, gets NavibarRecyclerBinding8. The other NavibarRecycler
      // classes go to account_balance_activity (2) and order_evaluate_activity (6).
      case  LAYOUT_GOODSCARDACTIVITY: {
        if ("layout/goods_card_activity_0".equals(tag)) {
          return new  NavibarRecyclerBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_card_activity is invalid. Received: " + tag);
      }
      // goods_card_banner_item, id 131, gets BannerItemBinding. item_card_image, id 291, gets it
      // too, while fashion_photo_sub_item gets BannerItemBinding2.
      case  LAYOUT_GOODS_CARD_BANNER_ITEM: {
        if ("layout/goods_card_banner_item_0".equals(tag)) {
          return new  BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_card_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODS_COLLECTION_BANNER_ITEM: {
        if ("layout/goods_collection_banner_item_0".equals(tag)) {
          return new  GoodsCollectionBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_collection_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODS_DETAIL_ZOOMABLE_VIDEO_FRAGMENT: {
        if ("layout/goods_detail_zoomable_video_fragment_0".equals(tag)) {
          return new  GoodsInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_detail_zoomable_video_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODS_LIST_ITEM_TALENT_TAG: {
        if ("layout/goods_list_item_talent_tag_0".equals(tag)) {
          return new  TitleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_list_item_talent_tag is invalid. Received: " + tag);
      }
      // goods_recommend_item, _1 and _2, ids 135 to 137, get GoodsCollectionBinding5,
      // GoodsCollection1Binding and GoodsCollectionBinding3. Their tags differ only in the digit
      // before _0.
      case  LAYOUT_GOODS_RECOMMEND_ITEM: {
        if ("layout/goods_recommend_item_0".equals(tag)) {
          return new  GoodsCollectionBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODS_RECOMMEND_ITEM1: {
        if ("layout/goods_recommend_item_1_0".equals(tag)) {
          return new  GoodsCollection1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_recommend_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODS_RECOMMEND_ITEM2: {
        if ("layout/goods_recommend_item_2_0".equals(tag)) {
          return new  GoodsCollectionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_recommend_item_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODS_RECOMMEND_LIST_ITEM: {
        if ("layout/goods_recommend_list_item_0".equals(tag)) {
          return new  GoodsCollectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_recommend_list_item is invalid. Received: " + tag);
      }
      // goods_video_activity, id 139, is bound with TabPagerBinding7, one of four TabPager classes
      // spread over the media, coupon, talent goods and goods video activities.
      case  LAYOUT_GOODS_VIDEO_ACTIVITY: {
        if ("layout/goods_video_activity_0".equals(tag)) {
          return new  TabPagerBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_video_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODS_VIDEO_FRAGMENT: {
        if ("layout/goods_video_fragment_0".equals(tag)) {
          return new  RecyclerLoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_video_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODS_VIDEO_ITEM: {
        if ("layout/goods_video_item_0".equals(tag)) {
          return new  VideoGoodsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_video_item is invalid. Received: " + tag);
      }
      // icon_search_activity, id 142, gets RecyclerPageBinding5. (142 - 1) / 50 = 2 places it in
      // this method.
      case  LAYOUT_ICONSEARCHACTIVITY: {
        if ("layout/icon_search_activity_0".equals(tag)) {
          return new  RecyclerPageBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSEARCHEMPTYITEM: {
        if ("layout/icon_search_empty_item_0".equals(tag)) {
          return new  ObservableLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_search_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSEARCHHINTITEM: {
        if ("layout/icon_search_hint_item_0".equals(tag)) {
          return new  TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_search_hint_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSEARCHHISTORYITEM: {
        if ("layout/icon_search_history_item_0".equals(tag)) {
          return new  FlowTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_search_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSEARCHHOTITEM: {
        if ("layout/icon_search_hot_item_0".equals(tag)) {
          return new  IconHotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_search_hot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSEARCHHOTSUBITEM: {
        if ("layout/icon_search_hot_sub_item_0".equals(tag)) {
          return new  IconGroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_search_hot_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSEARCHRESULTITEM: {
        if ("layout/icon_search_result_item_0".equals(tag)) {
          return new  IconSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_search_result_item is invalid. Received: " + tag);
      }
      // icon_suit_activity, id 149, is bound with DesignerListBinding. designer_show_list_item, id
      // 78, uses DesignerListBinding3.
      case  LAYOUT_ICONSUITACTIVITY: {
        if ("layout/icon_suit_activity_0".equals(tag)) {
          return new  DesignerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_suit_activity is invalid. Received: " + tag);
      }
      // Last case here. icon_suit_goods_info_item is id 150 and gets IconSuitBinding, while
      // icon_suit_item, id 153, gets IconSuitBinding2 in bindLayoutGroupFour.
      case  LAYOUT_ICONSUITGOODSINFOITEM: {
        if ("layout/icon_suit_goods_info_item_0".equals(tag)) {
          return new  IconSuitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_suit_goods_info_item is invalid. Received: " + tag);
      }
    }
    // Null only for an id outside 101 to 150.
    return null;
  }
  /**
   * Entry point for a single root view. It resolves the layout id, demands a tag, then hands off
   * to the group method for the id's block of 50. A layout id unknown to this mapper gives null,
   * so the caller can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The 0 stored here is replaced at once; only the value read from the lookup is tested.
    int internalId = 0;
    // SparseIntArray.get gives 0 when layoutId is not a key, for example any resource id that the
    // static block never put.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every internal id is at least 1, so the 0 from a missed lookup fails this test. The method
    // then returns null without reading the view's tag.
    if(internalId > 0) {
        // getTag() with no argument reads the view's plain tag. That is the object each group
        // method compares with its expected layout/<name>_0 string.
        Object tag = view.getTag();
        // For a layout this mapper knows, a missing tag is an error rather than a miss. The caller
        // gets RuntimeException here instead of a null or an IllegalArgumentException from a group
        // method.
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Bindings are split into groups of 50 internal ids
        switch((internalId - 1) / 50) {
            // Example: activity_new_fashion has internal id 8, and (8 - 1) / 50 = 0, so this case
            // calls bindLayoutGroupOne.
            case 0: {
                return bindLayoutGroupOne(component, view, internalId, tag);
            }
            // Example: coupon_item has id 72, and 71 / 50 = 1.
            case 1: {
                return bindLayoutGroupTwo(component, view, internalId, tag);
            }
            // Example: fashion_video_item has id 125, and 124 / 50 = 2, because integer division
            // drops the remainder.
            case 2: {
                return bindLayoutGroupThree(component, view, internalId, tag);
            }
            // Example: login_activity has id 165, and 164 / 50 = 3.
            case 3: {
                return bindLayoutGroupFour(component, view, internalId, tag);
            }
            // Example: point_title has id 224, and 223 / 50 = 4.
            case 4: {
                return bindLayoutGroupFive(component, view, internalId, tag);
            }
            // Covers ids 251 to 295; the highest, 295, gives 294 / 50 = 5. A seventh group would
            // only be reached once an id passes 300.
            case 5: {
                return bindLayoutGroupSix(component, view, internalId, tag);
            }
        }
    }
    // Reached when the lookup missed. The group switch has a case for every quotient from 0 to 5,
    // and ids 1 to 295 only produce those quotients.
    return null;
  }

  /**
   * Handles internal ids 151 to 200: the remaining icon_suit layouts, cart and include items, the
   * new fashion items, the login, logistics, media and order layouts, the club and community
   * layouts, and the first notify_message items.
   */
  public final ViewDataBinding bindLayoutGroupFour(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // icon_suit_goods_item, id 151, is bound with IconSuitListBinding. Its sibling
      // icon_suit_goods_info_item, id 150, is handled one method earlier.
      case  LAYOUT_ICONSUITGOODSITEM: {
        if ("layout/icon_suit_goods_item_0".equals(tag)) {
          return new  IconSuitListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_suit_goods_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSUITGOODSSUBITEM: {
        if ("layout/icon_suit_goods_sub_item_0".equals(tag)) {
          return new  GoodsItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_suit_goods_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSUITITEM: {
        if ("layout/icon_suit_item_0".equals(tag)) {
          return new  IconSuitBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_suit_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONSUITSUBITEM: {
        if ("layout/icon_suit_sub_item_0".equals(tag)) {
          return new  ImageItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_suit_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ICYCARTFRAGMENT: {
        if ("layout/icy_cart_fragment_0".equals(tag)) {
          return new  CartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icy_cart_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMCOMMUNITYFOOT: {
        if ("layout/include_item_community_foot_0".equals(tag)) {
          return new  LottieTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_community_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEITEMCOMMUNITYHEADER: {
        if ("layout/include_item_community_header_0".equals(tag)) {
          return new  FeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_community_header is invalid. Received: " + tag);
      }
      // item_new_fashion_common_title, id 158, gets VisibilityTextBinding. The image layout after
      // it gets RecyclerLayoutBinding.
      case  LAYOUT_ITEMNEWFASHIONCOMMONTITLE: {
        if ("layout/item_new_fashion_common_title_0".equals(tag)) {
          return new  VisibilityTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fashion_common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFASHIONIMAGE: {
        if ("layout/item_new_fashion_image_0".equals(tag)) {
          return new  RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fashion_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFASHIONIMAGEITEM: {
        if ("layout/item_new_fashion_image_item_0".equals(tag)) {
          return new  ImageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fashion_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFASHIONIMAGEMOREITEM: {
        if ("layout/item_new_fashion_image_more_item_0".equals(tag)) {
          return new  HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fashion_image_more_item is invalid. Received: " + tag);
      }
      // The tag must read layout/item_new_fashion_no_messge_0, letter for letter with the resource
      // name, for ConstraintTextBinding to be built.
      case  LAYOUT_ITEMNEWFASHIONNOMESSGE: {
        if ("layout/item_new_fashion_no_messge_0".equals(tag)) {
          return new  ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fashion_no_messge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFASHIONVIDEO: {
        if ("layout/item_new_fashion_video_0".equals(tag)) {
          return new  FashionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_fashion_video is invalid. Received: " + tag);
      }
      // load_more_item, id 164, gets LoadMoreBinding. over_scroll_load_more_item_1, id 217, is a
      // different layout bound with ItemCardBinding3.
      case  LAYOUT_LOADMOREITEM: {
        if ("layout/load_more_item_0".equals(tag)) {
          return new  LoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for load_more_item is invalid. Received: " + tag);
      }
      // login_activity, id 165, gets LoginBinding2, and login_validate_activity, the next case,
      // gets CaptchaLoginBinding.
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new  LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINVALIDATEACTIVITY: {
        if ("layout/login_validate_activity_0".equals(tag)) {
          return new  CaptchaLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_validate_activity is invalid. Received: " + tag);
      }
      // logistics_detail_layout, id 167, constructs LogisticsDetailBinding, which is imported from
      // app.core.databinding. Moving that class to another package changes the import, not this
      // case.
      case  LAYOUT_LOGISTICS_DETAIL_LAYOUT: {
        if ("layout/logistics_detail_layout_0".equals(tag)) {
          return new  LogisticsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for logistics_detail_layout is invalid. Received: " + tag);
      }
      // logistics_detail_shipping_item_layout and logistics_detail_shipping_top_layout, ids 168
      // and 169, construct LogisticsItemBindingImpl and ShippingInfoBindingImpl directly.
      case  LAYOUT_LOGISTICSDETAILSHIPPINGITEMLAYOUT: {
        if ("layout/logistics_detail_shipping_item_layout_0".equals(tag)) {
          return new  LogisticsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logistics_detail_shipping_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGISTICSDETAILSHIPPINGTOPLAYOUT: {
        if ("layout/logistics_detail_shipping_top_layout_0".equals(tag)) {
          return new  ShippingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logistics_detail_shipping_top_layout is invalid. Received: " + tag);
      }
      // me_account_protocol_dialog, id 170, is bound with AccountProtocolDialogBinding2.
      case  LAYOUT_MEACCOUNTPROTOCOLDIALOG: {
        if ("layout/me_account_protocol_dialog_0".equals(tag)) {
          return new  AccountProtocolDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for me_account_protocol_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIALISTACTIVITY: {
        if ("layout/media_list_activity_0".equals(tag)) {
          return new  TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIALISTFRAGMENT: {
        if ("layout/media_list_fragment_0".equals(tag)) {
          return new  PtrRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIALISTITEM: {
        if ("layout/media_list_item_0".equals(tag)) {
          return new  DesignerMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_item is invalid. Received: " + tag);
      }
      // mvvm_space, id 174, gets ColorBackgroundBinding. (174 - 1) / 50 = 3 routes it here.
      case  LAYOUT_MVVMSPACE: {
        if ("layout/mvvm_space_0".equals(tag)) {
          return new  ColorBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mvvm_space is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCOUPONACTIVITY: {
        if ("layout/my_coupon_activity_0".equals(tag)) {
          return new  TabPagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for my_coupon_activity is invalid. Received: " + tag);
      }
      // my_order_activity, id 176, gets NavibarTabBinding2, and my_order_foot_item, the next case,
      // gets TopicActionBarBinding.
      case  LAYOUT_MYORDERACTIVITY: {
        if ("layout/my_order_activity_0".equals(tag)) {
          return new  NavibarTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_order_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYORDERFOOTITEM: {
        if ("layout/my_order_foot_item_0".equals(tag)) {
          return new  TopicActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_order_foot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYORDERFRAGMENT: {
        if ("layout/my_order_fragment_0".equals(tag)) {
          return new  ListPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_order_fragment is invalid. Received: " + tag);
      }
      // my_order_goods_item, id 179, gets ItemCardBinding4. ItemCardBinding3 goes to
      // over_scroll_load_more_item_1 in bindLayoutGroupFive.
      case  LAYOUT_MYORDERGOODSITEM: {
        if ("layout/my_order_goods_item_0".equals(tag)) {
          return new  ItemCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for my_order_goods_item is invalid. Received: " + tag);
      }
      // my_order_group_head_item, id 180, constructs OrderGroupHeadItemBinding from
      // app.core.databinding. my_order_head_item, the next case, constructs OrderGroupInfoBinding.
      case  LAYOUT_MYORDERGROUPHEADITEM: {
        if ("layout/my_order_group_head_item_0".equals(tag)) {
          return new  OrderGroupHeadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_order_group_head_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYORDERHEADITEM: {
        if ("layout/my_order_head_item_0".equals(tag)) {
          return new  OrderGroupInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_order_head_item is invalid. Received: " + tag);
      }
      // new_club_bg_item, id 182, constructs PlaceholderBindingImpl.
      case  LAYOUT_NEWCLUBBGITEM: {
        if ("layout/new_club_bg_item_0".equals(tag)) {
          return new  PlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_club_bg_item is invalid. Received: " + tag);
      }
      // new_club_fragment, id 183, gets ClubBgListBinding, the class that recycler_ptr, id 292,
      // also gets.
      case  LAYOUT_NEWCLUBFRAGMENT: {
        if ("layout/new_club_fragment_0".equals(tag)) {
          return new  ClubBgListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_club_fragment is invalid. Received: " + tag);
      }
      // new_club_item_left and new_club_item_right, ids 184 and 185, are separate layouts bound
      // with ClubItemBinding2 and ClubItemBinding3.
      case  LAYOUT_NEWCLUBITEMLEFT: {
        if ("layout/new_club_item_left_0".equals(tag)) {
          return new  ClubItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_club_item_left is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCLUBITEMRIGHT: {
        if ("layout/new_club_item_right_0".equals(tag)) {
          return new  ClubItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for new_club_item_right is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCOMMUNITYARTICLEPOSTSUCCESSITEM: {
        if ("layout/new_community_article_post_success_item_0".equals(tag)) {
          return new  ArticleAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_article_post_success_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCOMMUNITYCALENDAR: {
        if ("layout/new_community_calendar_0".equals(tag)) {
          return new  CalendarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_calendar is invalid. Received: " + tag);
      }
      // new_community_dynamic, id 188, gets CommunityItemBinding, and new_community_text_dynamic,
      // id 191, gets CommunityItemBinding3.
      case  LAYOUT_NEWCOMMUNITYDYNAMIC: {
        if ("layout/new_community_dynamic_0".equals(tag)) {
          return new  CommunityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCOMMUNITYHOTTOPIC: {
        if ("layout/new_community_hot_topic_0".equals(tag)) {
          return new  HotTopicBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_hot_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCOMMUNITYICYTOPIC: {
        if ("layout/new_community_icy_topic_0".equals(tag)) {
          return new  CommunityTopicListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_icy_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCOMMUNITYTEXTDYNAMIC: {
        if ("layout/new_community_text_dynamic_0".equals(tag)) {
          return new  CommunityItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_text_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCOMMUNITYTOPBANNER: {
        if ("layout/new_community_top_banner_0".equals(tag)) {
          return new  TopBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_top_banner is invalid. Received: " + tag);
      }
      // new_community_video_bottom, id 193, constructs CommunityVideoBottomBinding from
      // app.core.databinding.
      case  LAYOUT_NEWCOMMUNITYVIDEOBOTTOM: {
        if ("layout/new_community_video_bottom_0".equals(tag)) {
          return new  CommunityVideoBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_video_bottom is invalid. Received: " + tag);
      }
      // new_community_video_content, id 194, gets VideoDynamicBinding, while
      // new_community_video_dynamic, id 195, gets VideoDynamicBindingImpl. Both classes are
      // imported, and each layout is tied to one of them only by its case.
      case  LAYOUT_NEWCOMMUNITYVIDEOCONTENT: {
        if ("layout/new_community_video_content_0".equals(tag)) {
          return new  VideoDynamicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_video_content is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWCOMMUNITYVIDEODYNAMIC: {
        if ("layout/new_community_video_dynamic_0".equals(tag)) {
          return new  VideoDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_video_dynamic is invalid. Received: " + tag);
      }
      // new_community_video_top, id 196, is bound with VideoDynamicItemBinding.
      case  LAYOUT_NEWCOMMUNITYVIDEOTOP: {
        if ("layout/new_community_video_top_0".equals(tag)) {
          return new  VideoDynamicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_community_video_top is invalid. Received: " + tag);
      }
      // no_network_lay, id 197, is bound with ShapeLabelBinding.
      case  LAYOUT_NONETWORKLAY: {
        if ("layout/no_network_lay_0".equals(tag)) {
          return new  ShapeLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_network_lay is invalid. Received: " + tag);
      }
      // notify_center_activity, id 198, gets NavTabBinding. points_activity, id 225, gets
      // NavTabPageBindingImpl.
      case  LAYOUT_NOTIFYCENTERACTIVITY: {
        if ("layout/notify_center_activity_0".equals(tag)) {
          return new  NavTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_center_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYMESSAGEACTIVITYITEM: {
        if ("layout/notify_message_activity_item_0".equals(tag)) {
          return new  ActivityMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_message_activity_item is invalid. Received: " + tag);
      }
      // Last case here. notify_message_birthday_item is id 200, and 199 / 50 = 3; it is bound with
      // BirthdayItemBinding.
      case  LAYOUT_NOTIFYMESSAGEBIRTHDAYITEM: {
        if ("layout/notify_message_birthday_item_0".equals(tag)) {
          return new  BirthdayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_message_birthday_item is invalid. Received: " + tag);
      }
    }
    // Null only for an id outside 151 to 200.
    return null;
  }

  /**
   * Handles internal ids 201 to 250: the later notify_message items, the order detail and evaluate
   * layouts, the points layouts, products, publish, settings, tab_shop and the first talent_center
   * layouts.
   */
  public final ViewDataBinding bindLayoutGroupFive(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // notify_message_choose_item, id 201, is bound with NotifyMessageBinding. It is the first of
      // six notify_message cases in this method.
      case  LAYOUT_NOTIFYMESSAGECHOOSEITEM: {
        if ("layout/notify_message_choose_item_0".equals(tag)) {
          return new  NotifyMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_message_choose_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYMESSAGECOMMUNITYITEM: {
        if ("layout/notify_message_community_item_0".equals(tag)) {
          return new  CommunityNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_message_community_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYMESSAGEFOLLOWITEM: {
        if ("layout/notify_message_follow_item_0".equals(tag)) {
          return new  FollowMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_message_follow_item is invalid. Received: " + tag);
      }
      // notify_message_fragment, id 204, gets RecyclerPageBinding2.
      case  LAYOUT_NOTIFYMESSAGEFRAGMENT: {
        if ("layout/notify_message_fragment_0".equals(tag)) {
          return new  RecyclerPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYMESSAGEORDERITEM: {
        if ("layout/notify_message_order_item_0".equals(tag)) {
          return new  OrderMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_message_order_item is invalid. Received: " + tag);
      }
      // notify_message_vip_item, id 206, constructs NotifyMessageVipItemBinding from
      // app.core.databinding.
      case  LAYOUT_NOTIFYMESSAGEVIPITEM: {
        if ("layout/notify_message_vip_item_0".equals(tag)) {
          return new  NotifyMessageVipItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_message_vip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILBOTTOMITEMLAYOUT: {
        if ("layout/order_detail_bottom_item_layout_0".equals(tag)) {
          return new  OrderDetailBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_bottom_item_layout is invalid. Received: " + tag);
      }
      // order_detail_goods_coupon_item_layout, id 208, gets ProductInfoBinding5. coupon_item, id
      // 72, gets ProductInfoBinding3.
      case  LAYOUT_ORDERDETAILGOODSCOUPONITEMLAYOUT: {
        if ("layout/order_detail_goods_coupon_item_layout_0".equals(tag)) {
          return new  ProductInfoBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_goods_coupon_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILGOODSITEMLAYOUT: {
        if ("layout/order_detail_goods_item_layout_0".equals(tag)) {
          return new  OrderConfirmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_goods_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILGOODSTOPITEMLAYOUT: {
        if ("layout/order_detail_goods_top_item_layout_0".equals(tag)) {
          return new  OrderGoodsTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_goods_top_item_layout is invalid. Received: " + tag);
      }
      // order_detail_refund_dialog, id 211, is bound with LogisticsInputBinding2.
      case  LAYOUT_ORDERDETAILREFUNDDIALOG: {
        if ("layout/order_detail_refund_dialog_0".equals(tag)) {
          return new  LogisticsInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_refund_dialog is invalid. Received: " + tag);
      }
      // order_detail_top_item_layout, id 212, constructs OrderDetailBindingImpl.
      case  LAYOUT_ORDERDETAILTOPITEMLAYOUT: {
        if ("layout/order_detail_top_item_layout_0".equals(tag)) {
          return new  OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_top_item_layout is invalid. Received: " + tag);
      }
      // order_evaluate_activity, id 213, gets NavibarRecyclerBinding6. (213 - 1) / 50 = 4 routes
      // it here.
      case  LAYOUT_ORDEREVALUATEACTIVITY: {
        if ("layout/order_evaluate_activity_0".equals(tag)) {
          return new  NavibarRecyclerBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for order_evaluate_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEREVALUATEIMAGEITEM: {
        if ("layout/order_evaluate_image_item_0".equals(tag)) {
          return new  DraweeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for order_evaluate_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEREVALUATEITEM: {
        if ("layout/order_evaluate_item_0".equals(tag)) {
          return new  EvaluateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_evaluate_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEREVALUATERELEASEITEM: {
        if ("layout/order_evaluate_release_item_0".equals(tag)) {
          return new  ShapeButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_evaluate_release_item is invalid. Received: " + tag);
      }
      // The tag layout/over_scroll_load_more_item_1_0 keeps the resource's own _1 before the _0. A
      // view tagged without the _1 fails the check.
      case  LAYOUT_OVERSCROLLLOADMOREITEM1: {
        if ("layout/over_scroll_load_more_item_1_0".equals(tag)) {
          return new  ItemCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for over_scroll_load_more_item_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTDETAIL: {
        if ("layout/point_detail_0".equals(tag)) {
          return new  PointsDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for point_detail is invalid. Received: " + tag);
      }
      // point_detail_data_null, id 219, constructs PointDetailDataNullBinding from
      // app.core.databinding. point_detail, id 218, gets PointsDetailBinding2.
      case  LAYOUT_POINTDETAILDATANULL: {
        if ("layout/point_detail_data_null_0".equals(tag)) {
          return new  PointDetailDataNullBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_detail_data_null is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTDETAILHEADER: {
        if ("layout/point_detail_header_0".equals(tag)) {
          return new  ClickableTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for point_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTDETAILITEM: {
        if ("layout/point_detail_item_0".equals(tag)) {
          return new  HeaderTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_detail_item is invalid. Received: " + tag);
      }
      // point_exchange_item, id 222, is bound with GoodsSkuItemBinding. points_exchange, id 226,
      // is a different layout bound with PointsExchangeBinding2.
      case  LAYOUT_POINTEXCHANGEITEM: {
        if ("layout/point_exchange_item_0".equals(tag)) {
          return new  GoodsSkuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_exchange_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTRECORDSITEM: {
        if ("layout/point_records_item_0".equals(tag)) {
          return new  PointRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_records_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTTITLE: {
        if ("layout/point_title_0".equals(tag)) {
          return new  InfoRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for point_title is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSACTIVITY: {
        if ("layout/points_activity_0".equals(tag)) {
          return new  NavTabPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for points_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSEXCHANGE: {
        if ("layout/points_exchange_0".equals(tag)) {
          return new  PointsExchangeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for points_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSITEM: {
        if ("layout/points_item_0".equals(tag)) {
          return new  ShadowCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for points_item is invalid. Received: " + tag);
      }
      // points_list_fragment, id 228, gets RecyclerListBinding5.
      case  LAYOUT_POINTSLISTFRAGMENT: {
        if ("layout/points_list_fragment_0".equals(tag)) {
          return new  RecyclerListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for points_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTSTOPVIEW: {
        if ("layout/points_top_view_0".equals(tag)) {
          return new  CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for points_top_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSACTIVITY: {
        if ("layout/products_activity_0".equals(tag)) {
          return new  NavibarListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for products_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSBANNERITEM: {
        if ("layout/products_banner_item_0".equals(tag)) {
          return new  ProductBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for products_banner_item is invalid. Received: " + tag);
      }
      // products_time_item, id 232, constructs ProductsTimeItemBinding from app.core.databinding.
      case  LAYOUT_PRODUCTSTIMEITEM: {
        if ("layout/products_time_item_0".equals(tag)) {
          return new  ProductsTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for products_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PUBLISHOPTIONDIALOG: {
        if ("layout/publish_option_dialog_0".equals(tag)) {
          return new  PublishOptionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for publish_option_dialog is invalid. Received: " + tag);
      }
      // recycler_margin_sides_vh, id 234, is bound with DividerBinding2.
      case  LAYOUT_RECYCLERMARGINSIDESVH: {
        if ("layout/recycler_margin_sides_vh_0".equals(tag)) {
          return new  DividerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_margin_sides_vh is invalid. Received: " + tag);
      }
      case  LAYOUT_REDPACKETRESULTDIALOG: {
        if ("layout/red_packet_result_dialog_0".equals(tag)) {
          return new  RedPacketDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for red_packet_result_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATEDGOODSLAYOUT: {
        if ("layout/related_goods_layout_0".equals(tag)) {
          return new  RelatedGoodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for related_goods_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATEDGOODSTITLEITEM: {
        if ("layout/related_goods_title_item_0".equals(tag)) {
          return new  OrderTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for related_goods_title_item is invalid. Received: " + tag);
      }
      // setting_activity and setting_notification_activity, ids 238 and 240, get
      // SettingsPageBinding and SettingsNavibarBinding. The item layout between them gets
      // SwitchItemBinding.
      case  LAYOUT_SETTINGACTIVITY: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new  SettingsPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGCOMMONITEMLAYOUT: {
        if ("layout/setting_common_item_layout_0".equals(tag)) {
          return new  SwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_common_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGNOTIFICATIONACTIVITY: {
        if ("layout/setting_notification_activity_0".equals(tag)) {
          return new  SettingsNavibarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_notification_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBDISCOVERFRAGMENT: {
        if ("layout/sub_discover_fragment_0".equals(tag)) {
          return new  SubDiscoverBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_discover_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUITGOODSLAYOUT: {
        if ("layout/suit_goods_layout_0".equals(tag)) {
          return new  SuitGoodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for suit_goods_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABSHOPCATEGORYITEM: {
        if ("layout/tab_shop_category_item_0".equals(tag)) {
          return new  ScrollCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_shop_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABSHOPCATEGORYTITLE: {
        if ("layout/tab_shop_category_title_0".equals(tag)) {
          return new  ScrollCategoryTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_shop_category_title is invalid. Received: " + tag);
      }
      // The tag spelling layout/tab_shop_scroll_categoty_item_0 has to match the resource name
      // exactly; this case then builds ScrollCategoryBinding2.
      case  LAYOUT_TABSHOPSCROLLCATEGOTYITEM: {
        if ("layout/tab_shop_scroll_categoty_item_0".equals(tag)) {
          return new  ScrollCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_shop_scroll_categoty_item is invalid. Received: " + tag);
      }
      // talent_center_commission_detail_dialog, id 246, gets CommissionDetailDialogBinding.
      // commission_detail_filter_dialog, id 64, gets CommissionFilterDialogBinding2.
      case  LAYOUT_TALENTCENTERCOMMISSIONDETAILDIALOG: {
        if ("layout/talent_center_commission_detail_dialog_0".equals(tag)) {
          return new  CommissionDetailDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_commission_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTCENTERSHAREFRAGMENT: {
        if ("layout/talent_center_share_fragment_0".equals(tag)) {
          return new  ListContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_share_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTCENTERSHAREICONITEM: {
        if ("layout/talent_center_share_icon_item_0".equals(tag)) {
          return new  TalentShareGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_share_icon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTCENTERSHAREITEM: {
        if ("layout/talent_center_share_item_0".equals(tag)) {
          return new  TalentShareGoodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_share_item is invalid. Received: " + tag);
      }
      // Last case here. talent_center_shipping_info_dialog is id 250, and 249 / 50 = 4; it is
      // bound with ShippingInfoBinding2.
      case  LAYOUT_TALENTCENTERSHIPPINGINFODIALOG: {
        if ("layout/talent_center_shipping_info_dialog_0".equals(tag)) {
          return new  ShippingInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_shipping_info_dialog is invalid. Received: " + tag);
      }
    }
    // Null only for an id outside 201 to 250.
    return null;
  }

  /**
   * Handles internal ids 251 to 295. That covers the rest of the alphabetical run up to
   * vote_option_item at 289 plus the six layouts appended at 290 to 295, so this block is 45 ids
   * long rather than 50.
   */
  public final ViewDataBinding bindLayoutGroupSix(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // talent_center_shipping_info_item, id 251, gets ShippingStatusItemBinding. Its dialog, id
      // 250, is handled in bindLayoutGroupFive.
      case  LAYOUT_TALENTCENTERSHIPPINGINFOITEM: {
        if ("layout/talent_center_shipping_info_item_0".equals(tag)) {
          return new  ShippingStatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_shipping_info_item is invalid. Received: " + tag);
      }
      // talent_center_shipping_item, id 252, gets ShippingMessageBinding.
      case  LAYOUT_TALENTCENTERSHIPPINGITEM: {
        if ("layout/talent_center_shipping_item_0".equals(tag)) {
          return new  ShippingMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_shipping_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTCENTERTAOCODEITEM: {
        if ("layout/talent_center_tao_code_item_0".equals(tag)) {
          return new  ShippingMessageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_tao_code_item is invalid. Received: " + tag);
      }
      // talent_center_top_layout, id 254, constructs TalentCenterBindingImpl, while
      // activity_talent_center, id 11, gets TalentCenterBinding.
      case  LAYOUT_TALENTCENTERTOPLAYOUT: {
        if ("layout/talent_center_top_layout_0".equals(tag)) {
          return new  TalentCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_center_top_layout is invalid. Received: " + tag);
      }
      // talent_goods_activity, id 255, gets TabPagerBinding6. The other TabPager classes go to
      // media_list_activity, my_coupon_activity and goods_video_activity.
      case  LAYOUT_TALENTGOODSACTIVITY: {
        if ("layout/talent_goods_activity_0".equals(tag)) {
          return new  TabPagerBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_goods_activity is invalid. Received: " + tag);
      }
      // talent_goods_fragment, id 256, is bound with RecyclerPanelBinding.
      case  LAYOUT_TALENTGOODSFRAGMENT: {
        if ("layout/talent_goods_fragment_0".equals(tag)) {
          return new  RecyclerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_goods_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTGOODSITEM: {
        if ("layout/talent_goods_item_0".equals(tag)) {
          return new  TalentGoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_goods_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TALENTGOODSLISTITEM: {
        if ("layout/talent_goods_list_item_0".equals(tag)) {
          return new  TalentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talent_goods_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAOCODEFILTERITEM: {
        if ("layout/tao_code_filter_item_0".equals(tag)) {
          return new  TaoCodeCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tao_code_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAOCODEITEM: {
        if ("layout/tao_code_item_0".equals(tag)) {
          return new  TaoCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tao_code_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TAOCODELISTACTIVITY: {
        if ("layout/tao_code_list_activity_0".equals(tag)) {
          return new  PagerTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tao_code_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TAOCODELISTFRAGMENT: {
        if ("layout/tao_code_list_fragment_0".equals(tag)) {
          return new  RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tao_code_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TAOCODEWECHATITEM: {
        if ("layout/tao_code_wechat_item_0".equals(tag)) {
          return new  TaoCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tao_code_wechat_item is invalid. Received: " + tag);
      }
      // text_article_item, id 264, gets ArticleItemBinding. article_image_item, id 25, gets
      // ArticleItemBinding2.
      case  LAYOUT_TEXTARTICLEITEM: {
        if ("layout/text_article_item_0".equals(tag)) {
          return new  ArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_article_item is invalid. Received: " + tag);
      }
      // topic_detail_activity and topic_detail_top_layout, ids 265 and 267, get TopicDetailBinding
      // and TopicDetailBinding2. topic_detail_fragment between them gets PageListBindingImpl.
      case  LAYOUT_TOPICDETAILACTIVITY: {
        if ("layout/topic_detail_activity_0".equals(tag)) {
          return new  TopicDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICDETAILFRAGMENT: {
        if ("layout/topic_detail_fragment_0".equals(tag)) {
          return new  PageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICDETAILTOPLAYOUT: {
        if ("layout/topic_detail_top_layout_0".equals(tag)) {
          return new  TopicDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_detail_top_layout is invalid. Received: " + tag);
      }
      // topic_search_activity, id 268, is bound with ScrollFormBinding.
      case  LAYOUT_TOPICSEARCHACTIVITY: {
        if ("layout/topic_search_activity_0".equals(tag)) {
          return new  ScrollFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICSEARCHCREATEITEM: {
        if ("layout/topic_search_create_item_0".equals(tag)) {
          return new  GoodsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_search_create_item is invalid. Received: " + tag);
      }
      // topic_search_fragment, id 270, gets GoodsListBinding2. activity_order_detail, id 9, gets
      // GoodsListBinding.
      case  LAYOUT_TOPICSEARCHFRAGMENT: {
        if ("layout/topic_search_fragment_0".equals(tag)) {
          return new  GoodsListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICSEARCHITEM: {
        if ("layout/topic_search_item_0".equals(tag)) {
          return new  TopicInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICSEARCHRESULTITEM: {
        if ("layout/topic_search_result_item_0".equals(tag)) {
          return new  TopicSearchTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICSEARCHTABSLAYOUT: {
        if ("layout/topic_search_tabs_layout_0".equals(tag)) {
          return new  TopicGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_search_tabs_layout is invalid. Received: " + tag);
      }
      // userpage_activity, id 274, is bound with UserPageBinding, and userpage_top_layout, id 277,
      // with UserPageItemBinding.
      case  LAYOUT_USERPAGEACTIVITY: {
        if ("layout/userpage_activity_0".equals(tag)) {
          return new  UserPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for userpage_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPAGEEMPTYLAYOUT: {
        if ("layout/userpage_empty_layout_0".equals(tag)) {
          return new  SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for userpage_empty_layout is invalid. Received: " + tag);
      }
      // userpage_fragment, id 276, gets RecyclerListBinding3.
      case  LAYOUT_USERPAGEFRAGMENT: {
        if ("layout/userpage_fragment_0".equals(tag)) {
          return new  RecyclerListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for userpage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPAGETOPLAYOUT: {
        if ("layout/userpage_top_layout_0".equals(tag)) {
          return new  UserPageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for userpage_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPCENTERACTIVITY: {
        if ("layout/vip_center_activity_0".equals(tag)) {
          return new  VipCenterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_center_activity is invalid. Received: " + tag);
      }
      // vip_center_advertise_item, id 279, constructs AnomalyTextBindingImpl.
      case  LAYOUT_VIPCENTERADVERTISEITEM: {
        if ("layout/vip_center_advertise_item_0".equals(tag)) {
          return new  AnomalyTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_center_advertise_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPCENTERBENEFITSITEM: {
        if ("layout/vip_center_benefits_item_0".equals(tag)) {
          return new  HorizontalListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_center_benefits_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPCENTERBENEFITSSUTITEM: {
        if ("layout/vip_center_benefits_sut_item_0".equals(tag)) {
          return new  VipBenefitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_center_benefits_sut_item is invalid. Received: " + tag);
      }
      // vip_center_box_image_item, id 282, is bound with MelteVioBinding.
      case  LAYOUT_VIPCENTERBOXIMAGEITEM: {
        if ("layout/vip_center_box_image_item_0".equals(tag)) {
          return new  MelteVioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_center_box_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPCENTERCARDITEM: {
        if ("layout/vip_center_card_item_0".equals(tag)) {
          return new  VipHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_center_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPCENTERPRIVILEGEITEM: {
        if ("layout/vip_center_privilege_item_0".equals(tag)) {
          return new  GoodsCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_center_privilege_item is invalid. Received: " + tag);
      }
      // vip_points, id 285, is bound with ShadowLayoutBinding.
      case  LAYOUT_VIPPOINTS: {
        if ("layout/vip_points_0".equals(tag)) {
          return new  ShadowLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_points is invalid. Received: " + tag);
      }
      // vip_recommend_app_item, id 286, gets ImageItemBinding4.
      case  LAYOUT_VIPRECOMMENDAPPITEM: {
        if ("layout/vip_recommend_app_item_0".equals(tag)) {
          return new  ImageItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_recommend_app_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VOTEACTIVITY: {
        if ("layout/vote_activity_0".equals(tag)) {
          return new  VoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vote_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VOTEINFOITEM: {
        if ("layout/vote_info_item_0".equals(tag)) {
          return new  VoteInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vote_info_item is invalid. Received: " + tag);
      }
      // Last layout of the alphabetical run. vote_option_item is id 289 and is bound with
      // VoteOptionItemBinding.
      case  LAYOUT_VOTEOPTIONITEM: {
        if ("layout/vote_option_item_0".equals(tag)) {
          return new  VoteOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vote_option_item is invalid. Received: " + tag);
      }
      // First of the six appended layouts. text_pair_2, id 290, constructs TextPairBinding2Impl;
      // its tag keeps the _2 from the resource name before the _0.
      case  LAYOUT_TEXTPAIR2: {
        if ("layout/text_pair_2_0".equals(tag)) {
          return new  TextPairBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_pair_2 is invalid. Received: " + tag);
      }
      // item_card_image, id 291, yields a BannerItemBinding, the same type that
      // goods_card_banner_item, id 131, yields.
      case  LAYOUT_ITEMCARDIMAGE: {
        if ("layout/item_card_image_0".equals(tag)) {
          return new  BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_image is invalid. Received: " + tag);
      }
      // recycler_ptr, id 292, yields a ClubBgListBinding, the same type as new_club_fragment.
      case  LAYOUT_RECYCLERPTR: {
        if ("layout/recycler_ptr_0".equals(tag)) {
          return new  ClubBgListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_ptr is invalid. Received: " + tag);
      }
      // refresh_list3, id 293, yields a RecyclerBinding4, the same type as discover_fragment. The
      // tag must read layout/refresh_list3_0.
      case  LAYOUT_REFRESHLIST3: {
        if ("layout/refresh_list3_0".equals(tag)) {
          return new  RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for refresh_list3 is invalid. Received: " + tag);
      }
      // view_pager, id 294, yields an ImageBannerBinding, the same type as community_fragment.
      case  LAYOUT_VIEWPAGER: {
        if ("layout/view_pager_0".equals(tag)) {
          return new  ImageBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LOTTIEITEM: {
        if ("layout/lottie_item_0".equals(tag)) {
          return new  LottieStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lottie_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here, which is outside 251 to 295.
    return null;
  }
  /**
   * Overload for layouts bound to more than one root view. No path in it builds a binding: each
   * one returns null or throws, for every layout in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array counts as a miss, not an error, and null comes back before any lookup
    // runs.
    if(views == null || views.length == 0) {
        return null;
    }
    // firstLayoutId holds the internal id, not a resource id. It is 0 when layoutId is not a key
    // in INTERNAL_LAYOUT_ID_LOOKUP.
    int firstLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value below 1 means the layout is not handled here, so null is returned and the views
    // are never read.
    if(firstLayoutId <= 0) {
        return null;
    }
    // Only the first view is examined. views[0] is read without a null check, so a null first
    // element throws NullPointerException at getTag.
    View view = views[0];
    // For a known layout an untagged first view raises RuntimeException with the same message as
    // the single-view overload.
    if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    // Even after a tagged first view of a known layout, the result is null, so a caller passing an
    // array never gets a binding from this mapper.
    return null;
  }

  /**
   * Opposite direction to the first step of getDataBinder: a tag string such as
   * layout/vip_points_0 maps back to R.layout.vip_points. A result of 0 signals no match, like the
   * value SparseIntArray gives for an absent key.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // A boxed Integer is read so that a missing key shows up as null. Matching is exact and
    // case-sensitive, so layout/Vip_points_0 or a tag without the _0 suffix gives 0.
    Integer tmpVal = LayoutIdLookup.LAYOUT_TAGS.get(tag);
    // The value is unboxed only after the null test. Returning tmpVal directly for a missing key
    // would throw NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id back to its name through BrIdLookup. SparseArray.get
   * returns null for an id with no entry, so any id outside 0 to 47 gives null; for example, 48
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.BR_ID_NAMES.get(localId);
  }

  /**
   * Lists other mappers that the library consults alongside this one. The single entry is the
   * base-adapters DataBinderMapperImpl imported from androidx.databinding.library.baseAdapters, so
   * its layouts and ids stay reachable too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the one mapper added. A new list is built on every call, so changing a
    // returned list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh DataBinderMapperImpl instance is created on each call; none is cached in this class.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString. It maps binding-variable ids, the small integers that
   * address variables such as title or onClick, to their names.
   */
  public static class BrIdLookup {
    /**
     * 48 names are put under keys 0 to 47 with no gaps; 49 is only the initial capacity.
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(49);
    static {
            // Key 0 is _all, the library's id that stands for every variable at once. The named
            // variables here occupy 1 to 47.
            BR_ID_NAMES.put(0, "_all");
            BR_ID_NAMES.put(1, "validateColor");
            BR_ID_NAMES.put(2, "moreLink");
            BR_ID_NAMES.put(3, "isBigV");
            BR_ID_NAMES.put(4, "onClick");
            BR_ID_NAMES.put(5, "showTopLine");
            BR_ID_NAMES.put(6, "labelText");
            BR_ID_NAMES.put(7, "link");
            BR_ID_NAMES.put(8, "listener");
            BR_ID_NAMES.put(9, "title");
            BR_ID_NAMES.put(10, "content");
            BR_ID_NAMES.put(11, "collectImage");
            BR_ID_NAMES.put(12, "nextButtonEnable");
            BR_ID_NAMES.put(13, "bannerImage");
            BR_ID_NAMES.put(14, "remindVisibility");
            BR_ID_NAMES.put(15, "subTitle");
            BR_ID_NAMES.put(16, "switchOpen");
            BR_ID_NAMES.put(17, "underlineColor");
            BR_ID_NAMES.put(18, "switchVisible");
            BR_ID_NAMES.put(19, "image");
            BR_ID_NAMES.put(20, "textSize");
            BR_ID_NAMES.put(21, "collectCount");
            BR_ID_NAMES.put(22, "index");
            BR_ID_NAMES.put(23, "switchClick");
            BR_ID_NAMES.put(24, "isNew");
            BR_ID_NAMES.put(25, "avatar");
            BR_ID_NAMES.put(26, "textColor");
            // The capitalised View entry is a name of its own. Lookups go by number, so its case
            // matters only to code that compares the returned string.
            BR_ID_NAMES.put(27, "View");
            BR_ID_NAMES.put(28, "click");
            BR_ID_NAMES.put(29, "commentCount");
            BR_ID_NAMES.put(30, "buttonBackground");
            BR_ID_NAMES.put(31, "topMargin");
            BR_ID_NAMES.put(32, "moreTitle");
            BR_ID_NAMES.put(33, "favor");
            BR_ID_NAMES.put(34, "showTitle");
            BR_ID_NAMES.put(35, "v");
            BR_ID_NAMES.put(36, "jobTag");
            BR_ID_NAMES.put(37, "vm");
            BR_ID_NAMES.put(38, "hadRead");
            BR_ID_NAMES.put(39, "width");
            BR_ID_NAMES.put(40, "showVideoFlag");
            BR_ID_NAMES.put(41, "comment");
            BR_ID_NAMES.put(42, "isShowTitle");
            BR_ID_NAMES.put(43, "time");
            BR_ID_NAMES.put(44, "isHot");
            BR_ID_NAMES.put(45, "topicTipImage");
            BR_ID_NAMES.put(46, "marginTop");
            // username at 47 is the highest key: convertBrIdToString(47) returns it, and 48
            // returns null.
            BR_ID_NAMES.put(47, "username");
    }
  }

  /**
   * Table behind getLayoutId, the reverse of the tag checks in the group methods. Its keys are
   * written the same way as the strings those methods compare, and each value is the R.layout id
   * of the same layout.
   */
  public static class LayoutIdLookup {
    /**
     * HashMap keyed by the full tag text. 289 is an initial capacity, and the map resizes as its
     * 295 entries go in. The field is public and mutable, so anything put later also becomes
     * resolvable by getLayoutId.
     */
    public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(289);
    static {
            // Round trip: getLayoutId("layout/account_balance_activity_0") returns
            // R.layout.account_balance_activity. Passing that id to getDataBinder looks up
            // internal id 1 and, with the same tag on the view, builds NavibarRecyclerBinding2.
            LAYOUT_TAGS.put("layout/account_balance_activity_0", R.layout.account_balance_activity);
            LAYOUT_TAGS.put("layout/account_balance_detail_item_0", R.layout.account_balance_detail_item);
            LAYOUT_TAGS.put("layout/account_balance_filter_dialog_0", R.layout.account_balance_filter_dialog);
            LAYOUT_TAGS.put("layout/account_balance_filter_item_0", R.layout.account_balance_filter_item);
            LAYOUT_TAGS.put("layout/account_balance_header_item_0", R.layout.account_balance_header_item);
            LAYOUT_TAGS.put("layout/account_balance_month_item_0", R.layout.account_balance_month_item);
            LAYOUT_TAGS.put("layout/account_manager_activity_0", R.layout.account_manager_activity);
            LAYOUT_TAGS.put("layout/activity_new_fashion_0", R.layout.activity_new_fashion);
            LAYOUT_TAGS.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
            LAYOUT_TAGS.put("layout/activity_preview_image_0", R.layout.activity_preview_image);
            LAYOUT_TAGS.put("layout/activity_talent_center_0", R.layout.activity_talent_center);
            LAYOUT_TAGS.put("layout/add_job_tag_dialog_0", R.layout.add_job_tag_dialog);
            LAYOUT_TAGS.put("layout/all_privileges_activity_0", R.layout.all_privileges_activity);
            LAYOUT_TAGS.put("layout/all_privileges_bottom_item_0", R.layout.all_privileges_bottom_item);
            LAYOUT_TAGS.put("layout/all_privileges_item_0", R.layout.all_privileges_item);
            LAYOUT_TAGS.put("layout/article_activity_0", R.layout.article_activity);
            LAYOUT_TAGS.put("layout/article_child_comment_activity_0", R.layout.article_child_comment_activity);
            LAYOUT_TAGS.put("layout/article_child_comment_item_0", R.layout.article_child_comment_item);
            // Round trip: this key gives R.layout.article_child_sub_comment_item, internal id 19,
            // and (19 - 1) / 50 = 0, so bindLayoutGroupOne builds ChildCommentItemBinding.
            LAYOUT_TAGS.put("layout/article_child_sub_comment_item_0", R.layout.article_child_sub_comment_item);
            LAYOUT_TAGS.put("layout/article_comment_activity_0", R.layout.article_comment_activity);
            LAYOUT_TAGS.put("layout/article_comment_item_0", R.layout.article_comment_item);
            LAYOUT_TAGS.put("layout/article_comment_layout_0", R.layout.article_comment_layout);
            LAYOUT_TAGS.put("layout/article_discussion_item_0", R.layout.article_discussion_item);
            LAYOUT_TAGS.put("layout/article_generate_post_dialog_0", R.layout.article_generate_post_dialog);
            LAYOUT_TAGS.put("layout/article_image_item_0", R.layout.article_image_item);
            LAYOUT_TAGS.put("layout/article_item_0", R.layout.article_item);
            LAYOUT_TAGS.put("layout/article_new_club_item_0", R.layout.article_new_club_item);
            LAYOUT_TAGS.put("layout/article_option_dialog_0", R.layout.article_option_dialog);
            LAYOUT_TAGS.put("layout/article_publish_activity_0", R.layout.article_publish_activity);
            LAYOUT_TAGS.put("layout/article_publish_select_goods_item_0", R.layout.article_publish_select_goods_item);
            LAYOUT_TAGS.put("layout/article_publish_select_goods_layout_0", R.layout.article_publish_select_goods_layout);
            LAYOUT_TAGS.put("layout/article_recommend_title_item_0", R.layout.article_recommend_title_item);
            LAYOUT_TAGS.put("layout/article_reply_dialog_0", R.layout.article_reply_dialog);
            LAYOUT_TAGS.put("layout/article_report_dialog_0", R.layout.article_report_dialog);
            LAYOUT_TAGS.put("layout/article_text_item_0", R.layout.article_text_item);
            LAYOUT_TAGS.put("layout/article_text_publish_activity_0", R.layout.article_text_publish_activity);
            LAYOUT_TAGS.put("layout/article_video_item_0", R.layout.article_video_item);
            LAYOUT_TAGS.put("layout/bank_account_activity_0", R.layout.bank_account_activity);
            LAYOUT_TAGS.put("layout/bargain_countdown_item_0", R.layout.bargain_countdown_item);
            LAYOUT_TAGS.put("layout/bargain_detail_activity_0", R.layout.bargain_detail_activity);
            LAYOUT_TAGS.put("layout/bargain_detail_chop_item_0", R.layout.bargain_detail_chop_item);
            LAYOUT_TAGS.put("layout/bargain_detail_friends_item_0", R.layout.bargain_detail_friends_item);
            LAYOUT_TAGS.put("layout/bargain_detail_friends_title_item_0", R.layout.bargain_detail_friends_title_item);
            LAYOUT_TAGS.put("layout/bargain_detail_goods_info_item_0", R.layout.bargain_detail_goods_info_item);
            LAYOUT_TAGS.put("layout/bargain_goods_detail_dialog_0", R.layout.bargain_goods_detail_dialog);
            LAYOUT_TAGS.put("layout/bargain_goods_fragment_0", R.layout.bargain_goods_fragment);
            LAYOUT_TAGS.put("layout/bargain_goods_item_0", R.layout.bargain_goods_item);
            LAYOUT_TAGS.put("layout/bargain_list_activity_0", R.layout.bargain_list_activity);
            LAYOUT_TAGS.put("layout/bargain_my_fragment_0", R.layout.bargain_my_fragment);
            LAYOUT_TAGS.put("layout/bargain_order_item_0", R.layout.bargain_order_item);
            // This key leads to internal id 51, the first handled by bindLayoutGroupTwo, where
            // BargainProgressBarLayoutBinding is built.
            LAYOUT_TAGS.put("layout/bargain_progressbar_layout_0", R.layout.bargain_progressbar_layout);
            LAYOUT_TAGS.put("layout/cart_empty_item_0", R.layout.cart_empty_item);
            LAYOUT_TAGS.put("layout/cart_goods_0", R.layout.cart_goods);
            LAYOUT_TAGS.put("layout/cart_guess_title_0", R.layout.cart_guess_title);
            LAYOUT_TAGS.put("layout/cart_image_header_0", R.layout.cart_image_header);
            LAYOUT_TAGS.put("layout/cart_promotion_0", R.layout.cart_promotion);
            LAYOUT_TAGS.put("layout/catalog_goods_activity_0", R.layout.catalog_goods_activity);
            LAYOUT_TAGS.put("layout/catalog_image_item_0", R.layout.catalog_image_item);
            LAYOUT_TAGS.put("layout/catalog_name_item_0", R.layout.catalog_name_item);
            LAYOUT_TAGS.put("layout/catalog_tabs_layout_0", R.layout.catalog_tabs_layout);
            LAYOUT_TAGS.put("layout/catalog_title_item_0", R.layout.catalog_title_item);
            LAYOUT_TAGS.put("layout/comment_child_layout_0", R.layout.comment_child_layout);
            LAYOUT_TAGS.put("layout/commission_detail_activity_0", R.layout.commission_detail_activity);
            LAYOUT_TAGS.put("layout/commission_detail_filter_dialog_0", R.layout.commission_detail_filter_dialog);
            LAYOUT_TAGS.put("layout/commission_detail_filter_item_0", R.layout.commission_detail_filter_item);
            LAYOUT_TAGS.put("layout/commission_detail_item_0", R.layout.commission_detail_item);
            LAYOUT_TAGS.put("layout/commission_detail_sub_item_0", R.layout.commission_detail_sub_item);
            LAYOUT_TAGS.put("layout/community_fragment_0", R.layout.community_fragment);
            LAYOUT_TAGS.put("layout/community_fragment2_0", R.layout.community_fragment2);
            LAYOUT_TAGS.put("layout/confirm_order_exchange_coupon_dialog_0", R.layout.confirm_order_exchange_coupon_dialog);
            LAYOUT_TAGS.put("layout/coupon_fragment_0", R.layout.coupon_fragment);
            LAYOUT_TAGS.put("layout/coupon_item_0", R.layout.coupon_item);
            LAYOUT_TAGS.put("layout/default_view_holder_item_0", R.layout.default_view_holder_item);
            LAYOUT_TAGS.put("layout/designer_section_common_title_0", R.layout.designer_section_common_title);
            LAYOUT_TAGS.put("layout/designer_series_goods_item_0", R.layout.designer_series_goods_item);
            LAYOUT_TAGS.put("layout/designer_series_goods_list_item_0", R.layout.designer_series_goods_list_item);
            LAYOUT_TAGS.put("layout/designer_show_item_0", R.layout.designer_show_item);
            LAYOUT_TAGS.put("layout/designer_show_list_item_0", R.layout.designer_show_list_item);
            LAYOUT_TAGS.put("layout/designer_video_item_0", R.layout.designer_video_item);
            LAYOUT_TAGS.put("layout/dialog_share_article_fragment_0", R.layout.dialog_share_article_fragment);
            LAYOUT_TAGS.put("layout/dialog_share_discussion_fragment_0", R.layout.dialog_share_discussion_fragment);
            LAYOUT_TAGS.put("layout/dialog_share_discussion_item_fragment_0", R.layout.dialog_share_discussion_item_fragment);
            // The final _0 is the suffix; the _1 before it belongs to the resource name, which is
            // how this key maps to R.layout.dialog_share_talent_icon_fragment_1 rather than a
            // variant of another layout.
            LAYOUT_TAGS.put("layout/dialog_share_talent_icon_fragment_1_0", R.layout.dialog_share_talent_icon_fragment_1);
            LAYOUT_TAGS.put("layout/dialog_share_talent_icon_fragment_2_0", R.layout.dialog_share_talent_icon_fragment_2);
            LAYOUT_TAGS.put("layout/dialog_share_talent_icon_fragment_3_0", R.layout.dialog_share_talent_icon_fragment_3);
            LAYOUT_TAGS.put("layout/dialog_share_talent_icon_fragment_4_0", R.layout.dialog_share_talent_icon_fragment_4);
            LAYOUT_TAGS.put("layout/dialog_share_topic_fragment_0", R.layout.dialog_share_topic_fragment);
            LAYOUT_TAGS.put("layout/discover_article_item_0", R.layout.discover_article_item);
            LAYOUT_TAGS.put("layout/discover_banner_item_0", R.layout.discover_banner_item);
            LAYOUT_TAGS.put("layout/discover_clock_item_0", R.layout.discover_clock_item);
            LAYOUT_TAGS.put("layout/discover_fragment_0", R.layout.discover_fragment);
            LAYOUT_TAGS.put("layout/discover_topic_item_0", R.layout.discover_topic_item);
            LAYOUT_TAGS.put("layout/discover_topic_title_layout_0", R.layout.discover_topic_title_layout);
            LAYOUT_TAGS.put("layout/discussion_detail_activity_0", R.layout.discussion_detail_activity);
            LAYOUT_TAGS.put("layout/discussion_detail_header_item_0", R.layout.discussion_detail_header_item);
            LAYOUT_TAGS.put("layout/discussion_detail_item_0", R.layout.discussion_detail_item);
            LAYOUT_TAGS.put("layout/discussion_detail_user_item_0", R.layout.discussion_detail_user_item);
            LAYOUT_TAGS.put("layout/discussion_item_detail_activity_0", R.layout.discussion_item_detail_activity);
            LAYOUT_TAGS.put("layout/discussion_item_detail_layout_0", R.layout.discussion_item_detail_layout);
            LAYOUT_TAGS.put("layout/discussion_item_detail_no_comment_layout_0", R.layout.discussion_item_detail_no_comment_layout);
            LAYOUT_TAGS.put("layout/discussion_item_detail_title_layout_0", R.layout.discussion_item_detail_title_layout);
            LAYOUT_TAGS.put("layout/discussion_option_dialog_0", R.layout.discussion_option_dialog);
            LAYOUT_TAGS.put("layout/fashion_balance_hospot_item_0", R.layout.fashion_balance_hospot_item);
            LAYOUT_TAGS.put("layout/fashion_banner_item_0", R.layout.fashion_banner_item);
            LAYOUT_TAGS.put("layout/fashion_banner_paging_item_0", R.layout.fashion_banner_paging_item);
            LAYOUT_TAGS.put("layout/fashion_banner_sub_item_0", R.layout.fashion_banner_sub_item);
            LAYOUT_TAGS.put("layout/fashion_common_more_0", R.layout.fashion_common_more);
            LAYOUT_TAGS.put("layout/fashion_common_title_0", R.layout.fashion_common_title);
            LAYOUT_TAGS.put("layout/fashion_common_title_item_0", R.layout.fashion_common_title_item);
            LAYOUT_TAGS.put("layout/fashion_count_down_layout_0", R.layout.fashion_count_down_layout);
            LAYOUT_TAGS.put("layout/fashion_group_hospot_item_0", R.layout.fashion_group_hospot_item);
            LAYOUT_TAGS.put("layout/fashion_hospot_item_0", R.layout.fashion_hospot_item);
            LAYOUT_TAGS.put("layout/fashion_new_goods_item_0", R.layout.fashion_new_goods_item);
            LAYOUT_TAGS.put("layout/fashion_new_goods_sub_item_0", R.layout.fashion_new_goods_sub_item);
            LAYOUT_TAGS.put("layout/fashion_photo_item_0", R.layout.fashion_photo_item);
            LAYOUT_TAGS.put("layout/fashion_photo_sub_item_0", R.layout.fashion_photo_sub_item);
            LAYOUT_TAGS.put("layout/fashion_ratio_video_item_0", R.layout.fashion_ratio_video_item);
            LAYOUT_TAGS.put("layout/fashion_recommend_goods_item_0", R.layout.fashion_recommend_goods_item);
            // fashion_recommend_goods_item_1_0 and fashion_recommend_goods_item_0 are separate
            // keys. HashMap matches whole strings, so neither one can resolve to the other's
            // layout.
            LAYOUT_TAGS.put("layout/fashion_recommend_goods_item_1_0", R.layout.fashion_recommend_goods_item_1);
            LAYOUT_TAGS.put("layout/fashion_red_packet_hospot_item_0", R.layout.fashion_red_packet_hospot_item);
            LAYOUT_TAGS.put("layout/fashion_scroll_banner_item_0", R.layout.fashion_scroll_banner_item);
            LAYOUT_TAGS.put("layout/fashion_scroll_sub_item_0", R.layout.fashion_scroll_sub_item);
            LAYOUT_TAGS.put("layout/fashion_tab_fragment_0", R.layout.fashion_tab_fragment);
            LAYOUT_TAGS.put("layout/fashion_update_layout_0", R.layout.fashion_update_layout);
            LAYOUT_TAGS.put("layout/fashion_video_item_0", R.layout.fashion_video_item);
            LAYOUT_TAGS.put("layout/feedback_activity_0", R.layout.feedback_activity);
            LAYOUT_TAGS.put("layout/fragment_new_fashion_0", R.layout.fragment_new_fashion);
            LAYOUT_TAGS.put("layout/gift_card_dialog_0", R.layout.gift_card_dialog);
            LAYOUT_TAGS.put("layout/gift_card_redeem_layout_0", R.layout.gift_card_redeem_layout);
            LAYOUT_TAGS.put("layout/goods_card_activity_0", R.layout.goods_card_activity);
            LAYOUT_TAGS.put("layout/goods_card_banner_item_0", R.layout.goods_card_banner_item);
            LAYOUT_TAGS.put("layout/goods_collection_banner_item_0", R.layout.goods_collection_banner_item);
            LAYOUT_TAGS.put("layout/goods_detail_zoomable_video_fragment_0", R.layout.goods_detail_zoomable_video_fragment);
            LAYOUT_TAGS.put("layout/goods_list_item_talent_tag_0", R.layout.goods_list_item_talent_tag);
            LAYOUT_TAGS.put("layout/goods_recommend_item_0", R.layout.goods_recommend_item);
            // goods_recommend_item_1_0 and goods_recommend_item_2_0 map to two different
            // resources; the digit before _0 is part of each layout's name.
            LAYOUT_TAGS.put("layout/goods_recommend_item_1_0", R.layout.goods_recommend_item_1);
            LAYOUT_TAGS.put("layout/goods_recommend_item_2_0", R.layout.goods_recommend_item_2);
            LAYOUT_TAGS.put("layout/goods_recommend_list_item_0", R.layout.goods_recommend_list_item);
            LAYOUT_TAGS.put("layout/goods_video_activity_0", R.layout.goods_video_activity);
            LAYOUT_TAGS.put("layout/goods_video_fragment_0", R.layout.goods_video_fragment);
            LAYOUT_TAGS.put("layout/goods_video_item_0", R.layout.goods_video_item);
            LAYOUT_TAGS.put("layout/icon_search_activity_0", R.layout.icon_search_activity);
            LAYOUT_TAGS.put("layout/icon_search_empty_item_0", R.layout.icon_search_empty_item);
            LAYOUT_TAGS.put("layout/icon_search_hint_item_0", R.layout.icon_search_hint_item);
            LAYOUT_TAGS.put("layout/icon_search_history_item_0", R.layout.icon_search_history_item);
            LAYOUT_TAGS.put("layout/icon_search_hot_item_0", R.layout.icon_search_hot_item);
            LAYOUT_TAGS.put("layout/icon_search_hot_sub_item_0", R.layout.icon_search_hot_sub_item);
            LAYOUT_TAGS.put("layout/icon_search_result_item_0", R.layout.icon_search_result_item);
            LAYOUT_TAGS.put("layout/icon_suit_activity_0", R.layout.icon_suit_activity);
            LAYOUT_TAGS.put("layout/icon_suit_goods_info_item_0", R.layout.icon_suit_goods_info_item);
            LAYOUT_TAGS.put("layout/icon_suit_goods_item_0", R.layout.icon_suit_goods_item);
            LAYOUT_TAGS.put("layout/icon_suit_goods_sub_item_0", R.layout.icon_suit_goods_sub_item);
            LAYOUT_TAGS.put("layout/icon_suit_item_0", R.layout.icon_suit_item);
            LAYOUT_TAGS.put("layout/icon_suit_sub_item_0", R.layout.icon_suit_sub_item);
            LAYOUT_TAGS.put("layout/icy_cart_fragment_0", R.layout.icy_cart_fragment);
            LAYOUT_TAGS.put("layout/include_item_community_foot_0", R.layout.include_item_community_foot);
            LAYOUT_TAGS.put("layout/include_item_community_header_0", R.layout.include_item_community_header);
            LAYOUT_TAGS.put("layout/item_new_fashion_common_title_0", R.layout.item_new_fashion_common_title);
            LAYOUT_TAGS.put("layout/item_new_fashion_image_0", R.layout.item_new_fashion_image);
            LAYOUT_TAGS.put("layout/item_new_fashion_image_item_0", R.layout.item_new_fashion_image_item);
            LAYOUT_TAGS.put("layout/item_new_fashion_image_more_item_0", R.layout.item_new_fashion_image_more_item);
            // The key keeps the resource spelling no_messge, so getLayoutId returns
            // R.layout.item_new_fashion_no_messge only for a tag spelled the same way.
            LAYOUT_TAGS.put("layout/item_new_fashion_no_messge_0", R.layout.item_new_fashion_no_messge);
            LAYOUT_TAGS.put("layout/item_new_fashion_video_0", R.layout.item_new_fashion_video);
            LAYOUT_TAGS.put("layout/load_more_item_0", R.layout.load_more_item);
            LAYOUT_TAGS.put("layout/login_activity_0", R.layout.login_activity);
            LAYOUT_TAGS.put("layout/login_validate_activity_0", R.layout.login_validate_activity);
            // Round trip: this key gives R.layout.logistics_detail_layout, internal id 167, and
            // 166 / 50 = 3, so bindLayoutGroupFour builds LogisticsDetailBinding from
            // app.core.databinding.
            LAYOUT_TAGS.put("layout/logistics_detail_layout_0", R.layout.logistics_detail_layout);
            LAYOUT_TAGS.put("layout/logistics_detail_shipping_item_layout_0", R.layout.logistics_detail_shipping_item_layout);
            LAYOUT_TAGS.put("layout/logistics_detail_shipping_top_layout_0", R.layout.logistics_detail_shipping_top_layout);
            LAYOUT_TAGS.put("layout/me_account_protocol_dialog_0", R.layout.me_account_protocol_dialog);
            LAYOUT_TAGS.put("layout/media_list_activity_0", R.layout.media_list_activity);
            LAYOUT_TAGS.put("layout/media_list_fragment_0", R.layout.media_list_fragment);
            LAYOUT_TAGS.put("layout/media_list_item_0", R.layout.media_list_item);
            LAYOUT_TAGS.put("layout/mvvm_space_0", R.layout.mvvm_space);
            LAYOUT_TAGS.put("layout/my_coupon_activity_0", R.layout.my_coupon_activity);
            LAYOUT_TAGS.put("layout/my_order_activity_0", R.layout.my_order_activity);
            LAYOUT_TAGS.put("layout/my_order_foot_item_0", R.layout.my_order_foot_item);
            LAYOUT_TAGS.put("layout/my_order_fragment_0", R.layout.my_order_fragment);
            LAYOUT_TAGS.put("layout/my_order_goods_item_0", R.layout.my_order_goods_item);
            LAYOUT_TAGS.put("layout/my_order_group_head_item_0", R.layout.my_order_group_head_item);
            LAYOUT_TAGS.put("layout/my_order_head_item_0", R.layout.my_order_head_item);
            LAYOUT_TAGS.put("layout/new_club_bg_item_0", R.layout.new_club_bg_item);
            LAYOUT_TAGS.put("layout/new_club_fragment_0", R.layout.new_club_fragment);
            LAYOUT_TAGS.put("layout/new_club_item_left_0", R.layout.new_club_item_left);
            LAYOUT_TAGS.put("layout/new_club_item_right_0", R.layout.new_club_item_right);
            LAYOUT_TAGS.put("layout/new_community_article_post_success_item_0", R.layout.new_community_article_post_success_item);
            LAYOUT_TAGS.put("layout/new_community_calendar_0", R.layout.new_community_calendar);
            LAYOUT_TAGS.put("layout/new_community_dynamic_0", R.layout.new_community_dynamic);
            LAYOUT_TAGS.put("layout/new_community_hot_topic_0", R.layout.new_community_hot_topic);
            LAYOUT_TAGS.put("layout/new_community_icy_topic_0", R.layout.new_community_icy_topic);
            LAYOUT_TAGS.put("layout/new_community_text_dynamic_0", R.layout.new_community_text_dynamic);
            LAYOUT_TAGS.put("layout/new_community_top_banner_0", R.layout.new_community_top_banner);
            LAYOUT_TAGS.put("layout/new_community_video_bottom_0", R.layout.new_community_video_bottom);
            LAYOUT_TAGS.put("layout/new_community_video_content_0", R.layout.new_community_video_content);
            LAYOUT_TAGS.put("layout/new_community_video_dynamic_0", R.layout.new_community_video_dynamic);
            LAYOUT_TAGS.put("layout/new_community_video_top_0", R.layout.new_community_video_top);
            LAYOUT_TAGS.put("layout/no_network_lay_0", R.layout.no_network_lay);
            LAYOUT_TAGS.put("layout/notify_center_activity_0", R.layout.notify_center_activity);
            LAYOUT_TAGS.put("layout/notify_message_activity_item_0", R.layout.notify_message_activity_item);
            LAYOUT_TAGS.put("layout/notify_message_birthday_item_0", R.layout.notify_message_birthday_item);
            LAYOUT_TAGS.put("layout/notify_message_choose_item_0", R.layout.notify_message_choose_item);
            LAYOUT_TAGS.put("layout/notify_message_community_item_0", R.layout.notify_message_community_item);
            LAYOUT_TAGS.put("layout/notify_message_follow_item_0", R.layout.notify_message_follow_item);
            LAYOUT_TAGS.put("layout/notify_message_fragment_0", R.layout.notify_message_fragment);
            LAYOUT_TAGS.put("layout/notify_message_order_item_0", R.layout.notify_message_order_item);
            LAYOUT_TAGS.put("layout/notify_message_vip_item_0", R.layout.notify_message_vip_item);
            LAYOUT_TAGS.put("layout/order_detail_bottom_item_layout_0", R.layout.order_detail_bottom_item_layout);
            LAYOUT_TAGS.put("layout/order_detail_goods_coupon_item_layout_0", R.layout.order_detail_goods_coupon_item_layout);
            LAYOUT_TAGS.put("layout/order_detail_goods_item_layout_0", R.layout.order_detail_goods_item_layout);
            LAYOUT_TAGS.put("layout/order_detail_goods_top_item_layout_0", R.layout.order_detail_goods_top_item_layout);
            LAYOUT_TAGS.put("layout/order_detail_refund_dialog_0", R.layout.order_detail_refund_dialog);
            LAYOUT_TAGS.put("layout/order_detail_top_item_layout_0", R.layout.order_detail_top_item_layout);
            LAYOUT_TAGS.put("layout/order_evaluate_activity_0", R.layout.order_evaluate_activity);
            LAYOUT_TAGS.put("layout/order_evaluate_image_item_0", R.layout.order_evaluate_image_item);
            LAYOUT_TAGS.put("layout/order_evaluate_item_0", R.layout.order_evaluate_item);
            LAYOUT_TAGS.put("layout/order_evaluate_release_item_0", R.layout.order_evaluate_release_item);
            // The key carries both the resource's _1 and the suffix _0, matching the string
            // compared in bindLayoutGroupFive for over_scroll_load_more_item_1.
            LAYOUT_TAGS.put("layout/over_scroll_load_more_item_1_0", R.layout.over_scroll_load_more_item_1);
            // point_detail_0 and point_detail_data_null_0 share a prefix but are separate keys.
            // Lookup never matches by prefix, so each tag finds only its own layout.
            LAYOUT_TAGS.put("layout/point_detail_0", R.layout.point_detail);
            LAYOUT_TAGS.put("layout/point_detail_data_null_0", R.layout.point_detail_data_null);
            LAYOUT_TAGS.put("layout/point_detail_header_0", R.layout.point_detail_header);
            LAYOUT_TAGS.put("layout/point_detail_item_0", R.layout.point_detail_item);
            LAYOUT_TAGS.put("layout/point_exchange_item_0", R.layout.point_exchange_item);
            LAYOUT_TAGS.put("layout/point_records_item_0", R.layout.point_records_item);
            LAYOUT_TAGS.put("layout/point_title_0", R.layout.point_title);
            LAYOUT_TAGS.put("layout/points_activity_0", R.layout.points_activity);
            LAYOUT_TAGS.put("layout/points_exchange_0", R.layout.points_exchange);
            LAYOUT_TAGS.put("layout/points_item_0", R.layout.points_item);
            LAYOUT_TAGS.put("layout/points_list_fragment_0", R.layout.points_list_fragment);
            LAYOUT_TAGS.put("layout/points_top_view_0", R.layout.points_top_view);
            LAYOUT_TAGS.put("layout/products_activity_0", R.layout.products_activity);
            LAYOUT_TAGS.put("layout/products_banner_item_0", R.layout.products_banner_item);
            LAYOUT_TAGS.put("layout/products_time_item_0", R.layout.products_time_item);
            LAYOUT_TAGS.put("layout/publish_option_dialog_0", R.layout.publish_option_dialog);
            LAYOUT_TAGS.put("layout/recycler_margin_sides_vh_0", R.layout.recycler_margin_sides_vh);
            LAYOUT_TAGS.put("layout/red_packet_result_dialog_0", R.layout.red_packet_result_dialog);
            LAYOUT_TAGS.put("layout/related_goods_layout_0", R.layout.related_goods_layout);
            LAYOUT_TAGS.put("layout/related_goods_title_item_0", R.layout.related_goods_title_item);
            LAYOUT_TAGS.put("layout/setting_activity_0", R.layout.setting_activity);
            LAYOUT_TAGS.put("layout/setting_common_item_layout_0", R.layout.setting_common_item_layout);
            LAYOUT_TAGS.put("layout/setting_notification_activity_0", R.layout.setting_notification_activity);
            LAYOUT_TAGS.put("layout/sub_discover_fragment_0", R.layout.sub_discover_fragment);
            LAYOUT_TAGS.put("layout/suit_goods_layout_0", R.layout.suit_goods_layout);
            LAYOUT_TAGS.put("layout/tab_shop_category_item_0", R.layout.tab_shop_category_item);
            LAYOUT_TAGS.put("layout/tab_shop_category_title_0", R.layout.tab_shop_category_title);
            // The key keeps the resource spelling categoty; getLayoutId returns 0 for any other
            // spelling of this tag.
            LAYOUT_TAGS.put("layout/tab_shop_scroll_categoty_item_0", R.layout.tab_shop_scroll_categoty_item);
            LAYOUT_TAGS.put("layout/talent_center_commission_detail_dialog_0", R.layout.talent_center_commission_detail_dialog);
            LAYOUT_TAGS.put("layout/talent_center_share_fragment_0", R.layout.talent_center_share_fragment);
            LAYOUT_TAGS.put("layout/talent_center_share_icon_item_0", R.layout.talent_center_share_icon_item);
            LAYOUT_TAGS.put("layout/talent_center_share_item_0", R.layout.talent_center_share_item);
            LAYOUT_TAGS.put("layout/talent_center_shipping_info_dialog_0", R.layout.talent_center_shipping_info_dialog);
            LAYOUT_TAGS.put("layout/talent_center_shipping_info_item_0", R.layout.talent_center_shipping_info_item);
            LAYOUT_TAGS.put("layout/talent_center_shipping_item_0", R.layout.talent_center_shipping_item);
            LAYOUT_TAGS.put("layout/talent_center_tao_code_item_0", R.layout.talent_center_tao_code_item);
            LAYOUT_TAGS.put("layout/talent_center_top_layout_0", R.layout.talent_center_top_layout);
            LAYOUT_TAGS.put("layout/talent_goods_activity_0", R.layout.talent_goods_activity);
            LAYOUT_TAGS.put("layout/talent_goods_fragment_0", R.layout.talent_goods_fragment);
            LAYOUT_TAGS.put("layout/talent_goods_item_0", R.layout.talent_goods_item);
            LAYOUT_TAGS.put("layout/talent_goods_list_item_0", R.layout.talent_goods_list_item);
            LAYOUT_TAGS.put("layout/tao_code_filter_item_0", R.layout.tao_code_filter_item);
            LAYOUT_TAGS.put("layout/tao_code_item_0", R.layout.tao_code_item);
            LAYOUT_TAGS.put("layout/tao_code_list_activity_0", R.layout.tao_code_list_activity);
            LAYOUT_TAGS.put("layout/tao_code_list_fragment_0", R.layout.tao_code_list_fragment);
            LAYOUT_TAGS.put("layout/tao_code_wechat_item_0", R.layout.tao_code_wechat_item);
            LAYOUT_TAGS.put("layout/text_article_item_0", R.layout.text_article_item);
            LAYOUT_TAGS.put("layout/topic_detail_activity_0", R.layout.topic_detail_activity);
            LAYOUT_TAGS.put("layout/topic_detail_fragment_0", R.layout.topic_detail_fragment);
            LAYOUT_TAGS.put("layout/topic_detail_top_layout_0", R.layout.topic_detail_top_layout);
            LAYOUT_TAGS.put("layout/topic_search_activity_0", R.layout.topic_search_activity);
            LAYOUT_TAGS.put("layout/topic_search_create_item_0", R.layout.topic_search_create_item);
            LAYOUT_TAGS.put("layout/topic_search_fragment_0", R.layout.topic_search_fragment);
            LAYOUT_TAGS.put("layout/topic_search_item_0", R.layout.topic_search_item);
            LAYOUT_TAGS.put("layout/topic_search_result_item_0", R.layout.topic_search_result_item);
            LAYOUT_TAGS.put("layout/topic_search_tabs_layout_0", R.layout.topic_search_tabs_layout);
            LAYOUT_TAGS.put("layout/userpage_activity_0", R.layout.userpage_activity);
            LAYOUT_TAGS.put("layout/userpage_empty_layout_0", R.layout.userpage_empty_layout);
            LAYOUT_TAGS.put("layout/userpage_fragment_0", R.layout.userpage_fragment);
            LAYOUT_TAGS.put("layout/userpage_top_layout_0", R.layout.userpage_top_layout);
            LAYOUT_TAGS.put("layout/vip_center_activity_0", R.layout.vip_center_activity);
            LAYOUT_TAGS.put("layout/vip_center_advertise_item_0", R.layout.vip_center_advertise_item);
            LAYOUT_TAGS.put("layout/vip_center_benefits_item_0", R.layout.vip_center_benefits_item);
            LAYOUT_TAGS.put("layout/vip_center_benefits_sut_item_0", R.layout.vip_center_benefits_sut_item);
            LAYOUT_TAGS.put("layout/vip_center_box_image_item_0", R.layout.vip_center_box_image_item);
            LAYOUT_TAGS.put("layout/vip_center_card_item_0", R.layout.vip_center_card_item);
            LAYOUT_TAGS.put("layout/vip_center_privilege_item_0", R.layout.vip_center_privilege_item);
            // Worked example from the getLayoutId description: this entry turns
            // layout/vip_points_0 into R.layout.vip_points, which INTERNAL_LAYOUT_ID_LOOKUP maps
            // to 285, handled in bindLayoutGroupSix.
            LAYOUT_TAGS.put("layout/vip_points_0", R.layout.vip_points);
            LAYOUT_TAGS.put("layout/vip_recommend_app_item_0", R.layout.vip_recommend_app_item);
            LAYOUT_TAGS.put("layout/vote_activity_0", R.layout.vote_activity);
            LAYOUT_TAGS.put("layout/vote_info_item_0", R.layout.vote_info_item);
            // Last entry of the alphabetical run, matching internal id 289 for vote_option_item.
            LAYOUT_TAGS.put("layout/vote_option_item_0", R.layout.vote_option_item);
            // The six entries from here cover the layouts appended after the alphabetical run,
            // internal ids 290 to 295. Their keys follow the same layout/<name>_0 form, so
            // text_pair_2 appears as text_pair_2_0.
            LAYOUT_TAGS.put("layout/text_pair_2_0", R.layout.text_pair_2);
            LAYOUT_TAGS.put("layout/item_card_image_0", R.layout.item_card_image);
            // recycler_ptr_0 resolves to R.layout.recycler_ptr, whose internal id 292 builds
            // ClubBgListBinding in bindLayoutGroupSix.
            LAYOUT_TAGS.put("layout/recycler_ptr_0", R.layout.recycler_ptr);
            LAYOUT_TAGS.put("layout/refresh_list3_0", R.layout.refresh_list3);
            LAYOUT_TAGS.put("layout/view_pager_0", R.layout.view_pager);
            // Final put: LAYOUT_TAGS then holds one key for each of the 295 layouts listed in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            LAYOUT_TAGS.put("layout/lottie_item_0", R.layout.lottie_item);
    }
  }
}
