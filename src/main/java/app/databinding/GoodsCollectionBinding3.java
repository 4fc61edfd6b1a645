/*
 * Fills a section with a date title above a recycler list, taking both from a GoodsCollection2VM.
 * Setting the view model, or a field id 0 notice from it, sets bit 0x1, and invalidateAll sets bit
 * 0x2. Either bit makes executeBindings read the date title and the empty visibility and write
 * them to the two views. The title is hidden whenever its text is empty. The recycler's visibility
 * is copied exactly as the view model returns it.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollection2VM;

public class GoodsCollectionBinding3 extends GoodsCollectionBinding2 {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;


    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public GoodsCollectionBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three bound views: index 0 is the ConstraintLayout root, 1 the title
        // TextView and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public GoodsCollectionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot count of 1 matches the single registration, the view model in slot 0.
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((GoodsCollection2VM) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 37 is accepted. Other ids return false, and any other value type fails
        // the cast.
        if (37 == variable) {
            setViewModel((GoodsCollection2VM) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoodsCollection2VM viewModel) {
        // Moving slot 0 to the new view model stops notices from the previous one from reaching
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
            // Assignment drops any pending 0x1 but loses nothing, because 0x2 alone passes the 0x3
            // mask and rebinds every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a notice arriving mid-pass schedule
            // its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean viewModelDateTitleJavaLangStringTextUtilsIsEmptyViewModelDateTitle = false;
        String viewModelDateTitle = null;
        int viewModelEmptyVisibilityInt = 0;
        int viewModelDateTitleTitleViewAndroidVisibilityViewModelDateTitleJavaLangStringTextUtilsIsEmptyViewModelDateTitle = 0;
        GoodsCollection2VM viewModel = this.mViewModel;

        // With a null view model the title is null and the empty visibility is 0. The title is
        // then hidden and the recycler gets 0 (View.VISIBLE).
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibilityInt = viewModel.getEmptyVisibility();
                    // read viewModel.dateTitle
                    viewModelDateTitle = viewModel.getDateTitle();
                }

            viewModelDateTitleJavaLangStringTextUtilsIsEmptyViewModelDateTitle = TextUtils.isEmpty(viewModelDateTitle);
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelDateTitleJavaLangStringTextUtilsIsEmptyViewModelDateTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // TextUtils.isEmpty treats null and "" alike. Any non-empty title gives 0
            // (View.VISIBLE), and an empty or null title gives 8 (View.GONE).
            viewModelDateTitleTitleViewAndroidVisibilityViewModelDateTitleJavaLangStringTextUtilsIsEmptyViewModelDateTitle = viewModelDateTitleJavaLangStringTextUtilsIsEmptyViewModelDateTitle ? 8 : 0;

        }


        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelDateTitle);
            this.titleView.setVisibility(viewModelDateTitleTitleViewAndroidVisibilityViewModelDateTitleJavaLangStringTextUtilsIsEmptyViewModelDateTitle);
            // The int from getEmptyVisibility goes straight to setVisibility, so it has to be a
            // View visibility constant such as 0 or 8.
            this.recyclerView.setVisibility(viewModelEmptyVisibilityInt);
        }
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true. Any other id returns false and changes
     * nothing.
     */
    public final boolean onViewModelChanged(GoodsCollection2VM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
