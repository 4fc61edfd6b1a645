/*
 * Binds a hotspot panel whose root layout includes a title binding and a "more" binding, and fills
 * both from the FashionGroupHotspotModel that the holder returns. setModel registers the holder as
 * observable at local field 0. A whole-object change then marks bit 0x1 through onFieldChange, and
 * invalidateAll marks bit 0x2. Either bit makes executeBindings re-read the model, set the panel's
 * side margins and push title, subtitle, title flag, top margin and link text into the included
 * bindings, which are then run at once. Taps on the "more" view go to the holder's openMoreLink.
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

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.FashionGroupHotspotHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGroupHotspotModel;
import app.util.ScreenUtils;

public class FashionHotspotBinding extends LinearPanelBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The included title binding from array slot 2; it receives the title, subtitle, the model's
     * isShowTitle value and the top margin.
     */
    @Nullable
    public final StringPairBinding mboundView2;
    /**
     * The included "more" binding from array slot 3; it receives the link text and the click
     * listener.
     */
    @Nullable
    public final FashionCommonMoreBinding mboundView3;
    /**
     * The one listener, with source id 1; onItemClick ignores the id because no other listener
     * exists.
     */
    @Nullable
    public final View.OnClickListener iconsClickListener;
    public long mDirtyFlags;

    public FashionHotspotBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, FashionHotspotBinding.sIncludes, FashionHotspotBinding.sViewsWithIds));
    }

    public FashionHotspotBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 1 is the count of observable local fields (the holder); slot 1 is the panel whose
        // margins get set.
        super(bindingComponent, root, 1, (LinearLayout)array[1]);
        this.mDirtyFlags = -1L;
        this.panel.setTag((Object)null);
        this.mboundView2 = (StringPairBinding)array[2];
        // setContainedBinding makes the included bindings children of this one, so they take part
        // in its rebind and pending checks.
        this.setContainedBinding((ViewDataBinding)this.mboundView2);
        (this.mboundView0 = (LinearLayout)array[0]).setTag((Object)null);
        this.mboundView3 = (FashionCommonMoreBinding)array[3];
        this.setContainedBinding((ViewDataBinding)this.mboundView3);
        this.setRootTag(root);
        this.iconsClickListener = new ViewClickListener((ViewClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner to the included bindings too; without this they would not
        // follow it.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        if (37 != n) {
            return false;
        }
        this.setModel((FashionGroupHotspotHolder)o);
        return b;
    }

    public void setModel(@Nullable final FashionGroupHotspotHolder linearModel) {
        // Registration at slot 0 swaps any earlier holder for this one, so only the current
        // holder's notifications reach onFieldChange.
        this.updateRegistration(0, linearModel);
        this.linearModel = linearModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // The holder is read when the tap happens; with no holder set, the tap does nothing.
        final FashionGroupHotspotHolder fashionGroupHotspotHolder = this.linearModel;
        if (fashionGroupHotspotHolder != null) {
            fashionGroupHotspotHolder.openMoreLink();
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        final FashionGroupHotspotHolder fashionGroupHotspotHolder = this.linearModel;
        String moreLink;
        int marginTopPx = 0;
        int leftMargin = 0;
        String secondText = null;
        int firstValue = 0;
        readModel: {
            // Bit 0x1 (new or changed holder) and bit 0x2 (invalidateAll) both lead to a full
            // re-read; with neither bit set, the strings are cleared and nothing below is applied.
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                FashionGroupHotspotModel hotspotModel;
                if (fashionGroupHotspotHolder != null) {
                    hotspotModel = fashionGroupHotspotHolder.getHotspotModel();
                }
                else {
                    hotspotModel = null;
                }
                // With a null holder or null model, moreLink is null and title, subtitle, title
                // flag and top margin keep their defaults of null or 0.
                if (hotspotModel != null) {
                    final boolean hasMargin = hotspotModel.getHasMargin();
                    final int showTitle = hotspotModel.isShowTitle();
                    final String subTitle = hotspotModel.getSubTitle();
                    final String title2 = hotspotModel.getTitle();
                    final int marginTop = hotspotModel.getMarginTop();
                    moreLink = hotspotModel.getMoreLink();
                    // leftMargin holds the hasMargin flag as 1 or 0 here and is then reused for
                    // the pixel margin.
                    leftMargin = (hasMargin ? 1 : 0);
                    firstValue = showTitle;
                    secondText = subTitle;
                    title = title2;
                    marginTopPx = marginTop;
                }
                else {
                    moreLink = null;
                }
                if ((mDirtyFlags & 0x3L) != 0x0L) {
                    long n;
                    if (leftMargin != 0) {
                        n = 8L;
                    }
                    else {
                        n = 4L;
                    }
                    mDirtyFlags |= n;
                }
                // a model with a margin gets 10dp on both sides
                int dpToPx;
                if (leftMargin != 0) {
                    dpToPx = ScreenUtils.dpToPx(10.0f);
                }
                else {
                    dpToPx = 0;
                }
                leftMargin = dpToPx;
                // The model gives the top margin in dp, and it is converted here; a marginTop of
                // 8, for example, is passed on as ScreenUtils.dpToPx(8f).
                marginTopPx = ScreenUtils.dpToPx((float)marginTopPx);
                break readModel;
            }
            secondText = (title = (moreLink = null));
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // The same pixel value goes to the left and the right margin, so a panel with a margin
            // is inset evenly.
            BindingAdapters.setLeftMargin(this.panel, leftMargin);
            BindingAdapters.setRightMargin(this.panel, leftMargin);
            this.mboundView2.setFirstValue(firstValue);
            // The included binding takes the top margin in its second value slot, already in
            // pixels.
            this.mboundView2.setSecondValue(marginTopPx);
            this.mboundView2.setSecondText(secondText);
            this.mboundView2.setFirstText(title);
            this.mboundView3.setText(moreLink);
        }
        // The listener object never changes, so it is set only on invalidateAll and not on every
        // model change.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.mboundView3.setClickListener(this.iconsClickListener);
        }
        // Runs the included bindings now, so their new texts show in the same pass as this
        // binding's margins.
        executeBindingsOn((ViewDataBinding)this.mboundView2);
        executeBindingsOn((ViewDataBinding)this.mboundView3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The binding counts as pending when it or either included binding has work left.
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the children as well makes them redo their own views on the next pass.
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the holder, is observed, so any other id is ignored.
        if (n != 0) {
            return false;
        }
        return this.updateModelDirty((FashionGroupHotspotHolder)o, n2);
    }

    public final boolean updateModelDirty(final FashionGroupHotspotHolder fashionGroupHotspotHolder, final int n) {
        // Only property id 0, a whole-object change, marks the holder dirty; changes to single
        // properties return false and do not rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    static {
        // Root layout 0 includes fashion_common_title into slot 2 and fashion_common_more into
        // slot 3 of the 4-slot view array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        FashionHotspotBinding.sIncludes.setIncludes(0, new String[] { "fashion_common_title", "fashion_common_more" }, new int[] { 2, 3 }, new int[] { R.layout.fashion_common_title, R.layout.fashion_common_more });
        sViewsWithIds = null;
    }
}
