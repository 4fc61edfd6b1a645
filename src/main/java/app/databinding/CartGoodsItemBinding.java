/*
 * Binds one cart item row to a CartItemEditViewModel, turning its goods model and observable
 * fields into text, images, backgrounds, click listeners and visibilities. Each observable the row
 * reads is registered under a local id from 0 to 12 and owns the dirty bit 1 << id, and bit 0x2000
 * means rebind everything. Change callbacks and setViewModel only set bits and request a rebind.
 * executeBindings later takes and clears the bits, recomputes only the values whose bits are set,
 * re-registers listeners on the fields it reads, and writes only the views those values feed. Bits
 * above 0x3fff are set only inside executeBindings, to record which branch a value took for later
 * steps in the same pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.cart.contract.CartOperationContract;
import app.cart.item.CartItemEditViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.cart.model.CartGoodsList;
import com.teldanex.icy.ui.page.goods.widget.GoodsDetailDiscountView;
import com.teldanex.icy.widget.GoodsCounter;
import com.teldanex.icy.widget.swipe.SwipeMenuLayout;

/**
 * Row binding whose view fields (cover, price, title and the rest) are handed to the superclass
 * constructor; this class adds the dirty-bit bookkeeping and the code that writes view-model
 * values into those views.
 */
public class CartGoodsItemBinding extends GoodsDetailBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this row.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views that carry no binding expression to their slots in the bindings array,
        // so mapBindings can place them by id instead of by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartLayout, 26);
        sViewsWithIds.put(R.id.cartText, 27);
        sViewsWithIds.put(R.id.bottomBar, 28);
    }

    /**
     * One bit per tracked source plus the rebind-all bit; it starts as all ones and becomes 0x2000
     * once the constructor calls invalidateAll. Every read and write holds the lock on this
     * binding, because change callbacks can arrive on other threads.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final SwipeMenuLayout mboundView0;
    /**
     * View in slot 24, which is shown only while the sold-out flag is true.
     */
    @NonNull
    public final View mboundView24;

    /**
     * mapBindings walks the row's view tree into an array of 29 slots (indices 0 to 28) that the
     * next constructor reads by index.
     */
    public CartGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public CartGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding may register, matching the
        // registration ids 0 to 12 and the cases in onFieldChange.
        super(bindingComponent, root, 13
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[11]
            , (GoodsCounter) bindings[28]
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[14]
            , (ICYDraweeView) bindings[3]
            , (RelativeLayout) bindings[26]
            , (TextView) bindings[22]
            , (GoodsDetailDiscountView) bindings[23]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        // mapBindings finds views by their binding tags; clearing each tag once the view is held
        // leaves the tag free for other use.
        this.cover.setTag(null);
        this.price.setTag(null);
        this.originalPrice.setTag(null);
        this.discount.setTag(null);
        this.sales.setTag(null);
        this.couponLayout.setTag(null);
        this.coupon.setTag(null);
        this.favorite.setTag(null);
        this.cartLayout.setTag(null);
        this.cartText.setTag(null);
        this.bottomBar.setTag(null);
        this.brandLogo.setTag(null);
        this.brandName.setTag(null);
        this.discountView.setTag(null);
        this.shipping.setTag(null);
        this.serviceLayout.setTag(null);
        this.serviceText.setTag(null);
        this.stock.setTag(null);
        this.commentCount.setTag(null);
        this.rating.setTag(null);
        // Slot 0 is the row's root layout, kept here because the superclass constructor does not
        // receive it.
        this.mboundView0 = (SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView24 = (View) bindings[24];
        this.mboundView24.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.tag.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Schedules the first full bind, so every view is written once even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: this drops any pending bits and sets only 0x2000. Every mask
                // tested in executeBindings includes 0x2000, so all values are still recomputed.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the rebind-all bit and the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 37 is the view model; setViewModel also notifies with 37. Any other id
            // leaves the binding unchanged and returns false.
            if (37 == variableId) {
                setViewModel((CartItemEditViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under in executeBindings or
        // setViewModel. For example, the tip colour field registered under 3 arrives here as case
        // 3 and sets bit 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStockTip((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSelected((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((CartItemEditViewModel) object, fieldId);
            case 3:
                return onChangeViewModelTipColor((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelTimeLimitVisible((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelTipTextColor((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelFutureVisible((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelPriceTip((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelTipVisible((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelForeShowVisible((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelSoldOut((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelBuyLimitReached((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelCountdownColor((ObservableField) object, fieldId);
        }
        // Ids with no case are not tracked by this binding, so no rebind is requested.
        return false;
    }
    public final boolean onChangeViewModelStockTip(ObservableField<String> ViewModelStockTip, int fieldId) {
        // fieldId 0 is how the data binding library reports a change to the whole observable; for
        // these single-value fields that is every change, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelected(ObservableField<Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the view model sets 0x4. Since every value mask includes 0x4,
     * that recomputes everything derived from the view model, including re-reading each of its
     * fields.
     */
    public final boolean onChangeViewModel(CartItemEditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTipColor(ObservableField<Integer> ViewModelTipColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTimeLimitVisible(ObservableField<Boolean> ViewModelTimeLimitVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTipTextColor(ObservableInt ViewModelTipTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFutureVisible(ObservableBoolean ViewModelFutureVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPriceTip(ObservableField<String> ViewModelPriceTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTipVisible(ObservableField<Boolean> ViewModelTipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelForeShowVisible(ObservableBoolean ViewModelForeShowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSoldOut(ObservableBoolean ViewModelSoldOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBuyLimitReached(ObservableField<Boolean> ViewModelBuyLimitReached, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountdownColor(ObservableField<Integer> ViewModelCountdownColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CartItemEditViewModel ViewModel) {
        // Moves the registration under id 2 to the new view model, so change events from the old
        // one stop reaching this binding. A null view model just removes the registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every value mask, so the next executeBindings re-reads every
            // field from the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's variable 37 know it changed before the rebind is
        // queued.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being written sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CartItemEditViewModel viewModel = this.mViewModel;
        double goodsPrice = 0.0;
        CartOperationContract contract = null;
        Drawable selectedDrawable;
        double goodsOriginalPrice;
        int hasVipPrice;
        String priceText;
        String colorText;
        String countText;
        boolean goodsCanBuy;
        Boolean timeLimitVisibleValue;
        ObservableBoolean futureVisibleField;
        String priceTip;
        boolean foreShowVisible;
        int buyLimitVisibility;
        String stockTip;
        String sizeText;
        Integer tipColor;
        String colorSizeText;
        String image;
        int tipTextColor;
        int tipVisibility;
        int soldOutVisibility;
        String name;
        ObservableField<Boolean> timeLimitVisibleField;
        String originalPriceText;
        int buyLimitGoneVisibility;
        View.OnClickListener clickListener;
        Integer countdownColor;
        boolean futureVisible;
        boolean timeLimitVisible;
        int foreShowVisibility;
        int timeLimitVisibility;
        int futureVisibility;
        // 0x3fff covers all 14 tracked bits (ids 0 to 12 plus 0x2000); when none is set, the else
        // branch leaves every value at its default.
        if ((0x3fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x2005L) != 0L) {
                ObservableField<String> stockTipField;
                if (viewModel != null) {
                    stockTipField = viewModel.getStockTip();
                } else {
                    stockTipField = null;
                }
                // Re-registers id 0 on whatever field the view model returns now, so a replaced
                // field object is observed and the old one is dropped; a null field removes the
                // registration.
                updateRegistration(0, stockTipField);
                if (stockTipField != null) {
                    stockTip = stockTipField.get();
                } else {
                    stockTip = null;
                }
            } else {
                stockTip = null;
            }
            long selectedDirty = dirtyFlags & 0x2006L;
            if (selectedDirty != 0L) {
                ObservableField<Boolean> selectedField;
                if (viewModel != null) {
                    selectedField = viewModel.getSelected();
                } else {
                    selectedField = null;
                }
                updateRegistration(1, selectedField);
                // safeUnbox turns a null Boolean into false, so a missing view model or a null
                // field value gives the unselected drawable.
                boolean selected = ViewDataBinding.safeUnbox(selectedField != null ? selectedField.get() : null);
                if (selectedDirty != 0L) {
                    dirtyFlags |= selected ? 524288L : 262144L;
                }
                ImageView checkView;
                int drawableId;
                if (selected) {
                    checkView = this.cover;
                    drawableId = R.drawable.drawable_01e7;
                } else {
                    checkView = this.cover;
                    drawableId = R.drawable.drawable_0205;
                }
                // The drawable is resolved through the cover view's context, and is only written
                // to cover when 0x2006 is dirty.
                selectedDrawable = ViewDataBinding.getDrawableFromResource(checkView, drawableId);
            } else {
                selectedDrawable = null;
            }
            long modelDirty = dirtyFlags & 0x2004L;
            if (modelDirty != 0L) {
                Context context;
                CartGoodsList model;
                // With no view model, click listener, context and model are all null, so the row
                // gets no click listener and, further on, empty text.
                if (viewModel != null) {
                    clickListener = viewModel.getClickListener();
                    context = viewModel.context;
                    model = viewModel.getModel();
                } else {
                    context = null;
                    model = null;
                    clickListener = null;
                }
                double vipPrice;
                String size;
                String color;
                int count;
                if (model != null) {
                    vipPrice = model.getVipPrice();
                    goodsPrice = model.getPrice();
                    size = model.getSize();
                    image = model.getImage();
                    color = model.getColor();
                    count = model.getCount();
                    goodsOriginalPrice = model.getOriginalPrice();
                    goodsCanBuy = model.getGoodsCanBuy();
                    name = model.getName();
                } else {
                    vipPrice = 0.0;
                    goodsPrice = 0.0;
                    goodsOriginalPrice = 0.0;
                    name = null;
                    size = null;
                    image = null;
                    color = null;
                    count = 0;
                    goodsCanBuy = false;
                }
                // Bit 0x100000000 marks a goods item that cannot be bought; the selectable step
                // after this block reads it to decide whether to ask the contract.
                if (modelDirty != 0L) {
                    if (goodsCanBuy) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Any non-zero vip price counts, negative values included. For example, vipPrice
                // 59.0 gives 1 and 0.0 gives 0.
                if (vipPrice != 0.0) {
                    hasVipPrice = 1;
                } else {
                    hasVipPrice = 0;
                }
                if ((dirtyFlags & 0x2004L) != 0L) {
                    // 0x4000000000 records that there is no vip price; only then does the later
                    // step compare price with original price.
                    dirtyFlags |= hasVipPrice != 0 ? 549755813888L : 274877906944L;
                }
                // Without a context no string can be formatted, so all six texts stay null and the
                // bound text views are cleared. priceText and originalPriceText use the same
                // format resource.
                if (context != null) {
                    priceText = context.getString(R.string.good_price, Double.valueOf(goodsPrice));
                    sizeText = context.getString(R.string.cart_goods_size, size);
                    colorText = context.getString(R.string.cart_goods_color, color);
                    colorSizeText = context.getString(R.string.cart_goods_edited_sku, color, size);
                    countText = context.getString(R.string.cart_goods_count, Integer.valueOf(count));
                    originalPriceText = context.getString(R.string.good_price, Double.valueOf(goodsOriginalPrice));
                } else {
                    colorSizeText = null;
                    originalPriceText = null;
                    priceText = null;
                    sizeText = null;
                    colorText = null;
                    countText = null;
                }
            } else {
                goodsOriginalPrice = 0.0;
                colorSizeText = null;
                originalPriceText = null;
                priceText = null;
                sizeText = null;
                colorText = null;
                countText = null;
                name = null;
                clickListener = null;
                image = null;
                hasVipPrice = 0;
                goodsCanBuy = false;
            }
            if ((dirtyFlags & 0x200cL) != 0L) {
                ObservableField<Integer> tipColorField;
                if (viewModel != null) {
                    tipColorField = viewModel.getTipColor();
                } else {
                    tipColorField = null;
                }
                updateRegistration(3, tipColorField);
                if (tipColorField != null) {
                    tipColor = tipColorField.get();
                } else {
                    tipColor = null;
                }
            } else {
                tipColor = null;
            }
            long timeLimitDirty = dirtyFlags & 0x2014L;
            if (timeLimitDirty != 0L) {
                if (viewModel != null) {
                    timeLimitVisibleField = viewModel.getTimeLimitVisible();
                } else {
                    timeLimitVisibleField = null;
                }
                updateRegistration(4, timeLimitVisibleField);
                if (timeLimitVisibleField != null) {
                    timeLimitVisibleValue = timeLimitVisibleField.get();
                } else {
                    timeLimitVisibleValue = null;
                }
                // A null value unboxes to false, so the time-limit views become GONE (8), not
                // VISIBLE (0).
                timeLimitVisible = ViewDataBinding.safeUnbox(timeLimitVisibleValue);
                if (timeLimitDirty != 0L) {
                    dirtyFlags |= timeLimitVisible ? 2199023255552L : 1099511627776L;
                }
                if (timeLimitVisible) {
                    timeLimitVisibility = 0;
                } else {
                    timeLimitVisibility = 8;
                }
            } else {
                timeLimitVisibleValue = null;
                timeLimitVisibleField = null;
                timeLimitVisibility = 0;
                timeLimitVisible = false;
            }
            if ((dirtyFlags & 0x2024L) != 0L) {
                ObservableInt tipTextColorField;
                if (viewModel != null) {
                    tipTextColorField = viewModel.getTipTextColor();
                } else {
                    tipTextColorField = null;
                }
                updateRegistration(5, tipTextColorField);
                if (tipTextColorField != null) {
                    tipTextColor = tipTextColorField.get();
                } else {
                    tipTextColor = 0;
                }
            } else {
                tipTextColor = 0;
            }
            long futureDirty = dirtyFlags & 0x2044L;
            if (futureDirty != 0L) {
                if (viewModel != null) {
                    futureVisibleField = viewModel.getFutureVisible();
                } else {
                    futureVisibleField = null;
                }
                updateRegistration(6, futureVisibleField);
                if (futureVisibleField != null) {
                    futureVisible = futureVisibleField.get();
                } else {
                    futureVisible = false;
                }
                if (futureDirty != 0L) {
                    dirtyFlags |= futureVisible ? 8796093022208L : 4398046511104L;
                }
                // Visibility values are the Android View constants: 0 is VISIBLE, 4 is INVISIBLE
                // and 8 is GONE.
                if (!futureVisible) {
                    futureVisibility = 8;
                } else {
                    futureVisibility = 0;
                }
            } else {
                futureVisibleField = null;
                futureVisible = false;
                futureVisibility = 0;
            }
            if ((dirtyFlags & 0x2084L) != 0L) {
                ObservableField<String> priceTipField;
                if (viewModel != null) {
                    priceTipField = viewModel.getPriceTip();
                } else {
                    priceTipField = null;
                }
                updateRegistration(7, priceTipField);
                if (priceTipField != null) {
                    priceTip = priceTipField.get();
                } else {
                    priceTip = null;
                }
            } else {
                priceTip = null;
            }
            long tipVisibleDirty = dirtyFlags & 0x2104L;
            if (tipVisibleDirty != 0L) {
                ObservableField<Boolean> tipVisibleField;
                if (viewModel != null) {
                    tipVisibleField = viewModel.getTipVisible();
                } else {
                    tipVisibleField = null;
                }
                updateRegistration(8, tipVisibleField);
                boolean tipVisible = ViewDataBinding.safeUnbox(tipVisibleField != null ? tipVisibleField.get() : null);
                if (tipVisibleDirty != 0L) {
                    dirtyFlags |= tipVisible ? 32768L : 16384L;
                }
                if (!tipVisible) {
                    tipVisibility = 8;
                } else {
                    tipVisibility = 0;
                }
            } else {
                tipVisibility = 0;
            }
            // Mask 0x2254 covers rebind-all, fore-show, future, time-limit and view model: the
            // four bits that feed the combined root visibility. The 0x2204 checks below narrow it
            // to the originalPrice and discount views.
            if ((dirtyFlags & 0x2254L) != 0L) {
                ObservableBoolean foreShowVisibleField;
                if (viewModel != null) {
                    foreShowVisibleField = viewModel.getForeShowVisible();
                } else {
                    foreShowVisibleField = null;
                }
                updateRegistration(9, foreShowVisibleField);
                if (foreShowVisibleField != null) {
                    foreShowVisible = foreShowVisibleField.get();
                } else {
                    foreShowVisible = false;
                }
                if ((dirtyFlags & 0x2204L) != 0L) {
                    dirtyFlags |= foreShowVisible ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x2254L) != 0L) {
                    // 0x400000000 means fore-show is false; only then is the future flag consulted
                    // for the combined visibility, giving foreShow OR future with the second read
                    // skipped when the first is true.
                    dirtyFlags |= foreShowVisible ? 34359738368L : 17179869184L;
                }
                // GONE only when the fore-show inputs are dirty and the flag is false; when they
                // are clean the value is not written anyway.
                if ((dirtyFlags & 0x2204L) != 0L && !foreShowVisible) {
                    foreShowVisibility = 8;
                } else {
                    foreShowVisibility = 0;
                }
            } else {
                foreShowVisible = false;
                foreShowVisibility = 0;
            }
            long soldOutDirty = dirtyFlags & 0x2404L;
            if (soldOutDirty != 0L) {
                ObservableBoolean soldOutField;
                if (viewModel != null) {
                    soldOutField = viewModel.getSoldOut();
                } else {
                    soldOutField = null;
                }
                updateRegistration(10, soldOutField);
                boolean soldOut;
                if (soldOutField != null) {
                    soldOut = soldOutField.get();
                } else {
                    soldOut = false;
                }
                if (soldOutDirty != 0L) {
                    dirtyFlags |= soldOut ? 536870912L : 268435456L;
                }
                // Inverted on purpose to match the flag: soldOut false gives 8 (GONE) and true
                // gives 0 (VISIBLE) for the view in slot 24.
                if (!soldOut) {
                    soldOutVisibility = 8;
                } else {
                    soldOutVisibility = 0;
                }
            } else {
                soldOutVisibility = 0;
            }
            long buyLimitDirty = dirtyFlags & 0x2804L;
            if (buyLimitDirty != 0L) {
                ObservableField<Boolean> buyLimitReachedField;
                if (viewModel != null) {
                    buyLimitReachedField = viewModel.getBuyLimitReached();
                } else {
                    buyLimitReachedField = null;
                }
                updateRegistration(11, buyLimitReachedField);
                boolean buyLimitReached = ViewDataBinding.safeUnbox(buyLimitReachedField != null ? buyLimitReachedField.get() : null);
                if (buyLimitDirty != 0L) {
                    long flags;
                    long extraFlag;
                    if (buyLimitReached) {
                        flags = dirtyFlags | 0x80000000L;
                        extraFlag = 137438953472L;
                    } else {
                        flags = dirtyFlags | 0x40000000L;
                        extraFlag = 68719476736L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                // The two layouts swap: limit reached gives cartLayout GONE and serviceLayout
                // VISIBLE, otherwise cartLayout VISIBLE and serviceLayout GONE.
                buyLimitGoneVisibility = buyLimitReached ? 8 : 0;
                if (buyLimitReached) {
                    buyLimitVisibility = 0;
                } else {
                    buyLimitVisibility = 8;
                }
            } else {
                buyLimitVisibility = 0;
                buyLimitGoneVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                ObservableField<Integer> countdownColorField;
                if (viewModel != null) {
                    countdownColorField = viewModel.getCountdownColor();
                } else {
                    countdownColorField = null;
                }
                updateRegistration(12, countdownColorField);
                if (countdownColorField != null) {
                    countdownColor = countdownColorField.get();
                } else {
                    countdownColor = null;
                }
            } else {
                countdownColor = null;
            }
        } else {
            goodsOriginalPrice = 0.0;
            name = null;
            sizeText = null;
            colorSizeText = null;
            clickListener = null;
            selectedDrawable = null;
            priceText = null;
            image = null;
            colorText = null;
            countdownColor = null;
            countText = null;
            originalPriceText = null;
            timeLimitVisibleField = null;
            priceTip = null;
            tipColor = null;
            timeLimitVisibleValue = null;
            futureVisibleField = null;
            stockTip = null;
            foreShowVisibility = 0;
            hasVipPrice = 0;
            goodsCanBuy = false;
            buyLimitGoneVisibility = 0;
            timeLimitVisible = false;
            futureVisible = false;
            foreShowVisible = false;
            buyLimitVisibility = 0;
            timeLimitVisibility = 0;
            tipTextColor = 0;
            tipVisibility = 0;
            soldOutVisibility = 0;
            futureVisibility = 0;
        }
        // items that cannot be bought are only selectable when the contract allows it
        boolean selectable;
        // Bit 0x100000000 is only set when the model was re-read and goodsCanBuy is false. A
        // missing view model or contract leaves the item unselectable.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                contract = viewModel.getCartOperationContract();
            }
            if (contract != null) {
                selectable = contract.isEditing();
            } else {
                selectable = false;
            }
        } else {
            selectable = false;
        }
        int showOriginalPrice;
        // 0x4000000000 is only set when the vip price is zero, so this compares prices only in
        // that case. For example, price 80.0 against original 100.0 gives 1, and 100.0 against
        // 100.0 gives 0.
        if ((dirtyFlags & 0x4000000000L) != 0L && goodsPrice < goodsOriginalPrice) {
            showOriginalPrice = 1;
        } else {
            showOriginalPrice = 0;
        }
        // 0x400000000 is only set when fore-show is false, so the future flag is read here just
        // for the combined visibility. Its listener is re-registered under id 6, and the
        // view-model value is preferred over the field captured earlier.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            ObservableBoolean futureField = viewModel != null ? viewModel.getFutureVisible() : futureVisibleField;
            updateRegistration(6, futureField);
            if (futureField != null) {
                futureVisible = futureField.get();
            }
            if ((dirtyFlags & 0x2044L) != 0L) {
                dirtyFlags |= futureVisible ? 8796093022208L : 4398046511104L;
            }
        }
        long modelDirty = dirtyFlags & 0x2004L;
        int checkVisibility;
        int originalPriceVisibility;
        if (modelDirty != 0L) {
            // Buyable goods are always selectable. For example, goodsCanBuy false while not
            // editing leaves selectable false, so cover becomes INVISIBLE (4), which keeps its
            // space in the row rather than collapsing.
            if (goodsCanBuy) {
                selectable = true;
            }
            if (hasVipPrice != 0) {
                showOriginalPrice = 1;
            }
            if (modelDirty != 0L) {
                dirtyFlags |= selectable ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x2004L) != 0L) {
                dirtyFlags |= showOriginalPrice != 0 ? 2097152L : 1048576L;
            }
            // A vip price alone makes the original price visible. For example, vip 59.0 with price
            // 100.0 and original 100.0 still shows it, while vip 0.0 with equal prices gives GONE.
            checkVisibility = selectable ? 0 : 4;
            originalPriceVisibility = showOriginalPrice != 0 ? 0 : 8;
        } else {
            originalPriceVisibility = 0;
            checkVisibility = 0;
        }
        long foreShowDirty = dirtyFlags & 0x2254L;
        if (foreShowDirty != 0L) {
            // futureVisible now holds foreShow OR future for the combined root visibility;
            // futureVisibility for subtitle and tag was already computed and is not changed.
            if (foreShowVisible) {
                futureVisible = true;
            }
            if (foreShowDirty != 0L) {
                dirtyFlags |= futureVisible ? 33554432L : 16777216L;
            }
        } else {
            // When the combined inputs are clean, root is not written, so this value is never
            // used.
            futureVisible = false;
        }
        // 0x1000000 is set only when both fore-show and future are false, so the time-limit flag
        // is read only as the last fallback and its listener is re-registered under id 4.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            ObservableField<Boolean> timeLimitField = viewModel != null ? viewModel.getTimeLimitVisible() : timeLimitVisibleField;
            updateRegistration(4, timeLimitField);
            timeLimitVisible = ViewDataBinding.safeUnbox(timeLimitField != null ? timeLimitField.get() : timeLimitVisibleValue);
            if ((dirtyFlags & 0x2014L) != 0L) {
                dirtyFlags |= timeLimitVisible ? 2199023255552L : 1099511627776L;
            }
        }
        long anyVisibleDirty = dirtyFlags & 0x2254L;
        int anyVisibility;
        if (anyVisibleDirty != 0L) {
            // For example, foreShow false, future false and timeLimit true gives root VISIBLE,
            // while all three false gives GONE.
            if (futureVisible) {
                timeLimitVisible = true;
            }
            if (anyVisibleDirty != 0L) {
                dirtyFlags |= timeLimitVisible ? 134217728L : 67108864L;
            }
            anyVisibility = timeLimitVisible ? 0 : 8;
        } else {
            anyVisibility = 0;
        }
        // Everything that depends only on the view model and its goods model: shared click
        // listener, check visibility, formatted texts, image URL and the original-price
        // visibility.
        if ((dirtyFlags & 0x2004L) != 0L) {
            this.cover.setOnClickListener(clickListener);
            this.cover.setVisibility(checkVisibility);
            TextViewBindingAdapter.setText(this.price, name);
            TextViewBindingAdapter.setText(this.sales, colorText);
            this.couponLayout.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.coupon, countText);
            this.favorite.setOnClickListener(clickListener);
            this.cartText.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.cartText, colorSizeText);
            this.bottomBar.setOnClickListener(clickListener);
            BindingAdapters.setImageUrl(this.brandLogo, image);
            TextViewBindingAdapter.setText(this.shipping, name);
            TextViewBindingAdapter.setText(this.serviceText, priceText);
            TextViewBindingAdapter.setText(this.stock, sizeText);
            TextViewBindingAdapter.setText(this.rating, originalPriceText);
            this.rating.setVisibility(originalPriceVisibility);
            this.title.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2006L) != 0L) {
            // Written separately so that a change of the selected field alone updates the check
            // drawable without touching the model-derived views.
            ImageViewBindingAdapter.setImageDrawable(this.cover, selectedDrawable);
        }
        if ((dirtyFlags & 0x2204L) != 0L) {
            // Both views follow the fore-show flag alone, not the combined value used for root.
            this.originalPrice.setVisibility(foreShowVisibility);
            this.discount.setVisibility(foreShowVisibility);
        }
        // These backgrounds depend on no variable, so they are set only on a rebind-all, using one
        // corner-radius resource and a fixed ARGB colour per view.
        if ((dirtyFlags & 0x2000L) != 0L) {
            BindingAdapters.setRadiusPxSolidColor(this.originalPrice, R.dimen.dimen_0149, -1838638);
            BindingAdapters.setRadiusPxSolidColor(this.brandName, R.dimen.dimen_0149, -7460);
            BindingAdapters.setRadiusPxSolidColor(this.subtitle, R.dimen.dimen_0149, -1251875);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            // A null countdown colour unboxes to 0, which as an ARGB value is fully transparent,
            // so couponLayout gets a clear ColorDrawable background.
            ViewBindingAdapter.setBackground(this.couponLayout, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(countdownColor)));
        }
        if ((dirtyFlags & 0x2804L) != 0L) {
            // Written only when the buy-limit inputs are dirty, keeping the two layouts exclusive:
            // exactly one of them is VISIBLE after each write.
            this.cartLayout.setVisibility(buyLimitGoneVisibility);
            this.serviceLayout.setVisibility(buyLimitVisibility);
        }
        if ((dirtyFlags & 0x2084L) != 0L) {
            TextViewBindingAdapter.setText(this.brandName, priceTip);
        }
        if ((dirtyFlags & 0x2014L) != 0L) {
            this.brandName.setVisibility(timeLimitVisibility);
            this.discountView.setVisibility(timeLimitVisibility);
        }
        if ((dirtyFlags & 0x200cL) != 0L) {
            // commentCount takes background, text, text colour and visibility from four separate
            // fields, each with its own dirty bit, so any one can change without rewriting the
            // others; a null tip colour becomes a transparent background.
            ViewBindingAdapter.setBackground(this.commentCount, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(tipColor)));
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            TextViewBindingAdapter.setText(this.commentCount, stockTip);
        }
        if ((dirtyFlags & 0x2024L) != 0L) {
            this.commentCount.setTextColor(tipTextColor);
        }
        if ((dirtyFlags & 0x2104L) != 0L) {
            this.commentCount.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0x2404L) != 0L) {
            // VISIBLE only while the sold-out field holds true; a missing field counts as false.
            this.mboundView24.setVisibility(soldOutVisibility);
        }
        if ((dirtyFlags & 0x2254L) != 0L) {
            // Root is GONE only when fore-show, future and time-limit are all false.
            this.root.setVisibility(anyVisibility);
        }
        if ((dirtyFlags & 0x2044L) != 0L) {
            // subtitle and tag follow the future flag alone; a missing field gives GONE.
            this.subtitle.setVisibility(futureVisibility);
            this.tag.setVisibility(futureVisibility);
        }
    }
}
