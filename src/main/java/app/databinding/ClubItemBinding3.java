/*
 * Binds a club card layout to a ClubItemViewModel. setViewModel stores the model and marks it
 * dirty, and the data binding framework later calls executeBindings, which copies the model's type
 * and join texts and the club's title, content and image URL into the views. A long bit mask,
 * mDirtyFlags, is shared under the object lock by the setter, the change callback and
 * executeBindings: bit 0x1 means the view model changed and bit 0x2 means a full rebind. Two
 * ViewClickListener instances created in the constructor send taps on the container and the root
 * back through onItemClick to the model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.community.feed.ClubItemViewModel;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community.model.NewClubItem;

public class ClubItemBinding3 extends DraweeCardBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id. Here the line view goes to index 8 of
        // the bindings array, which the constructor hands to the superclass as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView subtitleView;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * The initial -1 sets every bit, but the constructor's invalidateAll call replaces it with 0x2
     * before the first rebind runs.
     */
    public long mDirtyFlags = -1;

    public ClubItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable ClubItemViewModel viewModel) {
        // Registers this binding as a listener on the model under local field id 0, so the model's
        // notifications reach onFieldChange with localFieldId 0. Passing null detaches the
        // previous model.
        updateRegistration(0, viewModel);
        this.cardModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the variable change under id 37, the same id that setVariable accepts.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // this pass set fresh bits and request another pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cardModelTypeText = null;
        NewClubItem cardModelClub = null;
        ImageModel clubImage = null;
        String clubImageUrl = null;
        ClubItemViewModel cardModel = this.cardModel;
        String clubTitle = null;
        String cardModelJoinText = null;
        String clubContent = null;
        boolean contentEmpty = false;
        int contentVisibility = View.VISIBLE;

        // Mask 0x3 covers both a model change and a full rebind, so either one recomputes every
        // text and the image URL.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each lookup is guarded. A null model, club or image leaves the matching values
                // null, and those nulls are passed to the views as they are.
                if (cardModel != null) {
                    cardModelTypeText = cardModel.getTypeText();
                    cardModelClub = cardModel.getClub();
                    cardModelJoinText = cardModel.getJoinText();
                }


                if (cardModelClub != null) {
                    clubImage = cardModelClub.getImage();
                    clubTitle = cardModelClub.getTitle();
                    clubContent = cardModelClub.getContent();
                }


                if (clubImage != null) {
                    clubImageUrl = clubImage.getImage();
                }

                // TextUtils.isEmpty treats both null and "" as empty, so a missing club also
                // counts as empty content.
                contentEmpty = TextUtils.isEmpty(clubContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(contentEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the content line is hidden when the club has no content
                contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The visibility worked out from the club content is applied to titleView, which also
            // receives that content. For example, content "" gives View.GONE, and content "abc"
            // gives View.VISIBLE with text "abc".
            BindingAdapters.setImageUrl(this.image, clubImageUrl);
            this.titleView.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.titleView, clubContent);
            TextViewBindingAdapter.setText(this.contentView, cardModelTypeText);
            TextViewBindingAdapter.setText(this.subtitleView, cardModelJoinText);
            TextViewBindingAdapter.setText(this.title, clubTitle);
        }
        // Bit 0x2 is set only by invalidateAll, so the click listeners are attached after
        // construction and are not reattached when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback2);
            this.root.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field id 0 is the view model registered in setViewModel. Other ids are not
            // registered, so they return false and request no rebind.
            return onViewModelChange((ClubItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the data binding id for "all properties changed". Only that id marks the model
     * dirty; notifications for single properties return false.
     */
    public final boolean onViewModelChange(ClubItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted, and the cast fails with ClassCastException for any
        // other type. Other ids return false so the caller knows the variable is not part of this
        // layout.
        if (37 == variableId) {
            setViewModel((ClubItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ClubItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, matching the single updateRegistration index 0. Each
        // bindings index fills the superclass view field at the same position.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ICYDraweeView) bindings[2]
            , (View) bindings[8]
            , (TextView) bindings[3]
            );
        // Clears the layout tags that data binding uses to find bound views while inflating.
        this.container.setTag(null);
        this.root.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[6];
        this.contentView.setTag(null);
        this.subtitleView = (TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the position values that onItemClick switches on.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }


    @Override
    public final void onItemClick(int position, View view) {


        // Both ids call onLinkClick on the current model. A tap while no model is set does
        // nothing.
        switch(position) {
            case 1: {
                ClubItemViewModel cardModel = this.cardModel;
                if (cardModel != null) {
                    cardModel.onLinkClick();
                }
                break;
            }
            case 2: {
                ClubItemViewModel cardModel = this.cardModel;
                if (cardModel != null) {
                    cardModel.onLinkClick();
                }
                break;
            }
        }
    }
}
