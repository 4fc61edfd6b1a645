/*
 * Wires the header click targets of a banner to a PublishPresenter and gives two of them a fixed
 * shape style. The constructor creates six ViewClickListener objects, each given this binding and
 * an id from 1 to 6. executeBindings attaches them only on full invalidation (bit 0x2).
 * onItemClick maps each id to a presenter action, reading the presenter at click time, so setting
 * a new presenter changes no view.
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
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.community.feed.PublishPresenter;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.R;

public class ImageBannerBinding extends ViewPagerBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ViewPager and titleLayout have ids but no expressions. Listing them here puts them at
        // indices 7 and 8 of the mapped array.
        sViewsWithIds.put(R.id.communityViewPager, 7);
        sViewsWithIds.put(R.id.titleLayout, 8);
    }
    // views
    @NonNull
    public final FrameLayout root;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is tested. The listener objects never change, so a new presenter (0x1)
        // needs no view update.
        if ((dirtyFlags & 2) != 0) {

            this.indicatorBar.setOnClickListener(mCallback2);
            // indicatorBar and underline get identical fixed radius, solid and stroke settings on
            // each full invalidation.
            BindingAdapters.setRadiusSolidColor(this.indicatorBar, 4.0f, 0);
            BindingAdapters.setStrokeWidthAndColor(this.indicatorBar, 2.0f, -736719);
            this.titleText.setOnClickListener(mCallback1);
            this.underline.setOnClickListener(mCallback4);
            BindingAdapters.setRadiusSolidColor(this.underline, 4.0f, 0);
            BindingAdapters.setStrokeWidthAndColor(this.underline, 2.0f, -736719);
            this.countText.setOnClickListener(mCallback3);
            this.leftArrow.setOnClickListener(mCallback6);
            this.rightArrow.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, View v) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        PublishPresenter javaLangObjectModel = mPagerModel;

        // mPagerModel is read once into a local, so the null check and the call use the same
        // reference even if setModel runs meanwhile.
        modelJavaLangObjectNull = (javaLangObjectModel) != (null);
        // Ids match the constructor's listeners. 1 (titleText) and 2 (indicatorBar) call
        // openPostPublish, 3 (countText) and 4 (underline) call openVideoPublish, 5 (rightArrow)
        // calls openTopicSearch, and 6 (leftArrow) calls showPublishOptions. With no presenter the
        // click does nothing, and other ids fall through.
        switch(viewId) {
            case 1: {
                if (modelJavaLangObjectNull) {
                    javaLangObjectModel.openPostPublish();
                }
                break;
            }
            case 2: {
                if (modelJavaLangObjectNull) {
                    javaLangObjectModel.openPostPublish();
                }
                break;
            }
            case 3: {
                if (modelJavaLangObjectNull) {
                    javaLangObjectModel.openVideoPublish();
                }
                break;
            }
            case 4: {
                if (modelJavaLangObjectNull) {
                    javaLangObjectModel.openVideoPublish();
                }
                break;
            }
            case 5: {
                if (modelJavaLangObjectNull) {
                    javaLangObjectModel.openTopicSearch();
                }
                break;
            }
            case 6: {
                if (modelJavaLangObjectNull) {
                    javaLangObjectModel.showPublishOptions();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public ImageBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped: 0 to 6 by layout tag, and 7 and 8 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ImageBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the presenter. Index 0, the FrameLayout, goes to
        // the root field declared here, and the other indices fill inherited view fields.
        super(bindingComponent, root, 1
            , (ViewPager) bindings[7]
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[8]
            );
        this.indicatorBar.setTag(null);
        this.titleText.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.underline.setTag(null);
        this.countText.setTag(null);
        this.leftArrow.setTag(null);
        this.rightArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ViewClickListener(this, 5);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback2 = new ViewClickListener(this, 2);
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
            setModel((PublishPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PublishPresenter Model) {
        // The presenter is observed in slot 0. Clicks read mPagerModel directly, so the new
        // presenter serves the very next click.
        updateRegistration(0, Model);
        this.mPagerModel = Model;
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
                return onModelChanged((PublishPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(PublishPresenter Model, int fieldId) {
        // Only the whole-object notification (fieldId 0) sets the dirty bit. Other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
