/*
 * Binds a designer list section: a RecyclerView plus an included header layout, both driven by the
 * FashionModule held by a DesignerListVM. executeBindings reads the module's texts, link,
 * top-margin multiplier and show flags. From them it works out the header's visibility, the
 * header's pixel margin and the recycler's top margin, pushes them into the header binding, and
 * then runs the header's own pending bindings. Header clicks go through onItemClick to the view
 * model's openMoreLink. Dirty bits: 0x1 header changed, 0x2 view model changed, 0x4 rebind all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerListVM;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

public class DesignerListBinding3 extends DesignerListBinding2 implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        // Three bound objects. The root (index 0) includes designer_section_common_title, whose
        // binding lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"designer_section_common_title"},
                new int[] {2},
                new int[] {R.layout.designer_section_common_title});
        sViewsWithIds = null;
    }
    public DesignerListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DesignerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the included header binding and 1 for the view model.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (SkuItemBinding) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Created once with source id 1. It is handed to the header only on a full rebind (bit
        // 0x4), since it does not depend on the view model.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the header too means a full rebind also refreshes the header's own
        // expressions.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((DesignerListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DesignerListVM viewModel) {
        // Slot 1 makes view model notifications arrive in onFieldChange as localFieldId 1.
        updateRegistration(1, viewModel);
        this.designerList = viewModel;
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask, so every module-derived value is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedTitle((SkuItemBinding) object, fieldId);
            case 1:
                return onChangeViewModel((DesignerListVM) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is outside the 0x6 and 0x4 masks. A header change therefore only triggers a pass
     * that ends in executeBindingsOn(header).
     */
    public final boolean onChangeIncludedTitle(SkuItemBinding IncludedTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModel(DesignerListVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DesignerListVM viewModel = designerList;
        // 0x6 = 0x4 | 0x2: view model replaced or rebind all.
        long viewModelDirty = dirtyFlags & 0x6L;
        int marginTop;
        String moreLink;
        int showTitle;
        int hideTopLine;
        boolean showTopLineFlag;
        boolean showTitleFlag;
        int recyclerMarginRes;
        int headerMarginTopPx;
        String moreTitle;
        String title;
        String subTitle;
        if (viewModelDirty != 0) {
            FashionModule iconListModel;
            if (viewModel != null) {
                // read viewModel.iconListModel
                iconListModel = viewModel.getIconListModel();
            } else {
                iconListModel = null;
            }
            int showTopLine;
            if (iconListModel != null) {
                marginTop = iconListModel.getMarginTop();
                moreLink = iconListModel.getMoreLink();
                showTopLine = iconListModel.isShowTopLine();
                moreTitle = iconListModel.getMoreTitle();
                subTitle = iconListModel.getSubTitle();
                showTitle = iconListModel.isShowTitle();
                title = iconListModel.getTitle();
            } else {
                // With no module, texts become null and the margin and show flags become 0, which
                // leads to a hidden header.
                title = null;
                moreLink = null;
                moreTitle = null;
                subTitle = null;
                marginTop = 0;
                showTopLine = 0;
                showTitle = 0;
            }
            // The module's marginTop is a multiplier on dimen_00da. For example, a 10.0 px
            // dimension times 2 gives 20.0, which is truncated to 20 px when cast to int.
            float marginTopDimension = getRoot().getContext().getResources().getDimension(R.dimen.dimen_00da) * marginTop;
            if (showTopLine == 0) {
                hideTopLine = 1;
            } else {
                hideTopLine = 0;
            }
            showTopLineFlag = showTopLine != 0;
            if (showTitle != 0) {
                showTitleFlag = true;
            } else {
                showTitleFlag = false;
            }
            if (viewModelDirty != 0) {
                if (hideTopLine != 0) {
                    // Bit 0x400 marks a hidden top line and 0x200 a shown one. 0x400 is read again
                    // when the hide-header condition is built.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= showTitleFlag ? 0x100L : 0x80L;
            }
            // Holds a dimen resource id, not pixels, chosen by whether the title is shown. It is
            // passed as is to setTopMarginPx.
            recyclerMarginRes = showTitleFlag ? R.dimen.dimen_014a : R.dimen.dimen_00db;
            headerMarginTopPx = (int) marginTopDimension;
        } else {
            subTitle = null;
            title = null;
            moreLink = null;
            moreTitle = null;
            recyclerMarginRes = 0;
            headerMarginTopPx = 0;
            marginTop = 0;
            hideTopLine = 0;
            showTopLineFlag = false;
            showTitle = 0;
            showTitleFlag = false;
        }
        // The header is hidden when neither the top line nor the title is shown and there is no top margin.
        int hideTopLineAndTitle = (0x400L & dirtyFlags) != 0 && showTitle == 0 ? 1 : 0;
        // Worked through for showTopLine 0, showTitle 0 and marginTop 0: 0x400 is set, so
        // hideTopLineAndTitle is 1, then 0x10 is set, hideHeader becomes 1 and the header is GONE.
        // With marginTop 3 instead, hideHeader stays 0 and the header is VISIBLE.
        long topLineDirty = dirtyFlags & 0x6L;
        if (topLineDirty != 0) {
            if (hideTopLine == 0) {
                hideTopLineAndTitle = 0;
            }
            if (topLineDirty != 0) {
                if (hideTopLineAndTitle != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            // When the view model is not dirty, none of the derived values are used, so they are
            // zeroed.
            hideTopLineAndTitle = 0;
        }
        int hideHeader;
        if ((dirtyFlags & 0x10L) != 0 && marginTop == 0) {
            hideHeader = 1;
        } else {
            hideHeader = 0;
        }
        long headerDirty = dirtyFlags & 0x6L;
        int headerVisibility;
        if (headerDirty != 0) {
            if (hideTopLineAndTitle == 0) {
                hideHeader = 0;
            }
            if (headerDirty != 0) {
                dirtyFlags |= hideHeader != 0 ? 0x40L : 0x20L;
            }
            if (hideHeader != 0) {
                headerVisibility = View.GONE;
            } else {
                headerVisibility = View.VISIBLE;
            }
        } else {
            // Not applied, because the block that sets visibility runs only under the same 0x6
            // mask.
            headerVisibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The header's setters only store values. They reach the header's views when
            // executeBindingsOn(header) runs at the end of this pass.
            BindingAdapters.setTopMarginPx(this.recycler, recyclerMarginRes);
            this.header.getRoot().setVisibility(headerVisibility);
            this.header.setTitle(moreLink);
            this.header.setSubtitle(moreTitle);
            this.header.setShowIcon(Boolean.valueOf(showTitleFlag));
            this.header.setShowBadge(Boolean.valueOf(showTopLineFlag));
            this.header.setPrice(subTitle);
            this.header.setLabel(title);
            // The pixel top margin computed from marginTop is passed through setViewType.
            this.header.setViewType(headerMarginTopPx);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.header.setClickListener(mCallback1);
        }
        // Runs on every pass, including one caused only by bit 0x1, so header changes are applied
        // even when nothing here is dirty.
        executeBindingsOn(header);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included header on the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        DesignerListVM designerListVM = designerList;
        // designerListVM != null
        boolean designerListJavaLangObjectNull = false;

        // sourceId is not checked, since callback id 1 is the only one created. A click before a
        // view model is set does nothing.
        designerListJavaLangObjectNull = (designerListVM) != (null);
        if (designerListJavaLangObjectNull) {
            designerListVM.openMoreLink();
        }
    }
}
