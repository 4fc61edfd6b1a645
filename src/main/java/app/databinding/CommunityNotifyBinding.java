/*
 * Binds one CommunityItem to a notification row. setCommunityModel stores the item and sets bit
 * 0x1. Field-change callbacks set 0x1 when the item itself changes and 0x2 when its observable
 * text color changes, and invalidateAll sets 0x4 to force a full pass. executeBindings takes the
 * pending bits, reads the item and its nested CommunityMessage with a null check at each level,
 * and pushes text, image URLs, visibilities and text color into views held by the CardBinding
 * superclass. Clicks on the row and on the avatar come back through two listeners, and
 * onItemSingleClick dispatches them by source id to the current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.notify.home.CommunityItem;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.notify.model.CommunityMessage;

public class CommunityNotifyBinding extends CardBinding implements ViewSingleClickListener.SingleClickHandler {

    /**
     * No included layouts, so mapBindings has only plain child views to place.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        // Views with no binding expressions are located by id: R.id.thumbnail goes to slot 10 and
        // R.id.badgeLayout to slot 11 of the bindings array, and the constructor hands both to the
        // superclass.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.thumbnail, 10);
        viewIds.put(R.id.badgeLayout, 11);
    }
    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces the value with 0x4.
     * The bits in use are 0x1 for the item replaced or changed, 0x2 for the text color field
     * changed and 0x4 for a full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Installed on the root layout in executeBindings; its clicks reach onItemSingleClick with
     * source id 1.
     */
    @Nullable
    public final DebouncedClickListener callbackFirst;
    /**
     * Installed on the avatar; its clicks reach onItemSingleClick with source id 2.
     */
    @Nullable
    public final DebouncedClickListener callbackSecond;

    public CommunityNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11, the highest index used by viewIds and by the
        // constructor's casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    public CommunityNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used with updateRegistration: slot 0 holds the item
        // and slot 1 holds its text color field. The view arguments must follow the superclass
        // constructor's order.
        super(bindingComponent, root, 2
                , (ICYDraweeView) bindings[1]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[5]
                , (ICYDraweeView) bindings[3]
                , (TextView) bindings[8]
                , (FrameLayout) bindings[4]
        );
        // Clearing each bound view's tag removes the layout tag that mapBindings read to place the
        // view in the array.
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.descText.setTag(null);
        this.background.setTag(null);
        this.countText.setTag(null);
        this.badgeLayout.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the row click and the avatar click in
        // onItemSingleClick.
        callbackFirst = new ViewSingleClickListener(this, 1);
        callbackSecond = new ViewSingleClickListener(this, 2);
        // Sets 0x4 and schedules the first pass, which is the only pass that installs the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone enables every block in
                // executeBindings: each test there (0x7, 0x5, 0x4) includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x4 from invalidateAll, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is recognised. Any other id leaves the binding untouched and returns
        // false.
        if (37 == variableId) {
            setCommunityModel((CommunityItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommunityModel(@Nullable CommunityItem CommunityModel) {
        // Moves the slot-0 observer onto the new item, which may be null, so later notifications
        // from it arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, CommunityModel);
        this.viewModel = CommunityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of binding at
        // once.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the item, and 1 is the text
        // color ObservableField registered during executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCommunityModel((CommunityItem) object, fieldId);
            case 1 :
                return onChangeCommunityModelGetTextColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommunityModel(CommunityItem CommunityModel, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the item dirty. Specific property
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCommunityModelGetTextColor(ObservableField<Integer> CommunityModelGetTextColor, int fieldId) {
        // Sets 0x2 only. On that bit alone executeBindings skips the 0x5 block and re-reads only
        // the text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives while binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityItem communityModel = viewModel;
        Integer communityModelGetTextColorGet = null;
        String communityModelModelAvatar = null;
        int communityModelNameVisibility = 0;
        int communityModelGetTextColorValue = 0;
        int communityModelImageVisibility = 0;
        int communityModelUnreadVisibility = 0;
        int communityModelRemovedVisibility = 0;
        String communityModelTimeText = null;
        String communityModelModelImageGetImage = null;
        String communityModelModelDescriptionTrim = null;
        String communityModelModelUsername = null;
        String communityModelModelTimeTip = null;
        String communityModelModelContent = null;

        // 0x7 is true for an item change, a color change or a full invalidation. A color-only
        // change (0x2) passes this test but not the inner 0x5 test.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                        boolean communityModelImageVisible = false;
                        CommunityMessage communityModelModel = null;
                        boolean communityModelImageHidden = false;
                        boolean communityModelRemoved = false;

                        // With a null item every boolean stays false. That gives background
                        // INVISIBLE, title GONE and badge GONE, and hadRead stays 0, so the unread
                        // icon is VISIBLE.
                        if (communityModel != null) {
                            // read CommunityModel.isImageVisible()
                            communityModelImageVisible = communityModel.isImageVisible();
                            // read CommunityModel.model
                            communityModelModel = communityModel.getModel();
                            // read CommunityModel.isImageHidden()
                            communityModelImageHidden = communityModel.isImageHidden();
                            // read CommunityModel.timeText
                            communityModelTimeText = communityModel.getTimeText();
                            // read CommunityModel.isRemoved()
                            communityModelRemoved = communityModel.isRemoved();
                        }

                        if ((dirtyFlags & 0x5L) != 0) {
                            if (communityModelImageVisible) {
                                dirtyFlags |= 0x100L;
                            }
                            else {
                                dirtyFlags |= 0x80L;
                            }
                        }
                        if ((dirtyFlags & 0x5L) != 0) {
                            if (communityModelImageHidden) {
                                dirtyFlags |= 0x10L;
                            }
                            else {
                                dirtyFlags |= 0x8L;
                            }
                        }
                        if ((dirtyFlags & 0x5L) != 0) {
                            if (communityModelRemoved) {
                                dirtyFlags |= 0x400L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                            }
                        }

                        // INVISIBLE keeps the background's space in the layout, unlike the GONE
                        // used for the title and the badge.
                        if (communityModelImageVisible) {
                            communityModelImageVisibility = View.VISIBLE;
                        }
                        else {
                            communityModelImageVisibility = View.INVISIBLE;
                        }
                        // The title text is shown only when isImageHidden() returns true.
                        if (communityModelImageHidden) {
                            communityModelNameVisibility = View.VISIBLE;
                        }
                        else {
                            communityModelNameVisibility = View.GONE;
                        }
                        if (communityModelRemoved) {
                            communityModelRemovedVisibility = View.VISIBLE;
                        }
                        else {
                            communityModelRemovedVisibility = View.GONE;
                        }

                        ImageModel communityModelModelImage = null;
                        String communityModelModelDescription = null;
                        int communityModelModelHadRead = 0;
                        // A null message leaves all its strings null and hadRead at 0.
                        if (communityModelModel != null) {
                            // read CommunityModel.model.image
                            communityModelModelImage = communityModelModel.getImage();
                            // read CommunityModel.model.description
                            communityModelModelDescription = communityModelModel.getDescription();
                            // read CommunityModel.model.username
                            communityModelModelUsername = communityModelModel.getUsername();
                            // read CommunityModel.model.timeTip
                            communityModelModelTimeTip = communityModelModel.getTimeTip();
                            // read CommunityModel.model.hadRead
                            communityModelModelHadRead = communityModelModel.getHadRead();
                            // read CommunityModel.model.avatar
                            communityModelModelAvatar = communityModelModel.getAvatar();
                            // read CommunityModel.model.content
                            communityModelModelContent = communityModelModel.getContent();
                        }

                        if (communityModelModelImage != null) {
                            // read CommunityModel.model.image.image
                            communityModelModelImageGetImage = communityModelModelImage.getImage();
                        }
                        // The description is trimmed before it reaches titleText; a null
                        // description stays null.
                        if (communityModelModelDescription != null) {
                            // read CommunityModel.model.description.trim()
                            communityModelModelDescriptionTrim = communityModelModelDescription.trim();
                        }

                        // The message counts as read only when hadRead is exactly 1. Any other
                        // value, such as 0 or 2, shows the unread icon.
                        boolean communityModelMessageRead = (communityModelModelHadRead) == (1);
                        if ((dirtyFlags & 0x5L) != 0) {
                            if (communityModelMessageRead) {
                                dirtyFlags |= 0x40L;
                            }
                            else {
                                dirtyFlags |= 0x20L;
                            }
                        }

                        if (communityModelMessageRead) {
                            communityModelUnreadVisibility = View.GONE;
                        }
                        else {
                            communityModelUnreadVisibility = View.VISIBLE;
                        }
                }

            // Handled outside the 0x5 block so that a 0x2-only change still re-reads the color.
            // Re-registering slot 1 on every pass moves the observer to the current field, or
            // drops it when the field is null.
            ObservableField<Integer> communityModelGetTextColor = null;
            if (communityModel != null) {
                // read CommunityModel.getTextColor()
                communityModelGetTextColor = communityModel.getTextColor();
            }
            updateRegistration(1, communityModelGetTextColor);

            if (communityModelGetTextColor != null) {
                // read CommunityModel.getTextColor().get()
                communityModelGetTextColorGet = communityModelGetTextColor.get();
            }

            // read safeUnbox(CommunityModel.getTextColor().get())
            communityModelGetTextColorValue = ViewDataBinding.safeUnbox(communityModelGetTextColorGet);
        }
        // The listener objects are final and never change, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.avatar, callbackSecond);
            BindingAdapters.setOnClick(this.mboundView0, callbackFirst);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 200 is passed as the width argument to the image adapter. The mapping is crossed
            // with respect to view names: nameText shows content, levelText shows timeTip,
            // descText shows username and countText shows timeText.
            BindingAdapters.setImageUrlWithWidth(this.avatar, communityModelModelAvatar, 200);
            TextViewBindingAdapter.setText(this.nameText, communityModelModelContent);
            TextViewBindingAdapter.setText(this.levelText, communityModelModelTimeTip);
            TextViewBindingAdapter.setText(this.titleText, communityModelModelDescriptionTrim);
            this.titleText.setVisibility(communityModelNameVisibility);
            this.icon.setVisibility(communityModelUnreadVisibility);
            TextViewBindingAdapter.setText(this.descText, communityModelModelUsername);
            this.background.setVisibility(communityModelImageVisibility);
            BindingAdapters.setImageUrlWithWidth(this.background, communityModelModelImageGetImage, 200);
            TextViewBindingAdapter.setText(this.countText, communityModelTimeText);
            this.badgeLayout.setVisibility(communityModelRemovedVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so the color is reapplied on an item change, a color
            // change and a full pass.
            this.nameText.setTextColor(communityModelGetTextColorValue);
        }
    }

    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the row click and calls onClick; source id 2 is the avatar click and
        // calls onAvatarClick. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize the variable for thread safety
                CommunityItem communityModel = viewModel;
                boolean communityModelJavaLangObjectNull = false;

                communityModelJavaLangObjectNull = (communityModel) != (null);
                if (communityModelJavaLangObjectNull) {
                    communityModel.onClick();
                }
                break;
            }
            case 2: {
                // localize the variable for thread safety
                CommunityItem communityModel = viewModel;
                boolean communityModelJavaLangObjectNull = false;

                communityModelJavaLangObjectNull = (communityModel) != (null);
                if (communityModelJavaLangObjectNull) {
                    communityModel.onAvatarClick();
                }
                break;
            }
        }
    }
}
