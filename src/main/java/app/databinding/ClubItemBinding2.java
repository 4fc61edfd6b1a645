/*
 * Binds a club card model to a card layout: a picture, type and join labels, a club title and an
 * optional content line, plus two tappable areas. A setter call or a whole-object change on the
 * observed model marks a dirty bit and requests a rebind. executeBindings later takes the bits
 * under the lock, reads the chain card → club → image and pushes the values to the views. Click
 * listeners are attached only on a full rebind, and both reach onItemClick, which reads the
 * current model at click time.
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

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.community.model.NewClubItem;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.community.feed.NewClubCardItem;

public class ClubItemBinding2 extends ImageTextBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener onFirstClickListener;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    public final View.OnClickListener onSecondClickListener;

    /**
     * Bit 0x1 means the model was set or changed as a whole, and bit 0x2 means a full rebind. The
     * field starts with all bits set, but the constructor's invalidateAll call replaces that with
     * 0x2.
     */
    public long dirtyFlags = -1L;

    public ClubItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine slots, one per bound view, at indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ClubItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the card model, which
        // setClubItemModel registers.
        super(bindingComponent, root, 1, (LinearLayout) bindings[5], (ConstraintLayout) bindings[1], (ICYDraweeView) bindings[2], (View) bindings[8], (TextView) bindings[3]);

        // Clears the tags the layout used to mark bound views once those views are found.
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // listeners
        this.onFirstClickListener = new ViewClickListener(this, 1);
        this.onSecondClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Only variable id 37 is applied; any other id returns false so the caller knows it was
        // not taken. A non-card object under id 37 fails the cast.
        if (37 == variableId) {
            setClubItemModel((NewClubCardItem) variable);
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is observed, so any other slot id reports no change.
                return onChangeClubItemModel((NewClubCardItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the pending bits, since a full rebind covers every
            // partial one.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change made while binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewClubCardItem clubItemModel = this.mItem;
        String clubItemModelTitleText = null;
        String clubItemModelSubtitleText = null;
        NewClubItem clubItemModelClubItem = null;
        ImageModel clubItemModelClubItemImage = null;
        String clubItemModelClubItemImageUrl = null;
        String clubItemModelClubItemTitle = null;
        String clubItemModelClubItemContent = null;
        boolean clubItemModelClubItemContentEmpty = false;
        int contentTextVISIBLEGONE = 0;

        // Runs for a model change or a full rebind (0x1 or 0x2). Each step is null-guarded: a null
        // card, club or image leaves the later strings null, so the views get cleared text and a
        // null URL rather than throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clubItemModel != null) {
                clubItemModelTitleText = clubItemModel.getTypeText();
                clubItemModelClubItem = clubItemModel.getClubItem();
                clubItemModelSubtitleText = clubItemModel.getJoinText();
            }
            if (clubItemModelClubItem != null) {
                clubItemModelClubItemImage = clubItemModelClubItem.getImage();
                clubItemModelClubItemTitle = clubItemModelClubItem.getTitle();
                clubItemModelClubItemContent = clubItemModelClubItem.getContent();
            }
            if (clubItemModelClubItemImage != null) {
                clubItemModelClubItemImageUrl = clubItemModelClubItemImage.getImage();
            }
            // TextUtils.isEmpty treats null as empty, so a missing club hides the content line.
            // For example, content null or "" gives GONE, while "Hi" gives VISIBLE.
            clubItemModelClubItemContentEmpty = TextUtils.isEmpty(clubItemModelClubItemContent);
            if ((dirtyFlags & 0x3L) != 0) {
                if ((clubItemModelClubItemContentEmpty) == true) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            contentTextVISIBLEGONE = ((clubItemModelClubItemContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only a full rebind attaches the listeners. A plain model swap sets 0x1 alone, so 0x1 &
        // 0x2 is 0 and this block is skipped; the listeners still work because they read the model
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // The container gets listener 2 and the content area gets listener 1.
            this.container.setOnClickListener(this.onSecondClickListener);
            this.contentLayout.setOnClickListener(this.onFirstClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageUrl(this.imageView, clubItemModelClubItemImageUrl);
            TextViewBindingAdapter.setText(this.contentText, clubItemModelClubItemContent);
            this.contentText.setVisibility(contentTextVISIBLEGONE);
            TextViewBindingAdapter.setText(this.titleText, clubItemModelTitleText);
            TextViewBindingAdapter.setText(this.subtitleText, clubItemModelSubtitleText);
            TextViewBindingAdapter.setText(this.titleView, clubItemModelClubItemTitle);
        }
    }

    public void setClubItemModel(@Nullable NewClubCardItem ClubItemModel) {
        // Moves slot 0's observation to the new model, or drops it for null, before storing the
        // model, so the old model's changes no longer reach onFieldChange.
        updateRegistration(0, ClubItemModel);
        this.mItem = ClubItemModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 37 changed, then schedules the
        // rebind that consumes bit 0x1.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public final boolean onChangeClubItemModel(NewClubCardItem ClubItemModel, int fieldId) {
        // Only field id 0, the whole-object notification, marks the model dirty; changes to single
        // properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Both ids act alike: each forwards to the current model's onItemClick and does nothing
        // while no model is set.
        switch (id) {
            case 1: {
                boolean objRbooleanResultGetItemCond = false;
                NewClubCardItem clubItemModel = this.mItem;

                objRbooleanResultGetItemCond = (clubItemModel) != null;
                if (objRbooleanResultGetItemCond) {
                    clubItemModel.onItemClick();
                }
                break;
            }
            case 2: {
                boolean objRbooleanResultGetItemCond = false;
                NewClubCardItem clubItemModel = this.mItem;

                objRbooleanResultGetItemCond = (clubItemModel) != null;
                if (objRbooleanResultGetItemCond) {
                    clubItemModel.onItemClick();
                }
                break;
            }
        }
    }
}
