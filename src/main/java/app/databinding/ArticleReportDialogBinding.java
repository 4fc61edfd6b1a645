/*
 * Binds an article report dialog layout to one ArticleReportDialog object. The constructor pulls
 * 26 views out of the inflated layout, creates eighteen debounced click listeners and schedules a
 * full bind. executeBindings reads the dialog's texts, avatar, comment id and button color and
 * writes them into the views. Which parts of it run depends on bits in mDirtyFlags: 0x1 when the
 * observed button color changes, 0x2 when a new dialog is set, and 0x4 on full invalidation. Every
 * click comes back through onItemSingleClick with its listener's id, which maps to dismiss,
 * submitReport or toggleIconSelection on the current dialog.
 */
package app.databinding;

import android.view.View;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;

public class ArticleReportDialogBinding extends BaseArticleReportDialogBinding implements ViewSingleClickListener.SingleClickHandler {
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the image_layout id to slot 25 of the array that mapBindings fills; the constructor
        // passes that slot to the base class as a RelativeLayout.
        sViewsWithIds.put(R.id.image_layout, 25);
    }
    // dirty bits; -1 marks everything for the first bind
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView mSubtitle;
    // listeners
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback16;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback8;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback12;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback4;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback17;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback5;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback13;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback1;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback9;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback6;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback18;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback2;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback14;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback10;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback7;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback15;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback3;
    @androidx.annotation.Nullable
    public final DebouncedClickListener mCallback11;

    public ArticleReportDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 26 slots cover indices 0 to 25, and the highest index, 25, is the one supplied by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ArticleReportDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only field 0, the dialog's button
        // background, is ever registered, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view has its tag cleared once it has been found, so the tag values used
        // during mapping do not stay on the views.
        this.avatarView.setTag(null);
        this.closeView.setTag(null);
        this.contentLayout.setTag(null);
        // mButton, mSubtitle and mTitle are held by this class rather than the base class; they
        // come from slots 24, 7 and 4.
        this.mButton = (android.widget.TextView) bindings[24];
        this.mButton.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[7];
        this.mSubtitle.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[4];
        this.mTitle.setTag(null);
        this.usernameView.setTag(null);
        this.headerView.setTag(null);
        this.iconView1.setTag(null);
        this.iconView2.setTag(null);
        this.iconView3.setTag(null);
        this.iconView4.setTag(null);
        this.iconView5.setTag(null);
        this.iconView6.setTag(null);
        this.iconView7.setTag(null);
        this.iconView8.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ViewSingleClickListener(this, 16);
        mCallback8 = new ViewSingleClickListener(this, 8);
        mCallback12 = new ViewSingleClickListener(this, 12);
        mCallback4 = new ViewSingleClickListener(this, 4);
        mCallback17 = new ViewSingleClickListener(this, 17);
        mCallback5 = new ViewSingleClickListener(this, 5);
        mCallback13 = new ViewSingleClickListener(this, 13);
        mCallback1 = new ViewSingleClickListener(this, 1);
        mCallback9 = new ViewSingleClickListener(this, 9);
        mCallback6 = new ViewSingleClickListener(this, 6);
        mCallback18 = new ViewSingleClickListener(this, 18);
        mCallback2 = new ViewSingleClickListener(this, 2);
        mCallback14 = new ViewSingleClickListener(this, 14);
        mCallback10 = new ViewSingleClickListener(this, 10);
        mCallback7 = new ViewSingleClickListener(this, 7);
        mCallback15 = new ViewSingleClickListener(this, 15);
        mCallback3 = new ViewSingleClickListener(this, 3);
        mCallback11 = new ViewSingleClickListener(this, 11);
        // This call comes last, after every listener exists, because the full bind it schedules
        // attaches those listeners to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet executeBindings still does a full bind: 0x4 falls inside
                // both the 0x7 and 0x6 masks, so every read, the listener wiring and the
                // background all run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the same variable id that setDialog announces through notifyPropertyChanged. Any
        // other id is refused with false and changes nothing.
        if (37 == variableId) {
            setDialog((com.teldanex.icy.ui.page.community.article.dialog.ArticleReportDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@androidx.annotation.Nullable com.teldanex.icy.ui.page.community.article.dialog.ArticleReportDialog Dialog) {
        // The dialog object itself is not observed; only its button background is, and that
        // registration happens later in executeBindings. Bit 0x2 reruns all dialog reads and the
        // background block, but not the listener wiring, which stays under 0x4.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogButtonBackground((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDialogButtonBackground(androidx.databinding.ObservableInt DialogButtonBackground, int fieldId) {
        // Only a whole-object notification counts. ObservableInt.set notifies with BR._all, so a
        // new color marks 0x1 and returns true, which leads to a rebind. Any other field id is
        // ignored.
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the dialog or a value is null: color 0,
        // null texts, and a commentId of 0 further down.
        int androidxDatabindingViewDataBindingSafeUnboxDialogButtonBackground = 0;
        java.lang.CharSequence dialogButtonText = null;
        androidx.databinding.ObservableInt dialogButtonBackground = null;
        int titleVisibility = 0;
        com.teldanex.icy.ui.page.community.article.dialog.ArticleReportDialog dialog = this.dialog;
        java.lang.String dialogArticleAvatar = null;
        int subTitleVisibility = 0;
        java.lang.CharSequence dialogContentSpan = null;
        java.lang.String dialogUsername = null;
        java.lang.String dialogArticleJobTag = null;

        // When only 0x1 is set, because the color changed, this block still runs but skips the 0x6
        // part, so only the button background is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (dialog != null) {
                    // read dialog.buttonBackground
                    dialogButtonBackground = dialog.getButtonBackground();
                }
                // Local field 0 is registered again on every pass so the observer follows whatever
                // ObservableInt the current dialog returns; with no dialog, null is passed.
                updateRegistration(0, dialogButtonBackground);


                if (dialogButtonBackground != null) {
                    // read dialog.buttonBackground.get()
                    androidxDatabindingViewDataBindingSafeUnboxDialogButtonBackground = dialogButtonBackground.get();
                }
            // Runs on 0x2 or 0x4 and reads every other dialog value; all of them stay null or 0
            // when the dialog is null.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (dialog != null) {
                        // read dialog.buildContentSpan()
                        dialogButtonText = dialog.buildContentSpan();
                        // read dialog.username
                        dialogUsername = dialog.getUsername();
                        // read dialog.articleAvatar
                        dialogArticleAvatar = dialog.getArticleAvatar();
                        // read dialog.articleJobTag
                        dialogArticleJobTag = dialog.getArticleJobTag();
                        // read dialog.buildReportHeader()
                        dialogContentSpan = dialog.buildReportHeader();
                    }


                // read dialog.commentId
                long dialogCommentId = 0;
                // A null dialog leaves commentId at 0, which selects the same visibilities as any
                // id that is not above zero.
                if (dialog != null) {
                    dialogCommentId = dialog.getCommentId();
                }


                // read dialog.commentId > 0
                boolean dialogCommentIdGt = (dialogCommentId) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(dialogCommentIdGt) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read dialog.commentId > 0 ? View.GONE : View.VISIBLE
                subTitleVisibility = ((dialogCommentIdGt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dialog.commentId > 0 ? View.VISIBLE : View.GONE
                titleVisibility = ((dialogCommentIdGt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // subTitleVisibility and titleVisibility are always opposites. A commentId of 5 makes
            // the avatar, subtitle and username GONE and mTitle VISIBLE; a commentId of 0, or a
            // null dialog, gives the reverse.
            this.avatarView.setVisibility(subTitleVisibility);
            // The avatar URL goes to the shared adapter with a width argument of 300.
            BindingAdapters.setImageUrlWithWidth(this.avatarView, dialogArticleAvatar, 300);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, dialogArticleJobTag);
            this.mSubtitle.setVisibility(subTitleVisibility);
            // mTitle shows the result of buildContentSpan() and headerText the result of
            // buildReportHeader(). Both are computed again on each pass that carries 0x2 or 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, dialogButtonText);
            this.mTitle.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, dialogUsername);
            this.usernameView.setVisibility(subTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, dialogContentSpan);
        }
        // Runs only on invalidation, including the first bind. Neither the listeners nor the
        // rounded white content background depend on the dialog, so a later setDialog does not
        // redo them.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.closeView, this.mCallback1);
            // Radii 10, 10, 0 and 0 with an opaque white fill.
            BindingAdapters.setCornerRadiiSolidColor(this.contentLayout, 10.0f, 10.0f, 0.0f, 0.0f, 0xffffffff);
            BindingAdapters.setOnClick(this.mButton, this.mCallback18);
            // Icon view i is wired to callback 2i and text view i to callback 2i+1. For example,
            // iconView3 uses mCallback6 and textView3 uses mCallback7, and both toggle icon 3.
            BindingAdapters.setOnClick(this.iconView1, this.mCallback2);
            BindingAdapters.setOnClick(this.iconView2, this.mCallback4);
            BindingAdapters.setOnClick(this.iconView3, this.mCallback6);
            BindingAdapters.setOnClick(this.iconView4, this.mCallback8);
            BindingAdapters.setOnClick(this.iconView5, this.mCallback10);
            BindingAdapters.setOnClick(this.iconView6, this.mCallback12);
            BindingAdapters.setOnClick(this.iconView7, this.mCallback14);
            BindingAdapters.setOnClick(this.iconView8, this.mCallback16);
            BindingAdapters.setOnClick(this.textView1, this.mCallback3);
            BindingAdapters.setOnClick(this.textView2, this.mCallback5);
            BindingAdapters.setOnClick(this.textView3, this.mCallback7);
            BindingAdapters.setOnClick(this.textView4, this.mCallback9);
            BindingAdapters.setOnClick(this.textView5, this.mCallback11);
            BindingAdapters.setOnClick(this.textView6, this.mCallback13);
            BindingAdapters.setOnClick(this.textView7, this.mCallback15);
            BindingAdapters.setOnClick(this.textView8, this.mCallback17);
        }
        // Runs on any of the three bits. With no dialog or a null ObservableInt, the value stays 0
        // and becomes a fully transparent ColorDrawable.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mButton, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxDialogButtonBackground));
        }
    }
    // callback impls
    @Override
    public final void onItemSingleClick(int sourceId , android.view.View callbackArg_0) {
        // dialog
        com.teldanex.icy.ui.page.community.article.dialog.ArticleReportDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // The dialog is read at click time, so a click with no dialog set does nothing. An id with
        // no case falls through the switch without effect.
        switch(sourceId) {
            case 12: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(6);
                }
                break;
            }
            case 16: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    // Icon view 8 reaches this case through callback 16, and text view 8 toggles
                    // the same icon through case 17.
                    dialog.toggleIconSelection(8);
                }
                break;
            }
            case 8: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(4);
                }
                break;
            }
            case 4: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(2);
                }
                break;
            }
            case 17: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(8);
                }
                break;
            }
            case 18: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    // Reached only from mButton, through callback 18.
                    dialog.submitReport();
                }
                break;
            }
            case 5: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(2);
                }
                break;
            }
            case 13: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(6);
                }
                break;
            }
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    // Reached from the close view through callback 1.
                    dialog.dismiss();
                }
                break;
            }
            case 9: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(4);
                }
                break;
            }
            case 6: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(3);
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(1);
                }
                break;
            }
            case 14: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(7);
                }
                break;
            }
            case 10: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(5);
                }
                break;
            }
            case 7: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(3);
                }
                break;
            }
            case 15: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(7);
                }
                break;
            }
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(1);
                }
                break;
            }
            case 11: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.toggleIconSelection(5);
                }
                break;
            }
        }
    }
}
