/*
 * Binds an ArticleContentItem to an article selection row with a background, selection marks,
 * padded text panels and a height-limited text layout. setItem watches the item in observer slot 0
 * and sets bit 1. executeBindings watches the item's content-height ObservableField in slot 1,
 * which sets bit 2, and invalidateAll sets bit 4 for the one-time setup. executeBindings takes and
 * clears these bits under a lock, then updates only the views that depend on the pending bits. A
 * debounced listener on the unfold image routes clicks to onItemSingleClick, which asks the item
 * to expand its content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.community.article.content.ArticleContentItem;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel;

public class ArticleSelectBinding extends SuitLayoutBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Pending-change bits: 1 means the item was replaced or changed, 2 means the content height
     * changed, and 4 means a full rebind. The initial -1 (every bit) is overwritten with 4 when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final DebouncedClickListener selectListener;

    public ArticleSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    /**
     * Registers the item in slot 0 so its change notifications reach onFieldChange, sets bit 1,
     * notifies id 37 (the same id setVariable accepts) and schedules a rebind. Passing null clears
     * the slot, and the next pass binds default values.
     */
    public void setItem(@Nullable ArticleContentItem Item) {
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemSingleClick(int position, View view) {
        // The field is read once, so a null item turns the click into a no-op. Position is not
        // checked because the only listener routed here is the one with id 1.
        ArticleContentItem item = this.item;
        boolean itemNonNull = false;
        if (item != null) {
            itemNonNull = true;
        }
        if ( itemNonNull ) {
            item.expandContent();
        }
    }

    /**
     * 执行绑定
     */
    @Override
    public void executeBindings() {
        // 背景颜色
        int backgroundColor;
        boolean isSelected;
        int maxHeight;
        int selectVisibility;
        long dirtyFlags;

        // Copying and zeroing the bits in one locked step means that changes arriving during
        // binding stay pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArticleContentItem item = this.item;

        // Mask 7 matches the item, height or full-rebind bit. A height-only change (bit 2) enters
        // this branch but skips the mask-5 branch, so only maxHeight is recomputed.
        if ((dirtyFlags & 7L) != 0L) {
            AbsArticleModel model = null;
            ObservableField<Integer> heightField;
            if (item != null) {
                heightField = item.getContentHeight();
            } else {
                heightField = null;
            }

            // Registering slot 1 again on each pass moves the height observer to the current
            // item's field. With a null item, the earlier registration is dropped.
            this.updateRegistration(1, heightField);

            // safeUnbox turns a missing field or a null value into 0, so the text layout then gets
            // a max height of 0.
            maxHeight = ViewDataBinding.safeUnbox(heightField != null ? heightField.get() : null);
            if ((dirtyFlags & 5L) != 0L) {
                if (item != null) {
                    model = item.getArticle();
                    backgroundColor = item.getBackgroundColor();
                } else {
                    backgroundColor = 0;
                }

                // 是否选中
                isSelected = (model != null ? model.isSelected() : 0) == 1;
                if ((dirtyFlags & 5L) != 0L) {
                    // Bits 32 to 4096 are set only in the local copy. Bit 64 marks the selected
                    // branch and is read again below to decide highlighted.
                    if (isSelected) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 2048L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so the status, check and title views show
                // only for a selected article.
                selectVisibility = isSelected ? 0 : 8;
            } else {
                isSelected = false;
                selectVisibility = 0;
                backgroundColor = 0;
            }
        } else {
            isSelected = false;
            selectVisibility = 0;
            maxHeight = 0;
            backgroundColor = 0;
        }

        // The screen width becomes the minimum height, applied only on a full rebind; in any other
        // pass this value is unused.
        int minHeight = (dirtyFlags & 4L) != 0L ? ScreenUtils.getScreenWidth() : 0;

        // 选中且位置为 0 时使用另一组间距
        boolean highlighted = (dirtyFlags & 64L) != 0L && (item != null ? item.getPosition() : 0) == 0;

        int contentLayoutTopPadding;
        int contentLayoutBottomPadding;
        int contentPanelTopPadding;
        int statusTopMargin;
        if ((dirtyFlags & 5L) != 0L) {
            if (!isSelected) {
                highlighted = false;
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (highlighted) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 8192L;
                }
            }

            // These are resource ids handed to the padding and margin adapters. A highlighted row
            // gets dimen_03a8 top paddings and a dimen_0306 status margin. Other rows get
            // dimen_0280 paddings, a dimen_0306 panel padding and a dimen_0112 margin.
            contentLayoutTopPadding = highlighted ? R.dimen.dimen_03a8 : R.dimen.dimen_0280;
            contentLayoutBottomPadding = highlighted ? R.dimen.dimen_0306 : R.dimen.dimen_0280;
            contentPanelTopPadding = highlighted ? R.dimen.dimen_03a8 : R.dimen.dimen_0306;
            statusTopMargin = highlighted ? R.dimen.dimen_0306 : R.dimen.dimen_0112;
        } else {
            statusTopMargin = 0;
            contentPanelTopPadding = 0;
            contentLayoutBottomPadding = 0;
            contentLayoutTopPadding = 0;
        }

        // Item-dependent views change only when bit 1 or 4 is pending, so a height-only change
        // leaves colours, visibilities and paddings as they were.
        if ( (5L & dirtyFlags) != 0L ) {
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));

            this.statusView.setVisibility(selectVisibility);
            BindingAdapters.setTopMarginPx(this.statusView, statusTopMargin);

            // 选中标识
            this.checkView.setVisibility(selectVisibility);
            this.titleView.setVisibility(selectVisibility);

            BindingAdapters.setTopPaddingPx(this.smallTextContentLayout, contentPanelTopPadding);
            BindingAdapters.setBottomPaddingPx(this.textContentLayout, contentLayoutBottomPadding);
            BindingAdapters.setTopPaddingPx(this.textContentLayout, contentLayoutTopPadding);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The fixed status colour, the minimum height and the click listener do not depend on
            // the item, so they are applied only on a full rebind.
            BindingAdapters.setSolidColor(this.statusView, 1073741824);
            this.textLayout.setMinHeight(minHeight);
            BindingAdapters.setOnClick(this.unfoldImageView, this.selectListener);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // The max height follows the observed field value whenever any of the three bits is
            // pending.
            this.textLayout.setMaxHeight(maxHeight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs the bits. Bit 4 alone is enough, because the mask-7 and
            // mask-5 checks in executeBindings both include it, so every view is rebound.
            this.dirtyFlags = 4L;
        }

        super.requestRebind();
    }

    /**
     * 检测更新
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the item registered in setItem; slot 1 is the height field registered in
        // executeBindings. A true result means the change was recorded in dirtyFlags.
        switch(localFieldId) {
            case 0:
                return this.onItemFieldChange((ArticleContentItem)observable, fieldId);
            case 1:
                return this.onContentHeightChanged((ObservableField)observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is accepted. Any other id returns false and leaves the binding untouched.
        if (37 == variableId) {
            this.setItem((ArticleContentItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onItemFieldChange(ArticleContentItem Item, int fieldId) {
        // Only field id 0 marks the item dirty (bit 1); other property ids from the item are
        // ignored here.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    public final boolean onContentHeightChanged(ObservableField<Integer> ContentHeight, int fieldId) {
        boolean fieldSet = true;
        switch(fieldId) {
            case 0:
                // Setting bit 2 makes the next pass re-read the height without touching the
                // item-dependent views.
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags | 2L;
                }

                return fieldSet;
            default:
                fieldSet = false;
                return fieldSet;
        }
    }

    /**
     * mapBindings fills the array so that indices 0 to 8 are views from the layout and 9 to 11 are
     * the ids listed in viewsWithIds. The base class receives all twelve.
     */
    public ArticleSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 参数3： 数据依赖类集合的长度
        super(bindingComponent, root, 2, (View)bindings[1], (View)bindings[11], (View)bindings[9], (View)bindings[5], (ImageView)bindings[6], (TextView)bindings[7], (ConstraintLayout)bindings[0], (LinearLayout)bindings[4], (LinearLayout)bindings[3], (ConstraintLayout)bindings[2], (TextView)bindings[10], (ImageView)bindings[8]);

        // 背景
        this.backgroundView.setTag((Object)null);

        this.statusView.setTag((Object)null);

        // 选中标识
        this.checkView.setTag((Object)null);

        this.titleView.setTag((Object)null);

        this.contentLayout.setTag((Object)null);

        this.smallTextContentLayout.setTag((Object)null);

        this.textContentLayout.setTag((Object)null);

        this.textLayout.setTag((Object)null);

        this.unfoldImageView.setTag((Object)null);

        this.setRootTag(root);
        // The listener must exist before invalidateAll, whose rebind attaches it to the unfold
        // image. Its id 1 is the position that onItemSingleClick receives.
        this.selectListener = new ViewSingleClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        // 数据绑定布局
        includes = null;

        // These entries map layout ids to slots 9 to 11 of the array that mapBindings builds,
        // which the two-argument constructor sizes to 12.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.griddingView, 9);
        viewsWithIds.put(R.id.titleTextView, 10);
        viewsWithIds.put(R.id.contentBottomCoverView, 11);
    }
}
