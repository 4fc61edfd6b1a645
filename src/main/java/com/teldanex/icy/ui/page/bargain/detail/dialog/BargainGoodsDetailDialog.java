/*
 * A dialog that shows one bargain good (picture, name, bargain price, struck-through original
 * price and the amount already cut), lets the user pick colour and size, and then asks the server
 * for an order preview before opening order confirmation. Factory.newInstance stores the model in
 * the arguments, and initView reads it back, fills the observable fields and feeds the SKU view.
 * onSkuSelected keeps a complete choice, onBuyClick checks it and calls submitBargain, and a
 * successful preview starts ConfirmOrderActivity. The service dialog opens when a selection is
 * incomplete or the server answers with result 9010.
 */
package com.teldanex.icy.ui.page.bargain.detail.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.domain.exception.ICYNetException;
import com.teldanex.icy.domain.model.MrResponse;
import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.goods.model.top.GoodsSKUModel;
import com.teldanex.icy.ui.page.order.confirm.ConfirmOrderActivity;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.SkuLayoutView;
import com.yourdream.common.utils.StringUtils;

import app.databinding.BargainDetailBinding2;
import app.api.ApiObserver;
import app.media.DeepLinkRouter;
import app.order.confirm.api.OrderApi;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 砍价商品详情
 */
public final class BargainGoodsDetailDialog extends BaseDialogStub implements SkuLayoutView.SkuSelectListener {

    /**
     * Shared factory; create dialogs through newInstance so the model travels in the arguments
     * that initView reads.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * The layout reads these fields through the getters, because initView hands this dialog to the
     * binding.
     */
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> priceText = new ObservableField<>();
    public final ObservableField<String> originPriceText = new ObservableField<>();
    public final ObservableField<String> chopText = new ObservableField<>();
    /**
     * Filled from the arguments in initView; most reads guard against null, but initView throws
     * when the start price or the price is missing.
     */
    public BargainDetailModel model;
    public BargainDetailBinding2 binding;
    /**
     * Set only by onSkuSelected when every SKU dimension is chosen; onBuyClick will not go on
     * while it is null.
     */
    public SkuLayoutView.SkuInfo selectedSku;
    public HashMap _$_findViewCache;

    public final ObservableField<String> getChopText() {
        return this.chopText;
    }

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final ObservableField<String> getName() {
        return this.name;
    }

    public final ObservableField<String> getPriceText() {
        return this.priceText;
    }

    public final ObservableField<String> getOriginPriceText() {
        return this.originPriceText;
    }

    public final SkuLayoutView.SkuInfo getSelectedSku() {
        return this.selectedSku;
    }

    /**
     * On confirm, the model's service URI is opened with this dialog's context before dismiss is
     * called, while getContext still returns the host.
     */
    public final void showServiceDialog() {
        BargainCallServiceDialog dialog = new BargainCallServiceDialog();
        dialog.setListener(new BargainCallServiceDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                BargainDetailModel detailModel = BargainGoodsDetailDialog.this.model;
                DeepLinkRouter.openUri(detailModel != null?detailModel.getIcyService():null, BargainGoodsDetailDialog.this.getContext());
                BargainGoodsDetailDialog.this.dismiss();
            }
        });
        dialog.show(this.getFragmentManager(), BargainGoodsDetailDialog.class.getSimpleName());
    }

    /**
     * Three outcomes: no selection shows the choose-colour-and-size toast, an incomplete one shows
     * its own tip, and a complete one is sent to submitBargain as a one-item list.
     */
    public final void onBuyClick() {
        if(this.selectedSku == null) {
            Context context = this.getContext();
            UIUtils.showToast(context != null?context.getString(R.string.choose_color_and_size):null);
        } else {
            SkuLayoutView.SkuInfo sku = this.selectedSku;
            if(sku != null && !sku.isComplete()) {
                UIUtils.showToast(sku.getTip());
            } else {
                if(sku != null) {
                    GoodsSKUModel skuModel = sku.getSku();
                    if(skuModel != null) {
                        // This writes into the object held by selectedSku, so the goods id and the
                        // count of 1 are still there when onNext passes that same SKU to order
                        // confirmation.
                        skuModel.setGoodsId(this.model != null?this.model.getGoodsId():null);
                    }
                }
                if(this.selectedSku != null) {
                    GoodsSKUModel countModel = this.selectedSku.getSku();
                    if(countModel != null) {
                        countModel.setCount(1);
                    }
                }
                ArrayList<GoodsSKUModel> skuList = new ArrayList<>();
                SkuLayoutView.SkuInfo selected = this.selectedSku;
                GoodsSKUModel selectedModel = selected != null? selected.getSku():null;
                // A complete selection whose SKU model is null throws here instead of submitting.
                if(selectedModel == null) {
                    throw new NullPointerException();
                }
                skuList.add(selectedModel);
                this.submitBargain(skuList);
            }
        }

    }

    public final void onCloseClick() {
        this.dismiss();
    }

    @Override
    public void initView(View rootView) {
        // Throws when the root view has no data binding, so every later use of binding can assume
        // it is set.
        this.binding = (BargainDetailBinding2)DataBindingUtil.bind(rootView != null?rootView:null);
        if(this.binding == null) {
            throw new NullPointerException();
        }
        this.binding.setDialog(this);

        Bundle args = this.getArguments();
        this.model = args != null?(BargainDetailModel)args.getParcelable("bargain_model"):null;
        // The image URL is null when either the model or its image is missing.
        this.imageUrl.set(this.model != null && this.model != null && this.model.getImage() != null?this.model != null && this.model != null && this.model.getImage() != null?this.model.getImage().getImage():null:null);
        this.name.set(this.model != null?this.model.getName():null);
        Double startPrice = this.model != null?this.model.getStartPrice():null;
        if(startPrice == null) {
            throw new NullPointerException();
        }
        Double price = this.model != null?this.model.getPrice():null;
        if(price == null) {
            throw new NullPointerException();
        }
        // The cut amount is start price minus current price, e.g. 99.0 − 59.5 = 39.5, shown as
        // "39.50" inside bargain_chop_price.
        this.setChopPrice(startPrice.doubleValue() - price.doubleValue());
        // Must run after binding is set, because setOriginPrice also styles priceView.
        this.setOriginPrice(this.model != null?this.model.getOriginalPrice():0.0D);
        this.setPrice(this.model != null?this.model.getPrice():0.0D);
        // Refreshes every bound expression so the texts set above appear at once.
        this.binding.notifyChange();

        this.binding.skuView.setHasSelectColor(true);
        this.binding.skuView.setHasSelectSize(true);
        SkuLayoutView skuView = this.binding.skuView;
        List skuList = this.model != null?this.model.getSkuList():null;
        List colors = this.model != null?this.model.getColors():null;
        List sizes = this.model != null?this.model.getSizes():null;
        String image = this.model != null && this.model != null && this.model.getImage() != null?(this.model != null && this.model != null && this.model.getImage() != null?this.model.getImage().getImage():null):null;
        skuView.setData(skuList, colors, sizes, image, null, null, "");
        // The listener is registered only after setData has filled the view.
        this.binding.skuView.setSkuSelectListener((SkuLayoutView.SkuSelectListener)this);
    }

    /**
     * All three price setters format with two decimals and insert the result into a string
     * resource.
     */
    public final void setChopPrice(double price) {
        ObservableField<String> field = this.chopText;
        String format = this.getString(R.string.bargain_chop_price);
        Object[] formatArgs = new Object[]{StringUtils.formatDecimal(price, 2)};
        String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        field.set(text);
    }

    public final void setOriginPrice(double price) {
        ObservableField<String> field = this.originPriceText;
        String format = this.getString(R.string.bargain_price_symbol);
        Object[] formatArgs = new Object[]{StringUtils.formatDecimal(price, 2)};
        String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        field.set(text);
        TextView originPriceTv = this.binding.priceView;
        // Strikes the original price through.
        originPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public final void setPrice(double price) {
        ObservableField<String> field = this.priceText;
        String format = this.getString(R.string.bargain_price_symbol);
        Object[] formatArgs = new Object[]{StringUtils.formatDecimal(price, 2)};
        String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        field.set(text);
    }

    @Override
    public void onSkuSelected(SkuLayoutView.SkuInfo sku, boolean allSkuSelected) {
        // An incomplete selection opens the service dialog and leaves selectedSku as it was.
        if(!allSkuSelected) {
            this.showServiceDialog();
        } else {
            // A complete selection swaps the picture for the chosen SKU's image and remembers it
            // for onBuyClick.
            this.imageUrl.set(sku != null?sku.getSelectedImage():null);
            this.selectedSku = sku;
        }

    }

    public final void submitBargain(ArrayList<GoodsSKUModel> skuList) {
        // The preview carries the chosen SKU list and the bargain id (0 without a model). It runs
        // on the IO scheduler and is observed on the main thread, so both callbacks can show
        // dialogs and start activities.
        OrderApi.previewOrder("", null, 0, skuList, 0.0D, this.model != null?this.model.getBargainId():0L, false, SuccessModel.class)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<SuccessModel>() {
            @Override
            public void onError(Throwable e) {
                if(e instanceof ICYNetException) {
                    MrResponse response = ((ICYNetException)e).getResponse();
                    // Result 9010 opens the service dialog and skips the default error handling;
                    // every other error goes to ApiObserver.
                    if(response.getResult() == 9010) {
                        BargainGoodsDetailDialog.this.showServiceDialog();
                        return;
                    }

                    super.onError(e);
                } else {
                    super.onError(e);
                }

            }

            @Override
            public void onNext(SuccessModel t) {
                // After the default handling, order confirmation opens with the selected SKU model
                // and the bargain id, and this dialog closes.
                super.onNext(t);
                ConfirmOrderActivity.Companion launcher = ConfirmOrderActivity.Companion;
                FragmentActivity activity = BargainGoodsDetailDialog.this.mActivity;
                SkuLayoutView.SkuInfo sku = BargainGoodsDetailDialog.this.getSelectedSku();
                launcher.startConfirmOrderForBargain(activity, sku != null?sku.getSku():null, BargainGoodsDetailDialog.this.model != null?BargainGoodsDetailDialog.this.model.getBargainId():0L);
                BargainGoodsDetailDialog.this.dismiss();
            }
        });
    }

    /**
     * Empties the cache only if it was ever created; onDestroyView calls this after the base
     * teardown.
     */
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.bargain_goods_detail_dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public static final class Factory {

        public Factory() {
        }

        /**
         * The model is stored under "bargain_model", the same key initView reads back.
         */
        public final BargainGoodsDetailDialog newInstance(BargainDetailModel model) {
            com.teldanex.icy.ui.page.bargain.detail.dialog.BargainGoodsDetailDialog dialog = new com.teldanex.icy.ui.page.bargain.detail.dialog.BargainGoodsDetailDialog();
            Bundle args = new Bundle();
            args.putParcelable("bargain_model", model);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
