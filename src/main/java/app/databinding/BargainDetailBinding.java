/*
 * Binds a bargain detail view model to a fixed set of views: prices and their colors, cover image,
 * title, status hint, a countdown split into hour, minute and second views, and eight click
 * targets. Setters and observable-field callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits and refreshes just the views whose
 * bits are set. Each observable read during binding is registered under a local id from 0 to 5, so
 * a later change to it comes back through onFieldChange and sets the matching bit. Clicks arrive
 * through onItemClick or onItemSingleClick with a source id and go to whichever view model is
 * current at that moment; with none set they do nothing.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.bargain.detail.viewmodel.BargainDetailViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel;
import com.teldanex.icy.widget.BargainProgressBarLayout;
import com.yourdream.common.utils.StringUtils;

public class BargainDetailBinding extends ActivityBargainBinding  implements ViewClickListener.ClickHandler,ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two views that carry only an id, and no binding expression, their slots 18 and 19
     * in the 20-entry bindings array built by mapBindings; sIncludes is null because no bound
     * layouts are included.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_layout, 18);
        sViewsWithIds.put(R.id.split_tv, 19);
    }

    /**
     * These three views are held by this class rather than passed to the superclass constructor;
     * they are filled from bindings slots 0, 9 and 17.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView discountLabel;

    /**
     * Each listener is created once in the constructor and attached only when the full-rebind bit
     * 0x40 is set. The number in each name is the source id handed back to onItemClick or
     * onItemSingleClick.
     */
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final DebouncedClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final DebouncedClickListener clickListener3;
    @Nullable
    public final DebouncedClickListener clickListener8;

    /**
     * Pending-change bits: 0x1 minute, 0x2 view model, 0x4 countdown text, 0x8 hour, 0x10 second,
     * 0x20 countdown label, 0x40 full rebind. It starts at -1, meaning all bits, but the
     * constructor replaces that with 0x40 through invalidateAll. After construction every read and
     * write happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and collects the 20 views by their binding tags and by
     * the ids above. This constructor then delegates to the array constructor.
     */
    public BargainDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public BargainDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters, because each bindings index is cast to the view type the superclass
        // expects. The 6 is the number of observable local ids, 0 to 5, that this binding can
        // register.
        super(bindingComponent, root, 6
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (BargainProgressBarLayout) bindings[19]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[18]
                , (ICYDraweeView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
        );
        // Once mapping is done, the binding tags on the mapped views are cleared.
        this.priceView.setTag(null);
        this.chopButton.setTag(null);
        this.helpButton.setTag(null);
        this.detailButton.setTag(null);
        this.goodsCoverImage.setTag(null);
        this.goodsTitleView.setTag(null);
        this.countDownHourDelimView.setTag(null);
        this.countDownHourView.setTag(null);
        this.countDownHintView.setTag(null);
        this.countDownLabelView.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.discountLabel = (TextView) bindings[17];
        this.discountLabel.setTag(null);
        this.titleLabel = (TextView) bindings[9];
        this.titleLabel.setTag(null);
        this.countDownMinuteDelimView.setTag(null);
        this.countDownMinuteView.setTag(null);
        this.originPriceView.setTag(null);
        this.countDownSecondView.setTag(null);
        this.statusHintView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener5 = new ViewClickListener(this, 5);
        this.clickListener2 = new ViewClickListener(this, 2);
        this.clickListener6 = new ViewClickListener(this, 6);
        this.clickListener7 = new ViewClickListener(this, 7);
        // Ids 1, 3 and 8 use single-click listeners and are dispatched by onItemSingleClick; ids
        // 2, 4, 5, 6 and 7 go to onItemClick.
        this.clickListener1 = new ViewSingleClickListener(this, 1);
        this.clickListener4 = new ViewClickListener(this, 4);
        this.clickListener3 = new ViewSingleClickListener(this, 3);
        this.clickListener8 = new ViewSingleClickListener(this, 8);
        // Sets the full-rebind bit, so the first executeBindings also attaches every click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits instead of ORing them. That is enough because
                // 0x40 is part of every mask tested in executeBindings.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((BargainDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BargainDetailViewModel viewModel) {
        // Registering under local id 1 moves the listener from any earlier view model to this one.
        // The view model's own notifications with field id 0 then land in onViewModelChanged.
        updateRegistration(1, viewModel);
        this.detailModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in every data mask of executeBindings, so a new view model refreshes
            // every bound view. It does not re-attach the click listeners, which need 0x40.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local id given to updateRegistration. Ids 0, 2, 3, 4 and 5 are
        // observable string fields, 1 is the view model itself, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onCountDownMinuteChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCountDownStrChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((BargainDetailViewModel) object, fieldId);
            case 5 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onCountDownHourChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onCountDownSecondChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCountDownMinuteChanged(ObservableField<String> CountDownMinute, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports from set, marks the
        // minute bit; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountDownStrChanged(ObservableField<String> CountDownStr, int fieldId) {
        // Marks 0x4, which also drives the visibility switch between the countdown views and
        // titleLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(BargainDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
        // The label field comes from the view model's getCountDown, not from the detail model. It
        // therefore has its own bit, 0x20, outside the 0x5f group.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountDownHourChanged(ObservableField<String> CountDownHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountDownSecondChanged(ObservableField<String> CountDownSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while binding is
        // in progress sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BargainDetailViewModel viewModel = this.detailModel;
        int countDownVisibility;
        int titleLabelVisibility;
        String countDownHour;
        String imageUrl;
        String priceText;
        int priceColor;
        int originPriceColor;
        String countDownSecond;
        String originPriceText;
        String label;
        String statusHint;
        int goodsTitleColor;
        String detailModelName;
        String countDownMinute;

        // 0x7f covers every bit; when none is set, all locals take defaults and no view is
        // touched. Example: a new minute string sets only 0x1, which passes 0x7f, 0x5f and 0x43
        // but no other mask, so countDownMinuteView is the only view that gets new text.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x5fL) != 0) {
                // Read once per pass. A null view model or detail model yields null texts, 0.0
                // prices and an empty countdown below.
                BargainDetailModel detailModel = viewModel != null ? viewModel.getDetailModel() : null;

                if ((dirtyFlags & 0x43L) != 0) {
                    ObservableField<String> CountDownMinute = null;
                    if (detailModel != null) {
                        CountDownMinute = detailModel.getCountDownMinute();
                    }
                    // Re-registering on each pass keeps local id 0 tied to whatever field the
                    // current detail model returns. Passing null drops the old listener.
                    updateRegistration(0, CountDownMinute);
                    countDownMinute = CountDownMinute != null ? CountDownMinute.get() : null;
                } else {
                    countDownMinute = null;
                }

                if ((dirtyFlags & 0x42L) != 0) {
                    ImageModel image;
                    double originalPrice;
                    double price;
                    if (detailModel != null) {
                        originalPrice = detailModel.getOriginalPrice();
                        price = detailModel.getPrice();
                        image = detailModel.getImage();
                        detailModelName = detailModel.getName();
                    } else {
                        price = 0.0;
                        originalPrice = 0.0;
                        image = null;
                        detailModelName = null;
                    }
                    // With no detail model, both prices are formatted from 0.0 instead of being
                    // left blank.
                    String originalPriceString = StringUtils.formatDecimal(originalPrice, 2);
                    String priceString = StringUtils.formatDecimal(price, 2);
                    imageUrl = image != null ? image.getImage() : null;
                    // both prices share the same format string resource
                    originPriceText = getRoot().getContext().getString(R.string.bargain_price_symbol, originalPriceString);
                    priceText = getRoot().getContext().getString(R.string.bargain_price_symbol, priceString);
                } else {
                    originPriceText = null;
                    priceText = null;
                    imageUrl = null;
                    detailModelName = null;
                }

                if ((dirtyFlags & 0x46L) != 0) {
                    ObservableField<String> CountDownStr = null;
                    if (detailModel != null) {
                        CountDownStr = detailModel.getCountDownStr();
                    }
                    updateRegistration(2, CountDownStr);
                    // Null and empty strings both count as no countdown. In that case the hour,
                    // minute and second views, their delimiters, the hint, the label and the
                    // status hint are hidden and titleLabel is shown; any text reverses this.
                    boolean viewModelCountDownStrIsEmpty = TextUtils.isEmpty(CountDownStr != null ? CountDownStr.get() : null);
                    if((dirtyFlags & 0x46L) != 0) {
                        if(viewModelCountDownStrIsEmpty) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    countDownVisibility = viewModelCountDownStrIsEmpty ? View.GONE : View.VISIBLE;
                    titleLabelVisibility = viewModelCountDownStrIsEmpty ? View.VISIBLE : View.GONE;
                } else {
                    // These zero defaults are never applied, because the same 0x46 mask gates the
                    // setVisibility calls.
                    countDownVisibility = 0;
                    titleLabelVisibility = 0;
                }

                if ((dirtyFlags & 0x4aL) != 0) {
                    ObservableField<String> CountDownHour = null;
                    if (detailModel != null) {
                        CountDownHour = detailModel.getCountDownHour();
                    }
                    updateRegistration(3, CountDownHour);
                    countDownHour = CountDownHour != null ? CountDownHour.get() : null;
                } else {
                    countDownHour = null;
                }

                if ((dirtyFlags & 0x52L) != 0) {
                    ObservableField<String> CountDownSecond = null;
                    if (detailModel != null) {
                        CountDownSecond = detailModel.getCountDownSecond();
                    }
                    updateRegistration(4, CountDownSecond);
                    countDownSecond = CountDownSecond != null ? CountDownSecond.get() : null;
                } else {
                    countDownSecond = null;
                }
            } else {
                // Reached only when the label bit 0x20 is the sole bit set. None of these defaults
                // is used then, because every other setter's mask also fails.
                imageUrl = null;
                originPriceText = null;
                priceText = null;
                countDownMinute = null;
                countDownSecond = null;
                countDownVisibility = 0;
                titleLabelVisibility = 0;
                countDownHour = null;
                detailModelName = null;
            }

            // The label is read straight from the view model and registered under local id 5.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> Label = null;
                if (viewModel != null) {
                    Label = viewModel.getCountDown();
                }
                updateRegistration(5, Label);
                label = Label != null ? Label.get() : null;
            } else {
                label = null;
            }

            // statusHint and the choppable state come from plain getters, not observables. They
            // refresh only when the view model is replaced or notifies a change, or on a full
            // rebind.
            if ((dirtyFlags & 0x42L) != 0) {
                boolean viewModelIsChoppable;
                if (viewModel != null) {
                    statusHint = viewModel.getStatusHint();
                    viewModelIsChoppable = viewModel.isChoppable();
                } else {
                    viewModelIsChoppable = false;
                    statusHint = null;
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(viewModelIsChoppable) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // When not choppable, all three texts use the same color resource. Only the
                // choppable case gives the price, the original price and the title separate color
                // resources.
                int priceColorRes = viewModelIsChoppable ? R.color.color_00e2 : R.color.color_00cc;
                int originPriceColorRes = viewModelIsChoppable ? R.color.color_008a : R.color.color_00cc;
                int goodsTitleColorRes = viewModelIsChoppable ? R.color.color_005c : R.color.color_00cc;
                priceColor = ContextCompat.getColor(getRoot().getContext(), priceColorRes);
                originPriceColor = ContextCompat.getColor(getRoot().getContext(), originPriceColorRes);
                goodsTitleColor = ContextCompat.getColor(getRoot().getContext(), goodsTitleColorRes);
            } else {
                priceColor = 0;
                originPriceColor = 0;
                goodsTitleColor = 0;
                statusHint = null;
            }
        } else {
            detailModelName = null;
            imageUrl = null;
            goodsTitleColor = 0;
            priceText = null;
            originPriceText = null;
            statusHint = null;
            label = null;
            countDownVisibility = 0;
            titleLabelVisibility = 0;
            countDownHour = null;
            priceColor = 0;
            originPriceColor = 0;
            countDownMinute = null;
            countDownSecond = null;
        }

        // The price, cover, title, original price and status hint are all gated by 0x42. They
        // change together, only when the view model changes or on a full rebind.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
            this.priceView.setTextColor(priceColor);
            // The cover loads from the image model's URL, with 600 passed as the width argument; a
            // null image model gives a null URL.
            BindingAdapters.setImageUrlWithWidth(this.goodsCoverImage, imageUrl, 600);
            TextViewBindingAdapter.setText(this.goodsTitleView, detailModelName);
            this.goodsTitleView.setTextColor(goodsTitleColor);
            TextViewBindingAdapter.setText(this.originPriceView, originPriceText);
            this.originPriceView.setTextColor(originPriceColor);
            TextViewBindingAdapter.setText(this.statusHintView, statusHint);
        }
        // The listeners read the view model at click time, so attaching them once per full rebind
        // is enough, and replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setOnClick(this.priceView, this.clickListener3);
            this.chopButton.setOnClickListener(this.clickListener6);
            this.helpButton.setOnClickListener(this.clickListener7);
            this.detailButton.setOnClickListener(this.clickListener5);
            BindingAdapters.setOnClick(this.goodsCoverImage, this.clickListener1);
            BindingAdapters.setOnClickJump(this.goodsTitleView, this.clickListener2);
            BindingAdapters.setOnClick(this.discountLabel, this.clickListener8);
            BindingAdapters.setOnClickJump(this.originPriceView, this.clickListener4);
        }
        // statusHintView follows the countdown visibility as well, so it is hidden whenever the
        // countdown string is empty.
        if ((dirtyFlags & 0x46L) != 0) {
            this.countDownHourDelimView.setVisibility(countDownVisibility);
            this.countDownHourView.setVisibility(countDownVisibility);
            this.countDownHintView.setVisibility(countDownVisibility);
            this.countDownLabelView.setVisibility(countDownVisibility);
            this.titleLabel.setVisibility(titleLabelVisibility);
            this.countDownMinuteDelimView.setVisibility(countDownVisibility);
            this.countDownMinuteView.setVisibility(countDownVisibility);
            this.countDownSecondView.setVisibility(countDownVisibility);
            this.statusHintView.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.countDownHourView, countDownHour);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.countDownLabelView, label);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.countDownMinuteView, countDownMinute);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.countDownSecondView, countDownSecond);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                boolean detailModelJavaLangObjectNull = false;
                BargainDetailViewModel detailModel = this.detailModel;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.sendBuyEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean detailModelJavaLangObjectNull = false;
                BargainDetailViewModel detailModel = this.detailModel;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.openGoodsDetail();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean detailModelJavaLangObjectNull = false;
                BargainDetailViewModel detailModel = this.detailModel;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.sendBuyEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean detailModelJavaLangObjectNull = false;
                BargainDetailViewModel detailModel = this.detailModel;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.openGoodsDetail();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                boolean detailModelJavaLangObjectNull = false;
                BargainDetailViewModel detailModel = this.detailModel;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.sendChopHelpEvent();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean detailModelJavaLangObjectNull = false;
                BargainDetailViewModel detailModel = this.detailModel;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.openGoodsDetail();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                boolean detailModelJavaLangObjectNull = false;
                BargainDetailViewModel detailModel = this.detailModel;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.openExplainLink();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean detailModelJavaLangObjectNull = false;
                BargainDetailViewModel detailModel = this.detailModel;

                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {
                    detailModel.openGoodsDetail();
                }
                break;
            }
        }
    }
}
