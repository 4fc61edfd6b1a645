/*
 * Binds a title and a subtitle string to two TextViews in a ConstraintLayout, hiding each one when
 * its string equals "0". The title setter sets dirty bit 0x2 and the subtitle setter 0x1, while
 * invalidateAll sets 0x4. executeBindings tests 0x6 for the title and 0x5 for the subtitle, so a
 * full rebind updates both views and a single setter updates only its own. The four id-mapped
 * views, a Lottie animation view and three ImageViews, go to the superclass unbound. No observable
 * is registered, so only the setters trigger rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldanex.icy.R;

public class LottieTextBinding extends LoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Four ids map to slots 3 to 6. Slot 0 holds the root, and slots 1 and 2 hold the tagged text
     * views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * All bits set at first, then reduced to 0x4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_favor, 3);
        sViewsWithIds.put(R.id.collectBarLottieView, 4);
        sViewsWithIds.put(R.id.iv_comment, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
    }

    public LottieTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: the root, two tagged text views and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public LottieTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, because both variables are plain strings set through the
        // setters.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x5 and 0x6, so a full rebind sets the text and visibility
                // of both views.
                mDirtyFlags = 0x4L;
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
            // Id 33 routes to the subtitle and 41 to the title; any other id returns false. A
            // non-String value fails at the cast.
            if (33 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (41 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Sets only the title bit, so the next pass leaves the subtitle view alone.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // Sets only the subtitle bit, so the next pass leaves the title view alone.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can be reported and false is
        // returned.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings are read once, so a setter called during the pass affects only the next
        // pass.
        java.lang.String Subtitle = mSubtitle;
        java.lang.String Title = mTitle;
        boolean subtitleEqualsZero = false;
        int subtitleTextGoneUnlessTextVisibleInvisible = 0;
        boolean titleEqualsZero = false;
        int titleTextGoneUnlessTextVisibleInvisible = 0;

        // Example: subtitle "0" gives 8, View.GONE, which removes the view from the layout. "10"
        // gives 0, View.VISIBLE, and so does null, because TextUtils.equals(null, "0") is false.
        if ((dirtyFlags & 0x5L) != 0) {



                // read TextUtils.equals(Subtitle, String.valueOf(0))
                subtitleEqualsZero = android.text.TextUtils.equals(Subtitle, java.lang.String.valueOf(0));
            // The extra bits mark the chosen branch in the local copy of the flags only;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(subtitleEqualsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.equals(Subtitle, String.valueOf(0)) ? 8 : 0
            subtitleTextGoneUnlessTextVisibleInvisible = ((subtitleEqualsZero) ? (8) : (0));
        }
        // Title "0" gives 4, View.INVISIBLE, which keeps the view's space in the layout; any other
        // title, null included, gives 0, View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read TextUtils.equals(Title, String.valueOf(0))
                titleEqualsZero = android.text.TextUtils.equals(Title, java.lang.String.valueOf(0));
            if((dirtyFlags & 0x6L) != 0) {
                if(titleEqualsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.equals(Title, String.valueOf(0)) ? 4 : 0
            titleTextGoneUnlessTextVisibleInvisible = ((titleEqualsZero) ? (4) : (0));
        }
        // Text is set before visibility, and a title of "0" is still written to the view while it
        // is hidden.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, Title);
            this.titleText.setVisibility(titleTextGoneUnlessTextVisibleInvisible);
        }
        // Same order for the subtitle: the text is written even when the view is about to be gone.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, Subtitle);
            this.subtitleText.setVisibility(subtitleTextGoneUnlessTextVisibleInvisible);
        }
    }
}
