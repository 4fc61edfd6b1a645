/*
 * Shows an avatar image and a name taken from the HelpUserInfo record held by a
 * HelpUserItemHolder. setUserInfo stores the holder, registers it for change notifications and
 * marks bit 0x1 dirty, while invalidateAll marks 0x2. executeBindings snapshots and clears the
 * bits and, when either one is set, reads username and avatar and pushes them to mNameText and
 * mAvatarView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.bargain.detail.model.HelpUserInfo;
import app.binding.adapters.BindingAdapters;
import app.bargain.detail.viewmodel.HelpUserItemHolder;

public class HelpUserBinding extends TextLabelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This id-located view sits at index 3 and is handed to the superclass constructor rather
        // than stored here.
        sViewsWithIds.put(R.id.chopPriceTv, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final ICYDraweeView mAvatarView;
    @NonNull
    public final android.widget.TextView mNameText;

    public HelpUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the three bound views at 0 to 2 plus the id-located view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HelpUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable ids used, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mAvatarView = (ICYDraweeView) bindings[1];
        this.mAvatarView.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[2];
        this.mNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit; it falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false and changes nothing.
        if (37 == variableId) {
            setUserInfo((HelpUserItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable HelpUserItemHolder UserInfo) {
        // Registering under local id 0 moves the listener from the previous holder to the new one,
        // so its notifications reach onFieldChange case 0.
        updateRegistration(0, UserInfo);
        this.labelModel = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((HelpUserItemHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onUserInfoChanged(HelpUserItemHolder ViewModel, int fieldId) {
        // Only a whole-object notification (field id 0) marks the holder dirty; a change reported
        // under another property id is ignored.
        if (fieldId == 0) {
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
        // Snapshots and clears the flags under the lock, so a change notified meanwhile schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpUserItemHolder userInfo = this.labelModel;
        // 0x3 covers both the holder bit 0x1 and the full-rebind bit 0x2.
        long userInfoDirty = dirtyFlags & 0x3L;
        java.lang.String userInfoUsername = null;
        java.lang.String userInfoAvatar = null;

        if (userInfoDirty != 0) {
            // With a null holder or a null record, both values stay null and are passed to the
            // views as null.
            HelpUserInfo helpUserInfo = null;
            if (userInfo != null) {
                // read userInfo.helpUserInfo
                helpUserInfo = userInfo.getHelpUser();
            }
            if (helpUserInfo != null) {
                // read userInfo.helpUserInfo.username
                userInfoUsername = helpUserInfo.getUsername();
                // read userInfo.helpUserInfo.avatar
                userInfoAvatar = helpUserInfo.getAvatar();
            }
        }
        if (userInfoDirty != 0) {
            BindingAdapters.setImageUrl(this.mAvatarView, userInfoAvatar);
            TextViewBindingAdapter.setText(this.mNameText, userInfoUsername);
        }
    }
}
