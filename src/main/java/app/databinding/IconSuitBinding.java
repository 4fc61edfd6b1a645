/*
 * Binds an icon suit header to an IconSuitHeaderPresenter: the suit image on both an avatar and a
 * cover, its name, subname and price text, and fixed styling on a divider and a shadow view. A
 * presenter change raises 0x1 and invalidateAll raises 0x2. executeBindings reads the suit model
 * once, works out the subtitle visibility and chooses between the VIP price and the regular price,
 * then formats the chosen price into R.string.sku_price. During the pass, bits 0x10 and 0x20
 * record which price applies. Clicks on the cover image open the goods detail.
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

import app.binding.adapters.BindingAdapters;
import d.g.a.i0.i.s.f.delegate.IconSuitHeaderPresenter;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.icon.suit.model.IconSuitModel;
import com.yourdream.common.utils.StringUtils;

import eightbitlab.com.blurview.BlurView;

public class IconSuitBinding extends BlurHeaderBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Two views are found by resource id and placed in slots 8 and 9, which go to the parent
        // as its background and blur views.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.blurView, 8);
        VIEWS_WITH_IDS.put(R.id.backgroundView, 9);
    }

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    @NonNull
    public final View shadowView;
    public long mDirtyFlags;

    public IconSuitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, including slots 8 and 9 filled by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    public IconSuitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives nine of the slots in its own order; only slot 3 stays here, as
        // shadowView.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[9]
            , (ICYDraweeView) bindings[1]
            , (BlurView) bindings[8]
            , (ICYDraweeView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            );
        // Every bit stays set until invalidateAll narrows the flags to 0x2 at the end of
        // construction.
        this.mDirtyFlags = -1L;
        // Slots 8 and 9, found by id, get no tag clearing.
        this.avatar.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        this.shadowView =  (View) bindings[3];
        this.shadowView.setTag(null);
        this.tagLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.ui.listener.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 also covers the data reads (mask 0x3), so assigning it rather than OR-ing
                // loses nothing.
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
        // Only variable id 37 sets the presenter; any other id returns false.
        if (37 == variableId) {
            setIconSuitVm((IconSuitHeaderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIconSuitVm(@Nullable IconSuitHeaderPresenter IconSuitVm) {
        // Observes the presenter in slot 0 and keeps it in the parent's viewModel field for
        // executeBindings and onItemClick.
        updateRegistration(0, IconSuitVm);
        this.viewModel = IconSuitVm;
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
                return onIconSuitVmChanged((IconSuitHeaderPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onIconSuitVmChanged(IconSuitHeaderPresenter IconSuitVm, int fieldId) {
        // Only the whole-object notice, field id 0, marks the presenter dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // iconSuitVm != null
        boolean iconSuitVmJavaLangObjectNull = false;
        // iconSuitVm
        IconSuitHeaderPresenter iconSuitVm = viewModel;

        // With no presenter, a click does nothing.
        iconSuitVmJavaLangObjectNull = (iconSuitVm) != (null);
        if (iconSuitVmJavaLangObjectNull) {
            iconSuitVm.openGoodsDetail();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconSuitHeaderPresenter iconSuitVm = viewModel;
        long iconSuitVmDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String priceString = null;
        IconSuitModel iconSuitVmSuitModel;
        double iconSuitVmSuitModelVipPrice;
        boolean hasVipPrice;
        int subNameVisibility;
        java.lang.String iconSuitVmSuitModelSubName;
        java.lang.String iconSuitVmSuitModelImageUrl;
        java.lang.String iconSuitVmSuitModelName;
        if (iconSuitVmDirtyFlags != 0) {
            // A null presenter and a null suit model both give a VIP price of 0.0 and a null
            // image, name and subname.
            if (iconSuitVm != null) {
                iconSuitVmSuitModel = iconSuitVm.getSuitModel();
            } else {
                iconSuitVmSuitModel = null;
            }
            ImageModel iconSuitVmSuitModelImage;
            if (iconSuitVmSuitModel != null) {
                iconSuitVmSuitModelVipPrice = iconSuitVmSuitModel.getVipPrice();
                iconSuitVmSuitModelImage = iconSuitVmSuitModel.getImage();
                iconSuitVmSuitModelSubName = iconSuitVmSuitModel.getSubName();
                iconSuitVmSuitModelName = iconSuitVmSuitModel.getName();
            } else {
                iconSuitVmSuitModelVipPrice = 0.0;
                iconSuitVmSuitModelImage = null;
                iconSuitVmSuitModelSubName = null;
                iconSuitVmSuitModelName = null;
            }
            // A VIP price of exactly 0.0 counts as none. For example, a VIP price of 129.0 sets
            // 0x20 and 129.0 is formatted; a VIP price of 0.0 sets 0x10, so the regular price, say
            // 199.0, is read and formatted instead.
            hasVipPrice = iconSuitVmSuitModelVipPrice != 0.0;
            boolean subNameEmpty = TextUtils.isEmpty(iconSuitVmSuitModelSubName);
            if (iconSuitVmDirtyFlags != 0) {
                if (hasVipPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Both the avatar and the cover use this URL; a null image gives a null URL.
            iconSuitVmSuitModelImageUrl = iconSuitVmSuitModelImage != null ? iconSuitVmSuitModelImage.getImage() : null;
            boolean hasSubName = !subNameEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (hasSubName) ? (0x8L) : (0x4L);
            }
            // An empty or null subname hides the subtitle with GONE; any text shows it.
            subNameVisibility = ((hasSubName) ? (View.VISIBLE) : (View.GONE));
        } else {
            iconSuitVmSuitModelVipPrice = 0.0;
            iconSuitVmSuitModel = null;
            iconSuitVmSuitModelName = null;
            iconSuitVmSuitModelImageUrl = null;
            iconSuitVmSuitModelSubName = null;
            subNameVisibility = 0;
            hasVipPrice = false;
        }
        // the regular price is only read when there is no vip price
        double iconSuitVmSuitModelPrice = (dirtyFlags & 0x10L) != 0 && iconSuitVmSuitModel != null ? iconSuitVmSuitModel.getPrice() : 0.0;
        // When no data bit is set, priceString stays null, but it is not written either, because
        // the same mask guards the writes.
        long bindDirtyFlags = dirtyFlags & 0x3L;
        if (bindDirtyFlags != 0) {
            // With a null suit model, 0x10 is set but no price can be read, so 0.0 is formatted.
            java.lang.String separatedPrice = StringUtils.getSeparatedMoneyString(hasVipPrice ? iconSuitVmSuitModelVipPrice : iconSuitVmSuitModelPrice, 2);
            priceString = getRoot().getContext().getString(R.string.sku_price, separatedPrice);
        }
        if (bindDirtyFlags != 0) {
            BindingAdapters.setImageUrlWithWidth(this.avatar, iconSuitVmSuitModelImageUrl, 400);
            BindingAdapters.setImageUrlWithWidth(this.coverImage, iconSuitVmSuitModelImageUrl, 400);
            TextViewBindingAdapter.setText(this.titleText, iconSuitVmSuitModelName);
            TextViewBindingAdapter.setText(this.countText, priceString);
            TextViewBindingAdapter.setText(this.subtitleText, iconSuitVmSuitModelSubName);
            this.subtitleText.setVisibility(subNameVisibility);
        }
        // The click jump and the fixed corner radii and colors on divider and shadowView are
        // applied only on a full rebind, since they do not depend on the presenter.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickJump(this.coverImage, this.clickListener);
            BindingAdapters.setCornerRadiiSolidColor(this.divider, 2.0F, 0.0F, 0.0F, 2.0F, -3355444);
            BindingAdapters.setCornerRadiiSolidColor(this.shadowView, 0.0F, 2.0F, 2.0F, 0.0F, -1);
        }
    }
}
