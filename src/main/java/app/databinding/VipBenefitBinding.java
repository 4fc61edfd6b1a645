/*
 * Binds a VipBenefitItemViewModel to a benefit card inside a shadow layout. The card shows the
 * benefit's image, title and subtitle, plus a status tag whose text and fill color come from the
 * view model, and a click on the shadow calls openLink. Setting the view model, or a change it
 * reports, sets 0x1 in mDirtyFlags. invalidateAll sets 0x2, which also applies the card's fixed
 * corners and the click listener. executeBindings takes and clears the mask under the lock before
 * updating the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VipBenefitBinding extends ShadowItemBinding implements app.ui.listener.ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; every one of the six slots that mapBindings fills holds a
        // view with an expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.teldanex.icy.widget.ShapeTextView tagText;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public VipBenefitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VipBenefitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed. Slots 1 and 0, the image
        // and the shadow root, go to the superclass, and slots 2 to 5 are kept here.
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
            , (com.teldanex.icy.ui.custom.kotlin.ShadowLayout) bindings[0]
            );
        this.image.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[2];
        this.cardLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.tagText = (com.teldanex.icy.widget.ShapeTextView) bindings[5];
        this.tagText.setTag(null);
        this.shadow.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new app.ui.listener.ViewClickListener(this, 1);
        // The starting mask becomes 0x2, so the first pass applies the fixed styling and, because
        // 0x3 includes 0x2, also reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, because 0x2 alone passes both tests in
                // executeBindings.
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
        // Only variable id 37 is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (37 == variableId) {
            setViewModel((app.vip.center.ui.VipBenefitItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.vip.center.ui.VipBenefitItemViewModel ViewModel) {
        // The view model is registered in slot 0 before it is stored, so its notifications reach
        // onFieldChange; null removes the observer from the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((app.vip.center.ui.VipBenefitItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.vip.center.ui.VipBenefitItemViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other property id returns false.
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
            // Snapshotting and clearing under the lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        int viewModelStatusColor = 0;
        app.vip.center.ui.VipBenefitItemViewModel viewModel = this.mViewModel;
        java.lang.String viewModelImageImage = null;
        java.lang.String viewModelBenefitSubTitle = null;
        java.lang.String viewModelStatusText = null;
        com.teldanex.icy.ui.page.vip.center.model.VipBenefits viewModelBenefit = null;
        java.lang.String viewModelBenefitTitle = null;
        com.teldanex.icy.base.model.ImageModel viewModelBenefitImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each level is read only when the one above it is non-null. For example, a
                // benefit whose image model is null still yields its title and subtitle, while the
                // image URL stays null. With no view model at all, every value stays null and the
                // status color stays 0, and these defaults are still pushed below.
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel.benefit
                    viewModelBenefit = viewModel.getBenefit();
                    // read viewModel.statusColor
                    viewModelStatusColor = viewModel.getStatusColor();
                }


                if (viewModelBenefit != null) {
                    // read viewModel.benefit.image
                    viewModelBenefitImage = viewModelBenefit.getImage();
                    // read viewModel.benefit.subTitle
                    viewModelBenefitSubTitle = viewModelBenefit.getSubTitle();
                    // read viewModel.benefit.title
                    viewModelBenefitTitle = viewModelBenefit.getTitle();
                }


                if (viewModelBenefitImage != null) {
                    // read viewModel.benefit.image.image
                    viewModelImageImage = viewModelBenefitImage.getImage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The card's corner radii and white fill, and the shadow's click listener, read no
            // variable, so they are applied only after a full invalidation.
            app.binding.adapters.BindingAdapters.setCornerRadiiSolidColor(this.cardLayout, 0.0f, 0.0f, 2.0f, 2.0f, 0xFFFFFFFF);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.shadow, this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs for a new view model or a full invalidation, and passes the image URL,
            // both texts, the status text and the status color even when they are null or 0.
            app.binding.adapters.BindingAdapters.setImageUrl(this.image, viewModelImageImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelBenefitSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBenefitTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelStatusText);
            app.binding.adapters.BindingAdapters.setShapeSolidColor(this.tagText, viewModelStatusColor);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {

        app.vip.center.ui.VipBenefitItemViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openLink();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
