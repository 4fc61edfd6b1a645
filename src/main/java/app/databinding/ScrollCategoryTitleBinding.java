/*
 * Binds the title row of a scrolling category section to a ScrollCategoryTitleVM. executeBindings
 * follows the chain view model, categoryListModel, allSetting, status, and shows icon and title
 * only when status is 1. A full rebind (bit 0x2) attaches the click listener to divider and caps
 * badge width from the screen width; bit 0x1 marks a changed view model. Clicks end in
 * onItemClick, which calls openAllLink on the bound view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.CategoryListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Setting;
import com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryTitleVM;
import com.teldanex.icy.widget.SkTextView;

public class ScrollCategoryTitleBinding extends ScrollCategoryBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The untagged views go to slots 5, 6 and 7. Tagged views take slots 0 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.titleBgView, 5);
        viewIdMap.put(R.id.subTitleTextView, 6);
        viewIdMap.put(R.id.titlePaddingView, 7);
    }
    @Nullable
    public final View.OnClickListener clickListener;

    public ScrollCategoryTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: five tagged views plus the three listed in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public ScrollCategoryTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[7]
            , (SkTextView) bindings[1]
            );
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        // Sets only 0x2, which passes both the 0x2 and 0x3 masks, so the first pass does the fixed
        // setup and the status-driven visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 37 is the only accepted variable. Any other id returns false.
        if (37 == variableId) {
            setViewModel((ScrollCategoryTitleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ScrollCategoryTitleVM ViewModel) {
        // Registration under local field id 0 routes the view model's notifications to
        // onViewModelFieldChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onViewModelFieldChanged((ScrollCategoryTitleVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the view model dirty and returns true.
     */
    public final boolean onViewModelFieldChanged(ScrollCategoryTitleVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes during this pass trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScrollCategoryTitleVM viewModel = this.viewModel;
        int viewModelCategoryListModelAllSettingStatusXVIEWVISIBLE = 0;
        CategoryListModel viewModelCategoryListModel = null;
        boolean viewModelCategoryListModelAllSettingStatusEquals1 = false;
        Setting viewModelCategoryListModelAllSetting = null;
        int viewModelCategoryListModelAllSettingStatus = 0;

        // Any null link in the chain leaves status at 0, which hides icon and title.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.categoryListModel
                    viewModelCategoryListModel = viewModel.getCategoryListModel();
                }

                if (viewModelCategoryListModel != null) {
                    // read viewModel.categoryListModel.allSetting
                    viewModelCategoryListModelAllSetting = viewModelCategoryListModel.getAllSetting();
                }

                if (viewModelCategoryListModelAllSetting != null) {
                    // read viewModel.categoryListModel.allSetting.status
                    viewModelCategoryListModelAllSettingStatus = viewModelCategoryListModelAllSetting.getStatus();
                }
                // read viewModel.categoryListModel.allSetting.status==1
                viewModelCategoryListModelAllSettingStatusEquals1 = (viewModelCategoryListModelAllSettingStatus)==(1);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: status 1 gives View.VISIBLE to icon and title. Status 0 or 2 gives
                // View.GONE.
                if(viewModelCategoryListModelAllSettingStatusEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.categoryListModel.allSetting.status==1 ? View.VISIBLE : View.GONE
                viewModelCategoryListModelAllSettingStatusXVIEWVISIBLE = ((viewModelCategoryListModelAllSettingStatusEquals1) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs only on a full rebind. The badge max width is the screen width minus dimen_010b;
        // getDimension returns pixels as a float, and the int cast drops the fraction. The cap is
        // recomputed only when invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickJump(this.divider, clickListener);
            this.badge.setMaxWidth(ScreenUtils.getScreenWidth() - (int) getRoot().getContext().getResources().getDimension(R.dimen.dimen_010b));
        }
        // One computed visibility value drives both icon and title, so they always show or hide
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setVisibility(viewModelCategoryListModelAllSettingStatusXVIEWVISIBLE);
            this.title.setVisibility(viewModelCategoryListModelAllSettingStatusXVIEWVISIBLE);
        }
    }

    @Override
    public final void onItemClick(int cnt, View view) {
        // viewModel.openAllLink()
        ScrollCategoryTitleVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model bound is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openAllLink();
        }
    }
    // dirty flags: 0x1 = view model changed, 0x2 = full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
