/*
 * Binds an order preview row: a title, subtitle, hint text and five buttons whose texts and
 * visibilities come from an OrderPreviewPresenter, plus a click target on the whole layout.
 * setViewModel registers and stores the presenter and sets bit 0x1, invalidateAll sets bit 0x2,
 * and executeBindings re-reads all nine presenter values for either bit but attaches the six click
 * listeners only for 0x2. Each listener carries a number from 1 to 6 that onItemSingleClick maps
 * to a presenter action on the presenter current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.order.item.OrderPreviewPresenter;
import com.teldanex.icy.R;

public class TopicActionBarBinding extends ButtonGroupBinding2 implements app.ui.listener.ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // lineView1, countLayout and lineView2 are id-only views placed in slots 9 to 11 and
        // passed to the parent binding; no value or listener is set on them here.
        sViewsWithIds.put(R.id.lineView1, 9);
        sViewsWithIds.put(R.id.countLayout, 10);
        sViewsWithIds.put(R.id.lineView2, 11);
    }
    /**
     * Root LinearLayout from slot 0; it receives its own click listener but no value.
     */
    @NonNull
    public final android.widget.LinearLayout mLayout;
    /**
     * From slot 1; shows the goods count text.
     */
    @NonNull
    public final android.widget.TextView mTitle;
    /**
     * From slot 2; shows the price text.
     */
    @NonNull
    public final android.widget.TextView mSubtitle;
    /**
     * Handler numbers map as follows: 1 is mLayout calling openDetail, 2 is fourthButton calling
     * onDetailClick, 3 is secondButton calling confirmReceive, 4 is thirdButton calling
     * openEvaluate, 5 is firstButton calling showCancelDialog, and 6 is fifthButton calling
     * openPayLink.
     */
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler6;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler4;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler2;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler5;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler3;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener mClickHandler1;

    public void setViewModel(@Nullable OrderPreviewPresenter ViewModel) {
        // Registers the presenter as local field 0 so its change events reach onFieldChange;
        // passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public TopicActionBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root and the two text views at 0 to 2, the views handed to the parent,
        // and the three id-only views at 9 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TopicActionBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.teldanex.icy.widget.ShapeTextView) bindings[7]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[8]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.mLayout = (android.widget.LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[2];
        this.mSubtitle.setTag(null);
        this.hintText.setTag(null);
        this.fifthButton.setTag(null);
        setRootTag(root);
        // Listeners exist before invalidateAll, so the first executeBindings under bit 0x2
        // attaches non-null handlers.
        mClickHandler6 = new app.ui.listener.ViewSingleClickListener(this, 6);
        mClickHandler4 = new app.ui.listener.ViewSingleClickListener(this, 4);
        mClickHandler2 = new app.ui.listener.ViewSingleClickListener(this, 2);
        mClickHandler5 = new app.ui.listener.ViewSingleClickListener(this, 5);
        mClickHandler3 = new app.ui.listener.ViewSingleClickListener(this, 3);
        mClickHandler1 = new app.ui.listener.ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: sets exactly 0x2, which triggers both the value block (mask
                // 0x3) and the listener block.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null object that is not an OrderPreviewPresenter
        // throws ClassCastException at the cast.
        if (37 == variableId) {
            setViewModel((OrderPreviewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderPreviewPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel( OrderPreviewPresenter ViewModel, int fieldId) {
        // 0 is the all-properties field id; only it sets 0x1, so a presenter that reports a change
        // to a single named property does not refresh this row.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set by another thread during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsCountText = null;
        int viewModelReceiveVisibility = 0;
        java.lang.String viewModelStatusText = null;
        java.lang.String viewModelCommentButtonText = null;
        int viewModelReceiveButtonVisibility = 0;
        int viewModelPayVisibility = 0;
        java.lang.String viewModelPriceText = null;
        int viewModelCommentVisibility = 0;
        int viewModelPayButtonVisibility = 0;
         OrderPreviewPresenter viewModel = this.mViewModel;

        // With a null presenter all texts stay null and every visibility stays 0, which equals
        // View.VISIBLE, so all five buttons are shown with empty presenter texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goodsCountText
                    viewModelGoodsCountText = viewModel.getGoodsCountText();
                    // read viewModel.receiveVisibility
                    viewModelReceiveVisibility = viewModel.getReceiveVisibility();
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel.commentButtonText
                    viewModelCommentButtonText = viewModel.getCommentButtonText();
                    // read viewModel.receiveButtonVisibility
                    viewModelReceiveButtonVisibility = viewModel.getReceiveButtonVisibility();
                    // read viewModel.payVisibility
                    viewModelPayVisibility = viewModel.getPayVisibility();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.commentVisibility
                    viewModelCommentVisibility = viewModel.getCommentVisibility();
                    // read viewModel.payButtonVisibility
                    viewModelPayButtonVisibility = viewModel.getPayButtonVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility ints go to setVisibility unchanged, so they are used as View.VISIBLE,
            // INVISIBLE or GONE; for example a payVisibility of View.GONE hides firstButton and
            // frees its space.
            this.firstButton.setVisibility(viewModelPayVisibility);
            this.secondButton.setVisibility(viewModelReceiveButtonVisibility);
            // thirdButton is the only button whose text is set here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, viewModelCommentButtonText);
            this.thirdButton.setVisibility(viewModelCommentVisibility);
            this.fourthButton.setVisibility(viewModelReceiveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, viewModelGoodsCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, viewModelPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelStatusText);
            this.fifthButton.setVisibility(viewModelPayButtonVisibility);
        }
        // Listeners are attached only after invalidateAll; a new presenter through setViewModel
        // sets 0x1 alone and keeps them, and each handler reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            app.binding.adapters.BindingAdapters.setOnClick(this.firstButton, this.mClickHandler5);
            app.binding.adapters.BindingAdapters.setOnClick(this.secondButton, this.mClickHandler3);
            app.binding.adapters.BindingAdapters.setOnClick(this.thirdButton, this.mClickHandler4);
            app.binding.adapters.BindingAdapters.setOnClick(this.fourthButton, this.mClickHandler2);
            app.binding.adapters.BindingAdapters.setOnClick(this.mLayout, this.mClickHandler1);
            app.binding.adapters.BindingAdapters.setOnClick(this.fifthButton, this.mClickHandler6);
        }
    }

    @Override
    public final void onItemSingleClick(int flag, View view) {
        // Every case re-reads mViewModel and skips a null presenter, so a tap before setViewModel
        // or after it is given null does nothing; numbers outside 1 to 6 match no case.
        switch(flag) {
            case 1: {
                OrderPreviewPresenter viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.openDetail();
                }
                break;
            }
            case 2: {
                OrderPreviewPresenter viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onDetailClick();
                }
                break;
            }
            case 3: {
                OrderPreviewPresenter viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.confirmReceive();
                }
                break;
            }
            case 4: {
                OrderPreviewPresenter viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.openEvaluate();
                }
                break;
            }
            case 5: {
                OrderPreviewPresenter viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showCancelDialog();
                }
                break;
            }
            case 6: {
                OrderPreviewPresenter viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.openPayLink();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
