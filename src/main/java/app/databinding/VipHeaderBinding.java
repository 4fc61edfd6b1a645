/*
 * Binds a VipHeaderHolder to a VIP center header. The holder's amount, points, level and user id
 * texts fill four TextViews plus the inherited title, and its resource becomes the background of
 * the inherited root view. The model's level picks the text colour of two labels. The constructor
 * finds eleven views with mapBindings, passes six to ItemHeaderBinding, keeps five and marks the
 * binding dirty. executeBindings clears the flags under the lock and rewrites every view from the
 * holder.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.BindingAdapters;
import app.vip.center.ui.VipHeaderHolder;

import com.teldanex.icy.R;

public class VipHeaderBinding extends ItemHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 10 are located by id; mapBindings fills slots 0 to 6 from the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.taskLayout, 8);
        sViewsWithIds.put(R.id.text_share, 9);
        sViewsWithIds.put(R.id.dialogImage, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView badgeText;

    public VipHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * ItemHeaderBinding receives slots 4, 10, 8, 1, 7 and 9 in that order. Slots 0, 2, 3, 5 and 6
     * become this class's fields, and their mapping tags are cleared.
     */
    public VipHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        // this.root is an inherited view field, not the constructor's root parameter; the
        // parameter is what setRootTag receives below.
        this.root.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[5];
        this.valueText.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[6];
        this.badgeText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2; any bit inside 0x3 makes executeBindings redo every view.
     */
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

    /**
     * Only id 37 reaches setVipHeader. Other ids return false, and a value that is not a
     * VipHeaderHolder fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the generated id of the bound variable
        if (37 == variableId) {
            setVipHeader((VipHeaderHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVipHeader(@Nullable VipHeaderHolder VipHeader) {
        // Observing the holder as local field 0 routes its change callbacks to onChangeVipHeader,
        // where only fieldId 0, the whole-object change, sets the dirty bit.
        updateRegistration(0, VipHeader);
        this.itemVm = VipHeader;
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
                return onChangeVipHeader((VipHeaderHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVipHeader(VipHeaderHolder VipHeader, int fieldId) {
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
        java.lang.String vipHeaderTipsMarginText = null;
        java.lang.String vipHeaderSubTitle = null;
        int stringTitleEqualsColor2fff = 0;
        com.teldanex.icy.ui.page.vip.center.model.VipHeaderModel vipHeader = null;
        int vipHeaderLevel = 0;
        boolean vipHeaderLevelEq1Jboolean = false;
        java.lang.String levelAndroidX = null;
        app.vip.center.ui.VipHeaderHolder vipHeader1 = itemVm;
        java.lang.String vipHeaderTitle = null;
        int vipHeaderResource = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no holder, all texts are null, the background resource is 0 and the model
                // is null, which leaves the level at 0.
                if (vipHeader1 != null) {
                    levelAndroidX = vipHeader1.getVipLevelText();
                    vipHeaderSubTitle = vipHeader1.getPointsText();
                    vipHeader = vipHeader1.getModel();
                    vipHeaderTitle = vipHeader1.getCurrentAmountText();
                    vipHeaderResource = vipHeader1.getVipResource();
                    vipHeaderTipsMarginText = vipHeader1.getUserIdText();
                }


                // A holder without a model also leaves the level at 0.
                if (vipHeader != null) {
                    // read vipHeader.level
                    vipHeaderLevel = vipHeader.getLevel();
                }


                // read vipHeaderLevel == 1
                vipHeaderLevelEq1Jboolean = (vipHeaderLevel) == (1);
                // These bits go only into the local snapshot and lie outside the 0x3 mask tested
                // below, so they do not change which views are written.
                if((dirtyFlags & 0x3L) != 0) {
                    if(vipHeaderLevelEq1Jboolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // level 1 gets a tinted text colour, every other level white
                stringTitleEqualsColor2fff = ((vipHeaderLevelEq1Jboolean) ? (-1387874) : (-1));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background comes from the holder's resource; with no holder, 0 is passed to
            // setBackgroundRes.
            BindingAdapters.setBackgroundRes(this.root, vipHeaderResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vipHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, vipHeaderSubTitle);
            // The level text is shown twice, in valueText and in the inherited title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, levelAndroidX);
            // valueText and badgeText share one colour. A level of 1 picks the first value; a
            // level of 2, or the level 0 left by a missing holder or model, gives -1.
            this.valueText.setTextColor(stringTitleEqualsColor2fff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, vipHeaderTipsMarginText);
            this.badgeText.setTextColor(stringTitleEqualsColor2fff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, levelAndroidX);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
