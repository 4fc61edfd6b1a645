/*
 * Shows a slide-up purchase panel for one goods item, where the user picks a SKU and a quantity
 * and then confirms. A caller sets the goods data, the preselected colour and size, and a listener
 * before the fragment's activity is created. onActivityCreated then feeds that data to the SKU
 * layout, takes its current selection and renders it through refreshSku and refreshPrice. Later
 * SKU selections and counter changes re-enter those two methods through listeners bound in
 * bindListeners. Closing slides the panel down and fades the background before dismissing, and the
 * buy button hands the chosen SKU and count to OnSkuConfirmListener.
 */
package com.teldanex.icy.ui.page.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.common.ZoomableActivity;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.GoodsCounter;
import com.teldanex.icy.widget.SkuLayoutView;
import com.yourdream.common.utils.StringUtils;
import com.teldanex.icy.widget.ShapeTextView;

import app.util.ScreenUtils;
import app.common.ui.recycler.DebouncedClickListener;
import app.goods.detail.GoodsImagePageData;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class GoodsDetailDialog extends BaseDialogStub {
    public ICYDraweeView productImage;
    public TextView productNameView;
    public TextView priceView;
    public TextView originalPriceView;
    public SkuLayoutView skuLayout;
    public View bottomPanel;
    public GoodsCounter goodsCounter;
    public TextView skuInfoView;
    public TextView buyButton;
    public ImageView closeButton;
    public ShapeTextView stockStatusView;
    public TextView tipView;
    public TextView shippingTipView;
    public TextView reserveTipView;

    /**
     * Goods data the dialog renders. refreshSku and refreshPrice dereference it without a null
     * check, so it must be set before they run.
     */
    public GoodsInfoModel goodsInfo;
    public OnSkuConfirmListener skuListener;

    /**
     * Preselected colour and size are handed to the SKU layout once, in onActivityCreated.
     * Changing them afterwards does not alter the shown selection.
     */
    public String selectedColor;
    public String selectedSize;

    /**
     * True only during the first onActivityCreated pass. While it is true, refreshSku leaves the
     * status chip, the tip and the original price untouched when the selection is incomplete.
     */
    public boolean firstLoad = true;
    /**
     * Quantity passed to the confirm listener. refreshSku resets it to 1 on every SKU change, and
     * the counter listener updates it only after a count passes its checks.
     */
    public int selectedCount = 1;
    /**
     * Upper bound the counter listener enforces: the complete SKU's stock, or 1 when
     * useInternalAmount is set.
     */
    public int maxStock;
    /**
     * When true, the price comes from goodsInfo's internal amount and the quantity is capped at
     * one.
     */
    public boolean useInternalAmount;
    public boolean bottomVisible = true;

    /**
     * Current selection reported by the SKU layout. It may be incomplete, and then its tip text is
     * shown instead of the SKU details.
     */
    public SkuLayoutView.SkuInfo selectedSku;

    @Override
    public int getLayout() {
        return R.layout.dialog_goods_detail;
    }

    @Override
    public void initView(View rootView) {
        productImage = (ICYDraweeView) rootView.findViewById(R.id.image);
        productNameView = (TextView) rootView.findViewById(R.id.product_title);
        priceView = (TextView) rootView.findViewById(R.id.product_price);
        originalPriceView = (TextView) rootView.findViewById(R.id.product_origin_price);
        // Adds strike-through to the original price and keeps the view's other paint flags.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        bottomPanel=rootView.findViewById(R.id.goodsDetailConfirmLayout);
        goodsCounter = (GoodsCounter) rootView.findViewById(R.id.counter);
        skuInfoView = (TextView) rootView.findViewById(R.id.skuInfo);
        skuLayout = (SkuLayoutView) rootView.findViewById(R.id.sku_layout);
        buyButton = (TextView) rootView.findViewById(R.id.buy);
        closeButton = (ImageView) rootView.findViewById(R.id.close);
        stockStatusView = (ShapeTextView) rootView.findViewById(R.id.stockStatus);
        tipView = (TextView) rootView.findViewById(R.id.tip);
        shippingTipView=(TextView)rootView.findViewById(R.id.shippingTip);
        reserveTipView = (TextView) rootView.findViewById(R.id.reserveTip);
    }

    public void setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Puts the panel's vertical pivot at the screen height and forces it fully opaque before
        // any animation runs.
        ViewHelper.setPivotY(mMainPanel, ScreenUtils.getScreenHeight());
        ViewHelper.setAlpha(mMainPanel, 1);

        // Without goods data nothing is rendered, but the listeners are still bound and the bottom
        // panel visibility is still applied.
        if (goodsInfo != null) {
            UIUtils.setTextOrHide(productNameView, goodsInfo.getName());
            skuLayout.setData(goodsInfo.getSku(),
                    goodsInfo.getColors(),
                    goodsInfo.getSizes(),
                    goodsInfo.getImage(),
                    selectedColor,
                    selectedSize,
                    goodsInfo.getGoodsSellRemark());
            // The layout's selection after setData becomes selectedSku, so refreshSku renders
            // whatever the preset colour and size resolved to.
            selectedSku = skuLayout.getSkuInfo();
            refreshSku();
        }

        bindListeners();

        // Cleared only after the first render, so the initial refreshSku takes the firstLoad
        // branch and later selections do not.
        firstLoad = false;

        // Applied only here, so setBottomVisible must be called before the activity is created to
        // have any effect.
        bottomPanel.setVisibility(bottomVisible?View.VISIBLE:View.GONE);
    }

    /**
     * Re-renders everything that depends on the selected SKU: price, image, stock status chip,
     * tip, SKU summary and counter bounds. The quantity drops back to 1 on each call.
     */
    public final void refreshSku() {
        selectedCount = 1;
        refreshPrice();
        UIUtils.loadImageWithBgColorDark(selectedSku.getSelectedImage(), productImage, 600);
        // A complete SKU gets at most one status chip. The foreshow label wins when the goods are
        // in foreshow and sold out; otherwise the future-SKU label shows; otherwise there is none.
        if (selectedSku.isComplete()) {
            if (goodsInfo.getForeshow() == 1 && goodsInfo.isSoldOut()) {
                stockStatusView.setVisibility(View.VISIBLE);
                stockStatusView.setSolidColor(ContextCompat.getColor(getContext(), R.color.black40));
                stockStatusView.setText(getString(R.string.foreshow));
                UIUtils.setTextOrHide(tipView, goodsInfo.getForeshowTip());
            } else if (selectedSku.getSku().getIsSkuFuture()==1) {
                stockStatusView.setVisibility(View.VISIBLE);
                stockStatusView.setSolidColor(ContextCompat.getColor(getContext(), R.color.pink38));
                stockStatusView.setText(getString(R.string.sku_future));
                UIUtils.setTextOrHide(tipView, selectedSku.getSku().getSkuFutureTip());
            } else {
                stockStatusView.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
            }
            // Example: stock 7 gives maxStock 7 and a counter capped at 7. With useInternalAmount
            // it is 1 whatever the stock.
            maxStock = useInternalAmount ? 1 : selectedSku.getSku().getStock();
            skuInfoView.setText(getString(R.string.goods_detail_sku_info, selectedSku.getSku().getColor(), selectedSku.getSku().getSize(), selectedSku.getSku().getStock()));
            goodsCounter.setGoodsBuyLimit(goodsInfo.getGoodsBuyLimit());
            goodsCounter.setGoodsStock(maxStock);
            goodsCounter.setGoodCount(selectedCount = 1);
        } else {
            if (firstLoad) {
                skuInfoView.setText(selectedSku.getTip());
                goodsCounter.setGoodsStock(Integer.MAX_VALUE);
                goodsCounter.setGoodsBuyLimit(10);
                goodsCounter.setGoodCount(selectedCount);
            } else {
                stockStatusView.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
                skuInfoView.setText(selectedSku.getTip());
                originalPriceView.setText("");
                goodsCounter.setGoodsStock(Integer.MAX_VALUE);
                goodsCounter.setGoodsBuyLimit(10);
                goodsCounter.setGoodCount(selectedCount);
            }
        }
        // Runs after the status branch, so a non-empty reserve shipping tip replaces any foreshow
        // or future tip in tipView.
        if(goodsInfo.getJoinReserveActivity()!=0&&!TextUtils.isEmpty(goodsInfo.getReserveShippingTips())){
            UIUtils.setTextOrHide(tipView,goodsInfo.getReserveShippingTips());
        }
        // Goods from a third supplier always show the shipping tip. Otherwise it is INVISIBLE,
        // keeping its space, while the tip is showing, and GONE when it is not.
        shippingTipView.setVisibility(goodsInfo.isThirdSupplier()?View.VISIBLE:tipView.getVisibility()==View.VISIBLE?View.INVISIBLE:View.GONE);
    }

    /**
     * Chooses the displayed price, and shows the struck-through original price only when the
     * original is higher than that price.
     */
    public final void refreshPrice() {
        double price = 0;
        if (useInternalAmount) {
            price = goodsInfo.getInternalAmount();
        } else {
            // The VIP price is used only when it is non-zero and differs from the regular price.
            // Example: price 99 with VIP 89 shows 89.00; VIP 0 or VIP 99 shows 99.00.
            if (selectedSku.getSku().getPrice() == selectedSku.getSku().getVipPrice() || selectedSku.getSku().getVipPrice() == 0) {
                price = selectedSku.getSku().getPrice();
            } else {
                price = selectedSku.getSku().getVipPrice();
            }
        }
        priceView.setText(getString(R.string.goods_price, StringUtils.formatDecimal(price, 2)));
        reserveTipView.setText(ICYApplication.baseContext.getString(R.string.reserve_price_tip));
        // The reserve price tip is shown only when the goods join the reserve activity and the
        // user is a media user. Either flag being 0 hides it.
        reserveTipView.setVisibility(goodsInfo.getJoinReserveActivity() == 0 || goodsInfo.getIsMediaUser() == 0 ? View.GONE : View.VISIBLE);
        // The comparison uses the computed price, so in internal-amount mode the SKU's original
        // price is still the reference. Example: original 129 against price 89 shows 129.00; an
        // original of 89 shows nothing.
        if (price < selectedSku.getSku().getOriginalPrice()) {
            originalPriceView.setText(getString(R.string.goods_original_price, StringUtils.formatDecimal(selectedSku.getSku().getOriginalPrice(), 2)));
        } else {
            originalPriceView.setText("");
        }
    }

    /**
     * Debounced handler shared by the background, close button, buy button and product image,
     * dispatched on the view id.
     */
    public DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_bg:
                case R.id.close:
                    startAnimOut();
                    break;
                case R.id.buy:
                    // Buying needs a complete SKU and a listener. An incomplete SKU shows its tip
                    // as a toast, while a complete SKU without a listener does nothing.
                    if (selectedSku != null && selectedSku.isComplete() && skuListener != null) {
                        skuListener.onConfirm(selectedSku.getSku(), selectedCount);
                    } else {
                        if (selectedSku != null && !selectedSku.isComplete()) {
                            UIUtils.showToast(selectedSku.getTip());
                        }
                    }
                    break;
                case R.id.image:
                    if (selectedSku != null) {
                        GoodsImagePageData.ImageBrowserBuilder builder = new GoodsImagePageData.ImageBrowserBuilder();
                        // An image index of -1 opens the browser at the first image.
                        builder.withPosition(selectedSku.getImageIndex() != -1 ? selectedSku.getImageIndex() : 0);
                        builder.withImageUrls(selectedSku.getImages());
                        ZoomableActivity.start(getActivity(), builder.build());
                    }
                    break;
            }
        }
    };

    /**
     * Wires the click, counter and SKU-selection listeners and sets the buy button text colour.
     * onActivityCreated calls it once.
     */
    public final void bindListeners() {
        mBackground.setOnClickListener(clickListener);
        buyButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        productImage.setOnClickListener(clickListener);
        // Returning false rejects the new count. The checks run in order: no SKU, incomplete SKU,
        // buy limit, stock. Example: limit 5, stock 3 and a request of 4 passes the limit, then
        // fails on stock with the out-of-stock toast.
        goodsCounter.setOnGoodSizeListener(count -> {
            if (selectedSku == null) {
                return false;
            }
            if (!selectedSku.isComplete()) {
                UIUtils.showToast(selectedSku.getTip());
                return false;
            }
            if (count > goodsCounter.getGoodsBuyLimit()) {
                UIUtils.showToast(getString(R.string.reach_buy_limit, goodsCounter.getGoodsBuyLimit()));
                return false;
            }
            if (count > maxStock) {
                UIUtils.showToast(getString(R.string.out_of_stock));
                return false;
            }
            selectedCount = count;
            refreshPrice();
            return true;
        });
        // Only selection events re-render. A deselection callback leaves selectedSku and the
        // display as they were.
        skuLayout.setSkuSelectListener((sku, selected) -> {
            if (selected) {
                GoodsDetailDialog.this.selectedSku = sku;
                refreshSku();
            }
        });
        // The text colour comes from the user init data when present, else white, and parseColor
        // is given white as its fallback.
        String textColor = "";
        if (ICYApplication.getUserInit() != null) {
            textColor = ICYApplication.getUserInit().getButtonTextColor();
        } else {
            textColor = "#ffffff";
        }
        buyButton.setTextColor(StringUtils.parseColor(textColor, Color.WHITE));
    }

    /**
     * Removes this fragment in its own transaction, then shows it again through the superclass.
     * Any exception is printed and swallowed, so a failed show never reaches the caller.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startAnimIn() {
        // The background goes from fully transparent to alpha 0x99 while the panel slides up from
        // its own height to rest, both over 150 ms.
        ValueAnimator valueAnimator = getAlphaBackgroundAnimator(mBackground, 0x00, 0x99);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mMainPanel, "translationY", mMainPanel.getHeight(), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, animator);
        animatorSet.setDuration(150L);
        animatorSet.start();
    }

    @Override
    public void startAnimOut() {
        ValueAnimator valueAnimator = getAlphaBackgroundAnimator(mBackground, 0x99, 0x00);
        // Reverses startAnimIn over 300 ms. The dialog is dismissed only when the animation ends,
        // allowing state loss so it can still close after the host has saved its state.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mMainPanel, "translationY", 0, mMainPanel.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, valueAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAllowingStateLoss();
            }
        });
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    /**
     * Replaces only the goods data. Colour, size and useInternalAmount keep their previous values.
     */
    public void setGoodsInfo(GoodsInfoModel goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Sets everything onActivityCreated reads, so it must be called before the dialog is shown for
     * these values to be rendered.
     */
    public void setGoodsData(GoodsInfoModel goodsInfo, String selectedColor, String selectedSize,boolean useInternalAmount) {
        this.goodsInfo = goodsInfo;
        this.useInternalAmount = useInternalAmount;
        this.selectedColor = selectedColor;
        this.selectedSize = selectedSize;
    }

    public void setSkuListener(OnSkuConfirmListener skuListener) {
        this.skuListener = skuListener;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Receives the confirmed SKU and quantity when buy is tapped with a complete selection.
     */
    public interface OnSkuConfirmListener {
        void onConfirm(GoodsSKUModel sku, int count);
    }
}
