/*
 * Binds a privileges panel to an AllPrivilegesViewModel. The model's last image sets the image
 * view's url and display size, and the model's bind-phone flag shows or hides an underlined badge.
 * The title text and the underlines are fixed and are written only on full passes. Taps on the
 * badge and on the text view go through ViewSingleClickListener back to onItemSingleClick, which
 * calls the view model chosen by source id. Dirty bits work as follows: 0x1 marks a model change
 * and 0x2 marks invalidateAll, and executeBindings reads and clears them under the lock before it
 * updates the views.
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

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.ui.vip.privileges.page.AllPrivilegesViewModel;
import app.util.ScreenUtils;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.vip.privileges.model.AllPrivilegesModel;

public class PrivilegeBinding extends PrivilegeBaseBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    /**
     * These three views are declared here because the base class constructor only takes the image
     * view and the text view.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final TextView titleView;
    /**
     * Created once in the constructor and then reused; they are attached to the views only on
     * passes where bit 0x2 is set.
     */
    @Nullable
    public final DebouncedClickListener leftClickCallback;
    @Nullable
    public final DebouncedClickListener rightClickCallback;

    public PrivilegeBinding(@Nullable DataBindingComponent mBindingComponent, @NonNull View root) {
        this(mBindingComponent, root, mapBindings(mBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PrivilegeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slots 0, 3 and 4 are kept here, while slots 2 and 1 went to the base class as imageView
        // and textView.
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.badgeView = (TextView) bindings[3];
        this.badgeView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 are the values switched on in onItemSingleClick: 2
        // opens login and 1 opens the more link.
        this.leftClickCallback = new ViewSingleClickListener(this, 2);
        this.rightClickCallback = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (37 == variableId) {
            setModel((AllPrivilegesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
@Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((AllPrivilegesViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(AllPrivilegesViewModel Model
, int fieldId) {
        // Any field id other than 0 is ignored and returns false, so no rebind is requested.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or its last image is null, the defaults apply: width and height 0, a null
        // image url, and modelIsBindPhone 0, which keeps the badge visible.
        int Model1LastImageHeight = 0;
        int Model1LastImageWidth = 0;
        int badgeViewVisibility = 0;
        int modelIsBindPhone = 0;
        AllPrivilegesModel model = null;
        String Model1LastImageImage = null;
        ImageModel modelLastImage = null;
        AllPrivilegesViewModel model1 = mViewModel;
        long dirtyFlagsAndBr_all = dirtyFlags & 0x3L;
        if (dirtyFlagsAndBr_all != 0) {


            if (model1 != null) {
                model = model1.getModel();
                modelLastImage = model1.getLastImage();
            }


            if (model != null) {
                modelIsBindPhone = model.isBindPhone();
            }
            if (modelLastImage != null) {
                Model1LastImageHeight = modelLastImage.getHeight();
                Model1LastImageWidth = modelLastImage.getWidth();
                Model1LastImageImage = modelLastImage.getImage();
            }
        if((dirtyFlagsAndBr_all) != 0) {
            if(modelIsBindPhone == 1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // the badge is hidden once isBindPhone is 1
        badgeViewVisibility = ((modelIsBindPhone == 1) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {


            this.badgeView.setVisibility(badgeViewVisibility);

            // Receives the screen width together with the last image's width and height, which are
            // 0 and 0 when there is no last image.
            BindingAdapters.setDisplayWidth(this.imageView, ScreenUtils.getScreenWidth(), Model1LastImageWidth, Model1LastImageHeight);
            // The url call always gets a constant 800 as its width argument, whatever the screen
            // width.
            BindingAdapters.setImageUrlWithWidth(this.imageView, Model1LastImageImage, 800);
        }
        // Only invalidateAll sets bit 0x2, so the listeners, underlines and title are applied on
        // the first pass and on later full invalidations, not on a plain setModel.
        if ((dirtyFlags & 0x2L) != 0) {

            // The badge taps go to leftClickCallback, whose source id 2 leads to openLogin.
            BindingAdapters.setOnClick(this.badgeView, leftClickCallback);
            BindingAdapters.setUnderline(this.badgeView, true);
            // The title is the video_goods_title string with one space added on each side.
            TextViewBindingAdapter.setText(this.titleView, " " + getRoot().getContext().getString(R.string.video_goods_title) + " ");
            BindingAdapters.setOnClick(this.textView, rightClickCallback);
            BindingAdapters.setUnderline(this.textView, true);
        }
    }
    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        // The view model is read at click time, so a tap uses whichever model was set most
        // recently; with no model the tap does nothing.
        AllPrivilegesViewModel model = mViewModel;
        modelJavaLangObjectNull = (model) != (null);



        switch(sourceId) {
            case 2: {
                if (modelJavaLangObjectNull) {


                    model.openLogin();
                }
                break;
            }
            case 1: {
                if (modelJavaLangObjectNull) {


                    model.openMoreLink();
                }
                break;
            }
        }
    }
    public void setModel(@Nullable AllPrivilegesViewModel Model) {
        // Registering the model as local field 0 routes its change events to onFieldChange. The
        // new model is then stored, marked with bit 0x1 and announced under id 37, and a rebind is
        // scheduled.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
}
