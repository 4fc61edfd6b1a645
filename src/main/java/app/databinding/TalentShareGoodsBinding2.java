/*
 * Binds a share card for one goods item, made of an image, a name text, a title text and their
 * container. setViewModel stores a DraweeItemModel, observes it under local id 0 and requests a
 * rebind. executeBindings then reads the card width, goods name and image URL through null-checked
 * steps and writes them to the views. Three click callbacks built in the constructor are attached
 * on the first full bind. Taps on the image or name call copyLink, and a tap on the title, through
 * the single-click listener, calls showDialog.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.talent.share.DraweeItemModel;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.talent.center.fragment.model.TalentShareGoodsModel;

public class TalentShareGoodsBinding2 extends DraweeTextBinding implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings fills the four slots without any id lookup.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    /**
     * Built with id 3 and this binding as its SingleClickHandler. It is held through the
     * DebouncedClickListener type and attached to titleText.
     */
    @Nullable
    public final DebouncedClickListener primaryCallback;
    /**
     * firstCallback, with id 1, goes on the image and secondCallback, with id 2, on the name text.
     * Both are handled by onItemClick.
     */
    @Nullable
    public final View.OnClickListener firstCallback;
    @Nullable
    public final View.OnClickListener secondCallback;


    public TalentShareGoodsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public TalentShareGoodsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model. The base class receives the image and the name
        // text, while the container and title text are kept in this class's own fields.
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[1]
                , (TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.textView.setTag(null);

        this.container = ((RelativeLayout) bindings[0]);
        this.container.setTag(null);
        this.titleText = ((TextView) bindings[3]);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        primaryCallback = new ViewSingleClickListener(this,3);
        firstCallback = new ViewClickListener(this,1);
        secondCallback = new ViewClickListener(this,2);
        // Runs after the callbacks exist, because the 0x2 branch of executeBindings attaches them.
        invalidateAll();
    }
    /**
     * Only field id 0 marks the model dirty; other ids return false.
     */
    public final boolean onChangeViewModel(DraweeItemModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 37 routes to setViewModel, and every other id returns false.
            if (37 == variableId) {
                setViewModel((DraweeItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable DraweeItemModel viewModel) {
        updateRegistration(0, viewModel);
        this.mItem = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Position is ignored: any single click routed here opens the model's dialog, but only when a
     * model is set.
     */
    @Override
    public final void onItemSingleClick(int position, View v) {
        // viewModel
        DraweeItemModel viewModel = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showDialog();
        }
    }
    @Override
    public final void onItemClick(int position, View v) {
        // viewModel
        DraweeItemModel viewModel = mItem;
        // Cases 1 and 2 match the ids given to firstCallback and secondCallback, and both call
        // copyLink. Any other position does nothing.
        switch (position) {
            case 1: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.copyLink();
                }
                break;
            }
            case 2: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.copyLink();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DraweeItemModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        DraweeItemModel viewModel = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getGoods().getName()
        String viewModelGetGoodsName = null;
        // viewModel.getGoods().getImage()
        ImageModel viewModelGetGoodsImage = null;
        // viewModel.getGoods().getImage().getImage()
        String viewModelGetGoodsImageImage = null;
        // viewModel.getGoods()
        TalentShareGoodsModel viewModelGetGoods = null;
        // viewModel.getItemWidth()
        int viewModelItemWidth = 0;


        // Each read guards the next. A null model leaves width 0 and goods null, null goods leave
        // name and image null, and a null image leaves the URL null, so the views are bound with 0
        // and nulls instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.getItemWidth()
                    viewModelItemWidth = viewModel.getCardWidth();
                    // read viewModel.getGoods()
                    viewModelGetGoods = viewModel.getGoods();
                }

                if (viewModelGetGoods != null) {
                    // read viewModel.getGoods().getName()
                    viewModelGetGoodsName = viewModelGetGoods.getName();
                    // read viewModel.getGoods().getImage()
                    viewModelGetGoodsImage = viewModelGetGoods.getImage();
                }

                if (viewModelGetGoodsImage != null) {
                    // read viewModel.getGoods().getImage().getImage()
                    viewModelGetGoodsImageImage = viewModelGetGoodsImage.getImage();
                }
        }
        // Listeners and the title stroke do not depend on the model, so only a full invalidation
        // applies them. The stroke is 1.0 wide in the fixed ARGB color shown.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClickJump(this.imageView, firstCallback);
            BindingAdapters.setOnClickJump(this.textView, secondCallback);
            BindingAdapters.setOnClick(this.titleText, primaryCallback);
            BindingAdapters.setStrokeWidthAndColor(this.titleText, 1.0F, 0xFF333333);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The card width is handed to setDisplayWidth together with the fixed values 172 and
            // 250, and the image URL is loaded at width 600.
            BindingAdapters.setDisplayWidth(this.imageView, viewModelItemWidth, 172, 250);
            BindingAdapters.setImageUrlWithWidth(this.imageView, viewModelGetGoodsImageImage, 600);
            TextViewBindingAdapter.setText(this.textView, viewModelGetGoodsName);
        }
    }

}
