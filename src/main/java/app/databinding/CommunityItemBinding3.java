/*
 * Binds a community text-post list item to a TextDynamicItem view model. It fills two included
 * layouts and two text views, and makes the whole card clickable. setViewModel, or a change
 * notification from an observed object, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the view model
 * once and pushes the derived values out. The included bindings get their values here and are then
 * executed at the end of the same pass, and their pending state and lifecycle owner are tied to
 * this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community2.model.TextDynamicModel;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.calendar.community.TextDynamicItem;

public class CommunityItemBinding3 extends DetailHeaderBinding implements ViewClickListener.ClickHandler {

    /**
     * Declares two included layouts, header and footer, placed inside the root view (index 0) and
     * stored at binding slots 3 and 4. The 8 passed to IncludedLayouts is the total number of
     * binding slots.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        final String[] array = new String[2];
        array[0] = "include_item_community_header";
        array[1] = "include_item_community_foot";
        CommunityItemBinding3.sIncludes.setIncludes(0, (String[]) array, new int[]{3, 4}, new int[]{R.layout.include_item_community_header, R.layout.include_item_community_foot});
        // Views that carry an id but no binding expression. mapBindings finds them by id and
        // stores them at slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_text_dynamic, 5);
        sViewsWithIds.put(R.id.imageView6, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
    }

    /**
     * A single listener created in the constructor with id 1 that routes every click to
     * onItemClick. It is attached to contentLayout only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    // bit 0x1: header include, 0x2: view model, 0x4: content include, 0x8: full rebind
    public long mDirtyFlags;

    /**
     * Inflation entry point: mapBindings walks the view tree and fills an 8-slot array using
     * sIncludes and sViewsWithIds, then the three-argument constructor casts each slot.
     */
    public CommunityItemBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, CommunityItemBinding3.sIncludes, CommunityItemBinding3.sViewsWithIds));
    }

    /**
     * The slot order in the super call must match the indices set in the static block: 0 is the
     * root RelativeLayout, 1 and 2 are text views, 3 and 4 the included bindings, and 5 to 7 the
     * id-only views. The 3 is the number of observed fields that onFieldChange dispatches on, ids
     * 0 to 2.
     */
    public CommunityItemBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[5], (ImageView) bindings[7], (ImageView) bindings[6], (LoadingBinding) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (ItemTitleBinding) bindings[3]);
        // Starts with every bit set so the binding counts as dirty until invalidateAll narrows the
        // value to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.setRootTag(root);
        this.clickListener = new ViewClickListener((ViewClickListener.ClickHandler) this, 1);
        // Schedules the first binding pass, so the views are filled even if no view model is ever
        // set.
        this.invalidateAll();
    }

    /**
     * Only property id 0, meaning the whole observed object changed, marks the binding dirty. Any
     * other id returns false, so that notification causes no rebind.
     */
    public final boolean onHeaderChanged(final LoadingBinding loadingBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onHeaderChanged, but it sets the view-model bit, which executeBindings tests
     * through the 0xA mask.
     */
    public final boolean onDynamicChanged(final TextDynamicItem textDynamicItem, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFooterChanged(final ItemTitleBinding itemTitleBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the new view model as observed field 1 so its notifications reach
     * onDynamicChanged, then stores it, marks bit 0x2 and requests a rebind. Values are read later
     * in executeBindings, not here. 37 is the variable id that setVariable also matches.
     */
    public void setViewModel(@Nullable final TextDynamicItem viewModel) {
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so they observe with the same owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reads mViewModel at click time instead of capturing it, so a later setViewModel takes effect
     * without reattaching the listener. With no view model the click does nothing. The id n is not
     * checked because only one listener exists.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        final TextDynamicItem viewModel = this.mViewModel;
        final boolean b = viewModel != null;
        if (b) {
            viewModel.openLink();
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Snapshots and clears the dirty bits under the lock, so changes that arrive during this
        // pass set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TextDynamicItem viewModel = this.mViewModel;
        // 0xA covers bit 0x2 (view model) and bit 0x8 (full rebind), and either one recomputes
        // every value derived from the view model. For example, after invalidateAll the flags are
        // 8, and 8 & 0xA = 8, so everything is read.
        final long n3 = mDirtyFlags & 0xAL;
        String collectCountText;
        String commentCountText;
        String displayName;
        String title;
        String content;
        String avatar;
        String jobTag;
        int titleVisibility;
        int marginRes;
        boolean isBigV;
        if (n3 != 0L) {
            TextDynamicModel dynamicModel;
            boolean hasTitle;
            if (viewModel != null) {
                collectCountText = viewModel.getCollectCountText();
                dynamicModel = viewModel.getDynamicModel();
                hasTitle = viewModel.hasTitle();
                displayName = viewModel.getDisplayName();
                commentCountText = viewModel.getCommentCountText();
            } else {
                commentCountText = null;
                collectCountText = null;
                dynamicModel = null;
                displayName = null;
                hasTitle = false;
            }
            if (n3 != 0L) {
                if (hasTitle) {
                    mDirtyFlags |= 0x20L;
                    mDirtyFlags |= 0x80L;
                } else {
                    mDirtyFlags |= 0x10L;
                    mDirtyFlags |= 0x40L;
                }
            }
            int bigV;
            if (dynamicModel != null) {
                jobTag = dynamicModel.getJobTag();
                bigV = dynamicModel.isBigV();
                title = dynamicModel.getTitle();
                avatar = dynamicModel.getAvatar();
                content = dynamicModel.getContent();
            } else {
                jobTag = null;
                title = null;
                content = null;
                avatar = null;
                bigV = 0;
            }
            // Worked example: hasTitle true gives 0 (View.VISIBLE) and margin resource dimen_0394;
            // false gives 8 (View.GONE) and dimen_01cf.
            titleVisibility = hasTitle ? 0 : 8;
            // Only the exact value 1 turns the selected state on; 0, 2 or any other value leaves
            // it off.
            isBigV = bigV == 1;
            marginRes = hasTitle ? R.dimen.dimen_0394 : R.dimen.dimen_01cf;
        } else {
            commentCountText = null;
            collectCountText = null;
            title = null;
            avatar = null;
            jobTag = null;
            content = null;
            displayName = null;
            marginRes = 0;
            titleVisibility = 0;
            isBigV = false;
        }
        // The model's content goes into titleText and its title into subtitleText, whose
        // visibility follows hasTitle. The count texts go to headerBinding, and the author's name,
        // flag, job tag and avatar go to contentBinding.
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            this.headerBinding.setTitle(collectCountText);
            this.headerBinding.setSubtitle(commentCountText);
            TextViewBindingAdapter.setText(this.titleText, content);
            BindingAdapters.setTopMarginPx(this.titleText, marginRes);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            this.subtitleText.setVisibility(titleVisibility);
            this.contentBinding.setTitle(displayName);
            this.contentBinding.setSelected(isBigV);
            this.contentBinding.setSubtitle(jobTag);
            this.contentBinding.setImageUrl(avatar);
        }
        // The listener object never changes, so it only needs attaching once per full rebind.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            BindingAdapters.setOnClickJump(this.contentLayout, this.clickListener);
        }
        // Runs the included bindings after their values were set above, so they show those values
        // in the same pass.
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.headerBinding);
    }

    /**
     * Pending if this binding has any dirty bit or either included binding still has work of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs, replacing the constructor's all-ones value with only the
     * full-rebind bit, then invalidates both included bindings and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.contentBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Dispatches by the field id used at registration: 0 and 2 go to the included-binding handlers
     * and 1 to the view-model handler. Unknown ids report no change.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onHeaderChanged((LoadingBinding) o, n2);
            }
            case 1: {
                return this.onDynamicChanged((TextDynamicItem) o, n2);
            }
            case 2: {
                return this.onFooterChanged((ItemTitleBinding) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only variable id 37 is accepted and returns true. Any other id returns false, so the caller
     * knows the variable is not handled here. A value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (37 == n) {
            this.setViewModel((TextDynamicItem) o);
            return b;
        }
        b = false;
        return b;
    }
}
