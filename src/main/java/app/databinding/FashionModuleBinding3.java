/*
 * Binds a fashion photo holder to a vertical container that holds an included title row, a
 * recycler view and an included "more" row. It writes the holder's module texts, show-title value,
 * top margin and content height into the included bindings and the list. Setting the holder
 * through setVariable or setModule marks bit 0x1 and requests a rebind, while invalidateAll marks
 * bit 0x2 and also invalidates both included bindings. executeBindings snapshots and clears the
 * flags under the lock, reads the holder, pushes the values to the included bindings and the
 * recycler height, then runs the included bindings' pending work. A click on the "more" row
 * reaches the holder's openMoreLink through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;
import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.FashionPhotoHolder;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

public class FashionModuleBinding3 extends SingleRecyclerBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final FashionCommonMoreBinding mboundView31;

    @Nullable
    public final StringPairBinding mboundView2;

    // monitor those view variables.
    public long mDirtyFlags = -1;

    @Nullable
    public final View.OnClickListener mCallback1;

    static {
        // Slot 0, the root, hosts both included layouts, which are stored at binding indices 2 and
        // 3; the size 4 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"fashion_common_title", "fashion_common_more"},
                new int[] {2, 3},
                new int[] {R.layout.fashion_common_title,
                        R.layout.fashion_common_more});
        sViewsWithIds = null;
    }

    public FashionModuleBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root layout, 1 the recycler view, 2 the included
        // title binding and 3 the included more binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FashionModuleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                );
        this.mboundView2 = (StringPairBinding) bindings[2];
        // Each included binding is attached to this one as its container, which is what lets the
        // calls below forward invalidation, lifecycle and execution to it.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView31 = (FashionCommonMoreBinding) bindings[3];
        setContainedBinding(this.mboundView31);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Runs after every field is assigned, so the first pass does a full bind that includes
        // attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated as well, so a full refresh redraws the title and
        // more rows too.
        mboundView2.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if this binding or either included binding still has dirty
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the state untouched and returns false.
        if (37 == variableId) {
            setModule((FashionPhotoHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModule(@Nullable FashionPhotoHolder Module) {
        // Registering the holder in slot 0 routes its change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Module);
        this.mViewModel = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot reports no change.
                return onModuleChanged((FashionPhotoHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onModuleChanged(FashionPhotoHolder Module, int fieldId) {
        // Field id 0 signals that the whole object changed; other field ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FashionPhotoHolder module = mViewModel;
        // The holder is read into a local once, so the null check and the call use the same
        // object; with no holder the click is dropped.
        boolean moduleJavaLangObjectNull = (module) != (null);
        if (moduleJavaLangObjectNull) {
            module.openMoreLink();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FashionPhotoHolder module = mViewModel;
        int modulegetMarginTop = 0;
        int modulegetContentHeight;
        int moduleShowTitle;
        java.lang.String moduletitle;
        java.lang.String modulemoreLink;
        java.lang.String modulesubTitle;
        // 0x3 covers a holder change and a full refresh; holder values are read only in those
        // cases.
        if ((dirtyFlags & 0x3L) != 0) {
                FashionModule fashionModule;
                if (module != null) {
                    // read module.contentHeight
                    modulegetContentHeight = module.getContentHeight();
                    // read module.module
                    fashionModule = module.getPhoto();
                } else {
                    // A missing holder or module falls back to null texts and zero numbers, which
                    // clear the included rows and give the list height 0.
                    fashionModule = null;
                    modulegetContentHeight = 0;
                }
                if (fashionModule != null) {
                    moduleShowTitle = fashionModule.isShowTitle();
                    modulesubTitle = fashionModule.getSubTitle();
                    moduletitle = fashionModule.getTitle();
                    modulegetMarginTop = fashionModule.getMarginTop();
                    modulemoreLink = fashionModule.getMoreLink();
                } else {
                    modulesubTitle = null;
                    moduletitle = null;
                    modulemoreLink = null;
                    moduleShowTitle = 0;
                }
                // the margin is given in dp
                modulegetMarginTop = ScreenUtils.dpToPx((float) modulegetMarginTop);
        } else {
            modulesubTitle = null;
            moduletitle = null;
            modulemoreLink = null;
            moduleShowTitle = 0;
            modulegetContentHeight = 0;
        }
        // All module-derived values are pushed together, so a new holder never leaves stale text
        // from the previous one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setFirstValue(moduleShowTitle);
            this.mboundView2.setSecondValue(Integer.valueOf(modulegetMarginTop));
            this.mboundView2.setSecondText(modulesubTitle);
            this.mboundView2.setFirstText(moduletitle);
            this.mboundView31.setText(modulemoreLink);
            BindingAdapters.setLayoutHeight(this.recyclerView, modulegetContentHeight);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView31.setClickListener(mCallback1);
        }
        // The included bindings apply the values just set on them during their own pass here.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView31);
    }
}
