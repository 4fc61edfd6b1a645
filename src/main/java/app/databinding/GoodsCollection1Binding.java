/*
 * Binds a goods-collection view model to a card with a banner image, a title, a goods count and
 * two preview images, and routes four clicks back to the view model. Data is read from the view
 * model's dateTitle, getImageUrl(0), getImageUrl(1) and goodsModel, and from the goods model's
 * count and banner image. An empty title hides nameText, an empty preview URL makes that preview
 * INVISIBLE, and a count under 3 hides the count, price, divider and title views together. Bit 0x1
 * marks model changes and bit 0x2 marks invalidateAll; executeBindings consumes both, and it
 * attaches click listeners only on a 0x2 pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollection1VM;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;

public class GoodsCollection1Binding extends GoodsCollectionBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final TextView mTitleText;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    // dirty flag
    public long mDirtyFlags = -1L;

    public GoodsCollection1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8: the root at 0, the title text at 8, and the views handed to the
        // superclass in between.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public GoodsCollection1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in the order 2, 1, 7, 6, 5, 3, 4, so its parameter order
        // and these indices must stay in step with the layout.
        super(bindingComponent, root, 1, (ICYDraweeView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (View) bindings[5], (ICYDraweeView) bindings[3], (ICYDraweeView) bindings[4]);
        this.image.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.divider.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[8];
        this.mTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Each listener carries a source id that onItemClick switches on. Id 1 is attached to the
        // root, 2 to imageOne, 3 to imageTwo and 4 to the divider.
        mCallback3 = new ViewClickListener(this, 3);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a 0x2 pass wires the click listeners, so they are set after each invalidateAll
            // and never on a mere model change.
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
        if (37 == variableId) {
            setViewModel((GoodsCollection1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoodsCollection1VM ViewModel) {
        // Registers the view model as observable slot 0, which onFieldChange routes to
        // onChangeViewModel; passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
            return onChangeViewModel((GoodsCollection1VM) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(GoodsCollection1VM ViewModel, int fieldId) {
        // Only field id 0 marks the card dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock keeps changes made during the view writes for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDateTitle = null;
        String viewModelImageOneImageUrl = null;
        String tagTextInteger = null;
        boolean tagTextIsEmpty = false;
        int imageTwoVisibility = 0;
        String viewModelImageTwoImageUrl = null;
        boolean viewModelDateTitleIsEmpty = false;
        boolean viewModelImageOneIsEmpty = false;
        GoodsCollection1VM viewModel = this.viewModel;
        int viewModelGoodsCount = 0;
        RecommendGoodsModel viewModelGoodsModel = null;
        int tagTextVisibility = 0;
        int imageOneVisibility = 0;
        int nameTextVisibility = 0;
        ImageModel viewModelGoodsModelBanner = null;
        String imageImageUrl = null;
        boolean viewModelImageTwoIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model every string stays null and the count stays 0, so the
                // title is GONE, both previews are INVISIBLE and the count views are GONE.
                if (viewModel != null) {
                    // read viewModel.dateTitle
                    viewModelDateTitle = viewModel.getDateTitle();
                    // read viewModel.goodsModel
                    viewModelGoodsModel = viewModel.getGoodsModel();
                    // read viewModel.getImageUrl(0)
                    viewModelImageOneImageUrl = viewModel.getImageUrl(0);
                    // read viewModel.getImageUrl(1)
                    viewModelImageTwoImageUrl = viewModel.getImageUrl(1);
                }


                // read TextUtils.isEmpty(viewModel.dateTitle)
                viewModelDateTitleIsEmpty = TextUtils.isEmpty(viewModelDateTitle);
                // read TextUtils.isEmpty(viewModel.getImageUrl(0))
                viewModelImageOneIsEmpty = TextUtils.isEmpty(viewModelImageOneImageUrl);
                // read TextUtils.isEmpty(viewModel.getImageUrl(1))
                viewModelImageTwoIsEmpty = TextUtils.isEmpty(viewModelImageTwoImageUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDateTitleIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelImageOneIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelImageTwoIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // goodsModel is checked on its own because the view model can exist without one;
                // then the count stays 0 and the banner URL stays null.
                if (viewModelGoodsModel != null) {
                    // read viewModel.goodsModel.goodsCount
                    viewModelGoodsCount = viewModelGoodsModel.getGoodsCount();
                    // read viewModel.goodsModel.banner
                    viewModelGoodsModelBanner = viewModelGoodsModel.getBanner();
                }


            // The title uses GONE, which drops its space, while the previews use INVISIBLE, which
            // keeps the space they occupy.
            nameTextVisibility = viewModelDateTitleIsEmpty ? View.GONE : View.VISIBLE;
            imageOneVisibility = viewModelImageOneIsEmpty ? View.INVISIBLE : View.VISIBLE;
            imageTwoVisibility = viewModelImageTwoIsEmpty ? View.INVISIBLE : View.VISIBLE;


                // read String.valueOf(viewModel.goodsModel.goodsCount)
                tagTextInteger = String.valueOf(viewModelGoodsCount);
                // fewer than three goods hide the count views
                tagTextIsEmpty = viewModelGoodsCount < 3;
            if((dirtyFlags & 0x3L) != 0) {
                if(tagTextIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A missing banner leaves imageImageUrl null, and that null is still passed to the
                // image adapter.
                if (viewModelGoodsModelBanner != null) {
                    // read viewModel.goodsModel.banner.image
                    imageImageUrl = viewModelGoodsModelBanner.getImage();
                }
            // For example, a goodsCount of 2 gives GONE, while 3 gives VISIBLE with tagText "3".
            // This one visibility drives priceText, tagText, divider and mTitleText.
            tagTextVisibility = tagTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The banner gets the width argument 600 and each preview 500, passed with the URL to
            // BindingAdapters.setImageUrlWithWidth.
            BindingAdapters.setImageUrlWithWidth(this.image, imageImageUrl, 600);
            TextViewBindingAdapter.setText(this.nameText, viewModelDateTitle);
            this.nameText.setVisibility(nameTextVisibility);
            this.priceText.setVisibility(tagTextVisibility);
            TextViewBindingAdapter.setText(this.tagText, tagTextInteger);
            this.tagText.setVisibility(tagTextVisibility);
            this.divider.setVisibility(tagTextVisibility);
            this.imageOne.setVisibility(imageOneVisibility);
            BindingAdapters.setImageUrlWithWidth(this.imageOne, viewModelImageOneImageUrl, 500);
            this.imageTwo.setVisibility(imageTwoVisibility);
            BindingAdapters.setImageUrlWithWidth(this.imageTwo, viewModelImageTwoImageUrl, 500);
            this.mTitleText.setVisibility(tagTextVisibility);
        }
        // Bit 0x2 is set by invalidateAll from the constructor, so the listeners are attached on
        // the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickJump(this.divider, mCallback4);
            BindingAdapters.setOnClickJump(this.imageOne, mCallback2);
            BindingAdapters.setOnClickJump(this.imageTwo, mCallback3);
            BindingAdapters.setOnClickJump(this.mRootLayout, mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so a click goes to whichever one is bound then;
        // with none bound the click does nothing.
        GoodsCollection1VM viewModel = this.viewModel;
        switch (sourceId) {
            // The root (1) and the divider (4) both open the link, while the previews (2 and 3)
            // open goods at indices 0 and 1, matching the getImageUrl indices used for their
            // images.
            case 1:
                if (viewModel != null) {
                    viewModel.openLink();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.openGoods(0);
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.openGoods(1);
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.openLink();
                }
                break;
        }
    }
}
