/*
 * Binds a red-packet result dialog's layout to a RedPacketResultDialog. The popup image is sized
 * from the dialog's popup width and height and loaded from the model's pop image, and the award
 * text is shown in a color parsed from the award. Tapping backgroundView dismisses the dialog, and
 * tapping mboundView4 calls openAccountBalance(). setDialog sets dirty bit 0x1 and invalidateAll
 * sets 0x2, and only the 0x2 pass installs the click listeners. The dialog is never registered for
 * observation, so the views refresh only after setDialog or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.RedPacketResultDialog;
import com.teldanex.icy.ui.page.tab.fashion.model.AwardModel;
import com.teldanex.icy.ui.page.tab.fashion.model.PacketHotspotRequestModel;
import com.yourdream.common.utils.StringUtils;

public class RedPacketDialogBinding extends RedPacketResultBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final View mboundView4;
    @Nullable
    public final DebouncedClickListener mCallback4;
    @Nullable
    public final DebouncedClickListener mCallback5;

    static {
        // Slots 5 and 6 of the 7-slot array are found by the ids header and closeView. Both are
        // handed to the parent through the super call.
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.closeView, 6);
    }

    public RedPacketDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RedPacketDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed slots, since setDialog stores the dialog without registering it.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (ICYDraweeView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.backgroundView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.resultView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewSingleClickListener(this, 1);
        mCallback5 = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 covers a full pass, because both data checks use the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37 is the binding id of the dialog variable
        if (37 == variableId) {
            setDialog((RedPacketResultDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable RedPacketResultDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This reports the new variable to observers of this binding, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public final void onItemSingleClick(int viewId, View view) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog != null
        boolean dialogJavaLangObjectNull1 = false;
        // dialog
        RedPacketResultDialog dialog = mDialog;


        // 1: dismiss the dialog, 2: open the account balance
        switch (viewId) {
            case 1: {

                // Each branch checks the dialog itself, so taps before setDialog do nothing.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {

                dialogJavaLangObjectNull1 = (dialog) != (null);
                if (dialogJavaLangObjectNull1) {
                    dialog.openAccountBalance();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so a setDialog during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedPacketResultDialog dialog = mDialog;
        // field component values
        PacketHotspotRequestModel dialogModel = null;
        int dialogImageHeight = 0;
        int dialogImageWidth = 0;
        java.lang.String dialogModelImageCoverImage = null;
        ImageModel dialogModelImage = null;
        AwardModel dialogModelAmount = null;
        java.lang.String dialogModelAmountText = null;
        java.lang.String dialogModelAmountColor = null;
        int dialogModelAmountTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no dialog, the width and height stay 0 and the url and text stay null. Those
            // zeros are still passed to setLayoutWidth and setLayoutHeight below.
            if (dialog != null) {
                // read dialog.model
                dialogModel = dialog.getModel();
                // read dialog.imageHeight
                dialogImageHeight = dialog.getPopupHeight();
                // read dialog.imageWidth
                dialogImageWidth = dialog.getPopupWidth();
            }

            if (dialogModel != null) {
                // read dialog.model.popImage
                dialogModelImage = dialogModel.getPopImage();
                // read dialog.model.award
                dialogModelAmount = dialogModel.getAward();
            }


            // A missing popImage leaves the url null, and a missing award leaves both the text and
            // the color string null. Each level is checked separately.
            dialogModelImageCoverImage = (((dialogModelImage) != null) ? (dialogModelImage.getImage()) : (null));
            if (dialogModelAmount != null) {
                // read dialog.model.award.text
                dialogModelAmountText = dialogModelAmount.getText();
                // read dialog.model.award.color
                dialogModelAmountColor = dialogModelAmount.getColor();
            }

            // The award's color string is passed to parseColor together with 0xff333333, and the
            // result colors the award text.
            dialogModelAmountTextColor = StringUtils.parseColor(dialogModelAmountColor, 0xff333333);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners read mDialog only at tap time, so a later setDialog needs no new
            // listener and they are installed just once.
            BindingAdapters.setOnClick(this.backgroundView, mCallback4);
            BindingAdapters.setOnClick(this.mboundView4, mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image's width and height are set before the image request, which also passes 600
            // as its width argument.
            BindingAdapters.setLayoutWidth(this.imageView, dialogImageWidth);
            BindingAdapters.setLayoutHeight(this.imageView, dialogImageHeight);
            BindingAdapters.setImageUrlWithWidth(this.imageView, dialogModelImageCoverImage, 600);
            TextViewBindingAdapter.setText(this.mboundView2, dialogModelAmountText);
            this.mboundView2.setTextColor(dialogModelAmountTextColor);
        }
    }
}
