/*
 * Binds an option sheet's views to an ArticleOptionDialog. setDialog stores the dialog and queues
 * a rebind. executeBindings then turns the dialog's type checks, title, source icon and article id
 * into the title text, the image and the visibility of each row. Bit 0x1 of mDirtyFlags marks a
 * new dialog and bit 0x2 a full rebind; only the full rebind installs click listeners and the
 * container background. Each row's listener carries a fixed index, and onItemSingleClick maps that
 * index to one dialog action. In this class every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleOptionDialog;

public class ArticleOptionBinding extends ArticleOptionDialogBinding implements
    ViewSingleClickListener.SingleClickHandler {

  /**
   * Null because the layout has no included layouts, so mapBindings only resolves the views that
   * carry binding tags.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ICYDraweeView mboundView4;

  @NonNull
  public final TextView mboundView5;

  @NonNull
  public final TextView mboundView6;

  @NonNull
  public final TextView mboundView7;

  @NonNull
  public final TextView mboundView8;

  @NonNull
  public final TextView mboundView9;

  /**
   * Each callback is built in the constructor with a fixed index, and the numbers in the field
   * names do not match those indices: for example, mCallback22 carries 7 and mCallback20 carries
   * 1.
   */
  @Nullable
  public final DebouncedClickListener mCallback22;
  @Nullable
  public final DebouncedClickListener mCallback24;
  @Nullable
  public final DebouncedClickListener mCallback20;
  @Nullable
  public final DebouncedClickListener mCallback23;
  @Nullable
  public final DebouncedClickListener mCallback21;
  @Nullable
  public final DebouncedClickListener mCallback25;
  @Nullable
  public final DebouncedClickListener mCallback26;
  @Nullable
  public final DebouncedClickListener mCallback27;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2 at once.
   */
  public long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ArticleOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an 11-slot array of views, and the three-argument constructor casts
    // slots 0 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
        11, sIncludes, sViewsWithIds));
  }

  /**
   * Does not compare with the old dialog, so even the same instance sets bit 0x1 and queues a
   * rebind; 37 is the same id that setVariable accepts.
   */
  public void setDialog(@Nullable ArticleOptionDialog dialog) {
    this.viewModel = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  /**
   * Slots 0, 1, 2, 3 and 10 go to the superclass and slots 4 to 9 to the mboundView fields. The
   * local field count of 0 means nothing is observed, which is why onFieldChange returns false.
   */
  public ArticleOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
    );
    this.cancelView.setTag(null);
    this.closeView.setTag(null);
    this.container.setTag(null);
    this.mboundView4 = (com.teldanex.icy.base.ICYDraweeView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Index to view, following the setOnClick calls in executeBindings: 1 is closeView, 2 to 7 are
    // mboundView4, 5, 6, 7, 8 and 9, and 8 is cancelView.
    mCallback22 = new ViewSingleClickListener(this, 7);
    mCallback24 = new ViewSingleClickListener(this, 3);
    mCallback20 = new ViewSingleClickListener(this, 1);
    mCallback23 = new ViewSingleClickListener(this, 4);
    mCallback21 = new ViewSingleClickListener(this, 2);
    mCallback25 = new ViewSingleClickListener(this, 8);
    mCallback26 = new ViewSingleClickListener(this, 6);
    mCallback27 = new ViewSingleClickListener(this, 5);
    // Bit 0x2 makes the first pass install the listeners and fill every view, even before
    // setDialog. With a null dialog that pass hides every optional row and the image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, because 0x2 alone already passes every 0x3 test in
      // executeBindings, so a pending 0x1 would add nothing.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false and changes nothing; a value of the wrong type fails the cast.
    if (37 == variableId) {
      setDialog((ArticleOptionDialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under the lock means a setDialog that runs during this pass
    // sets new bits and gets its own rebind.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ArticleOptionDialog dialog = viewModel;
    long dialogFlags = dirtyFlags & 0x3L;
    boolean showCollect;
    boolean mine;
    boolean showShare;
    int collectVisibility;
    int deleteVisibility;
    String dialogTitle;
    String dialogImage;
    int imageVisibility;
    int shareVisibility;
    if (dialogFlags != 0L) {
      if (dialog != null) {
        // Rows follow the dialog's checks. isCommentType drives mboundView5 and isReplyType drives
        // mboundView6. isDeleteType drives mboundView9 and, together with the article id,
        // mboundView8.
        showCollect = dialog.isCommentType();
        mine = dialog.isDeleteType();
        dialogTitle = dialog.getTitle();
        dialogImage = dialog.getSourceIcon();
        showShare = dialog.isReplyType();
      } else {
        dialogTitle = null;
        dialogImage = null;
        showCollect = false;
        mine = false;
        showShare = false;
      }
      if (dialogFlags != 0L) {
        long collectFlags;
        long favoriteFlags;
        // Of the bits ORed into dirtyFlags here and below, only 0x800 (set when mine is true) is
        // read again, by the article-id check; the others leave every 0x2 and 0x3 test unchanged.
        if (showCollect) {
          collectFlags = dirtyFlags | 0x2000L;
          favoriteFlags = 131072L;
        } else {
          collectFlags = dirtyFlags | 0x1000L;
          favoriteFlags = 65536L;
        }
        dirtyFlags = collectFlags | favoriteFlags;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        if (mine) {
          dirtyFlags = dirtyFlags | 0x8L | 0x800L;
        } else {
          dirtyFlags = dirtyFlags | 0x4L | 0x400L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= showShare ? 32768L : 16384L;
      }
      collectVisibility = showCollect ? View.VISIBLE : View.GONE;
      deleteVisibility = mine ? View.VISIBLE : View.GONE;
      // A null or zero-length source icon hides the image view.
      boolean imageEmpty = TextUtils.isEmpty(dialogImage);
      shareVisibility = showShare ? View.VISIBLE : View.GONE;
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= imageEmpty ? 512L : 256L;
      }
      imageVisibility = imageEmpty ? View.GONE : View.VISIBLE;
    } else {
      // These zeros are never applied, because without bit 0x1 or 0x2 the block that sets
      // visibility and text is skipped.
      dialogImage = null;
      dialogTitle = null;
      shareVisibility = 0;
      showCollect = false;
      collectVisibility = 0;
      imageVisibility = 0;
      mine = false;
      showShare = false;
      deleteVisibility = 0;
    }
    // the article id is only read when the dialog belongs to the current user
    boolean hasArticleId = (0x800L & dirtyFlags) != 0L
        && (dialog != null ? dialog.getArticleId() : 0L) > 0L;
    long favoriteFlags = dirtyFlags & 0x3L;
    int favoriteVisibility;
    if (favoriteFlags != 0L) {
      // showShare is widened only after shareVisibility was taken. So mboundView6 still follows
      // isReplyType alone, while mboundView7 shows for a comment-type or a reply-type dialog.
      if (showCollect) {
        showShare = true;
      }
      if (favoriteFlags != 0L) {
        dirtyFlags |= showShare ? 32L : 16L;
      }
      favoriteVisibility = showShare ? View.VISIBLE : View.GONE;
    } else {
      favoriteVisibility = 0;
    }
    long reportFlags = dirtyFlags & 0x3L;
    int reportVisibility;
    if (reportFlags != 0L) {
      // The report row needs both isDeleteType and an article id above zero. For example, a
      // delete-type dialog with id 0 hides it and one with id 42 shows it.
      if (!mine) {
        hasArticleId = false;
      }
      if (reportFlags != 0L) {
        dirtyFlags |= hasArticleId ? 128L : 64L;
      }
      reportVisibility = hasArticleId ? View.VISIBLE : View.GONE;
    } else {
      reportVisibility = 0;
    }
    // Listeners and the container background use no dialog data, so they are set only on a full
    // rebind, not on every setDialog.
    if ((0x2L & dirtyFlags) != 0L) {
      BindingAdapters.setOnClick(this.cancelView, mCallback25);
      BindingAdapters.setOnClick(this.closeView, mCallback20);
      BindingAdapters.setCornerRadiiSolidColor(this.container, 10.0F, 10.0F, 0.0F, 0.0F, -1);
      BindingAdapters.setOnClick(this.mboundView4, mCallback21);
      BindingAdapters.setOnClick(this.mboundView5, mCallback24);
      BindingAdapters.setOnClick(this.mboundView6, mCallback23);
      BindingAdapters.setOnClick(this.mboundView7, mCallback27);
      BindingAdapters.setOnClick(this.mboundView8, mCallback26);
      BindingAdapters.setOnClick(this.mboundView9, mCallback22);
    }
    // Example: isCommentType true, isReplyType false, isDeleteType true, article id 42 and a
    // non-empty icon show mboundView4, 5, 7, 8 and 9 and hide mboundView6.
    if ((dirtyFlags & 0x3L) != 0L) {
      this.mboundView4.setVisibility(imageVisibility);
      BindingAdapters.setImageWithPlaceholder(this.mboundView4, dialogImage, 200, 0);
      this.mboundView5.setVisibility(collectVisibility);
      this.mboundView6.setVisibility(shareVisibility);
      this.mboundView7.setVisibility(favoriteVisibility);
      this.mboundView8.setVisibility(reportVisibility);
      this.mboundView9.setVisibility(deleteVisibility);
      TextViewBindingAdapter.setText(this.titleView, dialogTitle);
    }
  }

  /**
   * viewModel is read at click time, so a click before setDialog, or after a null dialog was set,
   * does nothing; an unknown index is ignored.
   */
  @Override
  public final void onItemSingleClick(int index, View view) {
    switch (index) {
      case 1: {
        ArticleOptionDialog dialog = viewModel;
        if (dialog != null) {
          dialog.startAnimOut();
        }
        break;
      }
      case 2: {
        ArticleOptionDialog dialog = viewModel;
        if (dialog != null) {
          dialog.openTopicSearch();
        }
        break;
      }
      case 3: {
        ArticleOptionDialog dialog = viewModel;
        if (dialog != null) {
          dialog.openCommentDialog();
        }
        break;
      }
      case 4: {
        ArticleOptionDialog dialog = viewModel;
        if (dialog != null) {
          dialog.copyLink();
        }
        break;
      }
      case 5: {
        ArticleOptionDialog dialog = viewModel;
        if (dialog != null) {
          dialog.openReplyDialog();
        }
        break;
      }
      case 6: {
        ArticleOptionDialog dialog = viewModel;
        if (dialog != null) {
          dialog.openReportDialog();
        }
        break;
      }
      case 7: {
        ArticleOptionDialog dialog = viewModel;
        if (dialog != null) {
          dialog.performDeleteAction();
        }
        break;
      }
      case 8: {
        ArticleOptionDialog dialog = viewModel;
        if (dialog != null) {
          dialog.closeWithAnimation();
        }
        break;
      }
      default:
        break;
    }
  }
}
