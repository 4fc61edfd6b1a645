/*
 * Binds a PointsPresenter to a card row. The count text shows the presenter's points-available
 * ObservableInt as a string. The badge text gets fixed corner, fill and stroke styling, plus a
 * click listener that forwards to the presenter's onRuleClick. Setters and observed-field
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and applies only the view updates they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.teldanex.icy.R;

public class CardItemBinding extends ContainedItemBinding implements app.ui.listener.ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // pointTitleTextView has no binding expression, so it is found by id and lands in slot 4
        // of the five-slot array that mapBindings fills; the constructor passes that slot to the
        // superclass.
        sViewsWithIds.put(R.id.pointTitleTextView, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView badgeText;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public CardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two observation slots: slot 0 for the presenter, set in
        // setItem, and slot 1 for its points ObservableInt, set in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[3];
        this.badgeText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.ui.listener.ViewClickListener(this, 1);
        // This replaces the all-ones starting mask with 0x4. The first executeBindings then
        // applies the fixed styling and, because every 0x7 test also matches 0x4, reads the
        // presenter's count too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not ORed, because 0x4 alone already satisfies every test
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so pending work depends only on this binding's own
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (37 == variableId) {
            setItem((app.points.page.PointsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.points.page.PointsPresenter Item) {
        // The presenter is registered in slot 0 before it is stored, so its change notifications
        // reach onFieldChange; registering null drops the observer on the previous presenter.
        updateRegistration(0, Item);
        this.item = Item;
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
                // localFieldId is the registration slot: 0 for the presenter, 1 for the count
                // ObservableInt.
                return onChangeViewModel((app.points.page.PointsPresenter) object, fieldId);
            case 1 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.points.page.PointsPresenter ViewModel, int fieldId) {
        // Only field id 0 dirties the binding; a change reported for any other property id returns
        // false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock. A change that arrives while the
            // views are being updated then sets fresh bits and gets its own pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountJavaLangString = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        app.points.page.PointsPresenter viewModel = item;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.getPointsAvailable();
            }
            // Slot 1 is re-registered on every pass, which moves the observer to the presenter's
            // current ObservableInt, or removes it when there is no presenter.
            updateRegistration(1, viewModelCount);


            if ((dirtyFlags & 0x7L) != 0) {
                    // read ("") + (viewModel.count.get())
                    viewModelCountJavaLangString = ("") + (((viewModelCount != null) ? viewModelCount.get() : 0));
            }
        }
        // The shapes and badge click listener read no variable, so they are applied only after a
        // full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            app.binding.adapters.BindingAdapters.setCornerRadiiSolidColor(this.imageView, 4.0f, 4.0f, 0, 0, 0xff2f2d2c);
            app.binding.adapters.BindingAdapters.setOnClickJump(this.badgeText, this.clickListener);
            app.binding.adapters.BindingAdapters.setCornerRadiiSolidColor(this.badgeText, 35.0f, 0, 0, 35.0f, 0xff2f2d2c);
            app.binding.adapters.BindingAdapters.setStrokeWidthAndColor(this.badgeText, 0.8f, 0xffead29e);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelCountJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {

        app.points.page.PointsPresenter viewModel = item;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no presenter bound, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRuleClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): null
    flag mapping end*/
}
