/*
 * Binds a shipping-info dialog layout to a ShippingInfoDialog: an image, a message, a formatted
 * shipping name and id line, a status line, a goods list and a themed footer. setDialog stores the
 * dialog, sets flag 1 and requests a rebind. The dialog is not registered for observation, so
 * later changes inside it show only after another setDialog or invalidateAll. executeBindings
 * reads everything through the dialog's getters when flag 1 or 2 is set, and attaches three click
 * callbacks and the list's fixed corner background only on a full refresh (flag 2). Clicks come
 * back through onItemSingleClick by callback number and are forwarded to the dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.talent.center.ShippingInfoDialog;
import com.teldanex.icy.ui.page.talent.center.adapter.ShippingInfoAdapter;
import com.teldanex.icy.ui.page.talent.center.model.ShippingGoodsModel;
import com.teldanex.icy.ui.page.talent.center.model.ShippingInfoModel;

public class ShippingInfoBinding2 extends ShippingInfoBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The number given to each ViewSingleClickListener selects the branch in onItemSingleClick: 1
     * and 3 dismiss the dialog, and 2 opens the goods link.
     */
    @Nullable
    public final DebouncedClickListener callback1;
    @Nullable
    public final DebouncedClickListener callback2;
    @Nullable
    public final DebouncedClickListener callback3;
    public long dirtyFlags;
    /**
     * Hides the base class's title field. This one is the view at index 5 and shows the shipping
     * name and id line, while super.title shows the goods message.
     */
    @NonNull
    public final TextView title;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_close, 8);
        sViewsWithIds.put(R.id.title_container, 9);
    }

    public ShippingInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ShippingInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which matches setDialog never calling
        // updateRegistration and onFieldChange always returning false.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[0], (RelativeLayout) bindings[8], (ICYDraweeView) bindings[3], (ImageView) bindings[9], (TextView) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[2], (View) bindings[1]);
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        TextView textView = (TextView) bindings[5];
        this.title = textView;
        textView.setTag(null);
        super.title.setTag(null);
        this.list.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // The callbacks are built after the views are in place and before invalidateAll, so the
        // first executeBindings can attach them.
        this.callback1 = new ViewSingleClickListener(this, 1);
        this.callback2 = new ViewSingleClickListener(this, 2);
        this.callback3 = new ViewSingleClickListener(this, 3);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 marks a full refresh, and it is the only flag that attaches the click
            // listeners and the list's corner background.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setDialog((ShippingInfoDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable ShippingInfoDialog dialog) {
        this.shippingDialog = dialog;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemSingleClick(int position, View view) {
        // Positions other than 1, 2 and 3 are ignored, and a null dialog turns every click into a
        // no-op.
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    BaseDialogStub shippingInfoDialog = this.shippingDialog;
                    if (shippingInfoDialog != null) {
                        shippingInfoDialog.dismiss();
                    }
                }
            } else {
                ShippingInfoDialog shippingInfoDialog = this.shippingDialog;
                if (shippingInfoDialog != null) {
                    shippingInfoDialog.openGoodsLink();
                }
            }
        } else {
            BaseDialogStub shippingInfoDialog = this.shippingDialog;
            if (shippingInfoDialog != null) {
                shippingInfoDialog.dismiss();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShippingInfoDialog shippingInfoDialog = this.shippingDialog;
        ShippingInfoAdapter adapter;
        String message;
        String shipName;
        String shipId;
        String statusText;
        int shipNameMissing;
        int shipIdMissing;
        int themeColor;
        LinearLayoutManager layoutManager;
        String imageUrl;
        // Mask 3 covers flag 1 and flag 2. With no dialog, the colour is 0, the adapter, layout
        // manager and model are null, and the texts come out null except the status line and the
        // shipping line.
        if ((dirtyFlags & 3) != 0) {
            ShippingInfoModel model;
            if (shippingInfoDialog != null) {
                adapter = shippingInfoDialog.getAdapter();
                model = shippingInfoDialog.getShippingInfo();
                layoutManager = shippingInfoDialog.getLayoutManager();
                themeColor = shippingInfoDialog.getThemeColor();
            } else {
                themeColor = 0;
                adapter = null;
                model = null;
                layoutManager = null;
            }
            ShippingGoodsModel goodsInfo;
            int state;
            if (model != null) {
                state = model.getStatus();
                goodsInfo = model.getGoods();
            } else {
                state = 0;
                goodsInfo = null;
            }
            // Status 2 selects the received text. Any other status, including the 0 used when
            // there is no model, selects the sent text.
            int shipped = state == 2 ? 1 : 0;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= shipped != 0 ? 128L : 64L;
            }
            ImageModel imageModel;
            if (goodsInfo != null) {
                message = goodsInfo.getMessage();
                shipName = goodsInfo.getShippingName();
                imageModel = goodsInfo.getImage();
                shipId = goodsInfo.getShippingId();
            } else {
                message = null;
                shipName = null;
                shipId = null;
                imageModel = null;
            }
            statusText = shipped != 0 ? getRoot().getContext().getString(R.string.has_receive) : getRoot().getContext().getString(R.string.has_send);
            // A null name or id is replaced by an empty string in the formatted line below. For
            // example, a null name with an id present formats the line with an empty name followed
            // by the id.
            shipNameMissing = shipName == null ? 1 : 0;
            shipIdMissing = shipId == null ? 1 : 0;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= shipNameMissing != 0 ? 32L : 16L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= shipIdMissing != 0 ? 8L : 4L;
            }
            if (imageModel != null) {
                imageUrl = imageModel.getImage();
            } else {
                imageUrl = null;
            }
        } else {
            layoutManager = null;
            message = null;
            shipName = null;
            statusText = null;
            adapter = null;
            shipNameMissing = 0;
            shipId = null;
            shipIdMissing = 0;
            themeColor = 0;
            imageUrl = null;
        }
        // Built only when flag 1 or 2 is set and null otherwise; the null is never written,
        // because the setters below check the same mask.
        String string = (dirtyFlags & 3) != 0 ? getRoot().getContext().getString(R.string.talent_center_shipping_id, shipNameMissing != 0 ? "" : shipName, shipIdMissing != 0 ? "" : shipId) : null;
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setOnClick(this.avatar, this.callback3);
            BindingAdapters.setOnClick(this.container, this.callback1);
            // Fixed styling for the list that does not depend on the dialog, so it is applied only
            // on a full refresh.
            BindingAdapters.setCornerRadiiSolidColor(this.list, 0.0f, 0.0f, 5.0f, 5.0f, -1);
            BindingAdapters.setOnClick(this.footer, this.callback2);
        }
        if ((dirtyFlags & 3) != 0) {
            // The URL is null when the goods or their image is missing, and it is passed on as it
            // is.
            BindingAdapters.setImageUrlWithWidth(this.image, imageUrl, 300);
            TextViewBindingAdapter.setText(this.title, string);
            TextViewBindingAdapter.setText(super.title, message);
            BindingAdapters.setRecyclerAdapter(this.list, adapter);
            BindingAdapters.setLayoutManager2(this.list, layoutManager);
            TextViewBindingAdapter.setText(this.subtitle, statusText);
            // Unlike the list's fixed fill, the footer's fill follows the dialog's theme colour
            // and is redone on every dialog change.
            BindingAdapters.setCornerRadiiSolidColor(this.footer, 5.0f, 5.0f, 0.0f, 0.0f, themeColor);
        }
    }
}
