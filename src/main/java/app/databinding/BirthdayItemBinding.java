/*
 * Binds one birthday list row to a BirthdayItem view model. It fills two text views and sets an
 * icon's visibility from the model's BirthdayInfo, and it sends taps on the shadow card back to
 * the model. setViewModel registers the item as observed source 0 and sets bit 0x1, while
 * invalidateAll sets bit 0x2; both then request a rebind. executeBindings takes a snapshot of the
 * bits, clears them and pushes the values to the views. Change notifications from the item come in
 * through onFieldChange and set bit 0x1 again, so the row is redrawn along the same
 * executeBindings path.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.custom.kotlin.ShadowLayout;
import com.teldanex.icy.ui.page.notify.model.BirthdayInfo;

import app.binding.adapters.BindingAdapters;
import app.notify.home.BirthdayItem;
import app.ui.listener.ViewClickListener;

public class BirthdayItemBinding extends PriceRowBinding implements ViewClickListener.ClickHandler {
  
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the shadow_card and tv_price view ids to binding slots 5 and 6, so mapBindings fills
     * those slots with views found by id rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.shadow_card, 5);
        viewIdMap.put(R.id.tv_price, 6);
    }
   
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ShadowLayout shadowCard;
    @NonNull
    public final ImageView icon;
    @Nullable
    public final View.OnClickListener clickListener; 

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2. Bit 0x1 means the view model changed and bit 0x2
     * means a full rebind.
     */
    public long dirtyFlags = -1L;

    public BirthdayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 7 as the slot count, which covers indexes 0 through 6 that the second constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    public BirthdayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to match these views, so the views no longer carry
        // a binding marker.
        this.titleText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.shadowCard = (ShadowLayout) bindings[1];
        this.shadowCard.setTag(null);
        this.icon = (ImageView) bindings[4];
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false, telling the caller that
        // this binding does not hold that variable.
        if (37 == variableId) {
            setViewModel((BirthdayItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BirthdayItem ViewModel) {
        // Registering the item under local field id 0 is what makes its later change notifications
        // reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the 0x2 left right after construction, means
            // executeBindings has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of combining bits loses nothing, because 0x2 alone passes
                // both the 0x3 mask for view values and the 0x2 check for the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BirthdayItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty; a notification for any other field id returns false
     * and schedules nothing.
     */
    public final boolean onViewModelChanged(BirthdayItem ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a model change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelModelGetMoreTitle = null;
        int textUtilsIsEmptyViewModelModelGetMoreTitleIconVISIBLEINVISIBLE = 0;
        java.lang.String viewModelModelGetMoreTitleSubtitleText = null;
        BirthdayInfo viewModelModel = null;
        boolean textUtilsIsEmptyViewModelModelGetMoreTitle = false;
        BirthdayItem viewModel = model;

        // Runs when either the model changed (0x1) or a full rebind was requested (0x2). A null
        // item or a null BirthdayInfo leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                }


                if (viewModelModel != null) {
                    // read viewModel.model.moreTitle
                    viewModelModelGetMoreTitle = viewModelModel.getMoreTitle();
                    // read viewModel.model.content
                    viewModelModelGetMoreTitleSubtitleText = viewModelModel.getContent();
                }


                // read TextUtils.isEmpty(viewModel.model.moreTitle)
                textUtilsIsEmptyViewModelModelGetMoreTitle = TextUtils.isEmpty(viewModelModelGetMoreTitle);
                // read TextUtils.isEmpty(viewModel.model.moreTitle) ? INVISIBLE : VISIBLE
                if((dirtyFlags & 0x3L) != 0) {
                    // TextUtils.isEmpty is true for null as well as "". For example, a moreTitle
                    // of null or "" makes the icon INVISIBLE, which keeps its space in the layout,
                    // while a moreTitle of "All" makes it VISIBLE. The bits set here go only into
                    // the local copy and record which branch was taken.
                    if(textUtilsIsEmptyViewModelModelGetMoreTitle) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.model.moreTitle) ? INVISIBLE : VISIBLE
                    textUtilsIsEmptyViewModelModelGetMoreTitleIconVISIBLEINVISIBLE = ((textUtilsIsEmptyViewModelModelGetMoreTitle) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The content string goes to titleText, while moreTitle goes to subtitleText.
                TextViewBindingAdapter.setText(this.titleText, viewModelModelGetMoreTitleSubtitleText);
                this.icon.setVisibility(textUtilsIsEmptyViewModelModelGetMoreTitleIconVISIBLEINVISIBLE);
                TextViewBindingAdapter.setText(this.subtitleText, viewModelModelGetMoreTitle);
        }
        // The listener object never changes, so it is attached only on a full rebind. Binding a
        // new item does not reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickJump(this.shadowCard, clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BirthdayItem viewModel = model;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read at tap time, so a tap reaches whichever item is currently bound. A tap
        // with no item bound is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
}
