/*
 * Binds a CommentItem to a comment row with the comment text, a preview of child comments and a
 * "more" button. setItem observes the item in slot 0 and sets bit 1; invalidateAll sets bit 2,
 * which also attaches five listeners created in the constructor with ids 1 to 5. These listeners
 * call onItemClick, onItemSingleClick or onItemLongClick. Those methods dispatch by id to the
 * item's reply, option and more handlers and skip the call when no item is set. executeBindings
 * sets texts and visibilities from the item whenever either bit is pending.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewLongClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.community.article.content.CommentItem;

import com.teldanex.icy.ui.page.community.article.model.CommentModel;

public class CommentItemBinding2 extends CommentItemBindingBase implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler, ViewLongClickListener.LongClickHandler {
    
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 means the item changed and bit 2 means a full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    public long dirtyFlags = -1L;
    
    @NonNull
    public final TextView moreText;
    
    /**
     * Listener ids: 1 is the content long-press, 2 the content click, 3 the preview long-press, 4
     * the preview single click and 5 the more-text click. The handlers below switch on these ids.
     */
    @Nullable
    public final View.OnClickListener moreListener;
    @Nullable
    public final DebouncedClickListener replyListener;
    @Nullable
    public final View.OnLongClickListener childOptionListener;
    @Nullable
    public final View.OnClickListener commentReplyListener;
    @Nullable
    public final View.OnLongClickListener commentOptionListener;

    public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public void setItem(@Nullable CommentItem Item) {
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
        // Only the preview's single-click listener (id 4) routes here, so position is not checked.
        boolean itemNonNull = this.item != null;
        if ( itemNonNull ) {
            this.item.onReplyClick();
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Id 2 is the content click and id 5 the more text; any other id is ignored.
        switch(position) {
            case 2:
                boolean itemNonNull = this.item != null;
                if ( itemNonNull ) {
                    this.item.onCommentReplyClick();
                }
                break;
            case 5:
                itemNonNull = this.item != null;
                if (itemNonNull) {
                    this.item.onMoreClick();
                }
                break;
            default:
        }
    }

    @Override
    public final boolean onItemLongClick(int position, View view) {
        boolean itemNonNull;
        boolean result;
        // Returns the item's result for ids 1 and 3. It returns false when there is no item or the
        // id is unknown.
        switch(position) {
            case 1:
                result = false;
                itemNonNull = this.item != null;
                if (itemNonNull) {
                    result = this.item.onCommentOptionClick();
                }
                return result;
            case 3:
                result = false;
                itemNonNull = this.item != null;
                if (itemNonNull) {
                    result = this.item.onChildOptionClick();
                }
                return result;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        CommentModel jModel = null;
        CharSequence ContentString1;
        CharSequence ContentString2;
        boolean TextUtilIsEmpty;
        int previewVisibility;
        int moreVisibility = 0;
        long dirtyFlags;
        // Pending bits are copied and cleared under the lock, so updates that arrive during
        // binding are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CommentItem item = this.item;

        int jModelHasMore;
        // jModel stays null for a null item, so hasMore reads 0 and the more text is hidden.
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                jModel = item.getComment();
                ContentString1 = item.buildCommentText();
                ContentString2 = item.buildChildPreview();
            } else {
                ContentString1 = null;
                ContentString2 = null;
            }

            if (jModel != null) {
                jModelHasMore = jModel.getHasMoreChildComments();
            } else {
                jModelHasMore = 0;
            }

            // An empty or null preview hides both previewView and optionView (8 is View.GONE); a
            // non-empty preview shows them (0 is View.VISIBLE).
            TextUtilIsEmpty = TextUtils.isEmpty(ContentString2);
            if ((dirtyFlags & 3L) != 0L) {
                // Bits 4 to 32 are set only in the local copy and are never read by the later
                // mask-3 and mask-2 checks.
                if (TextUtilIsEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 有更多子评论时才展示更多按钮
            boolean hasMoreChildComments = jModelHasMore == 1;

            if (TextUtilIsEmpty) {
                previewVisibility = 8;
            } else {
                previewVisibility = 0;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (hasMoreChildComments) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Example: getHasMoreChildComments returning 1 leaves moreVisibility at 0, so the
            // button is visible. Returning 0, or any value other than 1, sets it to 8 and hides
            // the button.
            if (!hasMoreChildComments) {
                moreVisibility = 8;
            }
        } else {
            ContentString1 = null;
            ContentString2 = null;
            previewVisibility = 0;
        }

        // Texts and visibilities update on bit 1 or 2. Outside that branch moreVisibility keeps
        // its 0 default, but it is not applied.
        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.previewView, ContentString2);
            this.previewView.setVisibility(previewVisibility);
            TextViewBindingAdapter.setText(this.contentView, ContentString1);
            this.optionView.setVisibility(previewVisibility);
            this.moreText.setVisibility(moreVisibility);
        }
        // The listeners are final, so they are attached only on a full rebind. previewView and
        // contentView each get both a long-press and a click listener.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setOnLongClick(this.previewView, this.childOptionListener);
            BindingAdapters.setOnClick(this.previewView, this.replyListener);
            BindingAdapters.setOnLongClick(this.contentView, this.commentOptionListener);
            BindingAdapters.setOnClickJump(this.contentView, this.commentReplyListener);
            BindingAdapters.setOnClickJump(this.moreText, this.moreListener);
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
            // Bit 2 alone also satisfies mask 3, so a full rebind refreshes the texts as well as
            // the listeners.
            this.dirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onItemFieldChange((CommentItem)observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 sets the item; other ids return false.
        if (37 == variableId) {
            this.setItem((CommentItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onItemFieldChange(CommentItem Item, int fieldId) {
        // Only field id 0 marks the item dirty; other property ids are ignored.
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

    /**
     * Indices 1 to 3 go to the base class, and 0 and 4 are kept here as rootLayout and moreText.
     * The 1 passed to super is the single observer slot.
     */
    public CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView)bindings[3], (TextView)bindings[1], (View)bindings[2]);

        this.previewView.setTag((Object)null);
        // 评论内容
        this.contentView.setTag((Object)null);
        this.optionView.setTag((Object)null);
        // Item容器
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // 查看更多按钮
        this.moreText = (TextView)bindings[4];
        this.moreText.setTag((Object)null);

        this.setRootTag(root);
        // The listeners must exist before invalidateAll, whose rebind attaches them, and each id
        // matches a case in the click handlers.
        this.moreListener = new ViewClickListener(this, 5);
        this.replyListener = new ViewSingleClickListener(this, 4);
        this.childOptionListener = new ViewLongClickListener(this, 3);
        this.commentReplyListener = new ViewClickListener(this, 2);
        this.commentOptionListener = new ViewLongClickListener(this, 1);
        this.invalidateAll();

    }

    static {
        // No extra id-to-index entries are supplied for this layout's five views.
        viewsWithIds = null;
    }
}
