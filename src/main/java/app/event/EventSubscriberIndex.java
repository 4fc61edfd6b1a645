/*
 * Builds, once when the class is initialized, a table that tells EventBus which handler methods
 * each subscriber class has, which event type each handler takes and on which thread it is
 * delivered. With this table, registration does not have to scan classes for annotated methods.
 * The static block fills the shared map through putIndex, keyed by the subscriber's exact class.
 * getSubscriberInfo is the read side that EventBus calls when an object registers. The table only
 * takes effect once an instance is added to an EventBus as an index, and a class not listed here
 * gets null and is left to the library's own lookup.
 */
package app.event;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index mapping each subscriber class to its event handler methods. */
public class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Shared, mutable map from subscriber class to its handler list. It is a plain HashMap, so a
     * later putIndex call for a class already present replaces that class's entry rather than
     * merging handlers into it.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be assigned before any putIndex call below, since putIndex writes into this field
        // and would otherwise hit a null map.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SubscriberMethodInfo names a method, its single event parameter type and its
        // delivery thread. At registration EventBus looks that method up on the subscriber class
        // by exactly this name and parameter type. Renaming a handler, or changing its parameter
        // type, without updating its entry here makes registration of that class fail.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.community2.SubDiscoverFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TimedStringEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IndexCountEvent.class, ThreadMode.MAIN),
        }));

        // Two handlers with the same method name are told apart only by their event parameter
        // type. CommentEvent is delivered with BACKGROUND: when posted from the main thread it
        // runs on a background thread, otherwise on the posting thread. So, unlike the
        // CommentReplyEvent handler below it, it can run off the main thread.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.discussion.itemdetail.DiscussionItemDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CommentEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEventMainThread", CommentReplyEvent.class, ThreadMode.MAIN),
        }));

        // HintTextEvent is subscribed by this fragment, the bargain goods fragment and the bargain
        // list activity, all on MAIN, so one post reaches every registered instance of the three.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.bargain.list.MyBargainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", HintTextEvent.class, ThreadMode.MAIN),
        }));

        // The delivery thread is set by the third argument, not by the method name. All four
        // handlers are called onEventMainThread, yet TitledTextEvent is delivered with BACKGROUND
        // while the other three use MAIN.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.designer.DesignerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ActionBundleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RatioTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.media.goods.GoodsListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.discussion.DiscussionDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CounterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DiscussionDetailEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.icon.IconDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEventMainThread", UrlTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.goods.fragment.GoodsDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ValueTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        // Shares ValueTextEvent with the goods detail fragment and the goods detail activity, all
        // on MAIN. A single post therefore reaches every registered instance of the three on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.goods.fragment.GoodsDetailVideoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ValueTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.goods.promotion.GoodsDetailPromotionDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ExtraBundleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.comment.ArticleCommentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TimedTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TimedStringEvent.class, ThreadMode.MAIN),
        }));

        // Example: when a MyOrderFragment instance registers,
        // getSubscriberInfo(MyOrderFragment.class) returns this entry. EventBus then resolves
        // three methods, onEventMainThread(ResultBundleEvent), onEventMainThread(TextDataEvent)
        // and onEventMainThread(TextBundleEvent), each subscribed for MAIN delivery.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.order.list.MyOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ResultBundleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TextDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TextBundleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NoPayloadEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.goods.GoodsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.article.ArticleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TimedTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TimedStringEvent.class, ThreadMode.MAIN),
        }));

        // TitledTextEvent is registered with MAIN here but with BACKGROUND in most other entries.
        // So one TitledTextEvent posted from the main thread reaches this activity on the main
        // thread, while it reaches, for example, the goods list activity on a background thread.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.talent.TalentDetailNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.designer.DesignerDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BlankEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.products.ProductsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        // Keyed by the nested EventSubscriber class, not by the activity itself. Lookup is by
        // exact class, so only objects of that nested type match this entry when they register.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.vip.center.VipCenterActivity.EventSubscriber.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReportBundleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.vote.VoteActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CommentReplyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.LaunchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GroupTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.publish.SelectGoodsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.cart.CartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ShareBundleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.common.fragment.ScrollLookMoreTipsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LinkBundleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.order.detail.OrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ResultBundleEvent.class, ThreadMode.MAIN),
        }));

        // With five handlers this is the largest entry. Every entry in this table uses the
        // three-argument SubscriberMethodInfo form, so no handler here is sticky or given a
        // priority, and the order of handlers within the array is not a delivery order.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.webview.ICYWebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GroupTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TextOnlyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TextDataEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.icon.search.IconSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UrlTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.goods.GoodsDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ValueTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TextDataEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.suit.related.RelatedGoodsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.collection.fragment.CollectedGoodsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.goods.fragment.search.SearchGoodsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.comment.child.ChildCommentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TimedTextEvent.class, ThreadMode.MAIN),
        }));

        // Subscribers need not be activities or fragments. Any object whose class is listed, such
        // as this view, can register and receive CartCountTextEvent on the main thread.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.navibar.CartTextView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CartCountTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.comment.CommonAllActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.bargain.list.BargainGoodsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", HintTextEvent.class, ThreadMode.MAIN),
        }));

        // All four handlers use MAIN. IntCounterEvent is also listed by several other screens and
        // the cart fragment, so one post reaches each of them that is registered at the time.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.me.MeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FlagTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FooterTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.fashion.FashionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RatioTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.SwitcherServiceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GroupTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.personal.PersonalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.goods.card.MelteVioActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.collection.fragment.CollectedDesignerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.collection.CollectionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.collection.fragment.CollectedSuitFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.icon.IconListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UrlTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PlainTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.coupon.MyCouponFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LongTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.userpage.fragment.UserPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RangeTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.vip.VipDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.talent.center.TalentCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", IntCounterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.order.list.MyOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShareBundleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.bargain.detail.BargainDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BargainDetailEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.bargain.list.BargainListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", HintTextEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.community.suit.SuitGoodsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.icon.IconFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UrlTextEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.MAIN),
        }));

        // Every handler of this subscriber uses BACKGROUND. Posts made on the main thread reach it
        // on a background thread, and posts from other threads run it directly on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ICYApplication.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GroupTextEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEventMainThread", IndexTextEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TextDataEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.vip.point.PointsExchangeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TitledTextEvent.class, ThreadMode.BACKGROUND),
        }));

        // StatusEvent is BACKGROUND here but MAIN for most other subscribers of it. A single
        // StatusEvent posted from the main thread therefore reaches this fragment on a background
        // thread and those screens on the main thread.
        putIndex(new SimpleSubscriberInfo(com.teldanex.icy.ui.page.tab.community.DiscoverFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StatusEvent.class, ThreadMode.BACKGROUND),
        }));

        // This is the only handler not named onEventMainThread. The method name is free, as long
        // as this class declares a method with exactly this name taking a single KeyTextEvent.
        putIndex(new SimpleSubscriberInfo(app.home.viewholder.DesignerListHolder2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("clickBiLog", KeyTextEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Adds or replaces the entry for the subscriber class that info reports. info must be
     * non-null, since its class is read before storing. Being public and static, this can also be
     * called from outside this class after initialization.
     */
    public static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this when it needs a class's handlers, for example on registration. It
     * returns the entry for exactly that class, or null when the class is not listed, leaving the
     * library to find handlers on its own. Example: getSubscriberInfo(CartFragment.class) yields
     * four handlers, while an unlisted subclass of CartFragment gets null for its own class.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
