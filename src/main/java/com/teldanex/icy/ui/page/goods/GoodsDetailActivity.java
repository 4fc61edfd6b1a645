/*
 * Shows one goods item: a fragment built from the launching intent's goods ID, color and trace
 * values renders the content, and this activity owns the navigation bar, the bottom action bar and
 * the SKU picker dialog. Bottom-bar taps are routed by the button's current text, which
 * bindGoodsState sets after a GOODS_DETAIL event. They lead to doAction, whose network results
 * come back to handleActionResult under the same action code (3 cart, 4 launch notice, 5 collect,
 * 6 uncollect). The fields buyMode, internalBuyMode, collectedState and mSkuModels carry state
 * between the click handler, the SKU dialog callback and the result handler. A video player is
 * cached per goods and color, between pushCache in onCreate and popCache in onDestroy.
 */
package com.teldanex.icy.ui.page.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.CartCount;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.chat.ContactSellerChatActivity;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog;
import com.teldanex.icy.ui.page.dialog.NotificationDialog;
import com.teldanex.icy.ui.page.goods.fragment.GoodsDetailFragment;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.GoodsDetailNavibarView;
import com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity;
import com.teldanex.icy.ui.page.share.ShareDialogGoodsFragment;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.video.StandardICYVideoPlayer;
import com.yourdream.common.utils.StringUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.yxp.permission.util.lib.PermissionUtil;
import com.yxp.permission.util.lib.callback.PermissionResultAdapter;

import app.core.AppStorage;
import app.core.EventLogger;
import app.core.StatisticsController;
import app.core.base.model.BaseModel;
import app.event.TextDataEvent;
import app.event.TitledTextEvent;
import app.event.ValueTextEvent;
import app.api.ApiObserver;
import app.api.CartApi;
import app.api.CollectApi;
import app.guess.GuessKeywordListener;
import app.goods.request.GoodsApi;
import app.share.ShareHelper;
import app.media.Analytics;
import app.media.CalendarReminder;
import app.media.Disposables;
import app.media.Logger2;
import app.media.NotificationUtils;
import app.media.VideoCacheManager;
import com.app.core.video.BackPressHandler;
import app.util.ScreenUtils;
import app.video.VideoManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页 Activity
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, GuessKeywordListener {
    /**
     * Set by addFragmentToActivity during onCreate. Most methods below call it without a null
     * check, so it must be set before any click, event or result reaches this activity.
     */
    public GoodsDetailFragment mGoodsDetailFragment;

    /**
     * Made visible by bindGoodsState once the fragment has goods info.
     */
    public View mBottomBarView;
    //"加入购物车"按钮
    public View mAddCartView;
    //商品主要Action按钮（比如：立即购买）
    public TextView mActionButton;
    //购物车Icon高亮View
    public ImageView mCartIconView;
    //“联系客服”侧边栏
    public LinearLayout mContactLayout;
    //“喜欢” 侧边栏即UIView
    public LinearLayout mCollectLayout;
    //商品第二Action按钮（比如:商品开卖的提醒）
    public TextView mSecondaryButton;
    //侧边栏【喜欢】的ICON
    public ImageView mCollectIcon;
    //商品详情页标题栏(即导航栏)
    public GoodsDetailNavibarView mNavibarView;

    /**
     * Holds the player returned by getVideoPlayer, whether it came from the cache or was newly
     * built.
     */
    public StandardICYVideoPlayer mVideoPlayer;
    /**
     * Set only when getVideoPlayer builds a new player. onDestroy uses it to remove that player
     * from the cache when the fragment has no goods info to supply a key.
     */
    public String mVideoCacheKey;

    /**
     * These defaults stay in place when the intent has no extras, or lacks a key, because
     * getExtraData reads each extra with the same default.
     */
    public String mCurrentID = "0"; //商品ID
    public String mCurrentColor = ""; //商品颜色
    public String mSourceType = "0"; // 商品来源
    public String mSourceSubType = "0"; // 商品来源子来源
    public int mFromPage = 0; //详情来源

    //商品SKU的一个对象容器
    public ArrayList<GoodsSKUModel> mSkuModels;
    /**
     * Passed to the fragment, to every API call in doAction, to each chosen SKU and to the
     * navigation bar. An empty string means the launch carried no trace.
     */
    public String traceId = "";
    /**
     * -1 means no index was supplied, which is the default getExtraData uses.
     */
    public int traceIndex = -1;
    /**
     * 1 means collected and 0 means not. It is loaded from goods info in bindGoodsState, flipped
     * in handleActionResult and overwritten from onActivityResult.
     */
    public int collectedState;//是否收藏
    public Disposable disposable;
    private final CompositeDisposable mActionDisposables = new CompositeDisposable();
    /**
     * Created lazily, once, by getSkuDialog. The same instance is then reused for every show.
     */
    public GoodsDetailDialog mSkuDialog;

    //商品选中状态
    public String selectedSize;
    /**
     * selectedColor is set by onKeywordSelected. Both values are passed to the SKU dialog each
     * time getSkuDialog runs.
     */
    public String selectedColor;

    /**
     * Read in the SKU dialog callback. Only 1 sends the chosen SKU to addToCart; any other value
     * takes the order-confirmation path.
     */
    public int buyMode;//1 购物车，2 立即购买
    /**
     * Taken from the result extras in onActivityResult and used to index the photo album.
     */
    public int photoAlbumPosition = -1; // photoAlbum上次滑倒的位置
    public boolean needMute = true; // 选择项目的时候，是否需要关闭声音
    /**
     * Reset to false by every primary or secondary button purchase tap, so it stays true only for
     * a dialog opened through buyNow.
     */
    public boolean internalBuyMode = false; // buyNow() 时置为true

    /**
     * Kept so onRestart can dismiss it. Its dismiss listener sets the field back to null.
     */
    public NotificationDialog notificationDialog;

    /**
     * Created on the first fly animation and added to the window decor view. Later animations
     * reuse the same view.
     */
    public ImageView mFlyImageView;


    /**
     * getExtraData reads back every extra written here. Bundle.getString with a default also
     * returns that default when the stored value is null, so a null source here becomes "0" on the
     * page.
     */
    public static void startGoodsDetail(Context context, String itemId, String goodsCurrentColor, String source, String subSource, int fromPage, String contentTitle) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("extra_goods_id", itemId);
        intent.putExtra("extra_goods_current_color", goodsCurrentColor);
        intent.putExtra("extra_source_type", source);
        intent.putExtra("extra_source_sub_type", subSource);
        intent.putExtra("extra_from_page", fromPage);
        intent.putExtra("extra_content_title", contentTitle);
        context.startActivity(intent);
    }

    /**
     * Only ID and color are sent. The source types fall back to "0", the from-page to 0, and the
     * trace values to "" and -1.
     */
    public static void startGoodsDetailWithColor(Context context, String itemId, String goodsCurrentColor) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("extra_goods_id", itemId);
        intent.putExtra("extra_goods_current_color", goodsCurrentColor);
        context.startActivity(intent);
    }

    /**
     * Empty IDs and null indexes are left out rather than stored, so getExtraData's defaults
     * apply. If all three are omitted the intent may carry no extras at all, and getExtraData then
     * shows its error toast.
     */
    public static void startGoodsDetailFromTrace(Context context, String itemId, String traceId, Integer traceIndex) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        if (!TextUtils.isEmpty(itemId)) {
            intent.putExtra("extra_goods_id", itemId);
        }
        if(!TextUtils.isEmpty(traceId)){
            intent.putExtra("extra_trace_id", traceId);
        }
        if (traceIndex != null) {
            intent.putExtra("extra_trace_index", traceIndex);
        }
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "商品详情页";
    }

    @Override
    public boolean needSetTranslucentStatus() {
        return true;
    }

    @Override
    public View getOffsetView() {
        return this.findViewById(R.id.view_navibar);
    }

    /**
     * The order of steps matters. Extras must be read before the fragment is built from them, and
     * views must be found before the navigation bar and click listeners use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Registered before the fragment is added, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Paired with popCache in onDestroy. It runs before the fragment exists, so it comes
        // before any getVideoPlayer call.
        VideoCacheManager.getOrCreate().pushCache();
        getExtraData();

        initView();

        addFragmentToActivity();
        initNavibar();

        bindClickListeners();

        logPageSource();
    }

    /**
     * With a null bundle the fields keep their initial values, a toast is shown and the activity
     * carries on with goods ID "0".
     */
    public final void getExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCurrentID = bundle.getString("extra_goods_id", "0");
            mCurrentColor = bundle.getString("extra_goods_current_color", "");
            mSourceType = bundle.getString("extra_source_type", "0");
            mSourceSubType = bundle.getString("extra_source_sub_type", "0");
            mFromPage = bundle.getInt("extra_from_page", 0);
            bundle.getString("extra_content_title", "");
            traceId = bundle.getString("extra_trace_id", "");
            traceIndex = bundle.getInt("extra_trace_index", -1);
        } else {
            UIUtils.showToast(getString(R.string.app_data_error_tip));
        }
    }

    /**
     * Must run after setContentView. Each cast must match the view type declared in the layout.
     */
    public final void initView() {
        mNavibarView = (GoodsDetailNavibarView) this.findViewById(R.id.view_navibar);
        mContactLayout = (LinearLayout) this.findViewById(R.id.ll_goods_detail_contact);
        mCollectLayout = (LinearLayout) this.findViewById(R.id.ll_goods_detail_collect);
        mCollectIcon = (ImageView) this.findViewById(R.id.iv_collect);
        mActionButton = (TextView) this.findViewById(R.id.goodsdetail_primary_btn);
        mAddCartView = this.findViewById(R.id.tv_goods_detail_cart);
        mSecondaryButton = (TextView) this.findViewById(R.id.tv_foreshow);
        mCartIconView = (ImageView) this.findViewById(R.id.iv_goods_cart_gou);
        mBottomBarView = this.findViewById(R.id.bottom_bar_goods_detail);
    }


    /**
     * After the activity is recreated, the fragment manager has already restored the fragment into
     * the container. findFragmentById then returns it, so a second copy is not added and the
     * restored one keeps its own arguments.
     */
    public final void addFragmentToActivity() {
        mGoodsDetailFragment = (GoodsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_goods_detail);

        if (mGoodsDetailFragment == null) {
            // commit() is asynchronous, so the fragment's views are not ready yet.
            // onResumeFragments does the wiring that needs them.
            mGoodsDetailFragment = GoodsDetailFragment.newInstance(mCurrentID, mCurrentColor, traceId, traceIndex);
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.fl_goods_detail, mGoodsDetailFragment).commit();
        }
    }


    public final void initNavibar() {
        // The threshold is given as 280 dp converted to pixels for the current screen density.
        mNavibarView.setScrollValue(ScreenUtils.dpToPx(280.0F));
        mNavibarView.setNavibarViewListener(new DefaultNavibarViewListener(this) {
            @Override
            public void onBackClick() {
                goBack(null);
            }

            @Override
            public void onShareClick() {
                // A share tap before the goods info or its share info has loaded does nothing.
                if (null != mGoodsDetailFragment.getGoodsInfo() && null != mGoodsDetailFragment.getGoodsInfo().getShareInfo()) {
                    ShareHelper.share(GoodsDetailActivity.this, new ShareObject(mGoodsDetailFragment.getGoodsInfo().getShareInfo()));
                }
            }

        });
    }

    /**
     * Returns quietly if the fragment has no video manager. A player detached from the page is
     * first put back through restoreVideoToPage(false) before it is released.
     */
    public void releaseVideo() {

        BackPressHandler videoManager = mGoodsDetailFragment.videoManager;

        if (videoManager == null) {
            return;
        }

        if (videoManager.isDetachedFromPage()) {
            getDetailFragment().restoreVideoToPage(false);
        }

        mGoodsDetailFragment.videoManager.getPlayer().releasePlayer();
    }

    public GoodsDetailFragment getDetailFragment() {
        return mGoodsDetailFragment;
    }


    /**
     * Only the two action buttons and the two side entries get this activity as their listener.
     * onClick tells them apart by view ID.
     */
    public final void bindClickListeners() {

        mActionButton.setOnClickListener(this);
        mSecondaryButton.setOnClickListener(this);

        mCollectLayout.setOnClickListener(this);
        mContactLayout.setOnClickListener(this);

    }

    /**
     * Every tap is ignored until the fragment has goods info, so the later getGoodsInfo calls in
     * this method see a loaded model.
     */
    @Override
    public void onClick(View v) {

        if (getDetailFragment().getGoodsInfo() == null) {
            return;
        }
        switch (v.getId()) {

            case R.id.goodsdetail_primary_btn:
            case R.id.tv_foreshow:

                // The branch is chosen by the button's visible text, so these strings must match
                // exactly what bindGoodsState or handleActionResult put on the buttons. For
                // example, a sold-out item with foreshow 1 shows the join-cart text on the
                // secondary button, so tapping it reaches the first branch with buyMode 1.
                String foreshowText = ((TextView)v).getText().toString();
                if (foreshowText.equals(getString(R.string.detail_goods_state_join_cart)) || foreshowText.equals(getString(R.string.detail_goods_state_buy))) {

                    buyMode = 1;

                    if (foreshowText.equals(getString(R.string.detail_goods_state_buy))) {
                        buyMode = 2;
                        // Only buying now requires a non-anonymous user; adding to cart does not.
                        if (ICYApplication.getUser().isAnonymousUser == 1) {
                            LoginActivity.start(this, true, false);
                            return;
                        }
                        Analytics.INSTANCE.trackGoodsModuleClick("立即购买");
                    } else {
                        Analytics.INSTANCE.trackGoodsModuleClick("加入购物车");
                    }

                    // The dialog needs a non-empty SKU list. A sold-out item opens it only when
                    // foreshow is 1, and in every other sold-out case the tap returns silently.
                    if ((null != getDetailFragment().getGoodsInfo() && null != getDetailFragment().getGoodsInfo().getSku() && getDetailFragment().getGoodsInfo().getSku().size() > 0)) {
                        if (getDetailFragment().getGoodsInfo().isSoldOut() && getDetailFragment().getGoodsInfo().getForeshow() != 1) {
                            return;
                        }
                        // Cleared here so the internal-buy flag can only come from buyNow.
                        internalBuyMode = false;
                        showSkuDialog();
                    } else {
                        UIUtils.showToast(getString(R.string.detail_goods_sku_empty_tip));
                    }

                } else if (foreshowText.equals(getString(R.string.detail_goods_state_auto_foreshow))) {
                    //开卖时间提醒

                    Analytics.EventBuilder siteId = Analytics.newEvent();
                    siteId.setEventId("click_goods_sjtx");
                    siteId.send();

                    StatisticsController.track(281, mCurrentID, "");

                    // If notifications are off, the explanatory dialog is shown just once, since
                    // the stored flag is set to false before showing it. Its dismiss listener then
                    // requests the notice, so doAction(4) runs on both paths.
                    if (!NotificationUtils.Companion.isNotificationEnabled() && AppStorage.getInstance().getBoolean("key_first_set_online_notice", true)) {
                        AppStorage.getInstance().putBoolean("key_first_set_online_notice", false);
                        notificationDialog = new NotificationDialog();
                        notificationDialog.setDismissListener(() -> {
                            doAction(4);
                            notificationDialog = null;
                        });

                        notificationDialog.setMessage(ICYApplication.baseContext.getString(R.string.set_online_notice_tip));
                        notificationDialog.show(getSupportFragmentManager(), "NotificationDialog");
                    } else {
                        doAction(4);
                    }

                } else if (foreshowText.equals(getString(R.string.detail_goods_state_have_set_notice))) {
                    //已设置
                    UIUtils.showToast(getString(R.string.detail_goods_state_have_set_notice_tip));

                } else if (foreshowText.equals(getDetailFragment().getGoodsInfo().getSoldOutBtnContent())) {
                    // A sold-out button carries the model's own text, and tapping it shows the
                    // model's toast.
                    UIUtils.showToast(getDetailFragment().getGoodsInfo().getSoldOutBtnToast());
                }

                break;

            case R.id.ll_goods_detail_contact:
                Analytics.INSTANCE.trackGoodsModuleClick("联系客服");
                Analytics.INSTANCE.trackServiceClick("商品详情页");
                //判断如果是游客身份，不允许联系卖家
                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(this, true, false);
                    return;
                }


                ICYApplication.ServerState = 0;
                //跳转到商家会话
                ContactSellerChatActivity.launch(this, 1, "", getDetailFragment().getGoodsInfo().getGoodsId());
                break;

            case R.id.ll_goods_detail_collect:

                if (ICYApplication.getUser().isAnonymousUser == 1) {
                    LoginActivity.start(this, true, false);
                    return;
                }

                // When collected the tap uncollects and returns before the module click is
                // tracked; otherwise it collects and the tracking below runs. The shown icon only
                // changes once the result arrives.
                if (collectedState == 1) {
                    doAction(6);
                    return;
                } else {
                    doAction(5);

                    if (getDetailFragment().getGoodsInfo() != null) {
                        Analytics.EventBuilder siteId = Analytics.newEvent();
                        siteId.setEventId("__collect");
                        siteId.putParam("item", getDetailFragment().getGoodsInfo().getName());
                        siteId.send();
                    }
                }
                Analytics.INSTANCE.trackGoodsModuleClick("喜欢");
                break;
            default:
                break;
        }
    }


    /**
     * The SKU listener is attached once, when the dialog is created. Each call also resets the
     * dialog's goods data, selected color and size and internal-buy flag, so calling this method
     * is also how callers refresh the dialog.
     */
    public final GoodsDetailDialog getSkuDialog() {
        if (mSkuDialog == null) {
            mSkuDialog = new GoodsDetailDialog();

            mSkuDialog.setSkuListener((goodsSKUModel, count) -> {
                if (mSkuModels == null) {
                    mSkuModels = new ArrayList<>();
                }

                // Cleared so the list holds exactly the one SKU just chosen when doAction(3) sends
                // it.
                mSkuModels.clear();


                goodsSKUModel.setCount(count);
                goodsSKUModel.setGoodsId(mCurrentID);
                goodsSKUModel.setTraceId(traceId);
                goodsSKUModel.setSourceType(mSourceType);
                goodsSKUModel.setSourceSubType(mSourceSubType);
                mSkuModels.add(goodsSKUModel);

                // The cart request starts before the analytics event is sent; its result arrives
                // later in handleActionResult.
                if (buyMode == 1) {
                    doAction(3);
                    double finalPrice = goodsSKUModel.getPrice();
                    // The VIP price is used only when it differs from the price and is non-zero.
                    // For example, price 99.0, VIP 89.0 and count 2 give 178.0, which goes to
                    // formatDecimal with 2.
                    if (goodsSKUModel.getPrice() != goodsSKUModel.getVipPrice() && goodsSKUModel.getVipPrice() != 0) {
                        finalPrice = goodsSKUModel.getVipPrice();
                    }
                    Analytics.EventBuilder siteId = Analytics.newEvent();
                    siteId.setEventId("__add_cart");
                    siteId.putParam("item", getDetailFragment().getGoodsInfo().getName());
                    siteId.putParam("amount", StringUtils.formatDecimal(count * finalPrice, 2));
                    siteId.send();
                } else {
                    // Buying now goes ahead only when the goods has a non-empty shopping link.
                    // Otherwise nothing happens and the dialog stays open.
                    if (getDetailFragment().getGoodsInfo() != null && !TextUtils.isEmpty(getDetailFragment().getGoodsInfo().getShoppingLink())) {
                        goodsSKUModel.setTraceId(traceId);
                        goodsSKUModel.setSourceType(mSourceType);
                        goodsSKUModel.setSourceSubType(mSourceSubType);
                        boolean internalBuy = false;
                        // Internal buying needs both a buyNow entry and a non-zero internal-buy
                        // value on the goods.
                        if (internalBuyMode && getDetailFragment().getGoodsInfo().getInternalBuy() != 0) {
                            internalBuy = true;
                        }
                        ConfirmOrderActivity.Companion.startConfirmOrderForSku(this, goodsSKUModel, 1, internalBuy);
                        if (null != mSkuDialog) {
                            mSkuDialog.startAnimOut();
                        }
                    }
                }

            });
        }
        // The same rule as in the listener, evaluated again so the dialog shows the current mode.
        boolean internalBuy = false;
        if (internalBuyMode && getDetailFragment().getGoodsInfo().getInternalBuy() != 0) {
            internalBuy =  true;
        }
        mSkuDialog.setGoodsData(getDetailFragment().getGoodsInfo(), selectedColor, selectedSize, internalBuy);

        return mSkuDialog;
    }



    /**
     * Chooses one of three bottom-bar states. A sold-out item with foreshow 1 gets a join-cart
     * secondary button and a reminder or already-set primary button. Any other sold-out item hides
     * the secondary button and shows the sold-out text in gray. An item on sale keeps its button
     * texts and only toggles the add-cart view.
     */
    public final void bindGoodsState() {
        if (getDetailFragment().getGoodsInfo() != null) {
            mBottomBarView.setVisibility(View.VISIBLE);
            mAddCartView.setVisibility(View.VISIBLE);
            // Syncs the local collected flag with the server's value each time goods info is
            // rebound.
            collectedState = getDetailFragment().getGoodsInfo().getIsCollected();
            // 0->未收藏状态，要显示未收藏按钮 1->收藏状态，要显示收藏按钮
            mCollectIcon.setImageResource(collectedState == 1 ? R.mipmap.ic_bottom_collected : R.mipmap.ic_bottom_no_collected);

            mSecondaryButton.setVisibility(View.VISIBLE);
            mActionButton.setTextColor(ContextCompat.getColor(this, R.color.white));

            if (getDetailFragment().getGoodsInfo().getForeshow() == 1 && getDetailFragment().getGoodsInfo().isSoldOut()) {
                mSecondaryButton.setText(R.string.detail_goods_state_join_cart);

                mActionButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                mActionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

                // A notice already set shows the have-set text, which onClick answers with a toast
                // instead of a new request.
                if (getDetailFragment().getGoodsInfo().getHasSetNoticed() == 1) {
                    mActionButton.setText(getString(R.string.detail_goods_state_have_set_notice));
                    mActionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.refresh_loading_color));
                    mActionButton.setTextColor(ContextCompat.getColor(this, R.color.gray));
                } else {
                    mActionButton.setText(getString(R.string.detail_goods_state_auto_foreshow));
                    mActionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccentArticle));
                    mActionButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                }
            } else if (getDetailFragment().getGoodsInfo().isSoldOut()){

                mSecondaryButton.setVisibility(View.GONE);
                mActionButton.setText(getDetailFragment().getGoodsInfo().getSoldOutBtnContent());
                mActionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.refresh_loading_color));
                mActionButton.setTextColor(ContextCompat.getColor(this, R.color.gray));
            } else {
                //隐藏“加入购物车”
                mAddCartView.setVisibility(getDetailFragment().getGoodsInfo().isShowAddCart() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The platform comes from the share dialog. A Bitmap extra becomes the share card image, and
     * any other extra is ignored.
     */
    @Override
    public void didClickSharePlatform(int platform, Object extra) {
        if (getDetailFragment().getGoodsInfo() != null && getDetailFragment().getGoodsInfo().getShareInfo() != null) {
            ShareObject shareObject = new ShareObject(getDetailFragment().getGoodsInfo().getShareInfo());
            shareObject.setPlatform(platform);
            if (extra instanceof Bitmap) {
                shareObject.setCardBitmap((Bitmap) extra);
            }
            ShareHelper.share(this, shareObject);
        }
    }

    /**
     * The disposable field holds only the latest subscription. Every subscription is also kept
     * in mActionDisposables, which onDestroy disposes.
     */
    public final <T extends BaseModel> Disposable subscribeResult(Observable<T> observable, int action) {
        // The action code is captured here, so each result is routed by code and not by model
        // type.
        ApiObserver<T> observer = new ApiObserver<T>() {
            @Override
            public void onNext(T model) {
                handleActionResult(model, action);
            }
        };
        observable.subscribeWith(observer);
        // The cast relies on subscribeWith returning the same observer it was given, and on that
        // observer being a Disposable.
        disposable = (Disposable) observer;
        mActionDisposables.add(disposable);
        return disposable;
    }

    // 3: 加入购物车, 4: 设置开卖提醒, 5: 收藏, 6: 取消收藏
    public final void doAction(int what) {
        // Codes other than 3 to 6 are ignored. Each code must match the cast that
        // handleActionResult applies to its result.
        switch (what) {
            case 3:
                // Sends mSkuModels, so the SKU listener must fill the list first. In the code
                // shown here, only that listener calls this code.
                subscribeResult(CartApi.addToCart(mSkuModels, CartCount.class), what);
                break;
            case 4:
                subscribeResult(GoodsApi.setOnlineNotice(mCurrentID, traceId, SuccessModel.class), what);
                break;
            case 5:
                subscribeResult(CollectApi.collectGoods(mCurrentID, traceId, SuccessModel.class), what);
                break;
            case 6:
                subscribeResult(CollectApi.cancelCollectGoods(mCurrentID, traceId, SuccessModel.class), what);
                break;
            default:
                break;
        }
    }

    /**
     * Each cast follows from the model class that doAction requested for the same code, for
     * example CartCount for 3.
     */
    public final void handleActionResult(BaseModel result, int action) {

        switch (action) {
            case 3:
                CartCount count = (CartCount) result;
                // A successful add updates the app-wide cart count, tells other pages to refresh
                // and plays the fly animation.
                if (count.getSuccess() == 1) {
                    ICYApplication.getCartCount().setCount(count.getCount());
                    //此处发生的变化,购物车页面和其他页面更新数据.
                    EventBus.getDefault().post(new TitledTextEvent(EventID.CART_REFRESH,null));
                    playCartFlyAnimation();

                    Analytics.EventBuilder otherSiteId = Analytics.newEvent();
                    otherSiteId.setEventId("click_goods_cart");
                    otherSiteId.send();
                }
                // The SKU dialog is closed whether or not the add succeeded. Going through
                // getSkuDialog also resets its data.
                getSkuDialog().startAnimOut();
                break;
            case 4:
                // On success the button shows the have-set text, so a later tap takes the toast
                // branch in onClick.
                if (((SuccessModel) result).getSuccess() == 1) {
                    mActionButton.setText(getString(R.string.detail_goods_state_have_set_notice));
                    mActionButton.setBackgroundColor(ContextCompat.getColor(this, R.color.refresh_loading_color));
                    UIUtils.showToast(getString(R.string.set_online_notice_success));
                }
                // Runs even when success is not 1, so the calendar reminder path is attempted for
                // every response.
                requestCalendarPermission();
                break;
            case 5:
            case 6:
                int success = ((SuccessModel) result).getSuccess();
                //成功改变收藏状态  1->收藏商品 0->未收藏
                collectedState = success == 1 ? (collectedState ^ 1) : collectedState;
                mCollectIcon.setImageResource(collectedState == 1 ? R.mipmap.ic_bottom_collected : R.mipmap.ic_bottom_no_collected);
                if (null != mGoodsDetailFragment.getGoodsInfo()) {
                    mGoodsDetailFragment.getGoodsInfo().setIsCollected(collectedState);
                }

                // Other pages get the goods ID and the new state as a string.
                EventBus.getDefault().post(new TitledTextEvent(EventID.GOODS_COLLECT, mCurrentID, String.valueOf(collectedState)));

                break;
            default:
                break;
        }
    }

    /**
     * Pending transactions run first, so a dialog that was just shown or dismissed is reflected in
     * the tag lookup. Together with the added, visible and removing checks, this keeps rapid taps
     * from showing the dialog twice.
     */
    public final void showSkuDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.executePendingTransactions();
        if (fragmentManager.findFragmentByTag("GoodsDetailSKU") == null) {
            if (!getSkuDialog().isAdded() && !getSkuDialog().isVisible() && !getSkuDialog().isRemoving()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                getSkuDialog().show(fragmentTransaction, "GoodsDetailSKU");
            }
        }
    }

    /**
     * Playback resumes only when the player was playing and is attached to a view of this
     * activity. A cached player can belong to a view with a different context.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.EventBuilder siteId = Analytics.newEvent();
        siteId.setEventId("enter_goods");
        siteId.send();
        if (mGoodsDetailFragment != null) {
            BackPressHandler videoManager = mGoodsDetailFragment.videoManager;
            if (videoManager != null && videoManager.getPlayer() != null) {
                if (mGoodsDetailFragment.videoManager.getPlayer().getParent() != null
                        && mGoodsDetailFragment.videoManager.getPlayer().wasPlaying()) {
                    View view = (View) mGoodsDetailFragment.videoManager.getPlayer().getParent();
                    if (view.getContext() == this) {
                        VideoManager.onResume();
                    }
                }
            }
        }
    }

    /**
     * The checks run after 200 ms, against the player's state at that moment. The fragment and
     * player are looked up again because either may be gone by then.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mGoodsDetailFragment != null) {
            BackPressHandler videoManager = mGoodsDetailFragment.videoManager;
            if (videoManager != null && videoManager.getPlayer() != null) {
                mGoodsDetailFragment.videoManager.getPlayer().postDelayed(() -> {
                    if (mGoodsDetailFragment != null) {
                        BackPressHandler videoManager1 = mGoodsDetailFragment.videoManager;
                        if (videoManager1 != null && videoManager1.getPlayer() != null) {
                            if (mGoodsDetailFragment.videoManager.getPlayer().getParent() != null
                                    && mGoodsDetailFragment.videoManager.getPlayer().isPlaying()) {
                                View view = (View) mGoodsDetailFragment.videoManager.getPlayer().getParent();
                                if (view.getContext() == this) {
                                    VideoManager.onPause();
                                }
                            }
                        }
                    }
                }, 200L);
            }
        }
    }

    /**
     * When the player is in window full screen, this back press leaves full screen and the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (!GSYVideoPlayer.backFromWindowFull(GoodsDetailActivity.this)) {
            super.onBackPressed();
        }
    }

    /**
     * Subscriptions are disposed first, so no action result reaches handleActionResult during
     * teardown.
     */
    @Override
    public void onDestroy() {
        Disposables.disposeQuietly(disposable);
        mActionDisposables.dispose();
        // 取消观察者

        EventBus.getDefault().unregister(this);
        // The cached player is removed by the goods' cache key when goods info exists. Otherwise
        // the key this activity stored in getVideoPlayer is used, if any.
        if (mGoodsDetailFragment != null && mGoodsDetailFragment.getGoodsInfo() != null) {
            VideoCacheManager.getOrCreate().removePlayer(mGoodsDetailFragment.getGoodsInfo().getCacheVideoKey());
        } else {
            // 详情页未创建时，移除本页缓存的播放器并置为null
            if (!TextUtils.isEmpty(mVideoCacheKey)) {
                VideoCacheManager.getOrCreate().removePlayer(mVideoCacheKey);
                mVideoCacheKey = null;
            }
        }

        GSYVideoPlayer.releaseAllVideos();
        // Matches the pushCache call in onCreate.
        VideoCacheManager.getOrCreate().popCache();
        super.onDestroy();
    }

    // Event

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueTextEvent event) {
        // Only GOODS_DETAIL events are handled. Each one rebinds the bottom bar and the top images
        // from the current goods info.
        if (event.getEventId() == EventID.GOODS_DETAIL) {
            bindGoodsState();
            updateTopImages();
        }
    }

    /**
     * 接收支付完成的通知
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextDataEvent event) {
        if (event.getEventId() == EventID.PAY_SUCCESS && event.getBundle() != null && event.getBundle().get("skuList") != null
                && event.getBundle().get("skuList") instanceof ArrayList) {
            ArrayList skuList = (ArrayList) event.getBundle().get("skuList");
        }
    }

    /**
     * Flies a small cart marker from the cart icon to the cart text in the navigation bar. Both
     * positions are read on screen each time.
     */
    public final void playCartFlyAnimation() {

        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];

        mCartIconView.getLocationOnScreen(fromLocation);
        mNavibarView.getCartTextView().getLocationOnScreen(toLocation);

        if (mFlyImageView == null) {
            mFlyImageView = new ImageView(this);

            // Margins position the marker in the decor view. They are set only when the view is
            // first created, and later calls move it by the freshly computed deltas.
            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(12.0F), ScreenUtils.dpToPx(12.0F));
            layoutParams.leftMargin = fromLocation[0];
            layoutParams.topMargin = fromLocation[1];
            mFlyImageView.setLayoutParams(layoutParams);
            mFlyImageView.setImageResource(R.mipmap.ic_cart_layer);
            ((ViewGroup) getWindow().getDecorView()).addView(mFlyImageView);
        }

        mFlyImageView.setVisibility(View.VISIBLE);
        // X moves linearly while Y accelerates, so the path bends. For example, from (100, 1800)
        // to (900, 80) the marker moves by 800 and by -1720.
        Animation translateAnimation_X = new TranslateAnimation(0, toLocation[0] - fromLocation[0], 0, 0);
        translateAnimation_X.setInterpolator(new LinearInterpolator());
        translateAnimation_X.setRepeatCount(0);
        translateAnimation_X.setFillAfter(true);

        Animation translateAnimation_Y = new TranslateAnimation(0, 0, 0, toLocation[1] - fromLocation[1]);
        translateAnimation_Y.setInterpolator(new AccelerateInterpolator());
        translateAnimation_Y.setRepeatCount(0);
        translateAnimation_Y.setFillAfter(true);

        // false lets each child keep its own interpolator, while the set's 800 ms duration applies
        // to both.
        AnimationSet mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(translateAnimation_X);
        mAnimationSet.addAnimation(translateAnimation_Y);
        mAnimationSet.setDuration(800);
        mAnimationSet.setFillAfter(true);

        translateAnimation_X.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After 200 ms more the marker is hidden and the navigation bar's cart count is
                // refreshed.
                mFlyImageView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFlyImageView.clearAnimation();
                        mFlyImageView.setVisibility(View.GONE);
                        mNavibarView.getCartTextView().updateCount();
                    }
                }, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mFlyImageView.startAnimation(mAnimationSet);
    }

    /**
     * Adds one calendar event at 09:00:00.000 in the default time zone on the day of the launch
     * time, which is given in seconds. For example, a launch at 21:30 gives a reminder at 09:00
     * that same day.
     */
    public final void remindForeshow() {
        if (null != getDetailFragment().getGoodsInfo()){
            if (getDetailFragment().getGoodsInfo().getForeshowTime() > 0 ) {
                if (!isFinishing()) {
                    //日历添加提醒
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(getDetailFragment().getGoodsInfo().getForeshowTime() * 1000L));
                    calendar.setTimeZone(TimeZone.getDefault());
                    calendar.set(Calendar.HOUR_OF_DAY, 9);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    String title = getDetailFragment().getGoodsInfo().getName();
                    String description = getString(R.string.remind_calendar_description, title);
                    // Returns early when that time was already recorded. The time is recorded
                    // after adding whatever the result, so later calls for the same day stop here.
                    if (CalendarReminder.INSTANCE.hasRemindTime(calendar.getTimeInMillis())) return;
                    boolean result = CalendarReminder.INSTANCE.addCalendarEvent(GoodsDetailActivity.this, calendar.getTimeInMillis(), getString(R.string.remind_calendar_title), description, 100);
                    CalendarReminder.INSTANCE.addRemindTime(calendar.getTimeInMillis());
                    if (!result) {
                        Logger2.reportError(title, new Throwable(getString(R.string.remind_calendar_failed)));
                    }
                }
            }
        }
    }

    // 已有日历读写权限时直接添加提醒，否则先申请权限
    public final void requestCalendarPermission() {
        // Both write and read permission must already be granted to skip the request.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED) {
            remindForeshow();
            return;
        }
        PermissionUtil.getInstance().request(this,
                new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"},
                new PermissionResultAdapter() {
                    @Override
                    public void onPermissionDenied(String... permissions) {
                        super.onPermissionDenied(permissions);
                        Context context = GoodsDetailActivity.this;
                        UIUtils.showConfirmDialog(context, "", context.getString(R.string.calendar_permission_denied_tip),
                                GoodsDetailActivity.this.getString(R.string.go_to_setting),
                                GoodsDetailActivity.this.getString(R.string.dialog_cancel), null, dialog -> {
                                    dialog.dismiss();
                                    NotificationUtils.Companion.openSettings(GoodsDetailActivity.this);
                                });
                    }

                    @Override
                    public void onPermissionGranted() {
                        remindForeshow();
                    }

                    // Only a toast is shown; the reminder is added only through
                    // onPermissionGranted.
                    @Override
                    public void onRationalShow(String... permissions) {
                        super.onRationalShow(permissions);
                        UIUtils.showToast(GoodsDetailActivity.this.getString(R.string.calendar_permission_rational_tip));
                    }
                });
    }

    public void scrollToImage(String pictureUrl, int position, boolean showVideo) {
        mNavibarView.loadTopImage(pictureUrl, position, showVideo);
    }

    /**
     * Builds the top image URLs in album order. getPhotoAlbum must be non-null once goods info
     * exists.
     */
    public final void updateTopImages() {
        if (getDetailFragment().getGoodsInfo() != null) {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < getDetailFragment().getGoodsInfo().getPhotoAlbum().size(); i++) {
                paths.add(getDetailFragment().getGoodsInfo().getPhotoAlbum().get(i).getImage());
            }
            mNavibarView.setTopImagePaths(paths);
            mNavibarView.setGoodsInfoModel(getDetailFragment().getGoodsInfo());
        }
    }

    public void selectNavibarTab(int position) {
        mNavibarView.selectTab(position);
    }

    /**
     * Opens only when no share dialog is held yet and share info has loaded. The goods ID is
     * passed only when the QR code switch is 1, and an empty string otherwise.
     */
    @Override
    public void showShareDialog(ShareObject shareObject) {
        if (null == shareDialogFragment) {
            if (null != getDetailFragment().getGoodsInfo() && null != getDetailFragment().getGoodsInfo().getShareInfo()) {
                setShareObject(shareObject);
                Analytics.EventBuilder eventBuilder = Analytics.newEvent();
                eventBuilder.setEventId("click_share");
                eventBuilder.putParam("page", "商品详情页");
                eventBuilder.send();
                shareDialogFragment = ShareDialogGoodsFragment.Companion.newInstance(getDetailFragment().getGoodsInfo().getShareInfo().getQrCodeSwitch() == 1 ? mCurrentID : "");
                shareDialogFragment.show(getSupportFragmentManager(), "share");
            }
        }
    }

    public void setCommentLayoutVisible(boolean visible) {
        mNavibarView.setCommentLayVisible(visible);
    }

    public void makeNavibarTransparent() {
        mNavibarView.setNavibarTransparent();
    }

    /**
     * Asks the fragment to load its detail data again.
     */
    public void refreshDetail() {
        mGoodsDetailFragment.reload();
    }

    /**
     * Dismisses the launch-notice dialog only if notifications are now enabled, for example after
     * returning from system settings with them turned on.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        if (notificationDialog != null && NotificationUtils.Companion.isNotificationEnabled()) {
            notificationDialog.dismiss();
        }
    }

    /**
     * Runs on every resume, after the fragment has resumed and its views exist, so the navigation
     * bar always points at the fragment's current list and data.
     */
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        mNavibarView.setScrollView(getDetailFragment().getRecyclerView());
        mNavibarView.setScrollToLocationListener(getDetailFragment());
        mNavibarView.setAdapterModel(getDetailFragment().getDetailData());
        mNavibarView.setTraceId(traceId);
    }

    /**
     * 微信分享成功后统计
     */

    @Override
    public void shareWxSucceed() {
        super.shareWxSucceed();
        //被分享后添加统计项
        Map<String, String> map = new HashMap<>();
        map.put("goodsid", mCurrentID);
        EventLogger.log("goods", "", "share", "", map);

    }

    /**
     * 处理商品分类
     */
    public final void logPageSource() {

        String eventId = "";
        switch (mFromPage) {
            case 6:
                eventId = "click_goods_night";
                break;
            case 7:
                eventId = "click_goods_activity";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(eventId)) {
            Analytics.EventBuilder siteId = Analytics.newEvent();
            siteId.setEventId(eventId);
            siteId.send();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handled only for request code 60 with RESULT_OK and data. Each extra is applied
        // separately.
        if (requestCode == 60 && resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("extra_event_tab_position")) {
                selectNavibarTab(data.getIntExtra("extra_event_tab_position", 0));
            }

            if (data.hasExtra("extra_collected_type") && getDetailFragment().getGoodsInfo() != null) {
                // Overwrites the local state without a request; the icon and goods info follow it.
                collectedState = data.getIntExtra("extra_collected_type", 0);
                mCollectIcon.setImageResource(collectedState == 1 ? R.mipmap.ic_bottom_collected : R.mipmap.ic_bottom_no_collected);
                getDetailFragment().getGoodsInfo().setIsCollected(collectedState);
            }

            if (data.hasExtra("extra_photo_album_position") && getDetailFragment().getGoodsInfo() != null) {
                needMute = data.getBooleanExtra("extra_need_mute", true);
                photoAlbumPosition = data.getIntExtra("extra_photo_album_position", 0);
                // The position indexes the photo album directly, so it must lie within the album.
                // For example, position 3 scrolls the navigation bar to image 3 and refreshes that
                // video holder.
                String pictureUrl = getDetailFragment().getGoodsInfo().getPhotoAlbum().get(photoAlbumPosition).getImage();
                scrollToImage(pictureUrl, photoAlbumPosition, true);
                getDetailFragment().refreshHolderVideo(photoAlbumPosition);
            }
        }

        // Runs for every result, whatever the request code.
        if (mGoodsDetailFragment != null) {

            // 视频恢复播放
            mGoodsDetailFragment.updateVideoState();
        }
    }

    /**
     * Creates the SKU dialog if needed and resets its data with the new color through getSkuDialog
     * before setting the color.
     */
    @Override
    public void onKeywordSelected(String keyword) {
        selectedColor = keyword;
        getSkuDialog().setSelectedColor(keyword);
    }

    /**
     * Players are cached under "ID&color", for example "123&red". The key is stored only when a
     * new player is built here, so onDestroy can remove it from the cache.
     */
    public StandardICYVideoPlayer getVideoPlayer(Activity activity) {

        String cacheKey = mCurrentID + "&" + mCurrentColor;
        mVideoPlayer = (StandardICYVideoPlayer) VideoCacheManager.getOrCreate().getPlayer(cacheKey);


        if (mVideoPlayer == null) {
            mVideoPlayer = new StandardICYVideoPlayer(activity);
            mVideoPlayer.setEnableShowReplayLayout(false);
            mVideoPlayer.setCanShare(false);
            mVideoCacheKey = cacheKey;
            VideoCacheManager.getOrCreate().putPlayer(mVideoCacheKey, mVideoPlayer);
        }

        return mVideoPlayer;
    }

    /**
     * 立即购买商品
     */
    public void buyNow() {
        internalBuyMode = true;
        buyMode = 2;
        showSkuDialog();
    }
}
