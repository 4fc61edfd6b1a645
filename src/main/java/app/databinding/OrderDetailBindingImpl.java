/*
 * Binds an OrderDetailViewModel to an order detail layout: receiver, address, phone, reserve tips,
 * status texts, shipping names, waybill id, the newest shipping entry and a clickable shipping
 * row. The model itself sits in local slot 2 and six ObservableFields it returns sit in slots 0, 1
 * and 3 to 6; a whole-object change on any of them sets bit 1 << slot in mDirtyFlags.
 * executeBindings snapshots those bits, re-reads only the values whose masks intersect them,
 * re-registers each observable field it reads so listeners follow the current model, and then
 * writes to the views. Bit 0x80 comes only from invalidateAll and is part of every mask, so a full
 * invalidation refreshes every view and installs the row click handler. Row clicks go through
 * clickHandler to onItemSingleClick, which calls openShippingLink on the current model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.order.detail.OrderDetailViewModel;
import app.media.DateUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailModel;
import com.teldanex.icy.ui.page.order.detail.model.ShippingStatusModel;

import java.util.List;

public class OrderDetailBindingImpl extends InfoItemBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, so the bindings array holds only views.
        sIncludes = null;
        // Views that have ids but no expressions fill slots 16 to 21, which the constructor passes
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.id_iv_order_express_icon, 18);
        sViewsWithIds.put(R.id.id_clickable_area, 19);
        sViewsWithIds.put(R.id.id_iv_arrow, 20);
        sViewsWithIds.put(R.id.divider_dotted_line, 21);
    }
    /**
     * All bits start set until invalidateAll in the constructor narrows the value to 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The number in each mboundView name is its slot in the bindings array; for example,
     * mboundView11 comes from bindings[11].
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final com.teldanex.icy.widget.ShapeTextView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    public final DebouncedClickListener clickHandler;

    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 to 21, the highest slot used in the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local observable slots, 0 to 6, handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.divider.setTag(null);
        this.nameView.setTag(null);
        this.originalPriceView.setTag(null);
        this.container.setTag(null);
        this.subtitleLeft.setTag(null);
        this.subtitleView.setTag(null);
        this.titleLeftView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.teldanex.icy.widget.ShapeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tagView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new ViewSingleClickListener(this, 1);
        // clickHandler is created before this call, so the first executeBindings can attach it
        // under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x80, so this one bit makes the next pass
                // re-read and re-write all values.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setOrderDetailViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderDetailViewModel(@Nullable OrderDetailViewModel OrderDetailViewModel) {
        // Slot 2's bit 0x4 is in every mask except the click-handler one, so a new model refreshes
        // all views but leaves the row listener as it was.
        updateRegistration(2, OrderDetailViewModel);
        this.mItem = OrderDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, slot 4, the field from getShippingLog, sets 0x10,
        // which the 0x94 mask then picks up.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onOrderDetailViewModelChanged((OrderDetailViewModel) object, fieldId);
            case 3 :
                return onHeadlineChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onVisibleFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onFlagFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // ObservableField.set reports fieldId 0, so only that id marks the title dirty; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the model sets the same bit as replacing it, so all model-driven
     * views are re-read.
     */
    public final boolean onOrderDetailViewModelChanged(OrderDetailViewModel OrderDetailViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeadlineChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextChanged(androidx.databinding.ObservableField<java.lang.CharSequence> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibleFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set while the views are being written survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local read, so a model set from another thread cannot switch objects partway through
        // this pass.
        OrderDetailViewModel OrderDetailViewModel = mItem;
        java.lang.CharSequence viewModelContent = null;
        java.lang.String viewModelWaybillShippingStatusGet0Description = null;
        java.lang.CharSequence viewModelTextValue = null;
        int viewModelTitleVisibility = 0;
        java.lang.String viewModelSubtitleValue = null;
        int viewModelVisibleFlagVisibility = 0;
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelHeadlineContent = null;
        java.lang.String viewModelWaybillShippingStatusGet0CreateTime = null;
        java.lang.CharSequence viewModelProductInfo = null;
        java.lang.String viewModelExpressName = null;
        android.view.View.OnClickListener viewModelActionListener = null;
        int viewModelVisibility = 0;
        java.lang.String viewModelWaybillShippingId = null;
        java.lang.String viewModelFinalOrderInfo = null;
        java.lang.CharSequence viewModelOrderExpress = null;
        int viewModelFinalOrderInfoVisibility = 0;
        int viewModelFlagFieldVisibility = 0;

        // 0xff covers every change bit; the branch bits 0x100 and above are added only to the
        // local copy below and never reach mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x85 is the title field (0x1), the model (0x4) or a full invalidation (0x80).
            if ((dirtyFlags & 0x85L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                        if (OrderDetailViewModel != null) {
                            // read OrderDetailViewModel.title
                            viewModelTitle = OrderDetailViewModel.getTitle();
                        }
                        // Re-registering every pass moves the listener to whatever field the
                        // current model returns; with no model the field is null and the old
                        // listener is dropped.
                        updateRegistration(0, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read OrderDetailViewModel.title.get()
                            viewModelTitleValue = viewModelTitle.get();
                        }


                        // read android.text.TextUtils.isEmpty(OrderDetailViewModel.title.get())
                        boolean viewModelTitleEmpty = android.text.TextUtils.isEmpty(viewModelTitleValue);
                    // A null or empty title hides mboundView3; for example, "" gives GONE and "A"
                    // gives VISIBLE.
                    if((dirtyFlags & 0x85L) != 0) {
                        if(viewModelTitleEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read android.text.TextUtils.isEmpty(OrderDetailViewModel.title.get()) ? View.GONE : View.VISIBLE
                    viewModelTitleVisibility = viewModelTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }


            // 0x86 is the getStatusDesc field (0x2), the model or a full invalidation; its value
            // becomes mboundView4's text.
            if ((dirtyFlags & 0x86L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
                        if (OrderDetailViewModel != null) {
                            // read OrderDetailViewModel.subtitle
                            viewModelSubtitle = OrderDetailViewModel.getStatusDesc();
                        }
                        updateRegistration(1, viewModelSubtitle);

                        if (viewModelSubtitle != null) {
                            // read OrderDetailViewModel.subtitle.get()
                            viewModelSubtitleValue = viewModelSubtitle.get();
                        }
            }


            // 0xa4 is the getActionEnabled field (0x20), the model or a full invalidation.
            if ((dirtyFlags & 0xa4L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibleFlag = null;
                        if (OrderDetailViewModel != null) {
                            // read OrderDetailViewModel.visibleFlag
                            viewModelVisibleFlag = OrderDetailViewModel.getActionEnabled();
                        }
                        updateRegistration(5, viewModelVisibleFlag);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(OrderDetailViewModel.visibleFlag.get())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleFlag != null ? viewModelVisibleFlag.get() : null);
                    // safeUnbox maps a null Boolean to false, so with no model or no field the
                    // value is false and mboundView4 is set GONE.
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleFlag) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(OrderDetailViewModel.visibleFlag.get()) ? View.VISIBLE : View.GONE
                    viewModelVisibleFlagVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleFlag ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x8c is the getStatusText field (0x8), the model or a full invalidation; it feeds
            // tagView.
            if ((dirtyFlags & 0x8cL) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelHeadline = null;
                        if (OrderDetailViewModel != null) {
                            // read OrderDetailViewModel.headline
                            viewModelHeadline = OrderDetailViewModel.getStatusText();
                        }
                        updateRegistration(3, viewModelHeadline);

                        if (viewModelHeadline != null) {
                            // read OrderDetailViewModel.headline.get()
                            viewModelHeadlineContent = viewModelHeadline.get();
                        }
            }
            // 0x94 is the getShippingLog field (0x10), the model or a full invalidation; it feeds
            // originalPriceView.
            if ((dirtyFlags & 0x94L) != 0) {
                        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelText = null;
                        if (OrderDetailViewModel != null) {
                            // read OrderDetailViewModel.text
                            viewModelText = OrderDetailViewModel.getShippingLog();
                        }
                        updateRegistration(4, viewModelText);

                        if (viewModelText != null) {
                            // read OrderDetailViewModel.text.get()
                            viewModelTextValue = viewModelText.get();
                        }
            }

                // These values come from plain getters, not observable fields, so only a new
                // model, a whole-model change or a full invalidation re-reads them.
                if ((dirtyFlags & 0x84L) != 0) {
                        OrderDetailModel viewModelWaybill = null;
                        List<ShippingStatusModel> viewModelWaybillShippingStatus = null;
                        ShippingStatusModel viewModelWaybillShippingStatusFromList = null;
                        int viewModelWaybillShippingStatusGet0CreateTimeValue = 0;

                        // With a null model every value here stays null, and the visibility stays
                        // 0, which is View.VISIBLE.
                        if (OrderDetailViewModel != null) {
                            // read OrderDetailViewModel.remark
                            viewModelContent = OrderDetailViewModel.getFullAddress();
                            // read OrderDetailViewModel.productInfo
                            viewModelProductInfo = OrderDetailViewModel.getReceiverName();
                            // read OrderDetailViewModel.expressName
                            viewModelExpressName = OrderDetailViewModel.getShippingNames();
                            // read OrderDetailViewModel.actionListener
                            viewModelActionListener = OrderDetailViewModel.createActionClickListener();
                            // read OrderDetailViewModel.waybillVisibility
                            viewModelVisibility = OrderDetailViewModel.getShippingVisibility();
                            // read OrderDetailViewModel.waybill
                            viewModelWaybill = OrderDetailViewModel.getOrder();
                            // read OrderDetailViewModel.finalOrderInfo
                            viewModelFinalOrderInfo = OrderDetailViewModel.getReserveTips();
                            // read OrderDetailViewModel.orderExpress
                            viewModelOrderExpress = OrderDetailViewModel.getPhone();
                        }


                        // shippingId and shippingStatus stay null when getOrder returns null.
                        if (viewModelWaybill != null) {
                            // read OrderDetailViewModel.waybill.shippingStatus
                            viewModelWaybillShippingStatus = viewModelWaybill.getShippingStatus();
                            // read OrderDetailViewModel.waybill.shippingId
                            viewModelWaybillShippingId = viewModelWaybill.getShippingId();
                        }


                        // read android.text.TextUtils.isEmpty(OrderDetailViewModel.finalOrderInfo)
                        boolean viewModelFinalOrderInfoEmpty = android.text.TextUtils.isEmpty(viewModelFinalOrderInfo);
                    // getReserveTips drives both the text and the visibility of titleView: null or
                    // empty gives GONE.
                    if((dirtyFlags & 0x84L) != 0) {
                        if(viewModelFinalOrderInfoEmpty) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // getFromList returns null for an empty list instead of throwing, so only the
                    // newest-entry fields stay unset.
                    if (viewModelWaybillShippingStatus != null) {
                        // read androidx.databinding.ViewDataBinding.getFromList(OrderDetailViewModel.waybill.shippingStatus, 0)
                        viewModelWaybillShippingStatusFromList = androidx.databinding.ViewDataBinding.getFromList(viewModelWaybillShippingStatus, 0);
                    }
                    // read android.text.TextUtils.isEmpty(OrderDetailViewModel.finalOrderInfo) ? View.GONE : View.VISIBLE
                    viewModelFinalOrderInfoVisibility = viewModelFinalOrderInfoEmpty ? android.view.View.GONE : android.view.View.VISIBLE;


                    // With no first entry the description stays null but createTime stays 0, and
                    // formatTime below is still called with 0.
                    if (viewModelWaybillShippingStatusFromList != null) {
                        // read OrderDetailViewModel.waybill.shippingStatus.get(0).createTime
                        viewModelWaybillShippingStatusGet0CreateTimeValue = viewModelWaybillShippingStatusFromList.getCreateTime();
                        // read OrderDetailViewModel.waybill.shippingStatus.get(0).description
                        viewModelWaybillShippingStatusGet0Description = viewModelWaybillShippingStatusFromList.getDescription();
                    }


                    // read DateUtils.formatTime(OrderDetailViewModel.waybill.shippingStatus.get(0).createTime)
                    viewModelWaybillShippingStatusGet0CreateTime = DateUtils.formatTime(viewModelWaybillShippingStatusGet0CreateTimeValue);
            }
            // 0xc4 is the getExpanded field (0x40), the model or a full invalidation; a null
            // Boolean unboxes to false, so container goes GONE.
            if ((dirtyFlags & 0xc4L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlagField = null;
                        if (OrderDetailViewModel != null) {
                            // read OrderDetailViewModel.flagField
                            viewModelFlagField = OrderDetailViewModel.getExpanded();
                        }
                        updateRegistration(6, viewModelFlagField);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(OrderDetailViewModel.flagField.get())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlagField = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagField != null ? viewModelFlagField.get() : null);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelFlagField) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(OrderDetailViewModel.flagField.get()) ? View.VISIBLE : View.GONE
                    viewModelFlagFieldVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelFlagField ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // The write phase uses the same masks as the read phase, so each view is touched only when
        // one of its inputs may have changed.
        if ((dirtyFlags & 0x84L) != 0) {
            this.divider.setVisibility(viewModelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelProductInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLeft, viewModelWaybillShippingStatusGet0Description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelWaybillShippingId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLeftView, viewModelExpressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelWaybillShippingStatusGet0CreateTime);
            // mboundView4 gets its listener from the model here, its text under 0x86 and its
            // visibility under 0xa4, so each can change on its own.
            this.mboundView4.setOnClickListener(viewModelActionListener);
            // divider and mboundView9 share the single getShippingVisibility value.
            this.mboundView9.setVisibility(viewModelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelOrderExpress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFinalOrderInfo);
            this.titleView.setVisibility(viewModelFinalOrderInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, viewModelContent);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, viewModelTextValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.container.setVisibility(viewModelFlagFieldVisibility);
        }
        // The row click handler does not depend on the model, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setOnClick(this.mboundView9, clickHandler);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.mboundView4.setVisibility(viewModelVisibleFlagVisibility);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, viewModelHeadlineContent);
        }
        // The title text and its visibility come from the same read, so they always change
        // together.
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleValue);
            this.mboundView3.setVisibility(viewModelTitleVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // OrderDetailViewModel != null
        boolean OrderDetailViewModelJavaLangObjectNull = false;
        // OrderDetailViewModel
        OrderDetailViewModel OrderDetailViewModel = mItem;



        // The model is read once into a local, so the null check and the call use the same object;
        // with no model the click does nothing, and sourceId is not checked because this binding
        // creates only id 1.
        OrderDetailViewModelJavaLangObjectNull = (OrderDetailViewModel) != (null);
        if (OrderDetailViewModelJavaLangObjectNull) {




            // Uses the model current at click time, not the one from the last executeBindings
            // pass.
            OrderDetailViewModel.openShippingLink();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.headline
        flag 4 (0x10L): viewModel.text
        flag 5 (0x20L): viewModel.visibleFlag
        flag 6 (0x40L): viewModel.flagField
        flag 7 (0x80L): null
    flag mapping end*/
}
