/*
 * Product detail top bar that sits over a scrolling content list. It fades in as the list scrolls,
 * using alpha = scrollOffset / scrollValue, and highlights one of four tabs by scroll position
 * while the user is touching the list. Tab clicks pass their index to ScrollToLocationListener,
 * icon clicks go to NavibarListener as numeric action codes, and the top image opens an image
 * browser. Before scrolling, setScrollView needs an ICYRecyclerView with an
 * ImproveLinearLayoutManager, adapterModel must be set, and scrollValue should be positive.
 */
package com.teldanex.icy.ui.page.navibar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.recyclerview.ICYRecyclerView;
import com.teldanex.icy.base.recyclerview.ImproveLinearLayoutManager;
import com.teldanex.icy.common.ZoomableActivity;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.util.UIUtils;

import app.navibar.NavibarListener;
import app.media.Analytics;
import app.util.StatusBarUtils;
import app.util.ScreenUtils;
import app.goods.detail.GoodsImagePageData;
import app.goods.detail.items.GoodsDetailItemBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页面的头部导航栏
 * 包括几部分,导航标签,购物车角标,返回按钮,商品图片,购物车按钮,标签[图片,评论,尺码],分享按钮
 */
public class GoodsDetailNavibarView extends RelativeLayout implements View.OnClickListener {
    public View backView;//返回键
    public ICYDraweeView topImage;//顶部的商品图片 设计中似乎没有,但是是透明度由0到1
    public ImageView backIcon;//返回箭头
    public ImageView cartIcon;//购物车图标
    public ImageView shareIcon;//右上角分享按钮
    public CartTextView cartTextView;//购物车角标
    public View topShadow;//顶部阴影
    public View titleBackground;//导航条白色背景
    public TextView tabFirst;//第一个标签【图片】
    public TextView tabSecond;//第二个tab是评论
    public TextView tabThird;//第三个是尺码
    public TextView tabFourth; //第四个tab是相关推荐

    public Context context;

    /**
     * The position handed to the image browser when the top image is clicked. It is set only by
     * loadTopImage.
     */
    public int imageIndex;
    public ArrayList<String> topImagePaths;
    public GoodsInfoModel goodsInfoModel;
    public String traceId;
    public NavibarListener navibarViewListener;

    public void setAdapterModel(GoodsDetailItemBuilder adapterModel) {
        this.adapterModel = adapterModel;
    }

    public GoodsDetailItemBuilder adapterModel;//用于控制标签点击自动跳转的位置

    //用于控制根据滑动距离自动变化标签的选中位置
    public RecyclerView contentRecyclerView;
    /**
     * Maps each tab view id to 0..3, in the same order as textViews, so that clicks and updateTabs
     * agree.
     */
    public SparseIntArray idToIndex;
    public List<TextView> textViews;
    public List<ImageView> imageViews;

    //向其他Activity回传数据
    public ScrollToLocationListener scrollToLocationListener;
    //视图下滑的距离达到迁移这个值后 视图完全变为深色
    //快速滑动导致最后唯一显示正确的滑动距离的imageview被回收时,用于中间值的补救距离值
    public int scrollValue;
    //滑动后的实际距离用于滑动状态改变
    //用于修正实时滑动的距离
    public int scrollOffset;
    /**
     * Passed with each section start to getOffsetForPosition when picking the highlighted tab.
     */
    public final int navibarHeight = ScreenUtils.dpToPx(80.0F);

    public void setScrollToLocationListener(ScrollToLocationListener scrollToLocationListener) {
        this.scrollToLocationListener = scrollToLocationListener;
    }

    public void setNavibarViewListener(NavibarListener navibarViewListener) {
        this.navibarViewListener = navibarViewListener;
    }
    public void setScrollValue(int scrollValue) {
        this.scrollValue = scrollValue;
    }
    public void setTopImagePaths(ArrayList<String> topImagePaths) {
        this.topImagePaths = topImagePaths;
    }
    public GoodsDetailNavibarView(Context context) {
        this(context, null);
    }
    public GoodsDetailNavibarView(Context context, AttributeSet set) {
        this(context, set, 0);
    }
    /**
     * initView must run first, because bindClickListeners and updateTabs use the fields and lists
     * it fills. The bar then starts fully transparent with the first tab highlighted.
     */
    public GoodsDetailNavibarView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        this.context = context;
        imageViews = new ArrayList<ImageView>();
        textViews = new ArrayList<TextView>();
        idToIndex = new SparseIntArray();
        initView(context);
        bindClickListeners();
        applyAlpha(0.0f);
        updateTabs(idToIndex.get(R.id.tab_item_text_discovery));
    }

    public CartTextView getCartTextView() {
        return cartTextView;
    }


    //设置出入的商品model
    public void setGoodsInfoModel(GoodsInfoModel goodsInfoModel) {
        this.goodsInfoModel = goodsInfoModel;
    }

    public final void bindClickListeners() {
        backView.setOnClickListener(this);//标记返回键
        topImage.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        cartIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        tabThird.setOnClickListener(this);
        tabFourth.setOnClickListener(this);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_detail_nav_bar, this);
        backView = view.findViewById(R.id.rl_menubar_item_back_cursor_conatainer);
        backIcon = (ImageView) view.findViewById(R.id.iv_menubar_item_back_cursor);
        cartIcon = (ImageView)view.findViewById(R.id.iv_menubar_item_cart_cursor);
        shareIcon = (ImageView)view.findViewById(R.id.iv_menubar_item_share_cursor);
        topImage = (ICYDraweeView) view.findViewById(R.id.iv_topbar_image);
        cartTextView = (CartTextView)view.findViewById(R.id.cart_text_view);
        topShadow = view.findViewById(R.id.v_top_shadow);
        titleBackground = view.findViewById(R.id.rl_tab_title_background);
        tabFirst = (TextView) view.findViewById(R.id.tab_item_text_discovery);
        tabSecond = (TextView) view.findViewById(R.id.tab_item_text_comment);
        tabThird = (TextView) view.findViewById(R.id.tab_item_text_attribute);
        tabFourth = (TextView)view.findViewById(R.id.tab_item_text_recommend);
        textViews.add(tabFirst);
        textViews.add(tabSecond);
        textViews.add(tabThird);
        textViews.add(tabFourth);
        idToIndex.put(R.id.tab_item_text_discovery, 0);
        idToIndex.put(R.id.tab_item_text_comment, 1);
        idToIndex.put(R.id.tab_item_text_attribute, 2);
        idToIndex.put(R.id.tab_item_text_recommend, 3);
    }

    /**
     * commentHidden makes the scroll listener highlight the first tab instead of the hidden
     * comment tab.
     */
    public void setCommentLayVisible(boolean isVisible){
        tabSecond.setVisibility(isVisible ? VISIBLE : GONE);
        commentHidden = !isVisible;
    }

    public void setNavibarTransparent() {
        applyAlpha(0.0f);
        // Resets the offset so the next scroll measures from zero again.
        scrollOffset = 0;
    }

    public final void applyAlpha(float percent) {

        // Clamps to 0..1, because the scroll ratio can exceed 1 or fall below 0.
        if (percent > 1) {
            percent = 1;
        }
        if (percent < 0) {
            percent = 0;
        }
        //文字透明度渐变

        topImage.setVisibility(percent <= 0 ? View.GONE : View.VISIBLE);
        topShadow.setVisibility(percent <= 0 ? View.GONE : View.VISIBLE);

        titleBackground.setVisibility(percent < 1 ? View.GONE : View.VISIBLE);

        for (int i = 0;i < textViews.size();i++){
            textViews.get(i).setAlpha(percent);
            if (i < imageViews.size()) {
                imageViews.get(i).setAlpha(percent);
            }
        }
        topImage.setAlpha(percent);
        backView.setAlpha(percent);

        //根据base activity不同设置状态栏背景
        if (context instanceof BaseActivity && ((BaseActivity) context).needSetTranslucentStatus() && getLayoutParams() != null) {
                StatusBarUtils.setStatusBarColorLegacy((Activity) context, Color.WHITE, (int) (percent * 255));

        }
        // Icons fade out, then fade back in with dark variants. At 0.3 the light icons get alpha
        // 0.7; at 0.8 the dark icons get alpha 0.8.
        if (percent > 0.5f) {
            backIcon.setImageResource(R.drawable.ic_navibar_icon_back_404040);
            cartIcon.setImageResource(R.drawable.ic_navibar_icon_cart_404040);
            shareIcon.setImageResource(R.drawable.ic_navibar_icon_share_404040);
        } else {
            backIcon.setImageResource(R.drawable.ic_navibar_icon_back);
            cartIcon.setImageResource(R.drawable.ic_navibar_icon_cart);
            shareIcon.setImageResource(R.drawable.ic_navibar_icon_share);
            percent = 1 - percent;
        }
        backIcon.setAlpha(percent);
        cartIcon.setAlpha(percent);
        shareIcon.setAlpha(percent);
    }

    /**
     * canUpdate turns false once the list leaves the idle state and is never set back within this
     * class. After the first scroll, only calls with isAEvent true change the image.
     */
    public void loadTopImage(String imagePath,int imageIndex, boolean isAEvent) {
        if (canUpdate || isAEvent) {
            this.imageIndex = imageIndex;
            UIUtils.loadImageWithBgColorMedium(imagePath,topImage,500);
        }
    }

    /**
     * Any index outside 0..3 yields an empty title.
     */
    public final String getTabTitle(int index){
        switch (index) {
            case 0:
                return getContext().getString(R.string.goods_detail_picture);
            case 1:
                return getContext().getString(R.string.goods_detail_comment);
            case 2:
                return getContext().getString(R.string.property_detail);
            case 3:
                return getContext().getString(R.string.goods_detail_with_it);
        }
        return "";
    }
    /**
     * 跟踪Tab点击
     *
     * @param index tab的index
     */
    public final void trackTab(int index) {
        Analytics.INSTANCE.trackEvent(getTabTitle(index));
    }

    /**
     * nav点击的回调事件,统一处理nav的所有操作
     * @param action nav点击的动作类型
     */
    public final void dispatchNavAction(int action){
        // With no listener set, every nav click is dropped.
        if(navibarViewListener == null){
            return;
        }

        // Codes: 1 is back, 2 is share, 7 is cart. Any other code is ignored.
        switch (action){
            case 1:
                //返回
                navibarViewListener.onBackClick();
                break;
            case 2:
                //分享
                navibarViewListener.onShareClick();
                break;
            case 7:
                //购物车
                navibarViewListener.onCartClick();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // backView is registered, but its container id has no case here, so only the arrow's own
        // id triggers back.
        switch (v.getId()) {
            case R.id.iv_menubar_item_back_cursor:
                dispatchNavAction(1);
                break;
            case R.id.iv_menubar_item_cart_cursor:
                dispatchNavAction(7);
                Analytics.INSTANCE.trackEvent("进入购物车");
                break;
            case R.id.iv_topbar_image: {
                //图片预览
                GoodsImagePageData.ImageBrowserBuilder builder = new GoodsImagePageData.ImageBrowserBuilder();
                builder.withImageUrls(topImagePaths);
                builder.withPosition(imageIndex);
                builder.withHasMore(false);
                builder.withGoodsInfo(goodsInfoModel);
                // The context must be a FragmentActivity for this cast.
                ZoomableActivity.startForResult((FragmentActivity)context, builder.build(), 60, traceId);
                break;
            }
            case R.id.iv_menubar_item_share_cursor:
                dispatchNavAction(2);
                break;
            case R.id.tab_item_text_discovery:
            case R.id.tab_item_text_comment:
            case R.id.tab_item_text_attribute:
            case R.id.tab_item_text_recommend:
                selectTab(idToIndex.get(v.getId()));
                break;
        }
    }

    /**
     * Does nothing, not even highlighting, until setScrollView has supplied a list.
     */
    public void selectTab(int index){
        if(contentRecyclerView == null){
            return;
        }
        ((ICYRecyclerView)contentRecyclerView).setHasTouch(false);

        updateTabs(index);

        trackTab(index);

        if (scrollToLocationListener != null) {
            scrollToLocationListener.scrollTo(index);
        }

    }

    /**
     * 用于外部滑动时根据滑动距离变化是否显示是否透明以及变色以及tab标签对应样式变化
     * @param recyclerView
     */
    public void setScrollView(RecyclerView recyclerView) {
        contentRecyclerView = recyclerView;

        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            ImproveLinearLayoutManager layoutManager = (ImproveLinearLayoutManager) contentRecyclerView.getLayoutManager();
            int lastVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A zero dy resyncs the running offset from the layout manager; otherwise dy is
                // accumulated.
                if(dy == 0){
                    scrollOffset = layoutManager.getFirstVisibleOffset();
                }else{
                    scrollOffset += dy;
                }

                // Being at the very top forces 0, discarding any drift in the running total.
                if(scrollOffset < 0 || contentRecyclerView.computeVerticalScrollOffset() == 0){
                    scrollOffset = 0;
                }
                if(((ICYRecyclerView)contentRecyclerView).getHasTouch()){

                    lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Reaching the second-to-last item, for example position 18 of 20, selects the
                    // last tab whatever the offset.
                    if(lastVisiblePosition == layoutManager.getItemCount() - 2){
                        updateTabs(3);
                    }else if(scrollOffset < layoutManager.getOffsetForPosition( adapterModel.commentStart,navibarHeight)){
                        updateTabs(0);
                    }else if(scrollOffset < layoutManager.getOffsetForPosition(adapterModel.extraStart,navibarHeight)){
                        if(!commentHidden){
                            updateTabs(1);
                        }else{
                            updateTabs(0);
                        }
                    }else if(scrollOffset < layoutManager.getOffsetForPosition(adapterModel.footerStart,navibarHeight)){
                        updateTabs(2);
                    }else{
                        updateTabs(3);
                    }
                }
                // For example, scrollValue 400 and offset 200 give 0.5, which shows the light
                // icons at alpha 0.5.
                applyAlpha(scrollOffset / (float)scrollValue);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState != RecyclerView.SCROLL_STATE_IDLE){
                    canUpdate = false;
                }
            }
        });

    }

    public boolean commentHidden;
    public boolean canUpdate = true;

    /**
     * 根据index 变化Tab的样式
     * @param index
     */
    public final void updateTabs(int index) {
        // An index outside 0..3 leaves every tab grey and unbolded.
        for (int i = 0; i < textViews.size(); i++) {
            if(i == index){
                textViews.get(index).setTextColor(ContextCompat.getColor(context,R.color.text_8DC284));
                textViews.get(index).getPaint().setFakeBoldText(true);
            }else{
                textViews.get(i).setTextColor(ContextCompat.getColor(context, R.color.text_AAAAAA));
                textViews.get(i).getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * 向其他activity 返回对应tab的相关位置用于activity滑动时tab的位置是否对应的回调
     */
    public interface ScrollToLocationListener {
        public void scrollTo(int index);
    }
    //保存接口数据中的traceId
    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

}
