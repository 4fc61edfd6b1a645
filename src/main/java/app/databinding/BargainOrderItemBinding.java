/*
 * Fills a bargain order list row from a BargainOrderItemViewModel and the BargainOrderModel it
 * returns: product image, name, prices, tag, status, action text, a description and an hour,
 * minute and second countdown. setModel and the six observable-change handlers each set one bit in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits, reads only
 * the values whose bits are set, re-registers the observable countdown and description fields, and
 * pushes each group of values to its views under a matching mask. A tap on the root layout comes
 * back through onItemClick and is passed to the view model's onClick.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.ui.bargain.order.item.BargainOrderItemViewModel;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderModel;
import com.yourdream.common.utils.StringUtils;

/**
 * Implements ClickHandler so the ViewClickListener built in the constructor with id 1 can call
 * back into onItemClick.
 */
public class BargainOrderItemBinding extends BargainOrderItemBindingBase implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only micro_pay_layout is found by id, at slot 18; mapBindings fills the other slots from
        // the layout's tagged views.
        sViewsWithIds.put(R.id.micro_pay_layout, 18);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView countdownEmptyText;
    /**
     * Bit map: 0x1 seconds, 0x2 view model, 0x4 minutes, 0x8 hours, 0x10 countdown text, 0x20
     * description, 0x40 full rebind. Starting at -1 sets every bit, so the row counts as pending
     * before its first binding pass.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback;

    public BargainOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, indices 0 to 18 as read in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public BargainOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observable slots 0 to 5, the ids onFieldChange dispatches on; the
        // TextViews and image go to the base class in its parameter order, not in slot order.
        super(bindingComponent, root, 6, (TextView) bindings[15],
                (LinearLayout) bindings[18], (ICYDraweeView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[14],
                (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8]);
        this.chopPriceText.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.hourColonText.setTag(null);
        this.hourText.setTag(null);
        this.descText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[12];
        this.statusText.setTag(null);
        this.actionText = (TextView) bindings[17];
        this.actionText.setTag(null);
        this.countdownEmptyText = (TextView) bindings[9];
        this.countdownEmptyText.setTag(null);
        this.minuteColonText.setTag(null);
        this.minuteText.setTag(null);
        this.tagText.setTag(null);
        this.originalPriceText.setTag(null);
        this.bottomPriceText.setTag(null);
        this.secondSuffixText.setTag(null);
        this.secondText.setTag(null);
        this.countdownEndText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        // Runs last because the rebind it requests reads the fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask executeBindings tests (0x42, 0x43, 0x46, 0x4a, 0x52, 0x62
            // and 0x40 itself), so one full invalidation rewrites every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (37 == variableId) {
            setModel((BargainOrderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable BargainOrderItemViewModel Model) {
        // Registering at slot 1 routes the model's own change notifications to onChangeModel,
        // which sets the same 0x2 bit as this setter.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 37 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id matches an updateRegistration call: 0 seconds, 2 minutes, 3 hours, 4
        // countdown and 5 description in executeBindings, and 1 the model in setModel.
        switch (localFieldId) {
            case 0:
                return onChangeSecStr((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModel((BargainOrderItemViewModel) object, fieldId);
            case 2:
                return onChangeMinStr((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeHourStr((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeCountDownStr((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeDescStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSecStr(ObservableField<String> object, int fieldId) {
        // Like the other handlers below, only fieldId 0 marks its bit; any other field id of the
        // observable is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModel(BargainOrderItemViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMinStr(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHourStr(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCountDownStr(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDescStr(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets a change that arrives while views are being
            // set raise fresh bits, so hasPendingBindings turns true again and the next pass picks
            // it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once into a local so every read in this pass sees the same view model.
        BargainOrderItemViewModel viewModel = mModel;
        int viewModelTagBackgroundColor;
        String chopPriceString;
        String modelName;
        String viewModelDescStr;
        String bottomPriceString;
        String modelMinStr;
        String modelHourStr;
        String modelSecStr;
        int countdownEmptyVisibility;
        String viewModelTagText;
        String viewModelOriginalPriceText;
        int viewModelBottomPriceColor;
        int viewModelStatusVisibility;
        String viewModelCountdownEndText;
        int viewModelTagVisibility;
        int viewModelNameColor;
        String viewModelActionText;
        int viewModelChopPriceColor;
        String viewModelStatusText;
        String imageUrl;
        int viewModelChopPriceVisibility;
        int countdownVisibility;
        // 0x7f covers all seven bits; with none set every value keeps its default and no view is
        // touched, since every later mask needs at least one bit.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Nonzero when the view model was replaced or changed (0x2) or on a full rebind
            // (0x40).
            long viewModelFlags = dirtyFlags & 0x42L;
            // A null view model gets defaults here: null texts, color 0 and visibility 0, which
            // equals View.VISIBLE, so the status, tag and chop price stay shown.
            if (viewModelFlags != 0 && viewModel != null) {
                viewModelTagText = viewModel.getTagText();
                viewModelOriginalPriceText = viewModel.getOriginalPriceText();
                viewModelBottomPriceColor = viewModel.getBottomPriceColor();
                viewModelTagBackgroundColor = viewModel.getTagBackgroundColor();
                viewModelStatusVisibility = viewModel.getStatusVisibility();
                viewModelCountdownEndText = viewModel.getCountdownEndText();
                viewModelTagVisibility = viewModel.getTagVisibility();
                viewModelChopPriceVisibility = viewModel.getChopPriceVisibility();
                viewModelNameColor = viewModel.getNameColor();
                viewModelActionText = viewModel.getActionText();
                viewModelChopPriceColor = viewModel.getChopPriceColor();
                viewModelStatusText = viewModel.getStatusText();
            } else {
                viewModelTagText = null;
                viewModelOriginalPriceText = null;
                viewModelBottomPriceColor = 0;
                viewModelTagBackgroundColor = 0;
                viewModelStatusVisibility = 0;
                viewModelCountdownEndText = null;
                viewModelTagVisibility = 0;
                viewModelChopPriceVisibility = 0;
                viewModelNameColor = 0;
                viewModelActionText = null;
                viewModelChopPriceColor = 0;
                viewModelStatusText = null;
            }
            // 0x5f is every bit except 0x20, because the description field hangs off the view
            // model, not off the inner BargainOrderModel.
            if ((dirtyFlags & 0x5fL) != 0) {
                BargainOrderModel model;
                if (viewModel != null) {
                    model = viewModel.getModel();
                } else {
                    model = null;
                }
                // 0x43 is seconds, model or full rebind; a model change must re-read because the
                // new model may hold a different seconds field.
                if ((dirtyFlags & 0x43L) != 0) {
                    ObservableField<String> secStrField;
                    if (model != null) {
                        secStrField = model.getSecStr();
                    } else {
                        secStrField = null;
                    }
                    // Re-registering on each pass moves slot 0's listener to whatever field the
                    // current model holds, or drops it when the model or field is null.
                    updateRegistration(0, secStrField);
                    if (secStrField != null) {
                        modelSecStr = secStrField.get();
                    } else {
                        modelSecStr = null;
                    }
                } else {
                    modelSecStr = null;
                }
                // Prices, image and name come from the inner model but have no observable bit of
                // their own, so they are refreshed only on 0x42, a model change or full rebind.
                if (viewModelFlags != 0) {
                    // With a null model both prices stay 0.0 and are still formatted into the two
                    // price strings below.
                    double bottomPrice = 0.0;
                    ImageModel image;
                    double chopPrice;
                    if (model != null) {
                        bottomPrice = model.getBottomPrice();
                        chopPrice = model.getChopPrice();
                        image = model.getImage();
                        modelName = model.getName();
                    } else {
                        chopPrice = 0.0;
                        image = null;
                        modelName = null;
                    }
                    String bottomPriceFormatted = StringUtils.formatNumber(bottomPrice, 2);
                    String chopPriceFormatted = StringUtils.formatNumber(chopPrice, 2);
                    imageUrl = image != null ? image.getImage() : null;
                    // The bottom price is the price_symbol string with the formatted number
                    // appended, while the chop price is placed into the bargain_chop_price format
                    // string.
                    bottomPriceString = getRoot().getContext().getString(R.string.price_symbol) + bottomPriceFormatted;
                    chopPriceString = getRoot().getContext().getString(R.string.bargain_chop_price, chopPriceFormatted);
                } else {
                    chopPriceString = null;
                    imageUrl = null;
                    bottomPriceString = null;
                    modelName = null;
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    ObservableField<String> minStrField;
                    if (model != null) {
                        minStrField = model.getMinStr();
                    } else {
                        minStrField = null;
                    }
                    updateRegistration(2, minStrField);
                    if (minStrField != null) {
                        modelMinStr = minStrField.get();
                    } else {
                        modelMinStr = null;
                    }
                } else {
                    modelMinStr = null;
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    ObservableField<String> hourStrField;
                    if (model != null) {
                        hourStrField = model.getHourStr();
                    } else {
                        hourStrField = null;
                    }
                    updateRegistration(3, hourStrField);
                    if (hourStrField != null) {
                        modelHourStr = hourStrField.get();
                    } else {
                        modelHourStr = null;
                    }
                } else {
                    modelHourStr = null;
                }
                // 0x52 is countdown text, model or full rebind.
                long countdownFlags = dirtyFlags & 0x52L;
                if (countdownFlags != 0) {
                    ObservableField<String> countDownStrField;
                    if (model != null) {
                        countDownStrField = model.getCountDownStr();
                    } else {
                        countDownStrField = null;
                    }
                    updateRegistration(4, countDownStrField);
                    // A null field and a null or empty string all count as empty. For example an
                    // empty countdown text gives countdownEmptyVisibility VISIBLE and
                    // countdownVisibility GONE, and a non-empty one the reverse.
                    boolean countdownEmpty = TextUtils.isEmpty(countDownStrField != null ? countDownStrField.get() : null);
                    if (countdownFlags != 0) {
                        if (countdownEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        }
                    }
                    countdownEmptyVisibility = countdownEmpty ? View.VISIBLE : View.GONE;
                    countdownVisibility = countdownEmpty ? View.GONE : View.VISIBLE;
                } else {
                    countdownEmptyVisibility = 0;
                    countdownVisibility = 0;
                }
            } else {
                chopPriceString = null;
                imageUrl = null;
                bottomPriceString = null;
                modelMinStr = null;
                modelHourStr = null;
                modelSecStr = null;
                countdownEmptyVisibility = 0;
                modelName = null;
                countdownVisibility = 0;
            }
            // 0x62 is description, model or full rebind; the field is read from the view model
            // itself, so a view model swap re-reads and re-registers it.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> descStrField;
                if (viewModel != null) {
                    descStrField = viewModel.getDescStr();
                } else {
                    descStrField = null;
                }
                updateRegistration(5, descStrField);
                if (descStrField != null) {
                    viewModelDescStr = descStrField.get();
                } else {
                    viewModelDescStr = null;
                }
            } else {
                viewModelDescStr = null;
            }
        } else {
            viewModelChopPriceColor = 0;
            chopPriceString = null;
            viewModelChopPriceVisibility = 0;
            imageUrl = null;
            viewModelNameColor = 0;
            bottomPriceString = null;
            viewModelTagVisibility = 0;
            viewModelOriginalPriceText = null;
            viewModelStatusText = null;
            viewModelStatusVisibility = 0;
            viewModelActionText = null;
            modelName = null;
            viewModelTagText = null;
            viewModelTagBackgroundColor = 0;
            viewModelBottomPriceColor = 0;
            viewModelCountdownEndText = null;
            countdownVisibility = 0;
            countdownEmptyVisibility = 0;
            modelHourStr = null;
            viewModelDescStr = null;
            modelMinStr = null;
            modelSecStr = null;
        }
        // Each block writes only the views whose inputs its mask covers; for example a
        // minutes-only change (0x4) reaches just the minutes block at 0x46.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.chopPriceText, chopPriceString);
            this.chopPriceText.setTextColor(viewModelChopPriceColor);
            this.chopPriceText.setVisibility(viewModelChopPriceVisibility);
            BindingAdapters.setImageUrlWithWidth(this.productImage, imageUrl, 600);
            TextViewBindingAdapter.setText(this.nameText, modelName);
            this.nameText.setTextColor(viewModelNameColor);
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
            this.statusText.setVisibility(viewModelStatusVisibility);
            TextViewBindingAdapter.setText(this.actionText, viewModelActionText);
            ViewBindingAdapter.setBackground(this.tagText, Converters.convertColorToDrawable(viewModelTagBackgroundColor));
            TextViewBindingAdapter.setText(this.tagText, viewModelTagText);
            this.tagText.setVisibility(viewModelTagVisibility);
            TextViewBindingAdapter.setText(this.originalPriceText, viewModelOriginalPriceText);
            TextViewBindingAdapter.setText(this.bottomPriceText, bottomPriceString);
            this.bottomPriceText.setTextColor(viewModelBottomPriceColor);
            TextViewBindingAdapter.setText(this.countdownEndText, viewModelCountdownEndText);
        }
        // The countdown pieces and the description share countdownVisibility, so hiding the
        // countdown hides them all while countdownEmptyText takes the opposite state.
        if ((dirtyFlags & 0x52L) != 0) {
            this.hourColonText.setVisibility(countdownVisibility);
            this.hourText.setVisibility(countdownVisibility);
            this.descText.setVisibility(countdownVisibility);
            this.countdownEmptyText.setVisibility(countdownEmptyVisibility);
            this.minuteColonText.setVisibility(countdownVisibility);
            this.minuteText.setVisibility(countdownVisibility);
            this.secondSuffixText.setVisibility(countdownVisibility);
            this.secondText.setVisibility(countdownVisibility);
            this.countdownEndText.setVisibility(countdownVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.hourText, modelHourStr);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.descText, viewModelDescStr);
        }
        // Only a full rebind sets these, as the click callback and the strike-through never depend
        // on model data.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setOnClickJump(this.rootLayout, mCallback);
            BindingAdapters.setStrike(this.originalPriceText, true);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, modelMinStr);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, modelSecStr);
        }
    }

    @Override
    public final void onItemClick(int index, View v) {
		// index is ignored, and the tap is dropped when no model is bound.
		final BargainOrderItemViewModel Model = mModel;
		final boolean JavaLangObjectNull = Model != null;
		if (JavaLangObjectNull) {
			Model.onClick();
		}
    }
}
