/*
 * Fills a full-width designer card: avatar, name, nationality and co-branding, plus a horizontal
 * strip of that designer's goods fed through RecommendDesignerAdapter. setData refills the adapter
 * with the model's goods and module, then sizes a bottom spacer by counting how many goods fields
 * the module shows. Clicking the card opens the designer's avatar link. Over-scrolling the strip
 * to the end reports drag state to the adapter; when the drag ends, the same link opens after
 * 300ms, reading the model field current at that moment.
 */
package com.teldanex.icy.ui.page.tab.designer.vh;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.recyclerview.ICYRecyclerView;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerHomeModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.util.UIUtils;

import app.core.EventLogger;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.designer.adapter.RecommendDesignerAdapter;
import app.ui.drag.DragTracker;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class DesignerRecommendVH extends BaseViewHolder<DesignerHomeModel> {

    private ICYDraweeView avatarImage;
    private TextView usernameText;
    private TextView coBrandingText;
    private TextView nationalityText;
    private ICYRecyclerView goodsList;
    private DesignerHomeModel model;
    private View nationalityRow;
    private View bottomSpacer;

    /**
     * Only collect changes behaviour: it hides the goods strip when the list is empty.
     */
    public enum DataFrom {
        index, collect
    }

    private RecommendDesignerAdapter goodsAdapter;
    /**
     * Stays null when the two-argument constructor is used, and the strip then always shows.
     */
    private DataFrom dataFrom;

    public DesignerRecommendVH(Context context, ViewGroup parent, DataFrom dataFrom) {
        this(context, parent);
        this.dataFrom = dataFrom;
    }

    public DesignerRecommendVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.designer_recommend_vh);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View v) {
        avatarImage = (ICYDraweeView) v.findViewById(R.id.avatarImage);
        usernameText = (TextView) v.findViewById(R.id.usernameText);
        coBrandingText = (TextView) v.findViewById(R.id.coBrandingText);
        nationalityText = (TextView) v.findViewById(R.id.nationality);
        nationalityRow = v.findViewById(R.id.nationalityRow);
        bottomSpacer = v.findViewById(R.id.bottomSpacer);
        goodsList = (ICYRecyclerView) v.findViewById(R.id.goodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        goodsList.setLayoutManager(layoutManager);
        // The adapter is created empty, once per holder; each setData refills it.
        goodsAdapter = new RecommendDesignerAdapter(mContext, null);
        goodsList.setAdapter(goodsAdapter);

        // Adds over-scroll behaviour to the strip; its events drive dragTracker below.
        IOverScrollDecor scrollHost = OverScrollDecoratorHelper.setUpOverScroll(goodsList, 1);

        DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int state) {
                if (goodsAdapter != null) {
                    // Passes each over-scroll state to the adapter's load-more indicator.
                    goodsAdapter.updateLoadMoreStatus(state);
                }
            }

            @Override
            public void onDragEnd() {
                //延迟跳转到设计师页面
                new Handler().postDelayed(() -> {
                    if (model != null && !TextUtils.isEmpty(model.getAvatarLink())) {
                        DeepLinkRouter.openUri(model.getAvatarLink(), mContext);
                        EventLogger.log("home", "", "designer", "click", null);
                        Analytics.INSTANCE.trackMainClick("设计师作品");
                        goodsAdapter.updateLoadMoreStatus(1);
                    }
                }, 300);
            }
        });
        // The same tracker is registered for both the state events and the update events.
        scrollHost.setOverScrollStateListener((IOverScrollStateListener) dragTracker);
        scrollHost.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
    }

    @Override
    public void setData(DesignerHomeModel data) {
        // Rebinding the same model instance returns at once, so changes made inside it are not
        // shown.
        if (this.model == data) return;
        this.model = data;
        UIUtils.loadImageWithBgColorMedium(data.getAvatar(), avatarImage, 600);
        UIUtils.setTextOrHide(usernameText, data.getUsername());
        if (!TextUtils.isEmpty(data.getNationality())) {
            nationalityText.setText(model.getNationality());
            nationalityText.setVisibility(View.VISIBLE);
            nationalityRow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE keeps the row's space, so cards line up whether or not a
            // nationality is present.
            nationalityText.setVisibility(View.INVISIBLE);
            nationalityRow.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.getCoBranding())) {
            UIUtils.setTextOrHide(coBrandingText, data.getCoBranding());
            coBrandingText.setVisibility(View.VISIBLE);
        } else {
            coBrandingText.setVisibility(View.INVISIBLE);
        }

        updateGoodsVisibility(data.getGoodsImages(), dataFrom);

        // The module is set before notifyDataSetChanged so the rebound items can use it.
        goodsAdapter.clean();
        goodsAdapter.addData(data.getGoodsImages());
        goodsAdapter.updateModule(model.fashionModule);
        goodsAdapter.notifyDataSetChanged();

        int discount = 0;
        if (data.getGoodsImages() != null && !data.getGoodsImages().isEmpty()) {
            DesignerProductGoods goods = data.getGoodsImages().get(0);
            //discount
            float salePrice = goods.getVipPrice() > 0 ? goods.getVipPrice() : goods.getPrice();
            // Only the first product's discount is used, with the same formula as the product
            // card.
            discount = (int) ((1 - salePrice / goods.getOriginalPrice()) * 100 + 0.5f);
        }


        // The name and price count only by their flags, while the discount also needs a positive
        // discount on the first product.
        int showCount = 0;
        if (model.fashionModule.getShowGoodsName() == 1) {
            showCount++;
        }

        if (model.fashionModule.getShowSalePrice() == 1) {
            showCount++;
        }
        if (model.fashionModule.getShowDiscount() == 1 && discount > 0) {
            showCount++;
        }

        //根据显示的个数，设置高度
        int height = 0;
        // Three shown fields give a spacer height of 0, two give dimen_0107, and zero or one give
        // dimen_0133, so cards stay similar in height.
        if (showCount != 3) {
            if (showCount == 2) {
                height = (int) mContext.getResources().getDimension(R.dimen.dimen_0107);
            } else {
                height = (int) mContext.getResources().getDimension(R.dimen.dimen_0133);
            }
        }
        bottomSpacer.getLayoutParams().height = height;
        // Setting the params again requests a layout so the new height takes effect.
        bottomSpacer.setLayoutParams(bottomSpacer.getLayoutParams());

        // A new listener is created on each bind and captures this model's link.
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                DeepLinkRouter.openUri(data.getAvatarLink(), mContext);
                EventLogger.log("home", "", "designer", "click", null);
                Analytics.INSTANCE.trackMainClick("设计师作品");
            }
        });
    }

    /**
     * Only null or empty is checked; the list contents are never read.
     */
    public final void updateGoodsVisibility(List list, DataFrom dataFrom) {
        if (dataFrom == DataFrom.collect && (list == null || list.isEmpty())) {
            goodsList.setVisibility(View.GONE);
        } else {
            goodsList.setVisibility(View.VISIBLE);
        }
    }
}
