/*
 * Binds a hotspot group row to a GroupHotspotHolder and drives two included layouts. The first is
 * filled with the title, subtitle, title flag and top spacing; the second shows the "more" link
 * text and carries a click listener. Each pass reads the holder's model once, pushes the values
 * into the included bindings and sets side margins on the outer rootLayout. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on both included
 * bindings, so these stay in step with this one. mDirtyFlags uses 0x1 for a holder change and 0x2
 * for a full rebind.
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

import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.GroupHotspotHolder;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel;

public class FashionGroupHotspotBinding extends ContainerBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // title and "more" sections are included layouts bound to views 2 and 3
        INCLUDES.setIncludes(0, new String[]{"fashion_common_title", "fashion_common_more"}, new int[]{2, 3},
                new int[]{R.layout.fashion_common_title, R.layout.fashion_common_more});
        VIEWS_WITH_IDS = null;
    }

    @Nullable
    public final app.databinding.StringPairBinding mboundView0;

    @Nullable
    public final app.databinding.ClickableTextBinding mboundView1;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    @NonNull
    public final LinearLayout hotspotContainer;
    public long mDirtyFlags;

    public FashionGroupHotspotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    public FashionGroupHotspotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 1 as its rootLayout, which later gets the side margins. Slot 0
        // is the outer container, held as hotspotContainer.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.mboundView0 = (app.databinding.StringPairBinding) bindings[2];
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.mboundView0);
        this.hotspotContainer = (LinearLayout) bindings[0];
        this.hotspotContainer.setTag(null);
        this.mboundView1 = (app.databinding.ClickableTextBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        this.clickListener = new app.ui.listener.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full rebind also invalidates both included bindings, so they refresh all their own
        // views.
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, so a caller waiting on
        // this binding also waits for the includes.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; it sets the hotspot holder.
        if (37 == variableId) {
            setHotspot((GroupHotspotHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotspot(@Nullable GroupHotspotHolder Hotspot) {
        // Observes the holder in slot 0, so its change notices go to onHotspotChanged. The holder
        // is stored in the parent's viewModel field, which executeBindings and onItemClick read.
        updateRegistration(0, Hotspot);
        this.viewModel = Hotspot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bindings observe with the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHotspotChanged((GroupHotspotHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onHotspotChanged(GroupHotspotHolder Hotspot, int fieldId) {
        // Only field id 0, the whole-object notice, marks the holder dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // hotspot != null
        boolean hotspotJavaLangObjectNull = false;
        // hotspot
        GroupHotspotHolder hotspot = viewModel;

        // A click on the "more" text calls openMoreLink, and does nothing while no holder is set.
        // Only one listener exists, so sourceId is not checked.
        hotspotJavaLangObjectNull = (hotspot) != (null);
        if (hotspotJavaLangObjectNull) {
            hotspot.openMoreLink();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock; a later change raises new bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupHotspotHolder hotspot = viewModel;
        long hotspotDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String hotspotModelSubTitle = null;
        int hotspotModelHasMarginDpToPx = 0;
        int hotspotModelIsShowTitle;
        java.lang.String hotspotModelTitle;
        java.lang.String hotspotModelMoreLink;
        int hotspotModelMarginTopDpToPx;
        if (hotspotDirtyFlags != 0) {
            FashionGroupHotspotModel hotspotModel;
            // A null holder and a null model lead to the same result: empty texts, title flag 0,
            // no side margin and a top margin of 0.
            if (hotspot != null) {
                hotspotModel = hotspot.getBoundModel();
            } else {
                hotspotModel = null;
            }
            boolean hotspotModelHasMargin;
            int hotspotModelMarginTop;
            if (hotspotModel != null) {
                hotspotModelHasMargin = hotspotModel.getHasMargin();
                hotspotModelIsShowTitle = hotspotModel.isShowTitle();
                hotspotModelSubTitle = hotspotModel.getSubTitle();
                hotspotModelTitle = hotspotModel.getTitle();
                hotspotModelMarginTop = hotspotModel.getMarginTop();
                hotspotModelMoreLink = hotspotModel.getMoreLink();
            } else {
                hotspotModelMoreLink = null;
                hotspotModelSubTitle = null;
                hotspotModelTitle = null;
                hotspotModelHasMargin = false;
                hotspotModelIsShowTitle = 0;
                hotspotModelMarginTop = 0;
            }
            if (hotspotDirtyFlags != 0) {
                dirtyFlags |= (hotspotModelHasMargin) ? (0x8L) : (0x4L);
            }
            // The side margin is 10 dp converted to pixels when the model has one, else 0. The
            // model's top margin goes through the same conversion; for example, a top of 8 becomes
            // dpToPx(8.0F).
            if (hotspotModelHasMargin) {
                hotspotModelHasMarginDpToPx = ScreenUtils.dpToPx(10.0F);
            }
            hotspotModelMarginTopDpToPx = ScreenUtils.dpToPx((float) hotspotModelMarginTop);
        } else {
            hotspotModelMoreLink = null;
            hotspotModelTitle = null;
            hotspotModelMarginTopDpToPx = 0;
            hotspotModelIsShowTitle = 0;
        }
        // The title include receives both texts and both values, and the more include receives its
        // text, before their bindings run at the end of this method.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLeftMargin(this.rootLayout, hotspotModelHasMarginDpToPx);
            BindingAdapters.setRightMargin(this.rootLayout, hotspotModelHasMarginDpToPx);
            this.mboundView0.setFirstValue(hotspotModelIsShowTitle);
            this.mboundView0.setSecondValue(Integer.valueOf(hotspotModelMarginTopDpToPx));
            this.mboundView0.setSecondText(hotspotModelSubTitle);
            this.mboundView0.setFirstText(hotspotModelTitle);
            this.mboundView1.setText(hotspotModelMoreLink);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The click listener is attached only on a full rebind, because it never changes.
            this.mboundView1.setClickListener(this.clickListener);
        }
        // Lets each included binding run its pending work in this same pass, after the setters
        // above have given it the new values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
}
