/*
 * Binds a coupon card to a PointItemHolder. When the holder is set or reports a whole-object
 * change, the card's texts, the coupon view's limit and value, the outer layout's margins and two
 * click handlers are all read from it. The price view's text comes from an observable status field
 * that is watched separately, so a status change rewrites only that text. The two click handlers
 * are created once, rebound to the current holder on each pass, and hand clicks to its exchange
 * and goods methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import com.teldanex.icy.BR;
import com.teldanex.icy.R;

/**
 * Extends the point coupon binding, which declares the six views and the viewModel field used
 * here.
 */
public class ShadowCouponBinding extends app.databinding.PointCouponBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The shadow view has an id but no binding tag, so it is mapped by id into slot 6 and
        // passed to the superclass. No binding step writes to it.
        sViewsWithIds.put(R.id.shadow_below, 6);
    }
    // views
    @NonNull
    public final com.teldanex.icy.ui.custom.kotlin.ShadowLayout mboundView0;
    // variables
    public FirstClickHandler mViewModelExchange;
    /**
     * Both handlers are created lazily on the first pass that has a non-null holder. Later passes
     * reuse the same objects and only swap their model.
     */
    public SecondClickHandler mViewModelGoods;

    public ShadowCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ShadowCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 is the holder and slot 1 is its status
        // field.
        super(bindingComponent, root, 2
            , (com.teldanex.icy.widget.PointCouponView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.couponView.setTag(null);
        this.mboundView0 = (com.teldanex.icy.ui.custom.kotlin.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full rebind. It lies inside both masks tested in
                // executeBindings (0x5 and 0x7), so everything is read and written.
                mDirtyFlags = 0x4L;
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
            setViewModel((app.points.exchange.item.PointItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.points.exchange.item.PointItemHolder ViewModel) {
        // Moves slot 0's observer to the new holder, so its whole-object notifications reach
        // onModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 makes every holder value be read again. The status field is read too, because
            // its block runs for any bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((app.points.exchange.item.PointItemHolder) object, fieldId);
            case 1 :
                return onLimitChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(app.points.exchange.item.PointItemHolder Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLimitChanged(androidx.databinding.ObservableField<java.lang.String> Limit, int fieldId) {
        // Only BR._all counts. It sets 0x2, and since 0x2 & 0x5 is zero, only the status field is
        // read again and only the price text is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change made during this pass from being
            // lost; that change sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLimitText = null;
        app.points.exchange.item.PointItemHolder viewModel = this.viewModel;
        app.databinding.ShadowCouponBinding.FirstClickHandler viewModelExchangeOnExchangeJavaLangObjectR1 = null;
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelDateText = null;
        java.lang.String viewModelPointsLabel = null;
        app.databinding.ShadowCouponBinding.SecondClickHandler viewModelGoodsOnGoodsJavaLangObjectR1 = null;
        java.lang.String viewModelStatusFieldGet = null;
        int viewModelLeftPadding = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusField = null;
        java.lang.String viewModelGoodsTypeText = null;
        int viewModelIconSize = 0;
        int viewModelBottomPadding = 0;
        int viewModelRightPadding = 0;

        // Example: after onLimitChanged, dirtyFlags is 0x2. 0x2 & 0x7 enters this block, 0x2 & 0x5
        // skips the holder reads, and only the status field is fetched.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.limitText
                    viewModelLimitText = viewModel.getLimitText();
                    // read viewModel.amountText
                    viewModelAmount = viewModel.getAmountText();
                    // exchange click handler bound to viewModel
                    if (mViewModelExchange == null) {
                        mViewModelExchange = new FirstClickHandler();
                    }
                    // setModel returns null only for a null holder. The holder here is non-null,
                    // so the handler itself is returned and later passed to the view.
                    viewModelExchangeOnExchangeJavaLangObjectR1 = mViewModelExchange.setModel(viewModel);
                    // read viewModel.dateText
                    viewModelDateText = viewModel.getDateText();
                    // goods click handler bound to viewModel
                    if (mViewModelGoods == null) {
                        mViewModelGoods = new SecondClickHandler();
                    }
                    viewModelGoodsOnGoodsJavaLangObjectR1 = mViewModelGoods.setModel(viewModel);
                    // read viewModel.pointsLabel
                    viewModelPointsLabel = viewModel.getPointsLabel();
                    // read viewModel.goodsTypeText
                    viewModelGoodsTypeText = viewModel.getGoodsTypeText();
                    // read viewModel.leftPadding
                    viewModelLeftPadding = viewModel.getLeftPadding();
                    // read viewModel.bottomPadding
                    viewModelBottomPadding = viewModel.getBottomPadding();
                    // read viewModel.rightPadding
                    viewModelRightPadding = viewModel.getRightPadding();
                    // read viewModel.iconSize
                    viewModelIconSize = viewModel.getIconSize();
                }
            }
                // read viewModel.status
                viewModelStatusField = viewModel != null ? viewModel.getStatusField() : null;

                // Registering slot 1 on every pass makes it follow the holder's current status
                // field. When the holder is null, the null field clears the previous registration.
                updateRegistration(1, viewModelStatusField);


                if (viewModelStatusField != null) {
                    // read viewModel.status.get()
                    viewModelStatusFieldGet = viewModelStatusField.get();
                }
        }
        // Holder-derived values are written only on 0x1 or a full rebind. With a null holder, the
        // texts and listeners are written as null and the margins as 0.
        if ((dirtyFlags & 0x5L) != 0) {

            this.couponView.setLimit(viewModelLimitText);
            this.couponView.setValue(viewModelAmount);
            // The whole card's click goes to the goods handler, while the price view's click (set
            // below) goes to the exchange handler.
            BindingAdapters.setOnClick(this.mboundView0, viewModelGoodsOnGoodsJavaLangObjectR1);
            // The top margin takes the holder's icon size, while the other three margins take its
            // padding values.
            BindingAdapters.setTopMargin(this.mboundView0, viewModelIconSize);
            BindingAdapters.setLeftMargin(this.mboundView0, viewModelLeftPadding);
            BindingAdapters.setBottomMargin(this.mboundView0, viewModelBottomPadding);
            BindingAdapters.setRightMargin(this.mboundView0, viewModelRightPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGoodsTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelDateText);
            BindingAdapters.setOnClick(this.priceView, viewModelExchangeOnExchangeJavaLangObjectR1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, viewModelPointsLabel);
        }
        // The price text is rewritten on any bit, since 0x7 covers all three. The price view
        // therefore carries both the exchange click handler and the status text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelStatusFieldGet);
        }
    }
    // Listener Stub Implementations
    public static class SecondClickHandler extends DebouncedClickListener {
        public app.points.exchange.item.PointItemHolder model;
        public SecondClickHandler setModel(app.points.exchange.item.PointItemHolder model) {
            this.model = model;
            // Returning null for a null model leaves the view with no listener, rather than one
            // whose onSingleClick would call a method on null.
            return model == null ? null : this;
        }
        @Override
        public void onSingleClick(View view) {
            this.model.onGoodsClick(view);
        }
    }
    public static class FirstClickHandler extends DebouncedClickListener {
        public app.points.exchange.item.PointItemHolder model;
        public FirstClickHandler setModel(app.points.exchange.item.PointItemHolder model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onSingleClick(View view) {
            // Forwards to the holder from the latest setModel call, in the same way as the goods
            // handler.
            this.model.onExchangeClick(view);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 viewModel.status, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
