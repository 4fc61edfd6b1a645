/*
 * Binds one bargain goods list item to a BargainGoodsItem model. The model's status, goods name,
 * image, limit count and two prices are written into the views whenever the model is set or sends
 * a whole-object notification. The model is observed as local field 0: setModel and its
 * notifications set dirty bit 0x1, while invalidateAll sets 0x2. Bit 0x2 also wires two click
 * listeners and strikes through the original-price text. Clicks on the image and on the status
 * text return through onItemSingleClick and call openGoodsDetail or onBargainClick on the current
 * model.
 */
package app.databinding;

import android.view.View;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;
import com.yourdream.common.utils.StringUtils;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.bargain.order.item.BargainGoodsItem;
import app.ui.listener.ViewSingleClickListener;

public class BargainGoodsItemBinding extends BaseBargainGoodsItemBinding implements ViewSingleClickListener.SingleClickHandler {
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 of the 8-slot bindings array holds the view with the text_bargain id, which the
        // constructor passes to the base class as a TextView.
        sViewsWithIds.put(R.id.text_bargain, 7);
    }
    // dirty bits; -1 marks everything for the first bind
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @androidx.annotation.NonNull
    public final android.widget.TextView mPriceText;
    // listeners
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback2;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback1;

    public BargainGoodsItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BargainGoodsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        // mPriceText (slot 6) and the root layout (slot 0) are kept by this class; the other views
        // were handed to the base class above.
        this.mPriceText = (android.widget.TextView) bindings[6];
        this.mPriceText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewSingleClickListener(this, 2);
        mCallback1 = new ViewSingleClickListener(this, 1);
        // Comes last so both listeners exist before the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but both masks in executeBindings include it, so the first pass
                // also reads the model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the id that setModel announces. Any other id returns false.
        if (37 == variableId) {
            setModel((BargainGoodsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@androidx.annotation.Nullable BargainGoodsItem Model) {
        // The new model is registered as local field 0 before it is stored, so its BR._all
        // notifications reach onChangeModel; this replaces the previous model's registration.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((BargainGoodsItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(BargainGoodsItem Model, int fieldId) {
        // Only whole-object notifications mark the item dirty. A notification for a single
        // property id returns false and does not rebind this item.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change made during this
            // pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGoodsImageImage = null;
        BargainGoodsItem model = this.viewModel;
        java.lang.String modelStatusText = null;
        java.lang.CharSequence modelGoodsOriginalPriceDouble0 = null;
        int modelGoodsLimitCount = 0;
        int modelStatusColor = 0;
        double modelGoodsOriginalPrice = 0;
        java.lang.String modelGoodsName = null;
        com.teldanex.icy.ui.page.bargain.list.model.BargainGoodsModel modelGoods = null;
        int modelGoodsOriginalPriceDouble0Zero = 0;
        com.teldanex.icy.base.model.ImageModel modelGoodsImage = null;
        java.lang.CharSequence stringSubtitleJavaLangObjectModelGoodsLimitCountInt = null;
        double modelGoodsPrice = 0;
        java.lang.String contextGetStringStringSubtitleValuePriceJavaLangObjectModelGoodsOriginalPriceDouble0 = null;
        java.lang.String contextGetStringStringSubtitleValuePriceJavaLangObjectModelGoodsPriceDouble0 = null;

        // A null model leaves goods null and every number at 0. Both prices are then formatted
        // from 0, the limit-count string gets 0, the image is null, and the original-price text is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.statusText
                    modelStatusText = model.getStatusText();
                    // read model.goods
                    modelGoods = model.getGoods();
                    // read model.statusColor
                    modelStatusColor = model.getStatusColor();
                }


                if (modelGoods != null) {
                    // read model.goods.originalPrice
                    modelGoodsOriginalPrice = modelGoods.getOriginalPrice();
                    // read model.goods.price
                    modelGoodsPrice = modelGoods.getPrice();
                    // read model.goods.limitCount
                    modelGoodsLimitCount = modelGoods.getLimitCount();
                    // read model.goods.image
                    modelGoodsImage = modelGoods.getImage();
                    // read model.goods.name
                    modelGoodsName = modelGoods.getName();
                }


                // read StringUtils.formatDouble(model.goods.originalPrice, 0)
                modelGoodsOriginalPriceDouble0 = StringUtils.formatDouble(modelGoodsOriginalPrice, 0);
                // read model.goods.originalPrice > model.goods.price
                boolean modelGoodsOriginalPriceGtModelGoodsPrice = (modelGoodsOriginalPrice) > (modelGoodsPrice);
                // read StringUtils.formatDouble(model.goods.price, 0)
                java.lang.CharSequence stringDouble0ModelGoodsPriceInt = StringUtils.formatDouble(modelGoodsPrice, 0);
                // read the limit-count string with model.goods.limitCount
                java.lang.CharSequence stringSubtitleJavaLangObjectModelGoodsLimitCount = getRoot().getContext().getString(R.string.bargain_limit_count, modelGoodsLimitCount);
                // read model.goods.image != null
                boolean modelGoodsImageJavaLangObjectNull = (modelGoodsImage) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelGoodsOriginalPriceGtModelGoodsPrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The limit-count text is built from R.string.bargain_limit_count with limitCount as
            // its format argument and goes to titleText.
            stringSubtitleJavaLangObjectModelGoodsLimitCountInt = stringSubtitleJavaLangObjectModelGoodsLimitCount;


                // read price prefix string + StringUtils.formatDouble(model.goods.originalPrice, 0)
                contextGetStringStringSubtitleValuePriceJavaLangObjectModelGoodsOriginalPriceDouble0 = getRoot().getContext().getString(R.string.price_symbol) + modelGoodsOriginalPriceDouble0;
                // read price prefix string + StringUtils.formatDouble(model.goods.price, 0)
                contextGetStringStringSubtitleValuePriceJavaLangObjectModelGoodsPriceDouble0 = getRoot().getContext().getString(R.string.price_symbol) + stringDouble0ModelGoodsPriceInt;
                // read model.goods.originalPrice > model.goods.price ? View.VISIBLE : View.GONE
                modelGoodsOriginalPriceDouble0Zero = ((modelGoodsOriginalPriceGtModelGoodsPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.goods.image != null ? model.goods.image.image : null
                modelGoodsImageImage = ((modelGoodsImageJavaLangObjectNull) ? (modelGoodsImage.getImage()) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL is goods.image.image when goods has an image and null otherwise; the
            // width argument is 600.
            BindingAdapters.setImageUrlWithWidth(this.image, modelGoodsImageImage, 600);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringSubtitleJavaLangObjectModelGoodsLimitCountInt);
            // mPriceText carries the status: its text is statusText and its background is a
            // ColorDrawable of statusColor, which is transparent when the color is 0 or the model
            // is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mPriceText, androidx.databinding.adapters.Converters.convertColorToDrawable(modelStatusColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceText, modelStatusText);
            // Both price texts are the price_symbol string followed by
            // StringUtils.formatDouble(value, 0). detailText holds the original price and
            // footerText the current price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, contextGetStringStringSubtitleValuePriceJavaLangObjectModelGoodsOriginalPriceDouble0);
            // The original price shows only when it is above the current price. An originalPrice
            // of 199 with a price of 99 gives VISIBLE; equal prices such as 99 and 99 give GONE.
            this.detailText.setVisibility(modelGoodsOriginalPriceDouble0Zero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, contextGetStringStringSubtitleValuePriceJavaLangObjectModelGoodsPriceDouble0);
                }
        // Runs only after invalidateAll. The strike-through on detailText is set once here and is
        // not redone by setModel.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClick(this.image, this.mCallback1);
            BindingAdapters.setOnClick(this.mPriceText, this.mCallback2);
            BindingAdapters.setStrike(this.detailText, true);
        }
    }
    // callback impls
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        BargainGoodsItem viewModel = this.viewModel;



        // The model is read at click time, so a click with no model does nothing. Id 1 comes from
        // the image and id 2 from mPriceText.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBargainClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openGoodsDetail();
                }
                break;
            }
        }
    }
}
