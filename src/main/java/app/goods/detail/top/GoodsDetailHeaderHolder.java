/*
 * Fills a product detail header from a GoodsInfoModel: a swipeable photo album, price and discount
 * labels, a time-limited discount countdown, color tags linked to album pages, promotions, and
 * bargain and internal-buy entries. setData does the full bind only when a different model with a
 * photo album arrives; for the same model it only rebuilds the pager and puts back the page. The
 * page-change listener, the color tags and the two tab buttons all move the same ViewPager, and
 * each settled page updates selectedIndex, reports the page's color to the keyword listener and
 * reports the image to the hosting activity. The context is cast to GoodsDetailActivity,
 * FragmentActivity and BaseActivity throughout. The countdown timer started here keeps running
 * until cancelCountDown is called or it finishes.
 */
package app.goods.detail.top;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.common.fragment.ScrollLookMoreTipsFragment;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.ui.page.goods.fragment.GoodsDetailPhotoAlbumFragment;
import com.teldanex.icy.ui.page.goods.fragment.GoodsDetailVideoFragment;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.ui.page.goods.promotion.GoodsDetailPromotionDialog;
import com.teldanex.icy.ui.page.goods.widget.GoodsDetailDiscountView;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.FlowLayout;
import com.yourdream.common.utils.StringUtils;
import com.teldanex.icy.widget.ShapeTextView;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.event.LinkBundleEvent;
import app.guess.GuessKeywordListener;
import app.media.Analytics;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.media.ViewFactory;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SetTextI18n")
public class GoodsDetailHeaderHolder extends BaseViewHolder<GoodsInfoModel> implements View.OnClickListener{

    /**
     * Pager position of the last settled page; album index and pager position are the same, so
     * with a video, index 0 is the video page.
     */
    private int selectedIndex ; // 当前选中的图片索引
    /**
     * First album index with no color, skipping index 0 when that is the video page; it becomes
     * the initial page when the model names no current color.
     */
    private int defaultIndex  = -1; // 默认高亮替代的图片index
    private GoodsInfoModel goods;
    private ArrayList<String> photoUrls;
    /**
     * When false, the next onPageSelected skips the scrollToImage report and sets it back to true;
     * the rebind path clears it so that restoring a page reports nothing.
     */
    private boolean autoPlay = true ;
    public ViewPager viewPager;
    protected LinearLayout priceContainer ;
    private ShapeTextView pageIndicator;
    private TextView nameView;
    private TextView brandView;
    private TextView priceView;
    private TextView soldCountView;
    private TextView originalPriceView;
    private TextView colorLabelView;
    private View vipBadgeView ;
    private ShapeTextView tabLeftButton;
    private ShapeTextView tabRightButton;
    private ShapeTextView discountTextA;
    private ShapeTextView discountTextB;
    private ShapeTextView badgeView;
    private View videoTabView;
    private RelativeLayout promotionLayout;
    private LinearLayout secondPromotionLayout;
    private TextView  promotionTypeView1;
    private TextView promotionTypeView2;
    private TextView promotionNameView1;
    private TextView promotionNameView2;
    /**
     * True when the model has a video with a non-empty link; album page 0 is then a video
     * fragment, and the indicator leaves that page out of its count.
     */
    private boolean hasVideo;
    /**
     * Player state captured when leaving the video page; only the value 2 triggers a start-button
     * click on leaving and on returning.
     */
    private int lastVideoState;
    private boolean timeLimitExpired ;
    private FlowLayout colorContainer ;
    private ImageView bargainIcon;
    private TextView bargainText;
    /**
     * Album position to color name, filled only for photos that carry a color.
     */
    private SparseArray<String> colorMap;
    /**
     * Color name to the lowest album position showing that color, used by the color tags to jump
     * the pager.
     */
    private Map<String, Integer> colorIndexMap;
    private CountDownTimer countDownTimer;
    /**
     * Holds the last ViewPager scroll state (idle, dragging, settling), not a page number.
     */
    private int currentPage;  // ViewPager 滑动状态
    /**
     * Passed to scrollToImage; set by color taps and by every scroll callback, cleared after each
     * report.
     */
    private boolean colorClicked; //点击颜色 滑动图片
    private TextView futureTipView;
    private View timeLimitLayout ;
    private GoodsDetailDiscountView discountView1;
    private String goodsId;
    private GoodsDetailPromotionDialog promotionDialog;
    private TextView thirdSupplierView ;
    private View internalBuyLayout ;
    private TextView internalBuyText ;
    private GuessKeywordListener  colorSelectListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The layout is inflated by the base holder; goodsId is handed to every photo fragment, and
     * the listener receives the name of the selected color, or an empty string when none is
     * selected.
     */
    public GoodsDetailHeaderHolder(Context context, String goodsId, ViewGroup parent, GuessKeywordListener colorSelectListener) {
        super(context, parent, R.layout.goods_detail_item_details_header);
        this.goodsId = goodsId;
        this.colorSelectListener  = colorSelectListener;
    }

    @Override
    public void findView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_page);
        priceContainer = (LinearLayout)view.findViewById(R.id.price_container);
        pageIndicator = (ShapeTextView) view.findViewById(R.id.page_indicator);
        nameView = (TextView) view.findViewById(R.id.item_name);
        brandView = (TextView) view.findViewById(R.id.brand_name);
        priceView = (TextView) view.findViewById(R.id.item_price);
        soldCountView = (TextView) view.findViewById(R.id.sale_count);
        colorContainer = (FlowLayout) view.findViewById(R.id.item_colors_container);
        originalPriceView = (TextView) view.findViewById(R.id.ori_price);
        discountView1 = (GoodsDetailDiscountView) view.findViewById(R.id.goods_detail_time_limit_discount);
        timeLimitLayout = view.findViewById(R.id.time_limit_discount_layout);
        discountTextA = (ShapeTextView)view.findViewById(R.id.goods_detail_discount_a);
        discountTextB = (ShapeTextView)view.findViewById(R.id.goods_detail_discount_b);
        colorLabelView = (TextView) view.findViewById(R.id.item_colors_label);
        futureTipView = (TextView) view.findViewById(R.id.future_overview_tip_view);
        badgeView = view.findViewById(R.id.item_badge);
        vipBadgeView = view.findViewById(R.id.vip_badge_view);
        promotionLayout = view.findViewById(R.id.goods_detail_promotion_layout);
        secondPromotionLayout = view.findViewById(R.id.second_promotion_layout);
        promotionTypeView1 = view.findViewById(R.id.goods_detail_promotion_type_name);
        promotionTypeView2 = view.findViewById(R.id.goods_detail_promotion_type_name2);
        promotionNameView1 = view.findViewById(R.id.goods_detail_promotion_name);
        promotionNameView2 = view.findViewById(R.id.goods_detail_promotion_name2);
        tabLeftButton = (ShapeTextView) view.findViewById(R.id.detail_tab_left);
        tabRightButton = (ShapeTextView) view.findViewById(R.id.detail_tab_right);
        videoTabView = view.findViewById(R.id.goods_detail_video_tag);
        bargainIcon = view.findViewById(R.id.bargain_icon);
        bargainText = view.findViewById(R.id.bargain_text);
        thirdSupplierView = view.findViewById(R.id.third_supplier_view);

        // Makes the album area as tall as the screen is wide, e.g. 1080 px tall on a 1080 px wide
        // screen.
        RelativeLayout container = (RelativeLayout)view.findViewById(R.id.header_container);
        ((ViewGroup.MarginLayoutParams)container.getLayoutParams()).height = ScreenUtils.getScreenWidth() ;
        container.requestLayout();

        internalBuyLayout = view.findViewById(R.id.layout_buy);
        internalBuyText = view.findViewById(R.id.internal_buy);
        // Buying goes straight to the activity, so this holder needs a GoodsDetailActivity as its
        // context.
        internalBuyLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                ((GoodsDetailActivity)mContext).buyNow();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The left tab jumps to page 0 (the video) only from a later page; the right tab jumps to
        // page 1 only from page 0, and logs a click every time.
        switch (v.getId()){
            case R.id.detail_tab_left:
                if (selectedIndex > 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.detail_tab_right:
                if (selectedIndex == 0) {
                    viewPager.setCurrentItem(1);
                }
                Analytics.INSTANCE.trackGoodsModuleClick("点击主图");
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindTimeLimitDiscount(){
        // Seconds until the discount ends; the timer below multiplies it by 1000, so 90 gives a
        // 90000 ms countdown that ticks once per second.
        long endLeft = goods.getTimeLimitDiscount().getEndTimeLeft();
        if (endLeft > 0){
            timeLimitLayout.setVisibility(View.VISIBLE);
            priceView.setText("¥" + StringUtils.formatDecimal(goods.getTimeLimitDiscount().getPrice(),2));
            // Strikes through the original price when the regular price, the discount price or a
            // lower VIP price undercuts it.
            if ((goods.getPrice() < goods.getOriginalPrice()) || (goods.getOriginalPrice() > goods.getTimeLimitDiscount()
                    .getPrice()) || (goods.getVipPrice() > 0 && goods.getVipPrice() < goods.getPrice())) {
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originalPriceView.setText(mContext.getString(R.string.goods_detail_original_price, StringUtils.formatDecimal(goods.getOriginalPrice(),1)));
            } else {
                originalPriceView.setVisibility(View.GONE);
            }

            double discount;
            // Discount is shown as tenths of the original price, e.g. 80 / 100 * 10 = 8.0; a zero
            // original price gives 0, which hides both labels rather than dividing by zero.
            if (goods.getOriginalPrice() != 0){
                discount = goods.getTimeLimitDiscount().getPrice() / goods.getOriginalPrice() * 10;
            } else {
                discount = 0;
            }
            if (discount > 0 && discount < 10) {
                String discountStr = StringUtils.formatDecimal(discount, 1);
                discountTextA.setText(mContext.getString(R.string.goods_detail_discount, discountStr));
                discountTextB.setText(mContext.getString(R.string.goods_detail_discount, discountStr));
                // The VIP level chooses which of the two discount labels shows the same text.
                if (goods.getVipLevel() > 0){
                    discountTextA.setVisibility(View.VISIBLE);
                    discountTextB.setVisibility(View.GONE);
                }else {
                    discountTextB.setVisibility(View.VISIBLE);
                    discountTextA.setVisibility(View.GONE);
                }
            }else {
                discountTextA.setVisibility(View.GONE);
                discountTextB.setVisibility(View.GONE);
            }

            discountView1.setTimes(DateUtils.toCountdownTimes(endLeft));
            discountView1.setVisibility(View.VISIBLE);
            // The old timer is stopped first so that only one countdown ever ticks the view.
            cancelCountDown();
            countDownTimer = new CountDownTimer(endLeft * 1000L,1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    discountView1.tick();
                }

                @Override
                public void onFinish() {
                    // When the discount ends the activity reloads the detail, since prices change
                    // once the discount ends, and the countdown row is hidden.
                    if (!timeLimitExpired){
                        timeLimitExpired = true;
                    }
                    if (mContext instanceof GoodsDetailActivity){  //有结束时间需要重新加载数据
                        ((GoodsDetailActivity)mContext).refreshDetail();
                    }
                    timeLimitLayout.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        }else {
            // No time left: the countdown row and the non-VIP discount label are hidden.
            timeLimitLayout.setVisibility(View.GONE);
            discountTextB.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the running timer and clears the reference; it does nothing when no timer is set, so
     * repeated calls are harmless.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 离开视频页时暂停播放，回到视频页时恢复播放
    private void handlePageSwitch(int position){
        // Leaving page 0 with a video records the player state and clicks the start button if it
        // was 2; returning to page 0 clicks it again only if the recorded state was 2.
        if (hasVideo && (selectedIndex == 0) && (position != selectedIndex)){
            lastVideoState = ((GoodsDetailActivity)mContext).getDetailFragment().videoManager.getPlayer()
                    .getCurrentState();
            if (lastVideoState == 2) {
                ((GoodsDetailActivity) mContext).getDetailFragment().videoManager.getPlayer().getStartButton()
                        .performClick();
            }
        }else if (hasVideo && (position == 0) && (selectedIndex != position)){
            if (lastVideoState == 2){
                ((GoodsDetailActivity) mContext).getDetailFragment().videoManager.getPlayer().getStartButton()
                        .performClick();
            }
        }
    }

    private void bindClickListeners(){
        tabLeftButton.setOnClickListener(this);
        tabRightButton.setOnClickListener(this);
    }

    @Override
    public void setData(final GoodsInfoModel info) {
        // A full bind runs only for a new model instance with a non-null album; the same instance,
        // or one without an album, takes the rebind branch at the end when a model is already
        // bound.
        if (goods != info && info.getPhotoAlbum() != null) {
            goods = info;
            hasVideo = goods.getVideo() != null && !TextUtils.isEmpty(goods.getVideo().getVideoLink());
            pageIndicator.setVisibility(hasVideo? View.GONE : View.VISIBLE);
            videoTabView.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
            bindClickListeners();
            photoUrls = new ArrayList<>();
            colorMap = new SparseArray<>();
            // Builds the URL list and the color map together; selectedIndex ends on the last photo
            // whose color matches the current color, e.g. colors [red, blue, red] with current red
            // select index 2.
            for (int i = 0; i < goods.getPhotoAlbum().size(); i++) {
                photoUrls.add(goods.getPhotoAlbum().get(i).getImage());
                if (!TextUtils.isEmpty(goods.getPhotoAlbum().get(i).getColor())) {
                    colorMap.put(i, info.getPhotoAlbum().get(i).getColor());
                    if (goods.getPhotoAlbum().get(i).getColor().equals(goods.getCurrentColor())) {
                        selectedIndex = i;
                    }
                } else {
                    // Index 0 counts only when it is not the video page, so with a video the
                    // default is the first colorless photo after it.
                    if (defaultIndex == -1 && ((i == 0 && !hasVideo) || i > 0)) {
                        defaultIndex = i;
                    }
                }
            }

            // A new adapter is built on each full bind because the page count and content depend
            // on the new album.
            viewPager.setAdapter(new PhotoAlbumPagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager()));
            // Removes the previous listener so that pages are not handled twice after a rebind.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    currentPage = state;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // Dragging past the last photo by at least 60 dp and letting go moves to the
                    // trailing tips page at position album size; on a 3x screen that is 180 px.
                    if ((position == goods.getPhotoAlbum().size() - 1) && (currentPage == ViewPager.SCROLL_STATE_SETTLING)) {
                        if (positionOffsetPixels >= ScreenUtils.dpToPx(60)) {
                            viewPager.setCurrentItem(position + 1, true);
                        }
                    }
                    // While the last photo is being dragged, an event tells the tips page whether
                    // the 60 dp threshold is passed (1) or not yet (0).
                    if ((position == goods.getPhotoAlbum().size() - 1) && (currentPage == ViewPager.SCROLL_STATE_DRAGGING)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("scroll_status",positionOffsetPixels >= ScreenUtils.dpToPx(60) ? 1:0);
                        LinkBundleEvent scrollEvent = new LinkBundleEvent(EventID.GOODS_SCROLL_TIPS, bundle);
                        EventBus.getDefault().post(scrollEvent);
                    }
                    // Any scroll marks the next selection as a user move, so it reports the page
                    // and scrolls the activity.
                    colorClicked = true;
                    autoPlay = true;
                }

                @Override
                public void onPageSelected(final int position) {
                    ((GoodsDetailActivity)mContext).photoAlbumPosition = -1;
                    handlePageSwitch(position);
                    // Landing on the tips page switches the activity to navigation tab 2 after 100
                    // ms and snaps back to selectedIndex, which still holds the previous page
                    // because of the early return.
                    if (position == viewPager.getAdapter().getCount() - 1){
                        viewPager.postDelayed(() -> {
                            ((GoodsDetailActivity) mContext).selectNavibarTab(2);
                            viewPager.setCurrentItem(selectedIndex, false);
                        },100L);
                        return;
                    }
                    // Leaves the video page out of the count, e.g. 6 album entries with a video at
                    // position 3 read "3/5".
                    pageIndicator.setText((position + 1 - (hasVideo? 1 : 0)) + "/" + (goods.getPhotoAlbum().size() -(hasVideo? 1 : 0)));
                    // A photo's own future-stock tip wins; otherwise the model-wide tip shows on
                    // colorless photos or on the video page.
                    if (!TextUtils.isEmpty(goods.getPhotoAlbum().get(position).skuFutureTip)) {
                        futureTipView.setVisibility(View.VISIBLE);
                        futureTipView.setText(mContext.getString(R.string.item_future_tip_with_color,goods.getPhotoAlbum().get(position).getColor(),goods.getPhotoAlbum().get(position).skuFutureTip));
                    }else if (!TextUtils.isEmpty(info.getFutureColorTips()) &&
                            (TextUtils.isEmpty(colorMap.get(position)) || (hasVideo && position == 0))) {
                        futureTipView.setText(info.getFutureColorTips());
                        futureTipView.setVisibility(View.VISIBLE);
                    } else {
                        futureTipView.setVisibility(View.GONE);
                    }
                    // The page's color is looked up in the model's color list; a colorless page
                    // gives -1, which clears the selection.
                    updateColorSelection(goods.getColors().indexOf(colorMap.get(position)));
                    if (hasVideo){
                        updateTabStyles(position);
                    }
                    selectedIndex = position;
                    if (autoPlay) {
                        ((GoodsDetailActivity) mContext).scrollToImage(goods.getPhotoAlbum().get(position).getImage(), position, colorClicked);
                        colorClicked = false;
                    }else {
                        autoPlay = true;
                    }
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);

            // Shows a price preview scaled to 165 dp wide with height kept in ratio, e.g. a 330 x
            // 200 image gives about 100 dp high; otherwise an activity label spans the screen
            // width.
            priceContainer.removeAllViews();
            if (goods.getPricePreview() != null && goods.getPricePreview().getRect() != null && goods.getPricePreview().getImage() != null) {
                int previewWidth = ScreenUtils.dpToPx(165);
                int previewHeight = (int) ((previewWidth * 1F * goods.getPricePreview().getImage().getHeight()) / goods.getPricePreview().getImage().getWidth());
                RelativeLayout.LayoutParams previewParam = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                View previewView = ViewFactory.createPricePreviewView(mContext, goods.getPricePreview(), previewWidth);
                priceContainer.addView(previewView,previewParam);
            }else if (goods.getActivityLabel() != null && !TextUtils.isEmpty(goods.getActivityLabel().getImage())){
                View activityView = ViewFactory.createActivityLabelView(mContext,info.getActivityLabel(), ScreenUtils.getScreenWidth());
                priceContainer.addView(activityView);
            }

            // Sets the future tip for page 0 with the same rules as onPageSelected, since the
            // first page may not fire a selection.
            if (info.getPhotoAlbum() != null && info.getPhotoAlbum().size() > 0 && !TextUtils.isEmpty(info.getPhotoAlbum().get(0).skuFutureTip)) {
                futureTipView.setVisibility(View.VISIBLE);
                futureTipView.setText(mContext.getString(R.string.item_future_tip_with_color,info.getPhotoAlbum().get(0).getColor(),goods.getPhotoAlbum().get(0).skuFutureTip));
            } else if (!TextUtils.isEmpty(info.getFutureColorTips()) &&
                    (TextUtils.isEmpty(colorMap.get(0)) || hasVideo)) {
                futureTipView.setText(info.getFutureColorTips());
                futureTipView.setVisibility(View.VISIBLE);
            } else {
                futureTipView.setVisibility(View.GONE);
            }
            badgeView.setVisibility(info.badgeTipVisible() ? View.VISIBLE : View.GONE);
            badgeView.setSolidColor(info.getBadgeTipColor(mContext, info.getBadge()));
            badgeView.setText(info.getBadgeName(mContext, info.getBadge()));

            UIUtils.setTextOrHide(nameView, info.getName());
            // Brand line is the brand, the sub name, or both joined by the supplier format,
            // depending on which are non-empty.
            String brand = "";
            if (TextUtils.isEmpty(info.getBrand()) && !TextUtils.isEmpty(info.getSubName())) {
                brand = info.getSubName();
            } else if (!TextUtils.isEmpty(info.getBrand()) && !TextUtils.isEmpty(info.getSubName())) {
                brand = String.format(mContext.getString(R.string.supplier_copy), info.getBrand(), info.getSubName());
            } else if (!TextUtils.isEmpty(info.getBrand()) && TextUtils.isEmpty(info.getSubName())) {
                brand = info.getBrand();
            }
            UIUtils.setTextOrHide(brandView, brand);
            UIUtils.setTextOrHide(priceView, info.getShowPrice());
            soldCountView.setText(mContext.getString(R.string.sale_count, info.getSoldInOuter()));

            // Discount here keeps two decimals, e.g. 59 / 99 * 10 gives 5.96, while the time-limit
            // label keeps one.
            if ((info.getPrice() < info.getOriginalPrice()) || (info.getVipPrice() > 0 && info.getVipPrice() < info.getPrice())) {
                if (info.getPrice() < info.getOriginalPrice()) {
                    String discountStr = StringUtils.formatDecimal(info.getPrice() / info.getOriginalPrice() * 10, 2);
                    discountTextA.setText(mContext.getString(R.string.pdp_discount, discountStr));
                }
                originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originalPriceView.setText(mContext.getString(R.string.goods_detail_original_price, StringUtils.formatDecimal(info.getOriginalPrice(),1)));
                discountTextA.setVisibility(View.VISIBLE);
                originalPriceView.setVisibility(View.VISIBLE);
            } else {
                discountTextA.setVisibility(View.GONE);
                originalPriceView.setVisibility(View.GONE);
            }

            // Start time is in seconds: a discount that has already started binds now, otherwise
            // binding is posted on the discount label after timeLeft * 1000 ms.
            if (info.getTimeLimitDiscount() != null){
                long timeLeft = info.getTimeLimitDiscount().getStartTimeLeft();
                if (timeLeft <= 0){
                    bindTimeLimitDiscount();
                }else {
                    discountView1.setVisibility(View.GONE);
                    discountTextA.postDelayed(this::bindTimeLimitDiscount, timeLeft * 1000);
                }
            }
            // A lower VIP price replaces the price text set above.
            if (info.getVipPrice() > 0 && info.getVipPrice() < info.getPrice()) {
                String priceStr = StringUtils.formatDecimal(info.getVipPrice(), 2);
                priceView.setText("¥" + priceStr);
            }
            vipBadgeView.setVisibility(info.getVipLevel() > 0 && info.isShowVipBadge() ? View.VISIBLE : View.GONE);
            vipBadgeView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                }
            });

            // 颜色
            colorIndexMap = new HashMap<>();
            if (info.getColors() != null && info.getColors().size() > 0) {
                colorContainer.removeAllViews();
                for (int i = 0; i < info.getColors().size(); i++) {
                    boolean exists = false;
                    final String color = info.getColors().get(i);
                    for (int j = 0; j < colorMap.size(); j++) {
                        int key = colorMap.keyAt(j);
                        if (colorMap.get(key) != null && colorMap.get(key).equals(color)) {
                            colorIndexMap.put(color, key);
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        TextView colorView = createColorTag(color);
                        // Tapping the color already on screen only refreshes the highlight; any
                        // other color jumps the pager without animation, and onPageSelected does
                        // the rest.
                        colorView.setOnClickListener(v -> {
                            autoPlay = true; //点击color 时判断是否有变化 如果selectedIndex == colorIndexMap.get(color) 不切换 忽略这次操作
                            colorClicked = true;
                            if (colorIndexMap.get(color) != null) {
                                if (selectedIndex == colorIndexMap.get(color)) {
                                    updateColorSelection(goods.getColors().indexOf(colorMap.get(selectedIndex)));
                                    return;
                                }
                                viewPager.setCurrentItem(colorIndexMap.get(color), false);
                            }
                        });
                        colorContainer.addView(colorView);
                    }
                }
                // Hides the color label and row when no color matched a photo.
                if (colorContainer.getChildCount() <= 0) {
                    colorLabelView.setVisibility(View.GONE);
                    colorContainer.setVisibility(View.GONE);
                }
            }

            // With selectedIndex still 0, a named current color is highlighted; with no current
            // color the first colorless photo is used.
            if (selectedIndex == 0) {
                if (!TextUtils.isEmpty(info.getCurrentColor())) {
                    updateColorSelection(goods.getColors().indexOf(colorMap.get(selectedIndex)));
                } else if (defaultIndex != -1) {
                    selectedIndex = defaultIndex;
                }
            }
            // A page the activity asked to restore wins; otherwise a video or any icon images
            // force the first page.
            if (((GoodsDetailActivity)mContext).photoAlbumPosition != -1){
                selectedIndex = ((GoodsDetailActivity)mContext).photoAlbumPosition ;
            }else if (hasVideo || !goods.getIconImages().isEmpty()) {
                selectedIndex = 0;
            }
            // The indicator and the activity report are set here as well as in onPageSelected, so
            // the first page shown is reported even if no selection fires.
            viewPager.setCurrentItem(selectedIndex, false);
            pageIndicator.setText((selectedIndex + 1 - (hasVideo? 1 : 0)) + "/" + (goods.getPhotoAlbum().size() -(hasVideo? 1 : 0)));
            ((GoodsDetailActivity) mContext).scrollToImage(goods.getPhotoAlbum().get(selectedIndex).getImage(), selectedIndex, colorClicked);

            //促销
            bindPromotions(info);

            //降价
            if (TextUtils.isEmpty(goods.getBargainLink())){
                bargainIcon.setVisibility(View.GONE);
                bargainText.setVisibility(View.GONE);
            }else {
                bargainIcon.setVisibility(View.VISIBLE);
                bargainText.setVisibility(View.VISIBLE);
            }
            bargainIcon.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    DeepLinkRouter.openUri(goods.getBargainLink(),mContext);
                }
            });
            // The text taps the icon, so both share the debounced deep-link handler.
            bargainText.setOnClickListener(v -> bargainIcon.performClick());

            thirdSupplierView.setVisibility(info.isThirdSupplier()? View.VISIBLE:View.GONE);

            // Internal buy shows unless its flag is 0, with the amount to two decimals after the
            // cash label.
            internalBuyLayout.setVisibility(info.getInternalBuy() == 0? View.GONE:View.VISIBLE);
            internalBuyText.setText(mContext.getString(R.string.cash)+ StringUtils.formatDecimal(info.getInternalAmount(),2));
        }else if (goods != null) {
            // Same model again: the pager is rebuilt and re-positioned, and autoPlay is off so
            // this restore does not report to the activity.
            autoPlay = false;
            // Clearing the adapter first makes the pager drop its pages before the new adapter is
            // set.
            viewPager.setAdapter(null);
            viewPager.setAdapter(new PhotoAlbumPagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager()));
            // A restore position from the activity is used once and then cleared; otherwise the
            // last selected page is kept.
            if (((GoodsDetailActivity)mContext).photoAlbumPosition != -1){
                viewPager.setCurrentItem(((GoodsDetailActivity)mContext).photoAlbumPosition,false);
                ((GoodsDetailActivity)mContext).photoAlbumPosition = -1;
            }else {
                viewPager.setCurrentItem(selectedIndex, false);
            }

        }
    }


    /**
     * Jumps without animation; the page listener still handles the new selection.
     */
    public void showPage(int position){
        viewPager.setCurrentItem(position,false);
    }

    /**
     * Shows at most the first two promotions; the second row appears only when there are two or
     * more.
     */
    private void bindPromotions(final GoodsInfoModel info){
        if (info.getPromotions() == null || info.getPromotions().size() == 0) {
            promotionLayout.setVisibility(View.GONE);
        } else {
            promotionLayout.setVisibility(View.VISIBLE);
            secondPromotionLayout.setVisibility(View.GONE);
            for (int i = 0;i < info.getPromotions().size() && i < 2; i ++){
                if (i==0){
                    promotionTypeView1.setText("【"+info.getPromotions().get(i).getType()+"】");
                    promotionNameView1.setText(info.getPromotions().get(i).getName());
                }else{
                    secondPromotionLayout.setVisibility(View.VISIBLE);
                    promotionTypeView2.setText("【"+info.getPromotions().get(i).getType()+"】");
                    promotionNameView2.setText(info.getPromotions().get(i).getName());
                }
            }
            promotionLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The dialog is built once and reused; its promotions are reset on each tap,
                    // and it is shown only when not already added, visible or being removed, so
                    // rapid taps cannot add it twice.
                    if (promotionDialog == null){
                        promotionDialog = new GoodsDetailPromotionDialog();
                    }
                    promotionDialog.setPromotions(info.getPromotions());
                    if (!promotionDialog.isAdded() && !promotionDialog.isVisible() && !promotionDialog.isRemoving()) {
                        FragmentTransaction transaction = ((BaseActivity) mContext).getSupportFragmentManager().beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        promotionDialog.show(transaction, "goodsDetailPromotion");
                    }
                }
            });
        }
    }

    /**
     * Sends the name of the color at that position, or an empty string for null or -1, and selects
     * only the tag whose child index equals the position.
     */
    private void updateColorSelection(Integer position) {
        colorSelectListener.onKeywordSelected(position == null || position == -1? "" : goods.getColors().get(position));
        for(int i = 0; i < colorContainer.getChildCount(); i++){
            colorContainer.getChildAt(i).setSelected(position != null && position == i);
        }
    }

    /**
     * Builds a color tag sized by dp padding and minimum size, with a selector text color and
     * background so that setSelected changes its look; text stays on one line and is cut with an
     * ellipsis.
     */
    private TextView createColorTag(final String color) {
        TextView colorView = new TextView(mContext);
        colorView.setText(color);
        int horizontalPadding = ScreenUtils.dpToPx(16);
        int verticalPadding = ScreenUtils.dpToPx(5.5f);
        colorView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        colorView.setMinHeight(ScreenUtils.dpToPx(30));
        colorView.setTextSize(14);
        colorView.setMinWidth(ScreenUtils.dpToPx(60));
        colorView.setIncludeFontPadding(false);
        colorView.setGravity(Gravity.CENTER);
        colorView.setBackgroundResource(R.drawable.icy_bg_item_colors);
        colorView.setSingleLine(true);
        colorView.setEllipsize(TextUtils.TruncateAt.END);
        colorView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_item_color_text));
        colorView.setActivated(true);
        return colorView;
    }

    /**
     * Pages after the video highlight the right tab and show the indicator; page 0 highlights the
     * left tab and hides it.
     */
    private void updateTabStyles(int position){
        if (position > 0){
            pageIndicator.setVisibility(View.VISIBLE);
            tabRightButton.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tabRightButton.setSolidColor(ContextCompat.getColor(mContext,R.color.black_alpha30));
            tabLeftButton.setSolidColor(ContextCompat.getColor(mContext,R.color.white_alpha80));
            tabLeftButton.setTextColor(ContextCompat.getColor(mContext,R.color.dark_text));
            Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.ic_video_play_dark);
            // setCompoundDrawables draws using the bounds already set, so the bounds are set from
            // the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tabLeftButton.setCompoundDrawables(drawable,null,null,null);
        }else{
            pageIndicator.setVisibility(View.GONE);
            tabRightButton.setTextColor(ContextCompat.getColor(mContext,R.color.dark_text));
            tabRightButton.setSolidColor(ContextCompat.getColor(mContext,R.color.white_alpha80));
            tabLeftButton.setSolidColor(ContextCompat.getColor(mContext,R.color.black_alpha30));
            tabLeftButton.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.ic_video_play);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tabLeftButton.setCompoundDrawables(drawable,null,null,null);
        }
    }


    /**
     * Supplies one fragment per album entry plus a trailing tips page.
     */
    private class PhotoAlbumPagerAdapter extends FragmentPagerAdapter {
        public PhotoAlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One extra for the tips page, e.g. 5 album entries give 6 pages.
            return goods.getPhotoAlbum() != null ? goods.getPhotoAlbum().size() + 1 : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // With a video, album entry 0 is replaced by the video fragment.
            if (hasVideo && position == 0){
                return GoodsDetailVideoFragment.newInstance(goods.getVideo());
            }
            if (position == goods.getPhotoAlbum().size()){  //没有更多提示
                return ScrollLookMoreTipsFragment.newInstance(0);
            }
            GoodsDetailPhotoAlbumFragment fragment = GoodsDetailPhotoAlbumFragment.newInstance(goods, goods.getPhotoAlbum().get(position).getImage(), photoUrls, goodsId, position);
            // Icon images come first and fit whole, later photos are cropped; with 2 icon images
            // and a video, positions 1 and 2 fit, without a video positions 0 and 1 do.
            if (hasVideo  && position > goods.getIconImages().size() || !hasVideo && position >= goods.getIconImages().size()){
                fragment.scaleType = ScalingUtils.ScaleType.CENTER_CROP;
            }else {
                fragment.scaleType = ScalingUtils.ScaleType.FIT_CENTER;
            }
            return fragment;
        }
    }
}
