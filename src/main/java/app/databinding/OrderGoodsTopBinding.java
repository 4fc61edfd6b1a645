/*
 * Binds an order goods item to a header row that shows an avatar image, a formatted price line and
 * a user name. Setting the item, or a whole-object change on it, marks bit 0x1, and invalidateAll
 * marks bit 0x2. Either bit makes executeBindings read the item's context and its nested top
 * model, then push the avatar URL, price text and name to the views.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailGoodsTopModel;

import app.binding.adapters.BindingAdapters;
import app.order.detail.OrderDetailGoodsItem;

public class OrderGoodsTopBinding extends AvatarTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // divider_gray has an id but no binding tag, so it is placed at index 4 of the bindings
        // array and handed to the superclass.
        sViewsWithIds.put(R.id.divider_gray, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means the item was set or changed, and bit 0x2 means a full rebind. The field starts
     * with all bits set until invalidateAll in the constructor sets it to 0x2.
     */
    public long dirtyFlags = -1L;

    public OrderGoodsTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OrderGoodsTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one observable slot, slot 0, for the goods item.
        super(bindingComponent, root, 1, (ICYDraweeView) bindings[1], (View) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);

        this.avatarView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Only variable id 37 is applied; any other id returns false.
        if (37 == variableId) {
            setGoodsModel((OrderDetailGoodsItem) variable);
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGoodsModel((OrderDetailGoodsItem) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mItem is read after the bits are taken, so a later setGoodsModel call sets bit 0x1 again
        // and rebinds with the newer item.
        OrderDetailGoodsItem goodsModel = this.mItem;
        String goodsModelContentStringGoodsModelHPrice = null;
        OrderDetailGoodsTopModel goodsModelH = null;
        String goodsModelHAvatar = null;
        String goodsModelHUserName = null;
        Context goodsModelContent = null;
        double goodsModelHPrice = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (goodsModel != null) {
                goodsModelContent = goodsModel.context;
                // When the item or its top model is null, the price stays at 0.0 and the strings
                // stay null.
                goodsModelH = goodsModel.getModel();
            }
            if (goodsModelH != null) {
                goodsModelHAvatar = goodsModelH.getAvatar();
                goodsModelHPrice = goodsModelH.getPrice();
                goodsModelHUserName = goodsModelH.getUserName();
            }
            // The price goes in as a format argument of a string resource, so the text needs the
            // item's context; with a null context the title is set to null. With a context but a
            // null top model, the string is still formatted, using a price of 0.0.
            goodsModelContentStringGoodsModelHPrice = goodsModelContent != null ? goodsModelContent.getString(R.string.text_order_detial_top_price, goodsModelHPrice) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageUrl(this.avatarView, goodsModelHAvatar);
            TextViewBindingAdapter.setText(this.titleView, goodsModelContentStringGoodsModelHPrice);
            TextViewBindingAdapter.setText(this.subtitleView, goodsModelHUserName);
        }
    }

    public void setGoodsModel(@Nullable OrderDetailGoodsItem GoodsModel) {
        // Re-points slot 0 at the new item so its whole-object changes come back through
        // onFieldChange.
        updateRegistration(0, GoodsModel);
        this.mItem = GoodsModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public final boolean onChangeGoodsModel(OrderDetailGoodsItem GoodsModel, int fieldId) {
        // Field id 0 is the whole-object change; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
