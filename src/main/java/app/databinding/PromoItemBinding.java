/*
 * Binds a SKU row. Eight setters each store a value and raise one dirty bit from 1 to 128,
 * invalidateAll raises 256, and executeBindings updates only the views whose mask overlaps the
 * snapshot. Visibilities come from two Boolean flags and from whether two strings are empty; bits
 * from 512 upward record on the local copy which branch was taken. Each setter writes a field with
 * a different name (setSubtitle writes mLabelText, setTitle writes mPriceText, setShowIcon writes
 * mShowBadge, and so on), so trace a view back to its setter through the field and the bit. The
 * skuText width cap depends on screen width and is set only on full invalidation.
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
import com.teldanex.icy.R;
import com.teldanex.icy.widget.SkTextView;
import app.util.ScreenUtils;

public class PromoItemBinding extends SkuItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits 1 through 128 belong to setViewType, setSubtitle, setPrice, setClickListener,
     * setShowIcon, setShowBadge, setLabel and setTitle, in that order, and 256 belongs to
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // Views that have ids but no binding expressions
    static {
        sViewsWithIds.put(R.id.titleBgView, 10);
        sViewsWithIds.put(R.id.titlePaddingView, 11);
    }

    public PromoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PromoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; slots 10 and 11 come from sViewsWithIds, and the
        // other slots are views with expressions.
        super(bindingComponent, root, 0, (View)bindings[7], (ImageView)bindings[9], (TextView)bindings[8], (TextView)bindings[6], (View)bindings[10], (ConstraintLayout) bindings[4], (View)bindings[3], (View)bindings[11], (SkTextView)bindings[5], (View)bindings[2], (View)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.topView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.skuText.setTag(null);
        this.leftView.setTag(null);
        this.rightView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is part of every mask that updates a view in executeBindings, so a full
            // invalidation rebinds all views.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            // setViewType takes an int, so a null value for id 31 throws NullPointerException on
            // unboxing; a value of the wrong type throws ClassCastException.
            this.setViewType((Integer) variable);
        } else if (32 == variableId) {
            this.setSubtitle((String) variable);
        } else if (15 == variableId) {
            this.setPrice((String) variable);
        } else if (8 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (34 == variableId) {
            this.setShowIcon((Boolean) variable);
        } else if (5 == variableId) {
            this.setShowBadge((Boolean) variable);
        } else if (9 == variableId) {
            this.setLabel((String) variable);
        } else if (2 == variableId) {
            this.setTitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewType(int viewType) {
        this.mViewType = viewType;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mLabelText = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String price) {
        this.mSubtitleText = price;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable Boolean showIcon) {
        this.mShowBadge = showIcon;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(@Nullable Boolean showBadge) {
        this.mShowIcon = showBadge;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mTitleText = label;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mPriceText = title;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int viewType = this.mViewType;
        String label = this.mLabelText;
        String promoText = this.mSubtitleText;
        View.OnClickListener clickListener = this.mClickListener;
        Boolean showIcon = this.mShowBadge;
        Boolean showBadge = this.mShowIcon;
        String skuText = this.mTitleText;
        String centerText = this.mPriceText;
        boolean isCenterEmpty = false;
        boolean isIconEmpty = false;
        boolean isBadgeEmpty = false;
        // safeUnbox turns a null Boolean into false, so an unset flag hides the view.
        boolean showIconValue = (dirtyFlags & 272L) != 0L ? ViewDataBinding.safeUnbox(showIcon) : false;
        int dividerVisibility = 0;
        if ((dirtyFlags & 272L) != 0L) {
            if (showIconValue) {
                dirtyFlags |= 4096L;
            } else {
                dirtyFlags |= 2048L;
            }

            // 0 and 8 are View.VISIBLE and View.GONE; the value from setShowIcon controls
            // contentLayout.
            dividerVisibility = showIconValue ? 0 : 8;
        }
        boolean showBadgeValue = (dirtyFlags & 288L) != 0L ? ViewDataBinding.safeUnbox(showBadge) : false;
        int viewVisibility = 0;
        // The value from setShowBadge drives both divider and leftView.
        if ((dirtyFlags & 288L) != 0L) {
            if (showBadgeValue) {
                dirtyFlags |= 1024L;
            } else {
                dirtyFlags |= 512L;
            }

            viewVisibility = showBadgeValue ? 0 : 8;
        }
        int labelVisibility = 0;
        // 386 covers setSubtitle (2), setTitle (128) and invalidateAll (256). Example: title "New"
        // with subtitle "" gives isCenterEmpty false and sets bit 32768.
        if ((dirtyFlags & 386L) != 0L) {
            isCenterEmpty = TextUtils.isEmpty(centerText);
            if ((dirtyFlags & 386L) != 0L) {
                if (isCenterEmpty) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
        }
        // Bit 32768 is set just above only when the setTitle text is non-empty, so the setSubtitle
        // text is tested only then; when the title is empty the OR below is already true.
        if ((dirtyFlags & 32768L) != 0L) {
            isIconEmpty = TextUtils.isEmpty(label);
        }
        if ((dirtyFlags & 386L) != 0L) {
            isBadgeEmpty = isCenterEmpty || isIconEmpty;
            if ((dirtyFlags & 386L) != 0L) {
                if (isBadgeEmpty) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            // Continuing the example, the empty subtitle makes isBadgeEmpty true, so iconView and
            // titleView become GONE; they show only when both strings are non-empty.
            labelVisibility = isBadgeEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 264L) != 0L) {
            // 264 = 256 | 8: the click listener goes on topView.
            BindingAdapters.setOnClickJump(this.topView, clickListener);
        }
        if ((dirtyFlags & 386L) != 0L) {
            this.iconView.setVisibility(labelVisibility);
            this.titleView.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 258L) != 0L) {
            // The setSubtitle text goes into titleView, and the setPrice text below goes into
            // subtitleView.
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 260L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, promoText);
        }
        if ((dirtyFlags & 272L) != 0L) {
            this.contentLayout.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 288L) != 0L) {
            this.divider.setVisibility(viewVisibility);
            this.leftView.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 256L) != 0L) {
            // Caps skuText at the screen width minus the sku_width_item dimension; the cap changes
            // only when invalidateAll runs again.
            this.skuText.setMaxWidth(ScreenUtils.getScreenWidth() - (int) this.getRoot().getContext().getResources().getDimension(R.dimen.sku_width_item));
        }
        if ((dirtyFlags & 320L) != 0L) {
            // 320 = 256 | 64: the text comes from setLabel.
            TextViewBindingAdapter.setText(this.skuText, skuText);
        }
        if ((dirtyFlags & 257L) != 0L) {
            // 257 = 256 | 1: the view type sets the layout height of rightView.
            BindingAdapters.setLayoutHeight(this.rightView, viewType);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
