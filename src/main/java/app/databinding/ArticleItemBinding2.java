/*
 * Binds one article image-slider item to its view model, mapping the item's position, selection
 * state and pager height onto the inherited divider, cover image, title, pager and this class's
 * separator. Setting the item, or a change notification from it, marks the dirty bits. The
 * framework then calls executeBindings, which reads the item once and applies visibility, margin
 * and height. The dirty flags are shared between these paths and are guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.community.article.content.ArticleImagePagerViewModel;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel;

public class ArticleItemBinding2 extends ImageSliderBinding
{
    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Records pagerCountTextView at slot 6 so that mapBindings can find it by id; no binding
     * expression targets it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.pagerCountTextView, 6);
    }
    
    // bit 0: item changed, bit 1: full rebind requested
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separator;
    
    /**
     * mapBindings walks the inflated tree into a 7-slot array that the next constructor unpacks by
     * index.
     */
    public ArticleItemBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, ArticleItemBinding2.sIncludes, ArticleItemBinding2.sViewsWithIds));
    }
    
    public ArticleItemBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slot 1 is the pager, 2 the divider, 3 the cover image, 4 the title and 6 the id-only
        // count view.
        super(dataBindingComponent, view, 1, (View)array[2], (ImageView)array[3], (TextView)array[4], (ViewPager)array[1], (TextView)array[6]);
        this.mDirtyFlags = -1L;
        super.divider.setTag(null);
        super.coverImage.setTag(null);
        super.titleText.setTag(null);
        super.pager.setTag(null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        (this.separator = (View)array[5]).setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set just above with bit 1 alone and schedules the first full bind.
        this.invalidateAll();
    }
    
    /**
     * Only change id 0, the whole object, marks bit 0; any other id returns false, so no rebind
     * follows.
     */
    public final boolean onItemChanged(final ArticleImagePagerViewModel articleImagePagerViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AbsArticleModel article = null;
        final ArticleImagePagerViewModel item = super.mViewModel;
        // Nonzero when the item changed (bit 0) or a full rebind is pending (bit 1); every
        // item-dependent view is updated only in that case.
        final long n = mDirtyFlags & 0x3L;
        int n5 = 0;
        int pagerHeight;
        int n3;
        int n4;
        if (n != 0L) {
            int position;
            // With a null item the position is 0 and the height is 0, and the article stays null,
            // so selected also falls to 0.
            if (item != null) {
                article = item.getArticle();
                pagerHeight = item.getPagerHeight();
                position = item.getPosition();
            }
            else {
                position = 0;
                pagerHeight = 0;
            }
            int selected;
            if (article != null) {
                selected = article.isSelected();
            }
            else {
                selected = 0;
            }
            boolean b = false;
            // Position 0 is the first page; for example, position 0 gives dimen_0306 and a visible
            // separator, while position 3 gives dimen_0112 and a gone separator.
            if (position == 0) {
                b = true;
            }
            if (n != 0L) {
                long n2;
                // These branch bits go only into the local copy, and the later checks test bits 0
                // and 1 alone.
                if (b) {
                    mDirtyFlags |= 0x8L;
                    n2 = 128L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                    n2 = 64L;
                }
                mDirtyFlags |= n2;
            }
            // Any isSelected result other than 1 counts as unselected.
            if (selected == 1) {
                selected = 1;
            }
            else {
                selected = 0;
            }
            if (b) {
                n3 = R.dimen.dimen_0306;
            }
            else {
                n3 = R.dimen.dimen_0112;
            }
            if (b) {
                n4 = 0;
            }
            else {
                n4 = 8;
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                long n6;
                if (selected != 0) {
                    n6 = 32L;
                }
                else {
                    n6 = 16L;
                }
                mDirtyFlags |= n6;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a selected article shows the divider,
            // cover and title, and an unselected one hides all three.
            if (selected != 0) {
                n5 = 0;
            }
            else {
                n5 = 8;
            }
        }
        else {
            n3 = 0;
            n4 = 0;
            pagerHeight = 0;
        }
        if ((0x3L & mDirtyFlags) != 0x0L) {
            super.divider.setVisibility(n5);
            // Passes the resource id of the dimension to the adapter, not a pixel value.
            BindingAdapters.setTopMarginPx(super.divider, n3);
            super.coverImage.setVisibility(n5);
            super.titleText.setVisibility(n5);
            BindingAdapters.setLayoutHeight(super.pager, pagerHeight);
            this.separator.setVisibility(n4);
        }
        // The divider colour depends on no variable, so it is set only on a full rebind.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BindingAdapters.setSolidColor(super.divider, 1073741824);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial bit 1, means executeBindings still has work to do.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return n == 0 && this.onItemChanged((ArticleImagePagerViewModel)o, n2);
    }
    
    public void setItem(@Nullable final ArticleImagePagerViewModel viewModel) {
        // Registers the new item as observed field 0 in place of the previous one, so its later
        // notifications arrive through onFieldChange.
        this.updateRegistration(0, viewModel);
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 37 is the variable id that setVariable accepts for this item.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (37 == n) {
            this.setItem((ArticleImagePagerViewModel)o);
            return true;
        }
        return false;
    }
}
