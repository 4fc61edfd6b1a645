/*
 * Binds a shareable goods item to an ImageViewModel. The image view loads the url reached through
 * getGoods().getImage().getImage(). A tap on the image calls copyLink() on the model, and a tap on
 * the text view mboundView2 calls showDialog(). The two taps use different listener types, a
 * ViewClickListener with id 1 and a ViewSingleClickListener with id 2, each routed to its own
 * handler method. Bit 0x1 marks a model change and 0x2 the setup pass from invalidateAll, and
 * executeBindings applies only the blocks their bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.talent.share.ImageViewModel;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.talent.center.fragment.model.TalentShareGoodsModel;

public class TalentShareGoodsBinding extends ImageBinding implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final DebouncedClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public TalentShareGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TalentShareGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed slot, 0, which setViewModel registers for the model.
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ViewSingleClickListener(this, 2);
        mCallback6 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 also passes the 0x3 checks, so the setup pass loads the image as
            // well as installing the listeners.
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
        // 37 is the binding id of the viewModel variable
        if (37 == variableId) {
            setViewModel((ImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ImageViewModel viewModel) {
        // Slot 0 observes the model, and onChangeViewModel marks the row dirty only on full-change
        // notices, those with field id 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ImageViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(ImageViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemSingleClick(int viewId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ImageViewModel viewModel = mViewModel;

        // Both handlers read mViewModel at tap time, so taps made before a model is set do
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showDialog();
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        ImageViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {
            viewModel.copyLink();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshotted and cleared together, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageViewModel viewModel = mViewModel;
        // field component values
        TalentShareGoodsModel viewModelGoods = null;
        java.lang.String viewModelGoodsImageImage = null;
        ImageModel viewModelGoodsImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Each step of the goods, image and url chain is null-checked. A null at any step
            // leaves the url null, and that null is still passed to the image loader.
            if (viewModel != null) {
                // read viewModel.goods
                viewModelGoods = viewModel.getGoods();
            }


            if (viewModelGoods != null) {
                // read viewModel.goods.image
                viewModelGoodsImage = viewModelGoods.getImage();
            }


            if (viewModelGoodsImage != null) {
                // read viewModel.goods.image.image
                viewModelGoodsImageImage = viewModelGoodsImage.getImage();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These run on the 0x2 pass only. They set the image tap, the text tap, and a 1.0
            // stroke in 0xff333333 on the text view.
            BindingAdapters.setOnClickJump(this.imageView, mCallback6);
            BindingAdapters.setOnClick(this.mboundView2, mCallback7);
            BindingAdapters.setStrokeWidthAndColor(this.mboundView2, 1.0f, 0xff333333);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The url is reloaded on every model change, with 600 passed as the width argument.
            BindingAdapters.setImageUrlWithWidth(this.imageView, viewModelGoodsImageImage, 600);
        }
    }
}
