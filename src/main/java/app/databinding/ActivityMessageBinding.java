/*
 * Binds an ActivityItem to a message row: a setter call or a whole-object change notification sets
 * dirty bit 0x1 and schedules a rebind, and executeBindings then reads the item's texts and its
 * model's expiration time, read flag and content into text views and visibilities. mDirtyFlags is
 * the state every method shares; it is guarded by synchronized(this) and cleared before views are
 * touched, so a change arriving mid-pass schedules another pass. The click listener on the inner
 * ConstraintLayout is attached only on a full invalidation and forwards each click to the current
 * item's onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;

import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.notify.home.ActivityItem;

public class ActivityMessageBinding extends TextImageBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids for views that carry no binding expression; mapBindings stores them at indexes 8, 9
        // and 10 of the bindings array, after the views it finds by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge_text, 8);
        sViewsWithIds.put(R.id.container_layout, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    public final DebouncedClickListener mCallback0;
    /**
     * Bit 0x1 means the bound item changed and 0x2 means everything must be rebound. The -1 start
     * value (all bits) is replaced by 0x2 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root and fills an array of 11 views, indexes 0 to 10, which the second constructor
        // reads by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; only local field 0, the
        // item, is registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag drops the layout tag that mapBindings used to find the view, leaving
        // the tag free for other use.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.divider.setTag(null);
        this.badgeText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on root so it can be looked up from that view later.
        setRootTag(root);
        // Created once with this as handler and 1 as id. Attaching it only on full invalidation is
        // enough, because onItemSingleClick reads mItemModel at click time rather than holding an
        // item.
        mCallback0 = new ViewSingleClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings binds all text, visibility and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 already makes executeBindings redo every
                // binding that 0x1 would.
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
        // Only variable id 37 is accepted; any other id returns false. A non-ActivityItem object
        // makes the cast throw ClassCastException.
        if (37 == variableId) {
            setPresenter((ActivityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ActivityItem Presenter) {
        // Registers the new item as local field 0 so its notifications reach onFieldChange,
        // replacing whatever was registered there before.
        updateRegistration(0, Presenter);
        this.mItemModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((ActivityItem) object, fieldId);
        }
        return false;
    }
    public final boolean onPresenterChanged(ActivityItem Presenter, int fieldId) {
        // Only a notification for all properties (BR._all) marks the item dirty; a change reported
        // for one property id returns false and causes no rebind.
        if (fieldId == BR._all) {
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
            // Copying and zeroing the flags under the lock means an update that arrives while
            // views are being set raises a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityItem Presenter0 = mItemModel;
        com.teldanex.icy.ui.page.notify.model.ActivityMessage model = null;
        java.lang.String viewModelExpirationText = null;
        java.lang.String viewModelTimeText = null;
        int modelHadRead = 0;
        int viewModelExpirationTextInt8Viewin8Viewgone = 0;
        int modelExpirationTimeViewin8Viewgone = 0;
        java.lang.String modelContent = null;
        int modelExpirationTime = 0;
        java.lang.CharSequence viewModelTitleText = null;
        int modelHadReadInt1Viewviewgone = 0;

        // Either bit 0x1 or 0x2 re-reads every value. A null item or null model leaves the
        // defaults: null texts, expiration time 0 and hadRead 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Presenter0 != null) {
                    // read itemModel.expirationText
                    viewModelExpirationText = Presenter0.getExpirationText();
                    // read itemModel.model
                    model = Presenter0.getModel();
                    // read itemModel.timeText
                    viewModelTimeText = Presenter0.getTimeText();
                    // read itemModel.titleText
                    viewModelTitleText = Presenter0.getTitleText();
                }


                if (model != null) {
                    // read itemModel.model.expirationTime
                    modelExpirationTime = model.getExpirationTime();
                    // read itemModel.model.hadRead
                    modelHadRead = model.getHadRead();
                    // read itemModel.model.content
                    modelContent = model.getContent();
                }


                // read (itemModel.model.expirationTime!=0)
                boolean modelExpirationTimeInt0 = (modelExpirationTime)!=(0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelExpirationTimeInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read (itemModel.model.hadRead)==(1)
                boolean modelHadReadInt1 = (modelHadRead)==(1);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHadReadInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read ((itemModel.model.expirationTime!=0)?View.GONE:View.VISIBLE)
                viewModelExpirationTextInt8Viewin8Viewgone = ((modelExpirationTimeInt0) ? (8) : (0));
                // read ((itemModel.model.expirationTime!=0)?View.VISIBLE:View.GONE)
                modelExpirationTimeViewin8Viewgone = ((modelExpirationTimeInt0) ? (0) : (8));
                // read (itemModel.model.hadRead)==(1)?(View.INVISIBLE):(View.VISIBLE)
                modelHadReadInt1Viewviewgone = ((modelHadReadInt1) ? (4) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelExpirationText);
            this.titleText.setVisibility(modelExpirationTimeViewin8Viewgone);
            this.iconView.setVisibility(modelHadReadInt1Viewviewgone);
            this.divider.setVisibility(viewModelExpirationTextInt8Viewin8Viewgone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTitleText);
        }
        // Bit 0x2 alone sets the listener, since mCallback0 never changes after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClick(this.mboundView2, mCallback0);
        }
    }
    // callback impls
    @Override
    public final void onItemSingleClick(int position, android.view.View view) {
        // A click that comes before any item is set, or after it is set to null, does nothing.
        ActivityItem Presenter0 = mItemModel;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;

        itemModelJavaLangObjectNull = (Presenter0) != (null);
        if (itemModelJavaLangObjectNull) {

            Presenter0.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
        flag 2 (0x4L): (itemModel.model.expirationTime!=0) is false
        flag 3 (0x8L): (itemModel.model.expirationTime!=0) is true
        flag 4 (0x10L): (itemModel.model.expirationTime!=0) is false
        flag 5 (0x20L): (itemModel.model.expirationTime!=0) is true
        flag 6 (0x40L): (itemModel.model.hadRead)==(1) is false
        flag 7 (0x80L): (itemModel.model.hadRead)==(1) is true
    flag mapping end*/
}
