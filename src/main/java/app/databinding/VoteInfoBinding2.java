/*
 * Binds a vote card with these parts: an image and its height, the vote description and title, a
 * join count text, and a status button. The button's text, color and enabled state follow whether
 * the user has joined. setViewModel observes the VoteInfoVM under local id 0, and executeBindings
 * registers three of its observable fields under ids 1 to 3, so a change in any of them sets its
 * own bit and reruns only the parts that depend on it. The status view's callback carries id 1 and
 * the name view's carries id 2. onItemSingleClick turns position 1 into submitVote and position 2
 * into showCommentDialog.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.community.vote.model.VoteDetailModel;
import com.teldanex.icy.ui.page.community.vote.viewmodel.VoteInfoVM;
import com.teldanex.icy.widget.UnSpecifiedLinearLayout;

public class VoteInfoBinding2 extends VoteInfoBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The low bits record changes: 0x1 the model, 0x2 the getResultVisibleField field, 0x4 the
     * getJoinCount field, 0x8 the getJoined field and 0x10 a full invalidation. Bits 0x20 to
     * 0x1000 are only set on the local copy inside executeBindings, to record which branch a value
     * took.
     */
    public long dirtyFlags = -1;

    /**
     * titleCallback, id 1, is attached to statusView, and countCallback, id 2, to nameView.
     */
    @Nullable
    public final DebouncedClickListener titleCallback;
    @Nullable
    public final DebouncedClickListener countCallback;
    static {
        // hot_mask and infoContainer are found by id into slots 7 and 8 of the nine-slot bindings
        // array.
        viewIdMap.put(R.id.hot_mask,7);
        viewIdMap.put(R.id.infoContainer,8);
    }

    public VoteInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    public VoteInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 for the model, 1 for getResultVisibleField, 2 for
        // getJoinCount and 3 for getJoined, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (ICYDraweeView) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[8]
                , (UnSpecifiedLinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.descView.setTag(null);
        this.timeView.setTag(null);
        this.optionList.setTag(null);
        this.countView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        titleCallback = new ViewSingleClickListener(this,1);
        countCallback = new ViewSingleClickListener(this,2);
        // Called after the callbacks exist, so the first pass, flagged 0x10, can attach them.
        invalidateAll();
    }
    /**
     * Each of the four handlers reacts only to field id 0 and sets its own bit, and onFieldChange
     * dispatches to them by local id.
     */
    public final boolean onChangeViewModel(VoteInfoVM viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeEnabled(ObservableField<Integer> Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (37 == variableId) {
                setViewModel((VoteInfoVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable VoteInfoVM viewModel) {
        // Only the model is registered here. Its three child fields are registered from the new
        // model on the next executeBindings.
        updateRegistration(0, viewModel);
        this.mVoteInfo = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void onItemSingleClick(int position, View v) {
        // viewModel
        VoteInfoVM viewModel = mVoteInfo;
        // Position 1 submits the vote and position 2 opens the comment dialog; without a model,
        // neither case does anything.
        switch (position) {
            case 1: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitVote();
                }
                break;
            }
            case 2: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showCommentDialog();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((VoteInfoVM) object, fieldId);
            case 1 :
                return onChangeEnabled((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a field change during the
            // view writes sets a bit for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        VoteInfoVM viewModel = mVoteInfo;
        // viewModel.getTitle()
        ObservableField<String> viewModelGetTitle = null;
        // viewModel.getTitle().get()
        String viewModelGetTitleGet = null;
        // viewModel.getVoteDetail()
        VoteDetailModel viewModelGetVoteDetail = null;
        // viewModel.getVoteDetail().getContent()
        String viewModelGetVoteDetailContent = null;
        // viewModel.getVoteDetail().getTitle()
        String viewModelGetVoteDetailTitle = null;
        // viewModel.getVoteDetail().getImage()
        ImageModel voteDetailGetImage = null;
        // viewModel.getVoteDetail().getImage().getImage()
        String voteDetailGetImageImage = null;
        // TextUtils.isEmpty(viewModel.getVoteDetail().getImage().getImage())
        boolean voteDetailGetImageImageEmpty = false;
        // voteDetailGetImageImageEmpty ? View.GONE : View.VISIBLE
        int voteDetailGetImageImageEmptyViewGONEViewVISIBLE = 0;
        // viewModel.getOptionImageHeight()
        int viewModelOptionImageHeight = 0;
        // viewModel.getVoted()
        ObservableField<Integer> viewModelGetVoted = null;
        // ViewDataBinding.safeUnbox(viewModel.getVoted().get())
        int viewModelGetVotedGet = 0;
        // viewModelGetVotedGet == 0
        boolean viewModelGetVotedGetInt0 = false;
        // text of vTag, picked by viewModelGetVotedGet
        String viewModelGetVotedGetText = null;
        // viewModel.getEnabled()
        ObservableField<Integer> viewModelGetEnabled = null;
        // viewModelGetVotedGetInt0 && ViewDataBinding.safeUnbox(viewModel.getEnabled().get()) != 0
        boolean viewModelVoteEnabled = false;
        // text color of vTag, picked by viewModelVoteEnabled
        int viewModelVoteEnabledColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 means a model change, a join count field change or a full invalidation,
            // the only cases in which the join count text is read again.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelGetTitle = viewModel.getJoinCount();
                    }
                    // Registering id 2 here tracks whichever join count field the current model
                    // returns. A null model registers null, and timeView then gets null text.
                    updateRegistration(2, viewModelGetTitle);


                    if (viewModelGetTitle != null) {
                        // read viewModel.getTitle().get()
                        viewModelGetTitleGet = viewModelGetTitle.get();
                    }
            }


            // Mask 0x11 means a model change or a full invalidation. The vote detail and the image
            // height are not observed, so only these two bits refresh them.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoteDetail()
                        viewModelGetVoteDetail = viewModel.getVoteDetail();
                        // read viewModel.getOptionImageHeight()
                        viewModelOptionImageHeight = viewModel.getOptionImageHeight();
                    }


                    if (viewModelGetVoteDetail != null) {
                        // read viewModel.getVoteDetail().getContent()
                        viewModelGetVoteDetailContent = viewModelGetVoteDetail.getContent();
                        // read viewModel.getVoteDetail().getImage()
                        voteDetailGetImage = viewModelGetVoteDetail.getImage();
                        // read viewModel.getVoteDetail().getTitle()
                        viewModelGetVoteDetailTitle = viewModelGetVoteDetail.getTitle();
                    }


                    if (voteDetailGetImage != null) {
                        // read viewModel.getVoteDetail().getImage().getImage()
                        voteDetailGetImageImage = voteDetailGetImage.getImage();
                    }


                    // read TextUtils.isEmpty(viewModel.getVoteDetail().getImage().getImage())
                    voteDetailGetImageImageEmpty = TextUtils.isEmpty(voteDetailGetImageImage);
                if((dirtyFlags & 0x11L) != 0) {
                    if(voteDetailGetImageImageEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // Example: a null or empty image URL gives GONE for avatarView, and any
                    // non-empty URL gives VISIBLE.
                    voteDetailGetImageImageEmptyViewGONEViewVISIBLE = ((voteDetailGetImageImageEmpty) ? (View.GONE) : (View.VISIBLE));
            }


            // Mask 0x1b leaves out only 0x4, because the status button depends on the joined and
            // enabled fields but not on the join count text.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVoted()
                        viewModelGetVoted = viewModel.getJoined();
                    }
                    // Registering id 3 follows the current joined field. safeUnbox turns a null
                    // value, or a null field, into 0, so a missing value counts as not joined.
                    updateRegistration(3, viewModelGetVoted);


                    // read ViewDataBinding.safeUnbox(viewModel.getVoted().get())
                    viewModelGetVotedGet = ViewDataBinding.safeUnbox(viewModelGetVoted != null ? viewModelGetVoted.get() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelGetVotedGet != 0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // Example: joined 2 gives vote_joined_text, and joined 0 or null gives vote. A
                    // change to the enabled field alone (0x2) skips this text, since 0x19 excludes
                    // it.
                    viewModelGetVotedGetText = getRoot().getContext().getString((viewModelGetVotedGet != 0) ? R.string.vote_joined_text : R.string.vote);
                }


                    // joined == 0 decides whether the enabled field matters at all. The 0x100 bit
                    // set next carries that answer into the following block.
                    viewModelGetVotedGetInt0 = viewModelGetVotedGet == 0;
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelGetVotedGetInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // The enabled field is read and registered under id 1 only when joined is 0. Otherwise
        // viewModelVoteEnabled stays false and the field is left alone.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEnabled()
                    viewModelGetEnabled = viewModel.getResultVisibleField();
                }
                updateRegistration(1, viewModelGetEnabled);


                // read ViewDataBinding.safeUnbox(viewModel.getEnabled().get()) != 0
                viewModelVoteEnabled = ViewDataBinding.safeUnbox(viewModelGetEnabled != null ? viewModelGetEnabled.get() : null) != 0;
        }

        if ((dirtyFlags & 0x1bL) != 0) {

                // Example: joined 0 with enabled 1 gives true, so statusView is enabled and
                // colored color_0131. Joined 3 gives false whatever the enabled field holds, so
                // statusView is disabled and colored color_0134.
                viewModelVoteEnabled = viewModelGetVotedGetInt0 && viewModelVoteEnabled;
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelVoteEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                viewModelVoteEnabledColor = ContextCompat.getColor(getRoot().getContext(), (viewModelVoteEnabled) ? R.color.color_0131 : R.color.color_0134);
        }

        // Writes the image visibility, height and URL, loaded at width 800, plus the vote detail's
        // content and title. With a null model these become GONE, 0 and nulls.
        if ((dirtyFlags & 0x11L) != 0) {

                this.avatarView.setVisibility(voteDetailGetImageImageEmptyViewGONEViewVISIBLE);
                BindingAdapters.setLayoutHeight(this.avatarView, viewModelOptionImageHeight);
                BindingAdapters.setImageUrlWithWidth(this.avatarView, voteDetailGetImageImage, 800);
            TextViewBindingAdapter.setText(this.descView, viewModelGetVoteDetailContent);
            TextViewBindingAdapter.setText(this.countView, viewModelGetVoteDetailTitle);
        }
        // Click wiring does not depend on data, so only the full invalidation bit applies it.
        if ((dirtyFlags & 0x10L) != 0) {

                BindingAdapters.setOnClick(this.nameView, countCallback);
                BindingAdapters.setOnClick(this.statusView, titleCallback);
        }
        // The join count text goes to timeView whenever its field, the model or a full
        // invalidation changed.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, viewModelGetTitleGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                this.statusView.setEnabled(viewModelVoteEnabled);
                this.statusView.setTextColor(viewModelVoteEnabledColor);
        }
        // The status text is rewritten only for a model change, a joined field change or a full
        // invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, viewModelGetVotedGetText);
        }
    }

}
