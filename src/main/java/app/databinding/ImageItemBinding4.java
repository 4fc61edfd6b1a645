/*
 * Binds one banner image inside a LinearLayout to a RecommendBannerViewModel. The constructor maps
 * two views, clears their tags and calls invalidateAll. That sets bit 0x2, which makes
 * executeBindings attach the click listener and size the image from the screen width. Clicks reach
 * onItemClick, which reads mViewModel at click time, so a later setModel needs no rebind for the
 * click to follow the new model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;
import app.vip.center.ui.RecommendBannerViewModel;
import com.teldanex.icy.base.ICYDraweeView;

public class ImageItemBinding4 extends ImageBinding3 implements ViewClickListener.ClickHandler {

    /**
     * 绑定创建的View
     */
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener imageClickListener;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits: setModel and model changes set 0x1, and invalidateAll sets 0x2. Zero
     * means nothing is left to bind.
     */
    public long dirtyFlags = -1L;

    public ImageItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers two views into the array, with index 0 the root layout and index 1
        // the image, which the other constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageItemBinding4(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 holds the model registered in setModel.
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[1]
        );

        // Tags that were used to find views while mapping are cleared, and then the root gets the
        // binding's own tag.
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Built once, with this object as handler and id 1. It stays valid across model changes
        // because onItemClick reads mViewModel when the click happens.
        imageClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x2, the only bit
            // executeBindings acts on here.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((RecommendBannerViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelFieldChange(RecommendBannerViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 marks the model dirty; any other property id returns false
                    // and leaves the flags unchanged.
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }


    public void setModel(@Nullable RecommendBannerViewModel Model) {
        // Moves the change listener from any previous model to this one; passing null only
        // unregisters.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Announces the change under variable id 37, the same id setVariable accepts.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while binding runs are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClickJump(this.image, imageClickListener);
            // The width is the screen width minus 30 dp; for example, a 1080 px screen with
            // dpToPx(30F) returning 90 gives 990. The values 686 and 200 are passed through
            // unchanged.
            BindingAdapters.setDisplayWidth(this.image, ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30F), 686, 200);
        }
    }

    @Override
    public final void onItemClick(int Jump, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RecommendBannerViewModel viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model attached the click is dropped; the id and view arguments are not used.
        if (viewModelJavaLangObjectNull) {


            viewModel.openRecommend();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is handled, and a null value is passed on to setModel. Any other id returns
        // false without changing state.
        if (37 == variableId) {
            setModel((RecommendBannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
