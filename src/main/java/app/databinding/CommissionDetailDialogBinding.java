/*
 * Binds a commission detail dialog layout to a CommissionDetailDialog. executeBindings reads a
 * header text, an observable profit text and five order rows (price, time and visibility for
 * indices 0 to 4) from the dialog and writes them into the views. Two debounced listeners send
 * taps on the close and detail buttons back through onItemSingleClick. The dirtyFlags bit mask
 * holds the pending work: bit 1 is a profit field change, bit 2 a new dialog and bit 4 a full
 * invalidation. Setters only set bits and request a rebind, and executeBindings later reads and
 * clears them.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.talent.center.CommissionDetailDialog;
import com.teldanex.icy.ui.page.talent.center.model.EstimateRemindModel;
import com.teldanex.icy.widget.ShapeTextView;

/**
 * The views declared by CommissionDetailBinding, such as remindLayout, itemPriceView0 to
 * itemPriceView4 and the dialog field, are filled by the super constructor call. This class adds
 * the header view, the header and profit texts and the two listeners.
 */
public class CommissionDetailDialogBinding extends CommissionDetailBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the layout ids of views that have no binding expression to slots 19 to 27 of the
     * bindings array, after the tagged views in slots 0 to 18. mapBindings needs this table to
     * find those views.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Pending-change bit mask, always read and written under synchronized(this). 1 means the
     * profit field changed, 2 means the dialog was replaced and 4 means a full invalidation.
     */
    public long dirtyFlags;
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView profitText;
    @Nullable
    public final DebouncedClickListener detailClickListener;
    @Nullable
    public final DebouncedClickListener closeClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dialog_main_lay, 19);
        viewsWithIds.put(R.id.totalCommissionLayout, 20);
        viewsWithIds.put(R.id.totalCommissionTextView, 21);
        viewsWithIds.put(R.id.detailTitleTextView, 22);
        viewsWithIds.put(R.id.titleLeftLineView, 23);
        viewsWithIds.put(R.id.titleRightLineView, 24);
        viewsWithIds.put(R.id.orderCommissionTextView, 25);
        viewsWithIds.put(R.id.orderTimeTextView, 26);
        viewsWithIds.put(R.id.bottomMarginView, 27);
    }

    /**
     * 28 is the slot count, covering indices 0 to 27 for the tagged views plus every viewsWithIds
     * entry. The resulting array feeds the three-argument constructor below.
     */
    public CommissionDetailDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 28, includedLayouts, viewsWithIds));
    }

    /**
     * Receives the id each ViewSingleClickListener was built with. 1 dismisses the dialog and 2
     * opens its detail link, both only when a dialog is set; any other id does nothing.
     */
    @Override // app.ui.listener.ViewSingleClickListener.SingleClickHandler
    public final void onItemSingleClick(int id, View view) {
        if (id != 1) {
            if (id == 2) {
                CommissionDetailDialog commissionDetailDialog = this.dialog;
                boolean z = commissionDetailDialog != null;
                if (z) {
                    commissionDetailDialog.openDetailLink();
                }
            }
        } else {
            BaseDialogStub baseDialogStub = this.dialog;
            boolean z2 = baseDialogStub != null;
            if (z2) {
                baseDialogStub.dismiss();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommissionDetailDialog commissionDetailDialog = this.dialog;
        int detailVisibility;
        CharSequence profit;
        CharSequence header;
        CharSequence itemPrice0;
        CharSequence itemPrice1;
        CharSequence itemPrice2;
        CharSequence itemPrice3;
        CharSequence itemPrice4;
        CharSequence createTime0;
        CharSequence createTime1;
        CharSequence createTime2;
        CharSequence createTime3;
        CharSequence createTime4;
        int visibility0;
        int visibility1;
        int visibility2;
        int visibility3;
        int visibility4;
        // When only bit 1 is set, the dialog-derived values fall to the defaults in the else
        // branch. Those defaults are never written, because the block guarded by mask 6 is then
        // skipped.
        if ((dirtyFlags & 7L) != 0L) {
            long dialogFlags = dirtyFlags & 6L;
            if (dialogFlags != 0L) {
                // hidden (INVISIBLE) unless the model carries a detail link
                detailVisibility = 4;
                EstimateRemindModel model;
                // Each row getter takes an index from 0 to 4. A row's price view and time view
                // later share one visibility value, so hiding row 3 hides both of its texts.
                if (commissionDetailDialog != null) {
                    createTime3 = commissionDetailDialog.getCreateTimeText(3);
                    header = commissionDetailDialog.getEstimatePriceText();
                    createTime2 = commissionDetailDialog.getCreateTimeText(2);
                    itemPrice4 = commissionDetailDialog.getItemPriceText(4);
                    createTime4 = commissionDetailDialog.getCreateTimeText(4);
                    createTime1 = commissionDetailDialog.getCreateTimeText(1);
                    itemPrice3 = commissionDetailDialog.getItemPriceText(3);
                    itemPrice2 = commissionDetailDialog.getItemPriceText(2);
                    itemPrice1 = commissionDetailDialog.getItemPriceText(1);
                    visibility0 = commissionDetailDialog.getItemVisibility(0);
                    itemPrice0 = commissionDetailDialog.getItemPriceText(0);
                    visibility1 = commissionDetailDialog.getItemVisibility(1);
                    model = commissionDetailDialog.getModel();
                    visibility2 = commissionDetailDialog.getItemVisibility(2);
                    createTime0 = commissionDetailDialog.getCreateTimeText(0);
                    visibility3 = commissionDetailDialog.getItemVisibility(3);
                    visibility4 = commissionDetailDialog.getItemVisibility(4);
                } else {
                    visibility1 = 0;
                    createTime1 = null;
                    visibility2 = 0;
                    visibility3 = 0;
                    createTime3 = null;
                    header = null;
                    createTime2 = null;
                    itemPrice4 = null;
                    createTime4 = null;
                    itemPrice3 = null;
                    itemPrice2 = null;
                    itemPrice1 = null;
                    visibility0 = 0;
                    itemPrice0 = null;
                    model = null;
                    createTime0 = null;
                    visibility4 = 0;
                }
                // TextUtils.isEmpty treats null and zero-length text alike. A missing model, a
                // null link and a zero-length link therefore all leave the detail button
                // invisible.
                boolean isEmpty = TextUtils.isEmpty(model != null ? model.getEstimateDetailLink() : null);
                if (dialogFlags != 0L) {
                    dirtyFlags |= isEmpty ? 16L : 8L;
                }
                if (!isEmpty) {
                    detailVisibility = 0;
                }
            } else {
                visibility2 = 0;
                visibility1 = 0;
                createTime1 = null;
                createTime3 = null;
                detailVisibility = 0;
                visibility3 = 0;
                header = null;
                createTime2 = null;
                itemPrice4 = null;
                createTime4 = null;
                itemPrice3 = null;
                itemPrice2 = null;
                itemPrice1 = null;
                visibility0 = 0;
                itemPrice0 = null;
                createTime0 = null;
                visibility4 = 0;
            }
            ObservableField<CharSequence> profitField;
            if (commissionDetailDialog != null) {
                profitField = commissionDetailDialog.getProfitText();
            } else {
                profitField = null;
            }
            // Registering the current profit field as local field 0 is how later profit changes
            // reach onFieldChange and set bit 1. The rest of the dialog is read but not observed,
            // so its other changes only show after setDialog or invalidateAll.
            updateRegistration(0, profitField);
            if (profitField != null) {
                profit = profitField.get();
            } else {
                profit = null;
            }
        } else {
            header = null;
            itemPrice0 = null;
            visibility0 = 0;
            itemPrice1 = null;
            visibility1 = 0;
            itemPrice2 = null;
            detailVisibility = 0;
            visibility2 = 0;
            itemPrice3 = null;
            visibility3 = 0;
            itemPrice4 = null;
            visibility4 = 0;
            createTime0 = null;
            createTime1 = null;
            createTime2 = null;
            createTime3 = null;
            createTime4 = null;
            profit = null;
        }
        // Bit 4 comes only from invalidateAll. This fixed shape styling and the click wiring
        // therefore run once per full invalidation, not on every dialog or profit change.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setCornerRadiiSolidColor(this.remindLayout, 0.0f, 0.0f, 5.0f, 5.0f, -5664);
            BindingAdapters.setStrokeWidthAndColor(this.remindLayout, 1.0f, -5664);
            BindingAdapters.setOnClick(this.detailButton, this.detailClickListener);
            BindingAdapters.setOnClick(this.closeButton, this.closeClickListener);
            BindingAdapters.setCornerRadiiSolidColor(this.headerView, 5.0f, 5.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setStrokeWidthAndColor(this.headerView, 1.0f, -7979);
            BindingAdapters.setRadiusSolidColor(this.labelView, 3.0f, 0);
            BindingAdapters.setStrokeWidthAndColor(this.labelView, 1.0f, -1522248);
            BindingAdapters.setCornerRadiiSolidColor(this.contentLayout, 5.0f, 5.0f, 0.0f, 0.0f, -1);
        }
        // Runs for a new dialog or a full invalidation. For example, invalidateAll leaves
        // dirtyFlags at 4, and 4 & 6 = 4, so every row is rewritten.
        if ((dirtyFlags & 6L) != 0L) {
            this.detailButton.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.headerText, header);
            TextViewBindingAdapter.setText(this.itemPriceView0, itemPrice0);
            this.itemPriceView0.setVisibility(visibility0);
            TextViewBindingAdapter.setText(this.itemPriceView1, itemPrice1);
            this.itemPriceView1.setVisibility(visibility1);
            TextViewBindingAdapter.setText(this.itemPriceView2, itemPrice2);
            this.itemPriceView2.setVisibility(visibility2);
            TextViewBindingAdapter.setText(this.itemPriceView3, itemPrice3);
            this.itemPriceView3.setVisibility(visibility3);
            TextViewBindingAdapter.setText(this.itemPriceView4, itemPrice4);
            this.itemPriceView4.setVisibility(visibility4);
            TextViewBindingAdapter.setText(this.createTimeView0, createTime0);
            this.createTimeView0.setVisibility(visibility0);
            TextViewBindingAdapter.setText(this.createTimeView1, createTime1);
            this.createTimeView1.setVisibility(visibility1);
            TextViewBindingAdapter.setText(this.createTimeView2, createTime2);
            this.createTimeView2.setVisibility(visibility2);
            TextViewBindingAdapter.setText(this.createTimeView3, createTime3);
            this.createTimeView3.setVisibility(visibility3);
            TextViewBindingAdapter.setText(this.createTimeView4, createTime4);
            this.createTimeView4.setVisibility(visibility4);
        }
        // The profit text is refreshed on any of the three bits, including bit 1 alone when only
        // the observable field changed.
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.profitText, profit);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : onTitleChanged((ObservableField) object, fieldId);
    }

    /**
     * The dialog object itself is not registered for change notifications. Only its profit field
     * is, inside executeBindings, so later changes to the dialog's other getters need another
     * setDialog call.
     */
    public void setDialog(@Nullable CommissionDetailDialog commissionDetailDialog) {
        this.dialog = commissionDetailDialog;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 != variableId) {
            return false;
        }
        setDialog((CommissionDetailDialog) variable);
        return true;
    }

    /**
     * Handles notifications from the profit field. Only field id 0 marks bit 1, and the true
     * result tells the framework that a rebind is needed.
     */
    public final boolean onTitleChanged(ObservableField<CharSequence> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Passes the super constructor its views by slot index, matching the tagged views and the
     * viewsWithIds table. The local field count of 1 matches the single profit observable.
     */
    public CommissionDetailDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (View) bindings[27], (RelativeLayout) bindings[6], (ShapeTextView) bindings[18], (TextView) bindings[22], (View) bindings[1], (RelativeLayout) bindings[19], (TextView) bindings[25], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[26], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[17], (RelativeLayout) bindings[0], (View) bindings[23], (View) bindings[24], (View) bindings[7], (View) bindings[2], (LinearLayout) bindings[20], (TextView) bindings[21]);
        // -1 marks every bit dirty until invalidateAll at the end narrows the mask to 4.
        this.dirtyFlags = -1L;
        // Clears the view tags that mapBindings read to locate these views.
        this.remindLayout.setTag(null);
        this.detailButton.setTag(null);
        this.closeButton.setTag(null);
        this.headerView = (View) bindings[3];
        this.headerView.setTag(null);
        this.headerText = (TextView) bindings[4];
        this.headerText.setTag(null);
        this.profitText = (TextView) bindings[5];
        this.profitText.setTag(null);
        this.itemPriceView0.setTag(null);
        this.itemPriceView1.setTag(null);
        this.itemPriceView2.setTag(null);
        this.itemPriceView3.setTag(null);
        this.itemPriceView4.setTag(null);
        this.createTimeView0.setTag(null);
        this.createTimeView1.setTag(null);
        this.createTimeView2.setTag(null);
        this.createTimeView3.setTag(null);
        this.createTimeView4.setTag(null);
        this.footerLayout.setTag(null);
        this.labelView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        // These ids are the ones onItemSingleClick switches on. Swapping them
        // would make the detail button close the dialog.
        this.detailClickListener = new ViewSingleClickListener(this, 2);
        this.closeClickListener = new ViewSingleClickListener(this, 1);
        // Called last, so that the first bit-4 pass finds both click listeners already created.
        invalidateAll();
    }
}
