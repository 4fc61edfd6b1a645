/*
 * Binds four independent values to an item row with an image, an icon and two text views: an image
 * address, a subtitle, a selected flag and a title. Each setter sets its own bit in mDirtyFlags:
 * 0x1 for selected, 0x2 for title, 0x4 for subtitle and 0x8 for the image. invalidateAll sets
 * 0x10. Every mask in executeBindings includes 0x10, so a view is touched only when its own value
 * changed or on a full rebind. No observable object is registered, so onFieldChange has nothing to
 * route.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;

import com.teldanex.icy.base.ICYDraweeView;

public class FeedItemBinding extends ItemTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FeedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ICYDraweeView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.image.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this single bit refreshes all
                // four views on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four ids are accepted; any other id returns false, and a value of the wrong type for its
        // id fails the cast with a ClassCastException.
        if (25 == variableId) {
            setImageUrl((String) variable);
        }
        else if (36 == variableId) {
            setSubtitle((String) variable);
        }
        else if (3 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (47 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, after the flags were taken, so this pass works
        // on one consistent set of values.
        Boolean selected = mSelected;
        String title = mTitle;
        String subtitle = mSubtitle;
        String imageUrl = mImageUrl;
        int iconVisibility = 0;
        int textVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Boolean into false, so a selected flag that was never set, or
            // was set to null, hides the icon.
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x11L) != 0) {
                if (selectedValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            iconVisibility = selectedValue ? View.VISIBLE : View.GONE;
        }
        // Example: setSubtitle("") sets bit 0x4, the mask 0x14 matches, isEmpty returns true and
        // the subtitle view is set to GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0x14L) != 0) {
                if (subtitleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A non-empty subtitle leaves textVisibility at 0, which equals View.VISIBLE, so a
            // view hidden by an earlier empty subtitle is shown again.
            if (subtitleEmpty) {
                textVisibility = View.GONE;
            }
        }
        // Only a new image address (0x8) or a full rebind reloads the image; changing the title or
        // subtitle leaves it alone.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setAvatarUrl(this.image, imageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.text.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.text, subtitle);
        }
        // Example: setTitle("x") sets only bit 0x2, so of all the blocks above only this one runs
        // and only the badge text changes.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.badge, title);
        }
    }
    /**
     * Its all-ones start value is overwritten by invalidateAll at the end of the constructor,
     * which leaves only the full-rebind bit 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
