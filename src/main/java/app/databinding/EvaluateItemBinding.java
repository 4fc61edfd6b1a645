/*
 * Binds one evaluation row to an EvaluateItemHolder: a cover image, a name, three vote buttons,
 * three icon-and-label pairs and an add-image area. Setting the holder, or a whole-object change
 * notification from it, sets bit 0 of mDirtyFlags. invalidateAll sets bit 1. executeBindings later
 * takes and clears the flags under a lock and pushes the values to the views. Click listeners are
 * attached only on a full rebind. Each one reports back through onItemSingleClick, which turns its
 * source id into a selectVote index or an addImage call on whichever holder is current at click
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.order.evaluate.page.EvaluateItemHolder;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.order.evaluate.model.EvaluateModel;
import com.teldanex.icy.widget.FlowLayout;

/**
 * The four ViewSingleClickListener instances created in the constructor call back into this object
 * as their SingleClickHandler, each tagged with its own source id.
 */
public class EvaluateItemBinding extends FlowInputBinding  implements ViewSingleClickListener.SingleClickHandler{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 and 14 are views that have ids but no bound expressions. mapBindings uses this
        // table to place them in the bindings array, and the constructor passes both on to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addition_layout, 13);
        sViewsWithIds.put(R.id.flow, 14);
    }
    /**
     * These listeners are attached in executeBindings only when bit 1 is set, so a later
     * setViewModel does not re-attach them. They stay valid across holder changes because the
     * click path reads this.viewModel when the click happens.
     */
    @Nullable
    public final DebouncedClickListener mOldModelEvaluateClickListenerAndroidViewViewOnClickListener;
    @Nullable
    public final DebouncedClickListener mOldModelDeleteImageClickListenerAndroidViewViewOnClickListener;
    @Nullable
    public final DebouncedClickListener mOldModelAddImageClickListenerAndroidViewViewOnClickListener;
    @Nullable
    public final DebouncedClickListener mOldModelBtnBadEvaluateClickListenerAndroidViewViewOnClickListener;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView gradeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final TextView countText;
    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root once and fills a 15-slot array, indices 0 to 14, which the second
     * constructor then unpacks.
     */
    public EvaluateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root LinearLayout. The superclass receives eight slots (12, 13, 14, 3, 1, 6,
     * 9, 0) and this class keeps the seven ImageView and TextView slots (10, 11, 2, 4, 5, 7, 8),
     * covering all 15. The 1 passed to super is the number of observed local fields, matching the
     * single slot used by setViewModel.
     */
    public EvaluateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[12]
            , (AppCompatEditText) bindings[13]
            , (FlowLayout) bindings[14]
            , (LinearLayout) bindings[3]
            , (ICYDraweeView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[0]
            );
        // Setting each tag to null clears the marker that mapBindings used to find the view.
        this.addImageLayout.setTag(null);
        this.btnNiceEvaluate.setTag(null);
        this.cover.setTag(null);
        this.badgeIcon = (ImageView) bindings[10];
        this.badgeIcon.setTag(null);
        this.gradeText = (TextView) bindings[11];
        this.gradeText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.levelIcon = (ImageView) bindings[4];
        this.levelIcon.setTag(null);
        this.scoreText = (TextView) bindings[5];
        this.scoreText.setTag(null);
        this.rankIcon = (ImageView) bindings[7];
        this.rankIcon.setTag(null);
        this.countText = (TextView) bindings[8];
        this.countText.setTag(null);
        this.btnMediumEvaluate.setTag(null);
        this.btnBadEvaluate.setTag(null);
        this.rootLayout.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mOldModelEvaluateClickListenerAndroidViewViewOnClickListener = new ViewSingleClickListener(this, 3);
        // The number passed with this is the source id echoed back to onItemSingleClick: 1 gives
        // selectVote(0), 2 gives selectVote(1), 3 gives selectVote(2) and 4 gives addImage().
        mOldModelDeleteImageClickListenerAndroidViewViewOnClickListener = new ViewSingleClickListener(this, 1);
        mOldModelAddImageClickListenerAndroidViewViewOnClickListener = new ViewSingleClickListener(this, 4);
        mOldModelBtnBadEvaluateClickListenerAndroidViewViewOnClickListener = new ViewSingleClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with bit 1 alone. The first pass
        // therefore applies both the holder-dependent values and the one-time listeners and
        // styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here rather than ORed, so any pending bit 0 is dropped.
                // This is harmless, because bit 1 alone also passes the 0x3 mask that rereads
                // every holder value.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the -1 starting value. Only
            // executeBindings clears the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 37 is the only one accepted. Any other id returns false and leaves the holder
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((EvaluateItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EvaluateItemHolder viewModel) {
        // Registers the holder in local slot 0 so its notifications reach onFieldChange. Passing
        // null unregisters the previous holder.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Only bit 0 is set here, so the next pass refreshes the holder-dependent values but
            // skips the listeners and the addImageLayout styling, which need bit 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EvaluateItemHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(EvaluateItemHolder ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty. A notification for a
        // single property id returns false and causes no rebind.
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
        // The flags are copied and zeroed inside the lock. A change that arrives during this pass
        // sets fresh bits and schedules its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the holder or its EvaluateModel is null. Strings stay null,
        // and every colour and icon resource stays 0, which is what gets applied. A text colour of
        // 0 is fully transparent in ARGB.
        String viewModelEvaluateModelImage = null;
        int viewModelVoteTextColor0 = 0;
        int viewModelVoteTextColor2 = 0;
        int viewModelVoteTextColor1 = 0;
        int viewModelVoteBackgroundColor0 = 0;
        int viewModelVoteBackgroundColor2 = 0;
        int viewModelVoteBackgroundColor1 = 0;
        String viewModelEvaluateModelName = null;
        int viewModelVoteIconRes0 = 0;
        int viewModelCheckedTextColor0 = 0;
        int viewModelCheckedTextColor1 = 0;
        int viewModelVoteIconRes2 = 0;
        int viewModelCheckedTextColor2 = 0;
        int viewModelVoteIconRes1 = 0;
        EvaluateItemHolder viewModel = this.viewModel;
        EvaluateModel viewModelEvaluateModel = null;

        // Either bit 0 (holder changed) or bit 1 (full rebind) makes every holder value be reread.
        // For example, dirtyFlags 0x1 gives 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {


                // Each vote index 0, 1 and 2 supplies four values: an icon resource, a colour used
                // as label text colour, one used as button fill and one used as button stroke.
                if (viewModel != null) {
                    // read viewModel.voteBackgroundColor[0]
                    viewModelVoteBackgroundColor0 = viewModel.getVoteBackgroundColor(0);
                    // read viewModel.evaluateModel
                    viewModelEvaluateModel = viewModel.getEvaluateModel();
                    // read viewModel.voteIconRes[0]
                    viewModelVoteIconRes0 = viewModel.getVoteIconRes(0);
                    // read viewModel.checkedTextColor[2]
                    viewModelCheckedTextColor2 = viewModel.getCheckedTextColor(2);
                    // read viewModel.voteTextColor[0]
                    viewModelVoteTextColor0 = viewModel.getVoteTextColor(0);
                    // read viewModel.voteIconRes[1]
                    viewModelVoteIconRes1 = viewModel.getVoteIconRes(1);
                    // read viewModel.checkedTextColor[1]
                    viewModelCheckedTextColor1 = viewModel.getCheckedTextColor(1);
                    // read viewModel.voteTextColor[1]
                    viewModelVoteTextColor1 = viewModel.getVoteTextColor(1);
                    // read viewModel.voteBackgroundColor[2]
                    viewModelVoteBackgroundColor2 = viewModel.getVoteBackgroundColor(2);
                    // read viewModel.voteBackgroundColor[1]
                    viewModelVoteBackgroundColor1 = viewModel.getVoteBackgroundColor(1);
                    // read viewModel.checkedTextColor[0]
                    viewModelCheckedTextColor0 = viewModel.getCheckedTextColor(0);
                    // read viewModel.voteIconRes[2]
                    viewModelVoteIconRes2 = viewModel.getVoteIconRes(2);
                    // read viewModel.voteTextColor[2]
                    viewModelVoteTextColor2 = viewModel.getVoteTextColor(2);
                }


                // The image and name are read only through a non-null EvaluateModel. Otherwise
                // null is passed to both the cover and the name text.
                if (viewModelEvaluateModel != null) {
                    // read viewModel.evaluateModel.image
                    viewModelEvaluateModelImage = viewModelEvaluateModel.getImage();
                    // read viewModel.evaluateModel.name
                    viewModelEvaluateModelName = viewModelEvaluateModel.getName();
                }
        }
        // This block runs only on bit 1, that is on construction or after invalidateAll. The click
        // listeners and the addImageLayout fill and 1-unit stroke come from fixed resources and
        // never depend on the holder.
        if ((dirtyFlags & 0x2L) != 0) {

                BindingAdapters.setOnClick(this.addImageLayout, mOldModelAddImageClickListenerAndroidViewViewOnClickListener);
                BindingAdapters.setSolidColor(this.addImageLayout, ContextCompat.getColor(getRoot().getContext(), R.color.color_0131));
                BindingAdapters.setStrokeWidthAndColor(this.addImageLayout, 1f, ContextCompat.getColor(getRoot().getContext(), R.color.color_00cc));
                // btnNiceEvaluate gets source id 1, btnMediumEvaluate id 2 and btnBadEvaluate id
                // 3, which onItemSingleClick maps to vote indices 0, 1 and 2.
                BindingAdapters.setOnClick(this.btnNiceEvaluate, mOldModelDeleteImageClickListenerAndroidViewViewOnClickListener);
                BindingAdapters.setOnClick(this.btnMediumEvaluate, mOldModelBtnBadEvaluateClickListenerAndroidViewViewOnClickListener);
                BindingAdapters.setOnClick(this.btnBadEvaluate, mOldModelEvaluateClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Vote index 0 styles btnNiceEvaluate, 1 styles btnMediumEvaluate and 2 styles
            // btnBadEvaluate. Each button uses checkedTextColor as its fill and voteTextColor as
            // its 1-unit stroke.
            BindingAdapters.setSolidColor(this.btnNiceEvaluate, viewModelCheckedTextColor0);
            BindingAdapters.setStrokeWidthAndColor(this.btnNiceEvaluate, 1f, viewModelVoteTextColor0);
            BindingAdapters.setImageUrlWithWidth(this.cover, viewModelEvaluateModelImage, 300);
            // The icon-and-label pairs follow a different index order. badgeIcon and gradeText
            // take index 2, levelIcon and scoreText index 0, and rankIcon and countText index 1.
            // Each label uses voteBackgroundColor as its text colour.
            BindingAdapters.setImageResource(this.badgeIcon, viewModelVoteIconRes2);
            this.gradeText.setTextColor(viewModelVoteBackgroundColor2);
            TextViewBindingAdapter.setText(this.nameText, viewModelEvaluateModelName);
            BindingAdapters.setImageResource(this.levelIcon, viewModelVoteIconRes0);
            this.scoreText.setTextColor(viewModelVoteBackgroundColor0);
            BindingAdapters.setImageResource(this.rankIcon, viewModelVoteIconRes1);
            this.countText.setTextColor(viewModelVoteBackgroundColor1);
            BindingAdapters.setSolidColor(this.btnMediumEvaluate, viewModelCheckedTextColor1);
            BindingAdapters.setStrokeWidthAndColor(this.btnMediumEvaluate, 1f, viewModelVoteTextColor1);
            BindingAdapters.setSolidColor(this.btnBadEvaluate, viewModelCheckedTextColor2);
            BindingAdapters.setStrokeWidthAndColor(this.btnBadEvaluate, 1f, viewModelVoteTextColor2);
        }
    }

    /**
     * The holder is read at click time. A click while no holder is set does nothing, and a holder
     * set after the listeners were attached still receives the click.
     */
    @Override
    public final void onItemSingleClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 3:
            {
                // viewModel.selectVote(2)
                boolean viewModelJavaLangObjectNull = false;
                EvaluateItemHolder viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectVote(2);
                }
                break;
            }
            case 1:
            {
                // viewModel.selectVote(0)
                boolean viewModelJavaLangObjectNull = false;
                EvaluateItemHolder viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectVote(0);
                }
                break;
            }
            case 4:
            {
                // viewModel.addImage()
                boolean viewModelJavaLangObjectNull = false;
                EvaluateItemHolder viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.addImage();
                }
                break;
            }
            case 2:
            {
                // viewModel.selectVote(1)
                boolean viewModelJavaLangObjectNull = false;
                EvaluateItemHolder viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectVote(1);
                }
                break;
            }
        }
    }
}
