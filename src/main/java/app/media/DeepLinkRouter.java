package app.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.common.preview.PreviewImageActivity;
import com.teldanex.icy.ui.page.PushMessageAgentActivity;
import com.teldanex.icy.ui.page.balance.AccountBalanceActivity;
import com.teldanex.icy.ui.page.bargain.detail.BargainDetailActivity;
import com.teldanex.icy.ui.page.bargain.list.BargainListActivity;
import com.teldanex.icy.ui.page.cart.CartActivity;
import com.teldanex.icy.ui.page.catalog.CatalogGoodsActivity;
import com.teldanex.icy.ui.page.chat.ContactSellerChatActivity;
import com.teldanex.icy.ui.page.collection.CollectionActivity;
import com.teldanex.icy.ui.page.comment.CommonAllActivity;
import com.teldanex.icy.ui.page.comment.media.MediaListActivity;
import com.teldanex.icy.ui.page.community.article.ArticleActivity;
import com.teldanex.icy.ui.page.community.comment.child.ChildCommentActivity;
import com.teldanex.icy.ui.page.community.discussion.DiscussionDetailActivity;
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity;
import com.teldanex.icy.ui.page.community.topic.TopicDetailActivity;
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity;
import com.teldanex.icy.ui.page.community.vote.VoteActivity;
import com.teldanex.icy.ui.page.coupon.CouponPageType;
import com.teldanex.icy.ui.page.coupon.MyCouponActivity;
import com.teldanex.icy.ui.page.coupon.navigate.CouponActivity;
import com.teldanex.icy.ui.page.designer.DesignerDetailActivity;
import com.teldanex.icy.ui.page.fashion.NewFashionActivity;
import com.teldanex.icy.ui.page.gift.GiftCardRedeemActivity;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.ui.page.goods.card.MelteVioActivity;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.goods.video.VideoGoodsActivity;
import com.teldanex.icy.ui.page.icon.IconDetailActivity;
import com.teldanex.icy.ui.page.icon.suit.IconSuitActivity;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.login.account.AccountManagerActivity;
import com.teldanex.icy.ui.page.media.MediaActivity;
import com.teldanex.icy.ui.page.notify.NotifyCenterActivity;
import com.teldanex.icy.ui.page.order.OrderResultActivity;
import com.teldanex.icy.ui.page.order.SelectPaymentTypeActivity;
import com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity;
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity;
import com.teldanex.icy.ui.page.order.evaluate.OrderEvaluateActivity;
import com.teldanex.icy.ui.page.order.list.MyOrderActivity;
import com.teldanex.icy.ui.page.order.logistics.detail.LogisticsDetailActivity;
import com.teldanex.icy.ui.page.personal.PersonalActivity;
import com.teldanex.icy.ui.page.products.ProductsActivity;
import com.teldanex.icy.ui.page.recommend.ICYRecommendActivity;
import com.teldanex.icy.ui.page.setting.SettingActivity;
import com.teldanex.icy.ui.page.tab.goods.fragment.search.SearchGoodsActivity;
import com.teldanex.icy.ui.page.tab.icon.IconActivity;
import com.teldanex.icy.ui.page.tab.me.ProfileActivity;
import com.teldanex.icy.ui.page.talent.TalentDetailActivity;
import com.teldanex.icy.ui.page.talent.TalentDetailNewActivity;
import com.teldanex.icy.ui.page.talent.center.TalentCenterActivity;
import com.teldanex.icy.ui.page.talent.code.TaoCodeListActivity;
import com.teldanex.icy.ui.page.talent.commission.CommissionDetailActivity;
import com.teldanex.icy.ui.page.talent.goods.TalentGoodsActivity;
import com.teldanex.icy.ui.page.vip.VipDetailActivity;
import com.teldanex.icy.ui.page.vip.center.VipCenterActivity;
import com.teldanex.icy.ui.page.vip.point.PointsExchangeActivity;
import com.teldanex.icy.ui.page.vip.points.PointsActivity;
import com.teldanex.icy.ui.page.vip.privileges.AllPrivilegesActivity;
import com.teldanex.icy.ui.page.webview.ICYWebActivity;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.core.EventLogger;
import app.core.StatisticsController;
import app.api.ApiController;
import app.api.ApiObserver;
import app.api.ShopApi;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static and there is no instance state, so the routeCodes map is the only shared
 * mutable data.
 */
public class DeepLinkRouter {

    /**
     * Both schemes are accepted the same way by openUriWithCallback and isAppUri, but the two
     * build methods always emit scheme1.
     */
    public static final String scheme1 = "ydicy";
    public static final String scheme2 = "icydesign";

    /**
     * Host strings used as keys in routeCodes. A lookup is an exact HashMap match against the
     * string returned by Uri.getHost(), so changing a value here changes which links resolve.
     */
    public static final String host_login = "login";
    public static final String host_designer_tab = "designer_tab";
    public static final String host_discovery_tab = "discovery_tab";
    public static final String host_goods_tab = "goods_tab";
    public static final String host_open_mini_program = "open_mini_program";
    public static final String host_couture_week = "couture_week";
    public static final String host_new_goods = "new_goods";
    public static final String host_goods_forecast = "goods_forecast";
    public static final String host_hot_goods = "hot_goods";
    public static final String host_preview_image = "preview_image";
    public static final String host_search_goods = "search_goods";
    public static final String host_collected_goods = "collected_goods";
    public static final String host_designer_homepage = "designer_homepage";
    public static final String host_products_detail = "products_detail";
    public static final String host_browserlink = "browserlink";
    public static final String host_webviewlink = "webviewlink";
    public static final String host_choose_payment = "choose_payment";
    public static final String host_comment_list = "comment_list";
    public static final String host_media_list = "media_list";
    public static final String host_designer_list = "designer_list";
    public static final String host_edit_profile = "edit_profile";
    public static final String host_vip_info = "vip_info";
    public static final String host_media_info = "media_info";
    public static final String host_goods_info = "goods_info";
    public static final String host_talent_info = "talent_info";
    public static final String host_talent_goods_list = "talent_goods_list";
    public static final String host_icy_chat = "icy_chat";
    public static final String host_order_payment = "order_payment";
    public static final String host_goodsListCard = "goodsListCard";
    public static final String host_coupon = "coupon";
    public static final String host_account_manager = "account_manager";
    public static final String host_cart_list = "cart_list";
    public static final String host_vip_home = "vip_home";
    public static final String host_mine_recommend = "mine_recommend";
    public static final String host_goods_video_list = "goods_video_list";
    public static final String host_setting = "setting";
    public static final String host_setting_notification = "setting_notification";
    public static final String host_order_list = "orderlist";
    public static final String host_order_view = "orderview";
    public static final String host_order_vote = "ordervote";
    public static final String host_notify_center = "notify_center";
    public static final String host_talent_center = "talent_center";
    public static final String host_bargain_goods_list = "bargain_goods_list";
    public static final String host_bargain_detail = "bargain_detail";
    public static final String host_order_result = "order_result";
    public static final String host_tao_code_list = "tao_code_list";
    public static final String host_request_action = "request_action";
    public static final String host_commission_detail = "commission_detail";
    public static final String host_account_balance = "account_balance";
    public static final String host_topic_detail = "topic_detail";
    public static final String host_article_detail = "article_detail";
    public static final String host_user_page = "user_page";
    public static final String host_rn_all_privileges = "rn_all_privileges";
    public static final String host_icon_detail = "icon_detail";
    public static final String host_icon_list = "icon_list";
    public static final String host_icon_tab = "icon_tab";
    public static final String host_icon_more_collocation = "icon_more_collocation";
    public static final String host_topic_search = "topic_search";
    public static final String host_community_vote = "community_vote";
    public static final String host_community_discussion = "community_discussion";

    public static final String host_vip_point_exchange = "vip_point_exchange";
    public static final String host_order_shipping = "order_shipping";
    public static final String host_vip_point_list = "vip_point_list";

    public static final String host_new_fashion = "new_fashion";
    public static final String host_catalog_goods = "catalog_goods";
    public static final String host_redeem_card = "redeem_card";

    public static final String host_club_comment_detail = "club_comment_detail";
    public static final String host_article_comment_detail = "article_comment_detail";
    public static final String host_profile = "profile";

    // the server actions a request_action link may fire
    public static final List<String> requestActionMethods = Arrays.asList("designer.follow", "icy.collectGoods", "icy.deCollectGoods", "icy.claimLottery");

    /**
     * Filled once by the static initializer below. Keys are host strings and values are
     * ROUTE_CODE_* constants that the switch in openUriWithCallback dispatches on; a host missing
     * from this map makes openUriWithCallback return false.
     */
    public static Map<String, Integer> routeCodes = new HashMap<>(84);

    /**
     * Query key shared by the media_list and icon_list routes, which both read their category from
     * it.
     */
    public static final String queryParameterKey_categoryId = "categoryId";

    /**
     * Base for every route code, which is an offset from it. The codes are switch case labels, so
     * each must be a compile-time constant distinct from the others; offsets 0 through 67 are all
     * in use, so a new route needs 68 or higher.
     */
    private static final int ROUTE_CODE = 0;

    private static final int ROUTE_CODE_LOGIN = ROUTE_CODE;
    private static final int ROUTE_CODE_DESIGNER_TAB = ROUTE_CODE + 1;
    private static final int ROUTE_CODE_DISCOVERY_TAB = ROUTE_CODE + 2;
    private static final int ROUTE_CODE_GOODS_TAB = ROUTE_CODE + 3;
    private static final int ROUTE_CODE_ICON_DETAIL = ROUTE_CODE + 4;

    private static final int ROUTE_CODE_NEW_GOODS = ROUTE_CODE + 9;
    private static final int ROUTE_CODE_HOT_GOODS = ROUTE_CODE + 10;
    private static final int ROUTE_CODE_DESIGNER_HOMEPAGE = ROUTE_CODE + 5;
    private static final int ROUTE_CODE_WEB_LINK = ROUTE_CODE + 6;
    /**
     * This offset sits apart from its neighbours; the switch only needs it to be distinct, not in
     * order.
     */
    private static final int ROUTE_CODE_BROWSERLINK = ROUTE_CODE + 67;
    private static final int ROUTE_CODE_CHOOSE_PAYMENT = ROUTE_CODE + 7;
    private static final int ROUTE_CODE_PRODUCTS_DETAIL = ROUTE_CODE + 8;
    private static final int ROUTE_CODE_SEARCH_GOODS = ROUTE_CODE + 11;
    private static final int ROUTE_CODE_COLLECTED_GOODS = ROUTE_CODE + 12;
    private static final int ROUTE_DESIGNER_LIST = ROUTE_CODE + 15;
    private static final int ROUTE_MEDIA_LIST = ROUTE_CODE + 14;
    private static final int ROUTE_COMMENT_LIST = ROUTE_CODE + 13;
    private static final int ROUTE_CODE_EDIT_PROFILE = ROUTE_CODE + 16;

    private static final int ROUTE_CODE_VIP_INFO = ROUTE_CODE + 17;
    private static final int ROUTE_CODE_MEDIA_INFO = ROUTE_CODE + 18;
    private static final int ROUTE_CODE_GOODS_INFO = ROUTE_CODE + 19;
    private static final int ROUTE_CODE_TALENT_INFO = ROUTE_CODE + 20;

    private static final int ROUTE_ICY_CHAT = ROUTE_CODE + 21;
    private static final int ROUTE_ORDER_PAYMENT = ROUTE_CODE + 22;
    private static final int ROUTE_GOODS_CARD = ROUTE_CODE + 23;
    private static final int ROUTE_COUPON = ROUTE_CODE + 24;
    private static final int ROUTE_CODE_ACCOUNT_MANAGER = ROUTE_CODE + 25;
    private static final int ROUTE_CODE_CART_LIST = ROUTE_CODE + 26;
    private static final int ROUTE_CODE_TALENT_GOODS_LIST = ROUTE_CODE + 27;
    private static final int ROUTE_CODE_VIP_HOME = ROUTE_CODE + 28;
    private static final int ROUTE_CODE_MINE_RECOMMEND = ROUTE_CODE + 29;
    private static final int ROUTE_CODE_GOODS_VIDEO_LIST = ROUTE_CODE + 30;
    private static final int ROUTE_CODE_SETTING = ROUTE_CODE + 31;
    private static final int ROUTE_CODE_SETTING_NOTIFICATION = ROUTE_CODE + 32;
    private static final int ROUTE_CODE_ORDER_LIST = ROUTE_CODE + 33;
    private static final int ROUTE_CODE_ORDER_VIEW = ROUTE_CODE + 34;
    private static final int ROUTE_CODE_ORDER_VOTE = ROUTE_CODE + 35;
    private static final int ROUTE_CODE_OPEN_MINI_PROGRAM = ROUTE_CODE + 36;
    private static final int ROUTE_CODE_PREVIEW_IMAGE = ROUTE_CODE + 37;
    private static final int ROUTE_CODE_COUTURE_WEEK = ROUTE_CODE + 38;
    private static final int ROUTE_CODE_NOTIFY_CENTER = ROUTE_CODE + 39;
    private static final int ROUTE_CODE_RN_ALL_PRIVILEGES = ROUTE_CODE + 40;
    private static final int ROUTE_CODE_TALENT_CENTER = ROUTE_CODE + 41;
    private static final int ROUTE_CODE_ORDER_RESULT = ROUTE_CODE + 42;
    private static final int ROUTE_CODE_TAO_CODE_LIST = ROUTE_CODE + 43;
    private static final int ROUTE_CODE_REQUEST_ACTION = ROUTE_CODE + 44;

    private static final int ROUTE_CODE_COMMISSION_DETAIL = ROUTE_CODE + 45;
    private static final int ROUTE_CODE_ACCOUNT_BALANCE = ROUTE_CODE + 46;
    private static final int ROUTE_CODE_ICON_MORE_COLLOCATION = ROUTE_CODE + 47;

    private static final int ROUTE_CODE_TOPIC_DETAIL = ROUTE_CODE + 48;
    private static final int ROUTE_CODE_ARTICLE_DETAIL = ROUTE_CODE + 49;
    private static final int ROUTE_CODE_USER_PAGE = ROUTE_CODE + 50;
    private static final int ROUTE_CODE_ICON_LIST = ROUTE_CODE + 51;
    private static final int ROUTE_CODE_TOPIC_SEARCH = ROUTE_CODE + 52;
    private static final int ROUTE_CODE_COMMUNITY_VOTE = ROUTE_CODE + 53;
    private static final int ROUTE_CODE_COMMUNITY_DISCUSSION = ROUTE_CODE + 54;

    private static final int ROUTE_CODE_BARGAIN_GOODS_LIST = ROUTE_CODE + 55;
    private static final int ROUTE_CODE_BARGAIN_DETAIL = ROUTE_CODE + 56;

    private static final int ROUTE_CODE_CLUB_COMMENT_DETAIL = ROUTE_CODE + 57;
    private static final int ROUTE_CODE_ARTICLE_COMMENT_DETAIL = ROUTE_CODE + 58;

    private static final int ROUTE_CODE_VIP_POINT_EXCHANGE = ROUTE_CODE + 59;

    private static final int ROUTE_CODE_ORDER_SHIPPING = ROUTE_CODE + 60;
    private static final int ROUTE_CODE_VIP_POINT_LIST = ROUTE_CODE + 61;

    private static final int ROUTE_CODE_GOODS_FORECAST = ROUTE_CODE + 62;
    private static final int ROUTE_CODE_NEW_FASHION = ROUTE_CODE + 63;
    private static final int ROUTE_CODE_CATALOG_GOODS = ROUTE_CODE + 64;
    private static final int ROUTE_CODE_REDEEM_CARD = ROUTE_CODE + 65;
    private static final int ROUTE_CODE_PROFILE = ROUTE_CODE + 66;

    static {
        // Runs once when the class loads, before any lookup. Several hosts may share one code:
        // icon_list and icon_tab both map to ROUTE_CODE_ICON_LIST and so behave identically.
        routeCodes.put(host_login, ROUTE_CODE_LOGIN);
        routeCodes.put(host_designer_tab, ROUTE_CODE_DESIGNER_TAB);
        routeCodes.put(host_discovery_tab, ROUTE_CODE_DISCOVERY_TAB);
        routeCodes.put(host_goods_tab, ROUTE_CODE_GOODS_TAB);
        routeCodes.put(host_icon_detail, ROUTE_CODE_ICON_DETAIL);

        routeCodes.put(host_new_goods, ROUTE_CODE_NEW_GOODS);
        routeCodes.put(host_hot_goods, ROUTE_CODE_HOT_GOODS);

        routeCodes.put(host_designer_homepage, ROUTE_CODE_DESIGNER_HOMEPAGE);
        routeCodes.put(host_webviewlink, ROUTE_CODE_WEB_LINK);
        routeCodes.put(host_browserlink, ROUTE_CODE_BROWSERLINK);
        routeCodes.put(host_choose_payment, ROUTE_CODE_CHOOSE_PAYMENT);
        routeCodes.put(host_products_detail, ROUTE_CODE_PRODUCTS_DETAIL);
        routeCodes.put(host_search_goods, ROUTE_CODE_SEARCH_GOODS);
        routeCodes.put(host_collected_goods, ROUTE_CODE_COLLECTED_GOODS);
        routeCodes.put(host_comment_list, ROUTE_COMMENT_LIST);
        routeCodes.put(host_designer_list, ROUTE_DESIGNER_LIST);
        routeCodes.put(host_media_list, ROUTE_MEDIA_LIST);
        routeCodes.put(host_edit_profile, ROUTE_CODE_EDIT_PROFILE);

        routeCodes.put(host_vip_info, ROUTE_CODE_VIP_INFO);
        routeCodes.put(host_media_info, ROUTE_CODE_MEDIA_INFO);
        routeCodes.put(host_goods_info, ROUTE_CODE_GOODS_INFO);
        routeCodes.put(host_talent_info, ROUTE_CODE_TALENT_INFO);

        routeCodes.put(host_icy_chat, ROUTE_ICY_CHAT);
        routeCodes.put(host_order_payment, ROUTE_ORDER_PAYMENT);
        routeCodes.put(host_goodsListCard, ROUTE_GOODS_CARD);
        routeCodes.put(host_coupon, ROUTE_COUPON);
        routeCodes.put(host_account_manager, ROUTE_CODE_ACCOUNT_MANAGER);
        routeCodes.put(host_cart_list, ROUTE_CODE_CART_LIST);

        routeCodes.put(host_talent_goods_list, ROUTE_CODE_TALENT_GOODS_LIST);
        routeCodes.put(host_vip_home, ROUTE_CODE_VIP_HOME);
        routeCodes.put(host_mine_recommend, ROUTE_CODE_MINE_RECOMMEND);
        routeCodes.put(host_goods_video_list, ROUTE_CODE_GOODS_VIDEO_LIST);
        routeCodes.put(host_setting, ROUTE_CODE_SETTING);
        routeCodes.put(host_setting_notification, ROUTE_CODE_SETTING_NOTIFICATION);
        routeCodes.put(host_order_list, ROUTE_CODE_ORDER_LIST);
        routeCodes.put(host_order_view, ROUTE_CODE_ORDER_VIEW);
        routeCodes.put(host_order_vote, ROUTE_CODE_ORDER_VOTE);
        routeCodes.put(host_open_mini_program, ROUTE_CODE_OPEN_MINI_PROGRAM);
        routeCodes.put(host_preview_image, ROUTE_CODE_PREVIEW_IMAGE);
        routeCodes.put(host_couture_week, ROUTE_CODE_COUTURE_WEEK);
        routeCodes.put(host_notify_center, ROUTE_CODE_NOTIFY_CENTER);
        routeCodes.put(host_rn_all_privileges, ROUTE_CODE_RN_ALL_PRIVILEGES);
        routeCodes.put(host_talent_center, ROUTE_CODE_TALENT_CENTER);
        routeCodes.put(host_order_result, ROUTE_CODE_ORDER_RESULT);
        routeCodes.put(host_tao_code_list, ROUTE_CODE_TAO_CODE_LIST);
        routeCodes.put(host_request_action, ROUTE_CODE_REQUEST_ACTION);
        routeCodes.put(host_commission_detail, ROUTE_CODE_COMMISSION_DETAIL);
        routeCodes.put(host_account_balance, ROUTE_CODE_ACCOUNT_BALANCE);

        routeCodes.put(host_icon_more_collocation, ROUTE_CODE_ICON_MORE_COLLOCATION);
        routeCodes.put(host_bargain_goods_list, ROUTE_CODE_BARGAIN_GOODS_LIST);
        routeCodes.put(host_bargain_detail, ROUTE_CODE_BARGAIN_DETAIL);

        routeCodes.put(host_topic_detail, ROUTE_CODE_TOPIC_DETAIL);
        routeCodes.put(host_article_detail, ROUTE_CODE_ARTICLE_DETAIL);
        routeCodes.put(host_user_page, ROUTE_CODE_USER_PAGE);
        routeCodes.put(host_icon_list, ROUTE_CODE_ICON_LIST);
        routeCodes.put(host_icon_tab, ROUTE_CODE_ICON_LIST);

        routeCodes.put(host_topic_search, ROUTE_CODE_TOPIC_SEARCH);
        routeCodes.put(host_community_vote, ROUTE_CODE_COMMUNITY_VOTE);
        routeCodes.put(host_community_discussion, ROUTE_CODE_COMMUNITY_DISCUSSION);

        routeCodes.put(host_club_comment_detail, ROUTE_CODE_CLUB_COMMENT_DETAIL);
        routeCodes.put(host_article_comment_detail, ROUTE_CODE_ARTICLE_COMMENT_DETAIL);

        routeCodes.put(host_goods_forecast, ROUTE_CODE_GOODS_FORECAST);

        routeCodes.put(host_order_shipping, ROUTE_CODE_ORDER_SHIPPING);
        routeCodes.put(host_vip_point_exchange, ROUTE_CODE_VIP_POINT_EXCHANGE);
        routeCodes.put(host_vip_point_list, ROUTE_CODE_VIP_POINT_LIST);

        routeCodes.put(host_new_fashion, ROUTE_CODE_NEW_FASHION);
        routeCodes.put(host_catalog_goods, ROUTE_CODE_CATALOG_GOODS);
        routeCodes.put(host_redeem_card, ROUTE_CODE_REDEEM_CARD);
        routeCodes.put(host_profile, ROUTE_CODE_PROFILE);
    }

    /**
     * Expects a host that is already a key in routeCodes, which openUriWithCallback checks with
     * containsKey first, because the Integer from the map is unboxed to int on return.
     */
    public static int getRouteCode(String host) {
        return routeCodes.get(host);
    }


    /**
     * Delegates with no extras and no callback. A null or empty uri or a null context makes the
     * final method return false without doing anything.
     */
    public static boolean openUri(@Nullable String uri, @Nullable Context context) {
        return openUri(uri, context, null);
    }

    // Names callers use for openUri.
    public static boolean open(String uri, Context context) {
        return openUri(uri, context);
    }

    public static boolean route(String uri, Context context) {
        // No extras and no callback are passed, so a request_action link opened this way takes the
        // plain SuccessModel path in sendRequest.
        return openUri(uri, context);
    }

    /**
     * extras is read by only three routes: comment_list and designer_list take a title from
     * extra_title, and preview_image takes a start index from extra_index.
     */
    public static boolean openUri(String uri, Context context, HashMap<String, Object> extras) {
        return openUriWithCallback(uri, context, extras, null, null);
    }


    public static <T> boolean openUriWithCallback(String uri, Context context, HashMap<String, Object> extras, Function<T, SuccessModel> callback, Class<T> type) {
        // Guard before parsing: nothing is logged or launched for an empty string or a missing
        // context.
        if (TextUtils.isEmpty(uri) || context == null) {
            return false;
        }
        Uri uriParse = Uri.parse(uri);
        String scheme = uriParse.getScheme();
        String query = uriParse.getHost();
        // Logs every link that passes the guard, including ones later rejected.
        Logger2.log(String.format("uri scheme is %s, query is %s,total uri is %s", scheme, query, uri));
        // A link with no scheme, such as "coupon?type=shop", is rejected here.
        if (TextUtils.isEmpty(scheme)) {
            return false;
        } else if (scheme.equals("http") || scheme.equals("https")) {
            ICYWebActivity.launch(context, uri);
            return true;
        } else if (scheme.equals(scheme1) || scheme.equals(scheme2)) {
            // Unknown or absent hosts stop here, before any stat logging.
            if (!routeCodes.containsKey(query)) {
                return false;
            }
            final int code = getRouteCode(query);
            // Optional analytics payload: a JSON object in the stat query value, already
            // URL-decoded by getQueryParameter.
            String recordString = uriParse.getQueryParameter("stat");
            if (!TextUtils.isEmpty(recordString)) {
                // Lenient parsing accepts loosely formed JSON, for example unquoted keys, so more
                // stat strings can be turned into a string-to-string map.
                final Gson gson = new GsonBuilder().setLenient().create();
                Type classType = new TypeToken<Map<String, String>>() {
                }.getType();
                try {
                    // The parsed map goes to EventLogger before the route runs, so a route that
                    // later returns false has still been logged.
                    final Map<String, String> recordMap = gson.fromJson(recordString, classType);
                    EventLogger.log(recordMap);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // Each case reads its own query parameters and returns directly, so there is no
            // fall-through except the two setting hosts sharing one branch.
            switch (code) {
                case ROUTE_CODE_LOGIN:
                    // getBooleanQueryParameter yields false when the key is absent or its value is
                    // "false" or "0" in any case, and true for any other value; skipToMe=1 gives
                    // true.
                    boolean skipToMe = uriParse.getBooleanQueryParameter("skipToMe", false);
                    boolean hasPhoneNumber = uriParse.getBooleanQueryParameter("isBindPhone", false);
                    String requestCodeString = uriParse.getQueryParameter("requestCode");
                    // A requestCode value that StringUtils cannot turn into a number still yields
                    // an int, so LoginActivity always receives one.
                    int requestCodeInt = StringUtils.toInt((Object) requestCodeString);
                    LoginActivity.start(context, true, skipToMe, hasPhoneNumber, requestCodeInt);
                    return true;
                case ROUTE_CODE_DESIGNER_TAB:
                    // Index 0 selects the first tab of MainActivity; the four trailing nulls leave
                    // its other extras unset.
                    MainActivity.launchWithExtras(context, 0, null, null, null, null);
                    return true;
                case ROUTE_CODE_DISCOVERY_TAB:
                    String tabIdString = uriParse.getQueryParameter("tabId");
                    // tabId is parsed as a long with -1 when missing or non-numeric; tabId=7
                    // passes 7 to the tab at index 1.
                    MainActivity.launchWithExtras(context, 1, null, StringUtils.toLong(tabIdString, -1L), null, null);
                    return true;
                case ROUTE_CODE_NEW_FASHION:
                    // The context must be an Activity here; any other Context type makes this cast
                    // throw.
                    NewFashionActivity.launch((Activity) context, false);
                    return true;
                case ROUTE_CODE_CATALOG_GOODS:
                    CatalogGoodsActivity.goToPage(context);
                    return true;
                case ROUTE_CODE_PROFILE:
                    ProfileActivity.goToPage(context);
                    return true;
                case ROUTE_CODE_REDEEM_CARD:
                    GiftCardRedeemActivity.goToPage(context);
                    return true;
                case ROUTE_CODE_GOODS_TAB:
                    // Uses MainActivity's own goodsTabIndex rather than a literal index like the
                    // neighbouring tab routes.
                    MainActivity.launchWithExtras(context, MainActivity.goodsTabIndex, null, null, null, null);
                    return true;
                case ROUTE_CODE_ICON_DETAIL:
                    String collocationId = uriParse.getQueryParameter("collocationId");
                    try {
                        // Long.parseLong throws NumberFormatException for a null or non-numeric
                        // string, so a missing collocationId leads to the false return below.
                        IconDetailActivity.launch(context, Long.parseLong(collocationId));
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    return true;

                case ROUTE_CODE_NEW_GOODS:
                    // new_goods and goods_forecast both pass 9 and differ only in the boolean;
                    // hot_goods passes 10.
                    ProductsActivity.Companion.start(context, 9, false);
                    return true;
                case ROUTE_CODE_HOT_GOODS:
                    ProductsActivity.Companion.start(context, 10, false);
                    return true;
                case ROUTE_CODE_GOODS_FORECAST:
                    ProductsActivity.Companion.start(context, 9, true);
                    return true;
                case ROUTE_CODE_DESIGNER_HOMEPAGE:
                    String designerId = uriParse.getQueryParameter("viewUserId");
                    String periodString = uriParse.getQueryParameter("locationType");
                    int period = StringUtils.toInt((Object) periodString);
                    // The designer id is sent to StatisticsController only when the router was
                    // handed a PushMessageAgentActivity as its context.
                    if (context instanceof PushMessageAgentActivity) {
                        // opened from a push message
                        StatisticsController.track(278, designerId, "");
                    }
                    // locationType is parsed to an int and passed as the period argument.
                    DesignerDetailActivity.start(context, designerId, period);
                    return true;
                case ROUTE_CODE_WEB_LINK:
                    final String decodeUri = uriParse.getQueryParameter("url");
                    final String url;
                    if (decodeUri != null) {
                        url = Uri.decode(decodeUri.trim());
                    } else {
                        // With no url parameter the web screen is still opened, with an empty
                        // string, and the route returns true.
                        url = "";
                    }
                    ICYWebActivity.launch(context, url);
                    return true;
                case ROUTE_CODE_BROWSERLINK:
                    final String uriString = uriParse.getQueryParameter("url");
                    // Unlike webviewlink, a missing url rejects the link instead of opening
                    // anything.
                    if (uriString == null) {
                        return false;
                    }
                    try {
                        // Hands the decoded url to whatever app on the device handles ACTION_VIEW
                        // for it, outside this app.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Uri.decode(uriString.trim()))));
                        return true;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return false;
                    }
                case ROUTE_CODE_CHOOSE_PAYMENT:
                    // The same four parameters are read again by the order_result route further
                    // down; keep their names in step if either changes.
                    final String orderId = uriParse.getQueryParameter("orderId");
                    final String orderUrl = uriParse.getQueryParameter("orderUrl");
                    final String expireHour = uriParse.getQueryParameter("autoCancelHour");
                    // isTalent is parsed to an int.
                    int isTalent = StringUtils.toInt((Object) uriParse.getQueryParameter("isTalent"));
                    SelectPaymentTypeActivity.startOrderPayPage(context, orderId, orderUrl, expireHour, isTalent);
                    return true;
                case ROUTE_CODE_GOODS_INFO:
                    // Every value is passed through as a string even when absent, so
                    // GoodsDetailActivity must cope with nulls; only fromPage is converted to an
                    // int.
                    final String goodsId = uriParse.getQueryParameter("goodsId");
                    final String color = uriParse.getQueryParameter("currentColor");
                    final String sourceType = uriParse.getQueryParameter("shoppingSourceType");
                    final String sourceSubType = uriParse.getQueryParameter("shoppingSourceSubType");
                    final String pageType = uriParse.getQueryParameter("fromPage");
                    final String mediaName = uriParse.getQueryParameter("mediaName");

                    int fromPageType = StringUtils.toInt((Object) pageType);
                    GoodsDetailActivity.startGoodsDetail(context, goodsId, color, sourceType, sourceSubType, fromPageType, mediaName);
                    return true;
                case ROUTE_CODE_SEARCH_GOODS:
                    // Returns every value of a repeated key in order; keyword=a&keyword=b gives
                    // [a, b], and no keyword gives an empty list.
                    final List<String> ks = uriParse.getQueryParameters("keyword");
                    final String sort = uriParse.getQueryParameter("sortType");
                    // Copied into an ArrayList, which is the type passed to
                    // SearchGoodsActivity.start.
                    final ArrayList<String> list = new ArrayList<>(ks);
                    int sortInt = StringUtils.toInt((Object) sort);
                    SearchGoodsActivity.start(context, list, sortInt, false);
                    return true;
                case ROUTE_CODE_COLLECTED_GOODS:
                    CollectionActivity.goToPage(context);
                    return true;
                case ROUTE_COMMENT_LIST:
                    String defaultTitle = context.getString(R.string.media_talk_about);
                    // The default title applies only when extras is null; a non-null extras map
                    // supplies extra_title as it stands, even if that entry is absent.
                    String title = extras != null ? (String) extras.get("extra_title") : defaultTitle;
                    CommonAllActivity.start(context, title, 1);
                    return true;
                case ROUTE_DESIGNER_LIST:
                    String defaultDesignerListTitle = context.getString(R.string.icy_designer);
                    // Same title rule as comment_list; both open CommonAllActivity and differ only
                    // in the title and the type argument, 1 versus 3.
                    String designerListTitle = extras != null ? (String) extras.get("extra_title") : defaultDesignerListTitle;
                    CommonAllActivity.start(context, designerListTitle, 3);
                    return true;
                case ROUTE_MEDIA_LIST:
                    // The category string is converted to a long before launch.
                    String category = uriParse.getQueryParameter(queryParameterKey_categoryId);
                    MediaListActivity.Companion.launch(context, StringUtils.toLong((Object) category));
                    return true;
                case ROUTE_CODE_EDIT_PROFILE:
                    PersonalActivity.goToPage(context);
                    return true;
                case ROUTE_CODE_VIP_INFO:
                    VipDetailActivity.goToPage(context);
                    return true;
                case ROUTE_CODE_MEDIA_INFO:
                    // Parses the original string again; the values read are the same as those from
                    // uriParse.
                    Uri mediaUri = Uri.parse(uri);
                    String showGoods = mediaUri.getQueryParameter("isShowGoods");
                    // isShowGoods defaults to 1 when missing or non-numeric.
                    int isShowGoods = StringUtils.toInt(showGoods, 1);
                    String mediaId = mediaUri.getQueryParameter("mediaId");
                    MediaActivity.companion.start(context, mediaId, isShowGoods);
                    return true;
                case ROUTE_CODE_TALENT_INFO:
                    String talentId = uriParse.getQueryParameter("talentId");
                    String talentType = uriParse.getQueryParameter("type");
                    // A type of "0" or no type opens the older TalentDetailActivity. Any other
                    // value opens TalentDetailNewActivity with that value as an int, falling back
                    // to 1 if it is not numeric; type=2 passes 2.
                    if (talentType != null && !"0".equals(talentType)) {
                        TalentDetailNewActivity.start(context, talentId, StringUtils.toInt(talentType, 1));
                    } else {
                        TalentDetailActivity.start(context, talentId);
                    }
                    return true;
                case ROUTE_ICY_CHAT:
                    // 游客登录态要跳转到登录页
                    if (ICYApplication.getUserInit() != null && ICYApplication.getUser().isAnonymousUser != 1) {
                        // Only reached for a user whose isAnonymousUser flag is not 1.
                        String sendDataType = uriParse.getQueryParameter("dataType");
                        int iSendDataType = StringUtils.toInt((Object) sendDataType);

                        String sendDataValue = uriParse.getQueryParameter("dataValue");
                        // A missing or empty dataValue is sent as "0".
                        if (TextUtils.isEmpty(sendDataValue)) {
                            sendDataValue = "0";
                        }
                        ContactSellerChatActivity.launch(context, iSendDataType, uriParse.getQueryParameter("sellerId"), sendDataValue);
                        return true;
                    }
                    LoginActivity.start(context, true, false);
                    // The login screen has been started, yet the route reports false because the
                    // chat itself was not opened.
                    return false;
                case ROUTE_ORDER_PAYMENT:
                    String goodsesString = uriParse.getQueryParameter("goods");
                    // The goods parameter is parsed by GoodsSKUModel.parseToList into the list of
                    // SKU models shown on the confirm-order screen.
                    ArrayList<GoodsSKUModel> goodsList = GoodsSKUModel.parseToList(goodsesString);

                    String orderId2 = uriParse.getQueryParameter("orderId");
                    // Passes 3 as the last argument.
                    ConfirmOrderActivity.Companion.startConfirmOrder(context, goodsList, orderId2, 3);
                    return true;
                case ROUTE_GOODS_CARD:
                    String cardType = uriParse.getQueryParameter("type");
                    int iCardType = StringUtils.toInt((Object) cardType);
                    String cardId = uriParse.getQueryParameter("cardId");
                    // cardId and type are both converted to ints before launch.
                    MelteVioActivity.startCard(context, StringUtils.toInt((Object) cardId), iCardType);
                    return true;
                case ROUTE_COUPON:
                    final String couponType = uriParse.getQueryParameter("type");
                    // With no type the general coupon screen opens instead of a coupon list.
                    if (TextUtils.isEmpty(couponType)) {
                        CouponActivity.goToPage(context);
                        return true;
                    }
                    // Only the exact value "shop" selects the shop list; any other non-empty type,
                    // such as "app" or "x", selects CouponPageType.APP.
                    final boolean isCouponAbout = "shop".equals(couponType);

                    MyCouponActivity.Companion.launch(context, isCouponAbout ? CouponPageType.SHOP : CouponPageType.APP);
                    return true;
                case ROUTE_CODE_ACCOUNT_MANAGER:
                    AccountManagerActivity.Companion.launch(context);
                    return true;
                case ROUTE_CODE_CART_LIST:
                    CartActivity.Companion.launch(context);
                    return true;
                case ROUTE_CODE_TALENT_GOODS_LIST:
                    String typeString = uriParse.getQueryParameter("type");
                    // type defaults to 0 when missing or non-numeric.
                    int type11 = StringUtils.toInt(typeString, 0);
                    TalentGoodsActivity.Companion.start(context, type11);
                    return true;
                case ROUTE_CODE_VIP_HOME:
                    String source = uriParse.getQueryParameter("from");
                    // from is parsed to an int and passed as the entry source.
                    VipCenterActivity.companion.start(context, StringUtils.toInt((Object) source));
                    return true;
                case ROUTE_CODE_MINE_RECOMMEND:
                    ICYRecommendActivity.Companion.start(context);
                    return true;
                case ROUTE_CODE_GOODS_VIDEO_LIST:
                    // Both values default to 0 when missing or non-numeric.
                    int goodsVideoType = StringUtils.toInt(uriParse.getQueryParameter("type"), 0);
                    int sortType = StringUtils.toInt(uriParse.getQueryParameter("sortType"), 0);

                    VideoGoodsActivity.Companion.start(context, goodsVideoType, sortType);
                    return true;
                case ROUTE_CODE_RN_ALL_PRIVILEGES:
                    AllPrivilegesActivity.Companion.start(context);
                    return true;
                // setting and setting_notification open the same settings screen.
                case ROUTE_CODE_SETTING:
                case ROUTE_CODE_SETTING_NOTIFICATION:
                    SettingActivity.launcher.start(context);
                    return true;
                case ROUTE_CODE_ORDER_LIST:
                    String status = uriParse.getQueryParameter("status");
                    // status becomes the initial tab index, 0 when missing; status=2 starts on
                    // index 2.
                    int initTab = StringUtils.toInt(status, 0);
                    MyOrderActivity.Companion.launch(context, initTab);
                    return true;
                case ROUTE_CODE_ORDER_VIEW:
                    final String orderId1 = uriParse.getQueryParameter("orderId");
                    OrderDetailActivity.startOrderDetail(context, orderId1);
                    return true;
                case ROUTE_CODE_ORDER_VOTE:
                    String orderId3 = uriParse.getQueryParameter("orderId");

                    // orderId is passed as a string without validation.
                    OrderEvaluateActivity.launcher.start(context, orderId3);
                    return true;
                case ROUTE_CODE_OPEN_MINI_PROGRAM:
                    String userName = uriParse.getQueryParameter("userName");
                    String path = uriParse.getQueryParameter("path");
                    String paramString = uriParse.getQueryParameter("params");
                    // params is a JSON string turned into a map by ApiController before
                    // WeChatManager launches the mini program with the userName and path.
                    Map<String, Object> params = ApiController.getInstance().parseJsonToMap(paramString);
                    WeChatManager.getInstance().launchMiniProgram(context, userName, path, params);
                    return true;
                case ROUTE_CODE_PREVIEW_IMAGE:
                    String groupIdString = uriParse.getQueryParameter("groupId");
                    int groupId = StringUtils.toInt((Object) groupIdString);

                    String timeString = uriParse.getQueryParameter("time");
                    long time = StringUtils.toLong((Object) timeString);
                    int currentPosition = 0;

                    // When extras is given, it must hold extra_index as an Integer, because the
                    // cast unboxes it to int; without extras the preview starts at position 0.
                    if (extras != null) {
                        currentPosition = (int) extras.get("extra_index");
                    }
                    PreviewImageActivity.launch(context, groupId, time, currentPosition);
                    return true;
                case ROUTE_CODE_COUTURE_WEEK:
                    String moduleId = uriParse.getQueryParameter("moduleId");
                    int pageId = StringUtils.toInt((Object) moduleId);
                    // Index 2 of MainActivity is opened with the parsed moduleId as the page id.
                    MainActivity.launchWithExtras(context, 2, pageId, null, null, null);
                    return true;
                case ROUTE_CODE_NOTIFY_CENTER:
                    // Passes -1 to NotifyCenterActivity with no parameters read from the link.
                    NotifyCenterActivity.Companion.launch(context, -1);
                    return true;
                case ROUTE_CODE_TALENT_CENTER:
                    TalentCenterActivity.companion.start(context);
                    return true;
                case ROUTE_CODE_ORDER_RESULT:
                    final String orderId4 = uriParse.getQueryParameter("orderId");
                    final String orderUrl4 = uriParse.getQueryParameter("orderUrl");
                    final String expireHour3 = uriParse.getQueryParameter("autoCancelHour");
                    int isTalent3 = StringUtils.toInt((Object) uriParse.getQueryParameter("isTalent"));
                    // Either the raw autoCancelHour string or the Integer 24 is formatted into the
                    // pay_expire text; an empty value shows 24.
                    Object expire = TextUtils.isEmpty(expireHour3) ?
                            Integer.valueOf(24) : expireHour3;
                    // The true argument and the formatted expiry text are built here; the order
                    // id, url and talent flag come from the link.
                    OrderResultActivity.launchWithDefaultPrice(context, orderId4, context.getString(R.string.pay_expire, expire), true, orderUrl4, isTalent3);
                    return true;
                case ROUTE_CODE_TAO_CODE_LIST:
                    String tMallCodeType = uriParse.getQueryParameter("type");
                    int formType = StringUtils.toInt(tMallCodeType, 0);
                    TaoCodeListActivity.Companion.start(context, formType);
                    return true;
                case ROUTE_CODE_REQUEST_ACTION:
                    // the query parameters, with "method" naming one of the link actions, are sent to the server
                    Map<String, Object> params1 = parseQueryParams(uriParse);
                    // Rejects the link unless method is present and matches one of
                    // requestActionMethods exactly; method=designer.follow passes, and
                    // method=designer.unfollow returns false.
                    if (!params1.containsKey("method") || !requestActionMethods.contains(params1.get("method"))) {
                        return false;
                    }
                    // Every query parameter except method is sent, including stat when present.
                    // For example ...?method=icy.collectGoods&goodsId=5 sends {goodsId: "5"}.
                    sendRequest(params1, callback, type);
                    return true;
                case ROUTE_CODE_COMMISSION_DETAIL:
                    final String days = uriParse.getQueryParameter("days");
                    // days defaults to 30 when missing or non-numeric.
                    int day = StringUtils.toInt(days, 30);
                    CommissionDetailActivity.Companion.start(context, day);
                    return true;
                case ROUTE_CODE_ACCOUNT_BALANCE:
                    // The boolean from goToPage becomes the router's result.
                    return AccountBalanceActivity.goToPage(context);
                case ROUTE_CODE_ICON_MORE_COLLOCATION:
                    String iconGoodsId = uriParse.getQueryParameter("goodsId");
                    IconSuitActivity.Companion.start(context, iconGoodsId);
                    return true;
                case ROUTE_CODE_TOPIC_DETAIL:
                    String topicId = uriParse.getQueryParameter("topicId");
                    // A missing or non-numeric topicId becomes 0; tab defaults to 0.
                    long tTopicId = StringUtils.toLong(topicId, 0L);

                    String tab = uriParse.getQueryParameter("tab");
                    int iTab = StringUtils.toInt(tab, 0);
                    TopicDetailActivity.Companion.launch(context, tTopicId, iTab);
                    return true;
                case ROUTE_CODE_ARTICLE_DETAIL:
                    String articleId = uriParse.getQueryParameter("articleId");
                    String traceId = uriParse.getQueryParameter("traceId");
                    String fromPage = uriParse.getQueryParameter("fromPage");
                    // articleId defaults to 0; traceId and fromPage pass through as strings, and
                    // the trailing argument is false.
                    ArticleActivity.Companion.start(context, StringUtils.toLong(articleId, 0L), traceId, fromPage, false);
                    return true;
                case ROUTE_CODE_USER_PAGE:
                    String userId = uriParse.getQueryParameter("viewUserId");
                    long currentUserId = StringUtils.toLong((Object) userId);
                    // When the parsed id is 0, for instance viewUserId=0, the page of the
                    // logged-in user is shown by using ICYApplication's user id.
                    if (currentUserId == 0) {
                        currentUserId = StringUtils.toLong((Object) ICYApplication.getUserId());
                    }
                    UserPageActivity.Companion.launch(currentUserId, context);
                    return true;
                case ROUTE_CODE_ICON_LIST:
                    String categotyIconId = uriParse.getQueryParameter(queryParameterKey_categoryId);
                    // Reached from both icon_list and icon_tab; categoryId defaults to -1.
                    int cateotyIconTabId = StringUtils.toInt(categotyIconId, -1);
                    IconActivity.Companion.start(context, cateotyIconTabId);
                    return true;
                case ROUTE_CODE_TOPIC_SEARCH:
                    String topicGroupId = uriParse.getQueryParameter("topicGroupId");
                    long tGroupId = StringUtils.toLong(topicGroupId, 0L);
                    // Requires an Activity context, as the cast would otherwise throw; only the
                    // topic group id comes from the link and the remaining arguments are fixed.
                    TopicSearchActivity.Companion.launch((Activity) context, false, 0, 0L, 0L, tGroupId, false, true);
                    return true;
                case ROUTE_CODE_COMMUNITY_VOTE:
                    String voteId = uriParse.getQueryParameter("voteId");
                    long tVoteId = StringUtils.toLong(voteId, 0L);
                    VoteActivity.Companion.launch(context, tVoteId);
                    return true;
                case ROUTE_CODE_COMMUNITY_DISCUSSION:
                    String discussionId = uriParse.getQueryParameter("discussionId");
                    // A missing discussionId launches with id 0.
                    long tDiscussionId = StringUtils.toLong(discussionId, 0L);
                    DiscussionDetailActivity.Companion.launch(tDiscussionId, context);
                    return true;
                case ROUTE_CODE_BARGAIN_GOODS_LIST:
                    String topicActivityId = uriParse.getQueryParameter("activityId");
                    // Boxed Long values are handed to the Kotlin companion start.
                    Long tActivityId = StringUtils.toLong((Object) topicActivityId);
                    String topicTab = uriParse.getQueryParameter("tab");
                    int tTab = StringUtils.toInt((Object) topicTab);
                    BargainListActivity.Companion.start(context, tActivityId, tTab);
                    return true;
                case ROUTE_CODE_BARGAIN_DETAIL:
                    String bargainId = uriParse.getQueryParameter("bargainId");
                    // bargainId and activityId become Longs; goodsId stays a string.
                    Long tBargainId = StringUtils.toLong((Object) bargainId);
                    String bargainActivityId = uriParse.getQueryParameter("activityId");
                    Long aActivityId = StringUtils.toLong((Object) bargainActivityId);
                    String bargainGoodsId = uriParse.getQueryParameter("goodsId");
                    BargainDetailActivity.Companion.start(context, tBargainId, aActivityId, bargainGoodsId);
                    return true;
                case ROUTE_CODE_CLUB_COMMENT_DETAIL:
                    String commentId = uriParse.getQueryParameter("commentId");
                    Long tCommentId = StringUtils.toLong(commentId, 0L);
                    String commentType = uriParse.getQueryParameter("type");
                    int tCommentType = StringUtils.toInt(commentType, 0);

                    // Link type 1 maps to comment type 2 and link type 2 maps to 3; type=2
                    // launches ChildCommentActivity with 3.
                    int cType;
                    if (tCommentType == 1) {
                        cType = 2;
                    } else if (tCommentType == 2) {
                        cType = 3;
                    } else {
                        // Any other type, including a missing one that defaults to 0, leaves the
                        // link unhandled.
                        return false;
                    }
                    ChildCommentActivity.Companion.launch(context, 0L, tCommentId, cType, true);
                    return true;
                case ROUTE_CODE_ARTICLE_COMMENT_DETAIL:
                    String aCommentId = uriParse.getQueryParameter("articleId");
                    Long taCommentId = StringUtils.toLong(aCommentId, 0L);
                    String articleCommentId = uriParse.getQueryParameter("commentId");
                    Long tArticleCommentId = StringUtils.toLong(articleCommentId, 0L);
                    // Article replies always use comment type 1, with the article id in the slot
                    // that the club route fills with 0.
                    ChildCommentActivity.Companion.launch(context, taCommentId, tArticleCommentId, 1, true);
                    return true;
                case ROUTE_CODE_ORDER_SHIPPING:
                    String logisticsOrderId = uriParse.getQueryParameter("shippingId");
                    String shippingCompany = uriParse.getQueryParameter("shippingCompany");
                    // shippingId and shippingCompany pass through as strings.
                    LogisticsDetailActivity.Companion.launch(context, logisticsOrderId, shippingCompany);
                    return true;
                case ROUTE_CODE_VIP_POINT_EXCHANGE:
                    String activityId = uriParse.getQueryParameter("activityId");
                    // activityId defaults to -1 when missing or non-numeric.
                    int tPointActivityId = StringUtils.toInt(activityId, -1);
                    PointsExchangeActivity.start(context, tPointActivityId);
                    return true;
                case ROUTE_CODE_VIP_POINT_LIST:
                    PointsActivity.Companion.start(context);
                    return true;
                // A code with no case of its own ends here; the stat map, if any, has already been
                // logged.
                default:
                    return false;
            }
        }
        // Any other scheme, such as mailto or an upper-case HTTP, is not handled.
        return false;
    }

    public static boolean isAppUri(String uri, String host) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        Uri uriParse = Uri.parse(uri);
        String scheme = uriParse.getScheme();
        String query = uriParse.getHost();
        // A link that has a scheme but no host, such as "ydicy:coupon", is rejected.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(query)) {
            return false;
        }
        if (scheme.equals(scheme1) || scheme.equals(scheme2)) {
            return TextUtils.isEmpty(host) || query.equals(host);
        }
        return false;
    }

    public static String buildAppUri(String host) {
        return scheme1 + "://" + host;
    }

    public static String buildAppUriWithQuery(String host, String query) {
        return scheme1 + "://" + host + "?" + query;
    }

    /**
     * Copies each distinct query key with its decoded value. For a repeated key getQueryParameter
     * keeps only the first value, so a=1&a=2 gives {a: "1"}, and a link with no query gives an
     * empty map.
     */
    public static Map<String, Object> parseQueryParams(Uri uri) {
        Map<String, Object> queryMap = new HashMap<>();
        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            queryMap.put(key, uri.getQueryParameter(key));
        }
        return queryMap;
    }

    /**
     * Posts one server method with the remaining parameters and shows any returned message as a
     * toast. With both callback and t set, the response is parsed as t and mapped by callback into
     * a SuccessModel; otherwise it is parsed straight into SuccessModel.
     */
    public static <T> void sendRequest(Map<String, Object> params, Function<T, SuccessModel> callback, Class<T> t) {
        Object method = params.get("method");
        // String concatenation turns the stored value into text; openUriWithCallback has already
        // checked that the value is present.
        String methods = method + "";
        // Mutates the caller's map, so method is not sent as an ordinary parameter alongside the
        // others.
        params.remove("method");
        // Only onNext is overridden; error and completion handling come from ApiObserver.
        ApiObserver<SuccessModel> objectApiObserver = new ApiObserver<SuccessModel>() {

            @Override
            public void onNext(SuccessModel successModel) {
                // An empty or missing message shows nothing, so a silent success leaves no visible
                // trace.
                if (!TextUtils.isEmpty(successModel.getMessage())) {
                    UIUtils.showToast(successModel.getMessage());
                }
            }
        };
        // Both callback and t are needed to take the typed path; if either is null the request
        // falls back to SuccessModel.
        if (callback != null && t != null) {
            ShopApi.INSTANCE.requestShop(
                    methods,
                    params,
                    t
            ).map(callback).subscribe(
                    objectApiObserver
            );
        } else {
            // Same request, decoded directly into SuccessModel so the observer can read its
            // message without a mapping step.
            ShopApi.INSTANCE.requestShop(
                    methods,
                    params,
                    SuccessModel.class
            ).subscribe(objectApiObserver);
        }
    }
}
