/*
 * Binds a TalentCenterPresenter and the observable fields it exposes onto a fixed tree of
 * talent-centre views, and routes clicks on those views back to the presenter. Observers
 * registered under local ids 0 to 10 each set one bit in mDirtyFlags through onFieldChange, and
 * invalidateAll sets bit 0x800. A rebind then runs executeBindings, which copies and clears both
 * flag words under the object lock. It recomputes only the value groups whose masks meet that copy
 * and writes views under the same masks. Most masks combine the bits of the fields a group reads
 * with 0x1 (presenter replaced) and 0x800 (full invalidation).
 */
package app.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.BaselineLayout;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.talent.center.model.EstimateItemModel;
import com.teldanex.icy.ui.page.talent.center.model.EstimateRemindModel;
import com.teldanex.icy.ui.page.talent.center.model.TalentCenterModel;
import com.teldanex.icy.ui.page.talent.center.model.WaitBack;
import com.yourdream.common.utils.StringUtils;
import com.yourdream.common.widget.RoundedLayout;
import com.teldanex.icy.widget.ShapeTextView;
import com.yourdream.common.widget.SpeedyLinearLayoutManager;

import java.util.List;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewSingleClickListener;
import app.talent.center.TalentCenterPresenter;
import app.talent.share.tabs.ShareGridAdapter;

/**
 * Takes its inherited view fields and the model field from CommunityItemBinding2, whose
 * constructor receives the views positionally from the bindings array. As the SingleClickHandler,
 * it receives every click from the nineteen listeners created in the constructor.
 */
public class TalentCenterBindingImpl extends CommunityItemBinding2 implements app.ui.listener.ViewSingleClickListener.SingleClickHandler {

    /**
     * There are no included layouts, so mapBindings only walks this view tree.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to the last slots, 59 to 88, of
        // the 89-slot bindings array; the remaining slots are filled from the binding tags in the
        // layout. Slot numbers here must agree with the indices the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remain_pay_key_text, 59);
        sViewsWithIds.put(R.id.estimate_icon, 60);
        sViewsWithIds.put(R.id.estimate_btn, 61);
        sViewsWithIds.put(R.id.sign_out_icon, 62);
        sViewsWithIds.put(R.id.contact_btn, 63);
        sViewsWithIds.put(R.id.contact_edit, 64);
        sViewsWithIds.put(R.id.talent_share_layout, 65);
        sViewsWithIds.put(R.id.group_share, 66);
        sViewsWithIds.put(R.id.progress_share, 67);
        sViewsWithIds.put(R.id.line_share0, 68);
        sViewsWithIds.put(R.id.copy_icon, 69);
        sViewsWithIds.put(R.id.line_share, 70);
        sViewsWithIds.put(R.id.saved_btn, 71);
        sViewsWithIds.put(R.id.short_link_icon, 72);
        sViewsWithIds.put(R.id.talent_bottom_group, 73);
        sViewsWithIds.put(R.id.line_bottom0, 74);
        sViewsWithIds.put(R.id.cropped_btn, 75);
        sViewsWithIds.put(R.id.line_bottom, 76);
        sViewsWithIds.put(R.id.save_layout, 77);
        sViewsWithIds.put(R.id.progress_save, 78);
        sViewsWithIds.put(R.id.line_save0, 79);
        sViewsWithIds.put(R.id.credit_icon, 80);
        sViewsWithIds.put(R.id.red_bag_bar2, 81);
        sViewsWithIds.put(R.id.bank_card_icon, 82);
        sViewsWithIds.put(R.id.goodsRich, 83);
        sViewsWithIds.put(R.id.bank_card_text, 84);
        sViewsWithIds.put(R.id.fork_icon, 85);
        sViewsWithIds.put(R.id.red_bag_bar3, 86);
        sViewsWithIds.put(R.id.care_sale_icon, 87);
        sViewsWithIds.put(R.id.limit_count_text, 88);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    /**
     * Bits 0x1 to 0x400 of mDirtyFlags are set by the presenter and observable-field handlers, one
     * per local id 0 to 10 (id n sets 1 << n), and 0x800 by invalidateAll. Outside
     * executeBindings, mDirtyFlags2 is only ever zeroed; higher bits in both words exist only in
     * the local copies made there. The -1 starting values never reach a binding, because the
     * constructor ends with invalidateAll. After initialisation, every access is inside
     * synchronized(this).
     */
    public long mDirtyFlags2 = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * priceText2 and sizeText show the integer and fractional parts of the wait-back fund amount,
     * which executeBindings splits from a single number.
     */
    @NonNull
    public final android.widget.TextView priceText2;
    @NonNull
    public final android.widget.TextView sizeText;
    /**
     * Faded by the animation progress field: the progress value becomes its alpha, and it is GONE
     * while the progress is 0 or less.
     */
    @NonNull
    public final android.widget.TextView dimmedText;
    /**
     * Made INVISIBLE when the estimate detail link is empty; a click on it opens the estimate
     * detail.
     */
    @NonNull
    public final android.widget.TextView badgeText;
    /**
     * Shown only while the verify field is false, the inverse of verifyView.
     */
    @NonNull
    public final android.widget.TextView countText2;
    @NonNull
    public final android.widget.TextView fansCountText;
    /**
     * Shows the model's order count in bold with the first colour resource, or a zero-status
     * string in normal style when there are no orders.
     */
    @NonNull
    public final android.widget.TextView orderCountText;
    /**
     * Gets its text from the profit text field but its colour and style from the model's sale
     * price, so the two are written under different masks.
     */
    @NonNull
    public final android.widget.TextView weixinTipText;
    /**
     * Shows the presenter's estimate text, observed under local id 10.
     */
    @NonNull
    public final android.widget.TextView remainText;
    // listeners
    @Nullable
    public final ViewSingleClickListener mCallback13;
    /**
     * Each listener is built with its own id from 1 to 19, which onItemSingleClick switches on to
     * choose the presenter call; the views receive them only in a full-invalidation pass.
     */
    @Nullable
    public final ViewSingleClickListener mCallback1;
    @Nullable
    public final ViewSingleClickListener mCallback2;
    @Nullable
    public final ViewSingleClickListener mCallback14;
    @Nullable
    public final ViewSingleClickListener mCallback11;
    @Nullable
    public final ViewSingleClickListener mCallback12;
    @Nullable
    public final ViewSingleClickListener mCallback17;
    @Nullable
    public final ViewSingleClickListener mCallback5;
    @Nullable
    public final ViewSingleClickListener mCallback6;
    @Nullable
    public final ViewSingleClickListener mCallback18;
    @Nullable
    public final ViewSingleClickListener mCallback15;
    @Nullable
    public final ViewSingleClickListener mCallback3;
    @Nullable
    public final ViewSingleClickListener mCallback4;
    @Nullable
    public final ViewSingleClickListener mCallback16;
    @Nullable
    public final ViewSingleClickListener mCallback7;
    @Nullable
    public final ViewSingleClickListener mCallback8;
    @Nullable
    public final ViewSingleClickListener mCallback9;
    @Nullable
    public final ViewSingleClickListener mCallback10;
    @Nullable
    public final ViewSingleClickListener mCallback19;

    /**
     * Maps all 89 slots of the layout (0 to 88) before delegating, so the second constructor can
     * index bindings directly.
     */
    public TalentCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    public TalentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local ids this binding uses, matching cases 0 to 10
        // in onFieldChange and the updateRegistration ids in executeBindings. The order of the
        // casts that follow must match the superclass constructor's parameters.
        super(bindingComponent, root, 11
            , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[69]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[72]
            , (android.view.View) bindings[71]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[57]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[88]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (android.view.View) bindings[70]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[37]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[32]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[33]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[34]
            , (com.teldanex.icy.base.ICYDraweeView) bindings[35]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[67]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[79]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[62]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.yourdream.common.widget.RoundedLayout) bindings[65]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[40]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[74]
            , (android.view.View) bindings[73]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[49]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[51]
            , (android.view.View) bindings[83]
            , (android.view.View) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[80]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[82]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[64]
            , (com.google.android.material.internal.BaselineLayout) bindings[63]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[59]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (com.teldanex.icy.widget.ShapeTextView) bindings[61]
            , (android.view.View) bindings[60]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[41]
            );
        // Clears the tags that mapBindings read to find these views, which leaves the tags free
        // once mapping is done.
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.tagLayout.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.timeText.setTag(null);
        this.infoLayout.setTag(null);
        this.priceText.setTag(null);
        this.priceGroup.setTag(null);
        this.badgeIcon.setTag(null);
        this.countText.setTag(null);
        this.arrowIcon.setTag(null);
        this.photo1.setTag(null);
        this.photo2.setTag(null);
        this.photo3.setTag(null);
        this.photo4.setTag(null);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        this.starIcon.setTag(null);
        // rootLayout is slot 0, the root view of the mapped layout, and is held here rather than
        // in the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText2 = (android.widget.TextView) bindings[24];
        this.priceText2.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[25];
        this.sizeText.setTag(null);
        this.dimmedText = (android.widget.TextView) bindings[47];
        this.dimmedText.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[48];
        this.badgeText.setTag(null);
        this.countText2 = (android.widget.TextView) bindings[5];
        this.countText2.setTag(null);
        this.fansCountText = (android.widget.TextView) bindings[52];
        this.fansCountText.setTag(null);
        this.orderCountText = (android.widget.TextView) bindings[53];
        this.orderCountText.setTag(null);
        this.weixinTipText = (android.widget.TextView) bindings[54];
        this.weixinTipText.setTag(null);
        this.remainText = (android.widget.TextView) bindings[58];
        this.remainText.setTag(null);
        this.ratingText.setTag(null);
        this.likeCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.moreIcon.setTag(null);
        this.photoList.setTag(null);
        this.shareText.setTag(null);
        this.playIcon.setTag(null);
        this.viewCountText.setTag(null);
        this.dateText.setTag(null);
        this.coverIcon.setTag(null);
        this.markIcon.setTag(null);
        this.ctaButton.setTag(null);
        this.sourceText.setTag(null);
        this.footerGroup.setTag(null);
        this.shareIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.replyText.setTag(null);
        this.likeText.setTag(null);
        this.followText.setTag(null);
        this.tipText.setTag(null);
        this.verifyView.setTag(null);
        this.lockIcon.setTag(null);
        this.authorText.setTag(null);
        this.topicText.setTag(null);
        this.extraText.setTag(null);
        this.vipIcon.setTag(null);
        // Tags the root with this binding so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback13 = new app.ui.listener.ViewSingleClickListener(this, 13);
        mCallback1 = new app.ui.listener.ViewSingleClickListener(this, 1);
        mCallback2 = new app.ui.listener.ViewSingleClickListener(this, 2);
        mCallback14 = new app.ui.listener.ViewSingleClickListener(this, 14);
        mCallback11 = new app.ui.listener.ViewSingleClickListener(this, 11);
        mCallback12 = new app.ui.listener.ViewSingleClickListener(this, 12);
        mCallback17 = new app.ui.listener.ViewSingleClickListener(this, 17);
        mCallback5 = new app.ui.listener.ViewSingleClickListener(this, 5);
        mCallback6 = new app.ui.listener.ViewSingleClickListener(this, 6);
        mCallback18 = new app.ui.listener.ViewSingleClickListener(this, 18);
        mCallback15 = new app.ui.listener.ViewSingleClickListener(this, 15);
        mCallback3 = new app.ui.listener.ViewSingleClickListener(this, 3);
        mCallback4 = new app.ui.listener.ViewSingleClickListener(this, 4);
        mCallback16 = new app.ui.listener.ViewSingleClickListener(this, 16);
        mCallback7 = new app.ui.listener.ViewSingleClickListener(this, 7);
        mCallback8 = new app.ui.listener.ViewSingleClickListener(this, 8);
        mCallback9 = new app.ui.listener.ViewSingleClickListener(this, 9);
        mCallback10 = new app.ui.listener.ViewSingleClickListener(this, 10);
        mCallback19 = new app.ui.listener.ViewSingleClickListener(this, 19);
        // Leaves only bit 0x800 set, which every group mask in executeBindings includes. The first
        // pass therefore computes every group and, with no presenter set yet, writes empty texts
        // and the default visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 37 belongs to this layout; any other id returns false so the caller
        // knows the variable was not taken.
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((app.talent.center.TalentCenterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.talent.center.TalentCenterPresenter Model) {
        // Registers the presenter under local id 0 before storing it, so its later change
        // notifications reach setModelChanged. Bit 0x1 then makes every presenter-dependent group
        // fetch its fields from the new presenter and re-register them.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 37, the same id setVariable accepts.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return setModelChanged((app.talent.center.TalentCenterPresenter) object, fieldId);
            case 1 :
                return onChangeOrderCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModel((androidx.databinding.ObservableField<TalentCenterModel>) object, fieldId);
            case 4 :
                return onChangeVipDiscount((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeEstimateEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAmount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id sent when all properties of the object change, marks bit 0x1. A
     * notification for a single named property returns false and leads to no rebind.
     */
    public final boolean setModelChanged(app.talent.center.TalentCenterPresenter Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field handler from here on has the same shape. On fieldId 0 it sets bit 1 << localId
     * (0x2 here, up to 0x400 for local id 10) and returns true; any other fieldId is ignored.
     */
    public final boolean onChangeOrderCount(androidx.databinding.ObservableField<java.lang.Integer> ModelOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 alone selects the model groups (masks 0x809 and 0x829) and the goods photo
     * visibility. It does not reach the wait-back visibility group (mask 0x821), which is why
     * executeBindings reads that field again separately.
     */
    public final boolean onChangeModel(androidx.databinding.ObservableField<TalentCenterModel> ModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVipDiscount(androidx.databinding.ObservableField<java.lang.Float> ModelVipDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the group behind priceGroup (mask 0x821) and, through mask 0x829, the goods
     * photo visibility that combines wait-back counts with this flag.
     */
    public final boolean onChangeEstimateEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelEstimateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmount(androidx.databinding.ObservableField<java.lang.Integer> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag(androidx.databinding.ObservableField<java.lang.Boolean> ModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.CharSequence> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.CharSequence> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copies and clears both words in one locked step. A change that arrives while views are
        // being written then sets fresh bits for the next pass, instead of being cleared with this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // The presenter is read once; every group below uses this local even if setModel runs
        // during the pass.
        TalentCenterPresenter presenter = model;
        String vipDiscountText = null;
        boolean orderBadgeOver99;
        int orderCount;
        int orderBadgeCount;
        boolean hasEstimateItems;
        boolean hasOrders;
        String goodsImage0;
        boolean waitBackOver3;
        boolean waitBackOver0;
        float vipDiscount;
        boolean hasVipDiscount;
        boolean waitBackOver4;
        boolean waitBackOver1;
        boolean waitBackOver2;
        ObservableField<Boolean> estimateEnabledField;
        Boolean estimateEnabled;
        boolean shippedOver99;
        int shippedCount;
        int reviewingCount;
        CharSequence estimateText;
        CharSequence profitText;
        int unverifiedVisibility;
        int fractionVisibility;
        String orderCountTextStyle;
        int animVisibility;
        int verifyVisibility;
        int estimateItemCount;
        int messageVisibility;
        String moreGoodsText;
        int orderBadgeVisibility;
        SpannableString weixinTipSpan;
        String username;
        String goodsImage1;
        String goodsImage3;
        String salePriceTextStyle;
        String goodsImage2;
        String fundAmountIntegerText;
        int salePriceColor;
        ShareGridAdapter messageAdapter;
        SpeedyLinearLayoutManager layoutManager;
        int estimateVisibility;
        float animProgress;
        int shippedVisibility;
        int reviewingVisibility;
        boolean reviewingOver99;
        String waitBackCountText;
        String fansCountString;
        String fundUsedTip;
        String avatarUrl;
        String fundAmountFractionText;
        int orderCountColor;
        View.OnClickListener clickListener;
        String fundRemainTip;
        int detailLinkVisibility;

        // Bits 0 to 11 hold every observer bit plus full invalidation. If none are set, the else
        // branch resets every local, and all later view writes, which test masks inside the same
        // range, are skipped.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // This group adds 0x2, the await-return count bit, to 0x1 and 0x800.
            long orderBadgeDirty = dirtyFlags & 0x803L;
            if (orderBadgeDirty != 0L) {
                ObservableField<Integer> orderCountField;
                if (presenter != null) {
                    orderCountField = presenter.getAwaitReturnCount();
                } else {
                    orderCountField = null;
                }
                // Registering on every pass keeps local id 1 attached to whatever field the
                // current presenter returns; a null field drops the observation.
                updateRegistration(1, orderCountField);
                // safeUnbox turns a missing field or a null value into 0, which hides the badge.
                orderBadgeCount = ViewDataBinding.safeUnbox(orderCountField != null ? orderCountField.get() : null);
                orderBadgeOver99 = orderBadgeCount > 99;
                boolean hasOrderBadge = orderBadgeCount > 0;
                if (orderBadgeDirty != 0L) {
                    // Bits above 0x800, here and below, are never stored back. They record which
                    // side of a condition was taken so later code in this pass can test it. Here
                    // 1024 in dirtyFlags2 marks a count of 99 or less, which decides whether the
                    // badge shows the number.
                    dirtyFlags2 |= orderBadgeOver99 ? 2048L : 1024L;
                }
                if (orderBadgeDirty != 0L) {
                    dirtyFlags |= hasOrderBadge ? 549755813888L : 274877906944L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so a count of 0 removes the badge from
                // the layout.
                orderBadgeVisibility = hasOrderBadge ? 0 : 8;
            } else {
                orderBadgeVisibility = 0;
                orderBadgeCount = 0;
                orderBadgeOver99 = false;
            }
            long messageDirty = dirtyFlags & 0x805L;
            if (messageDirty != 0L) {
                ObservableField<Boolean> messageVisibleField;
                if (presenter != null) {
                    messageVisibleField = presenter.getMessageVisible();
                } else {
                    messageVisibleField = null;
                }
                // Local id 2 observes message visibility, which only toggles footerGroup.
                updateRegistration(2, messageVisibleField);
                boolean messageVisible = ViewDataBinding.safeUnbox(messageVisibleField != null ? messageVisibleField.get() : null);
                if (messageDirty != 0L) {
                    dirtyFlags |= messageVisible ? 524288L : 262144L;
                }
                messageVisibility = messageVisible ? 0 : 8;
            } else {
                messageVisibility = 0;
            }
            // This wider mask adds 0x20 because the wait-back count read inside is also combined
            // with wait-back visibility to place the goods photos. The text values use the
            // narrower 0x809.
            if ((dirtyFlags & 0x829L) != 0L) {
                ObservableField<TalentCenterModel> modelField;
                if (presenter != null) {
                    modelField = presenter.getModel();
                } else {
                    modelField = null;
                }
                updateRegistration(3, modelField);
                TalentCenterModel talentCenterModel;
                if (modelField != null) {
                    talentCenterModel = modelField.get();
                } else {
                    talentCenterModel = null;
                }
                // modelDirty excludes 0x20, so a visibility-only change skips the texts and leaves
                // them null. Their views are written only under the same 0x809 mask, so nothing is
                // overwritten with null.
                long modelDirty = dirtyFlags & 0x809L;
                double fundAmount = 0.0;
                if (modelDirty != 0L) {
                    EstimateRemindModel estimateRemind;
                    int fansCount;
                    double salePrice;
                    String weixinTip;
                    double fundUsed;
                    double fundRemain;
                    // A missing model yields nulls and zeros, so texts are empty and the order and
                    // sale-price styling take their normal branches.
                    if (talentCenterModel != null) {
                        fundRemain = talentCenterModel.getFundRemain();
                        estimateRemind = talentCenterModel.getEstimateRemind();
                        fansCount = talentCenterModel.getFansCount();
                        username = talentCenterModel.getUsername();
                        weixinTip = talentCenterModel.getWeixinTip();
                        salePrice = talentCenterModel.getSalePrice();
                        orderCount = talentCenterModel.getOrderCount();
                        fundUsed = talentCenterModel.getFundUsed();
                        avatarUrl = talentCenterModel.getAvatar();
                    } else {
                        weixinTip = null;
                        username = null;
                        estimateRemind = null;
                        avatarUrl = null;
                        fundUsed = 0.0;
                        fundRemain = 0.0;
                        salePrice = 0.0;
                        fansCount = 0;
                        orderCount = 0;
                    }
                    // Formatted to two decimals and inserted into the fund_remain string resource
                    // below; fundUsed gets the same treatment for fund_used.
                    String fundRemainText = StringUtils.formatNumber(fundRemain, 2);
                    fansCountString = String.valueOf(fansCount);
                    // The tip is highlighted with a colour resolved through the root view's
                    // context, and the resulting span goes to sourceText.
                    weixinTipSpan = StringUtils.highlight(weixinTip, ContextCompat.getColor(getRoot().getContext(), R.color.color_00bb));
                    // hasSalePrice only picks the colour and style of weixinTipText; that view's
                    // text comes from the profit text field.
                    boolean hasSalePrice = salePrice > 0.0;
                    hasOrders = orderCount > 0;
                    String fundUsedText = StringUtils.formatNumber(fundUsed, 2);
                    if (modelDirty != 0L) {
                        if (hasSalePrice) {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 144115188075855872L;
                        } else {
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 72057594037927936L;
                        }
                    }
                    if ((dirtyFlags & 0x809L) != 0L) {
                        // The true side sets 0x20000000, which later turns the order count into
                        // text; without orders, a zero-status string is used instead.
                        if (hasOrders) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 2147483648L;
                        } else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 1073741824L;
                        }
                    }
                    List<EstimateItemModel> list;
                    String estimateDetailLink;
                    if (estimateRemind != null) {
                        list = estimateRemind.getList();
                        estimateDetailLink = estimateRemind.getEstimateDetailLink();
                    } else {
                        list = null;
                        estimateDetailLink = null;
                    }
                    fundRemainTip = getRoot().getContext().getString(R.string.fund_remain, fundRemainText);
                    // The style strings go to BindingAdapters.setTextStyle. A sale price of 0 or
                    // less keeps the text normal and uses the second colour resource; the same
                    // rule applies to the order count.
                    salePriceTextStyle = hasSalePrice ? "bold" : "normal";
                    salePriceColor = ViewDataBinding.getColorFromResource(this.weixinTipText, hasSalePrice ? R.color.color_00bb : R.color.color_006a);
                    orderCountColor = ViewDataBinding.getColorFromResource(orderCountText, hasOrders ? R.color.color_00bb : R.color.color_006a);
                    orderCountTextStyle = hasOrders ? "bold" : "normal";
                    fundUsedTip = getRoot().getContext().getString(R.string.fund_used, fundUsedText);
                    // An empty or null detail link makes badgeText and markIcon INVISIBLE (4),
                    // which, unlike GONE, keeps their space in the layout.
                    boolean detailLinkEmpty = TextUtils.isEmpty(estimateDetailLink);
                    if ((dirtyFlags & 0x809L) != 0L) {
                        dirtyFlags |= detailLinkEmpty ? 9007199254740992L : 4503599627370496L;
                    }
                    if (list != null) {
                        estimateItemCount = list.size();
                    } else {
                        estimateItemCount = 0;
                    }
                    detailLinkVisibility = detailLinkEmpty ? 4 : 0;
                    // hasEstimateItems is combined later with a size check, so the estimate list
                    // views appear only for 1 to 4 items.
                    hasEstimateItems = estimateItemCount != 0;
                    if ((dirtyFlags & 0x809L) != 0L) {
                        dirtyFlags |= hasEstimateItems ? 134217728L : 67108864L;
                    }
                } else {
                    fundUsedTip = null;
                    orderCountTextStyle = null;
                    fansCountString = null;
                    fundRemainTip = null;
                    weixinTipSpan = null;
                    username = null;
                    avatarUrl = null;
                    salePriceTextStyle = null;
                    estimateItemCount = 0;
                    detailLinkVisibility = 0;
                    hasEstimateItems = false;
                    salePriceColor = 0;
                    orderCountColor = 0;
                    hasOrders = false;
                    orderCount = 0;
                }
                // The wait-back part is read whenever the wider mask matched, even if only
                // visibility changed, because its count drives photo visibility.
                WaitBack waitBack;
                if (talentCenterModel != null) {
                    waitBack = talentCenterModel.getWaitBack();
                } else {
                    waitBack = null;
                }
                long waitBackDirty = dirtyFlags & 0x809L;
                if (waitBackDirty != 0L) {
                    List<ImageModel> goodsList;
                    if (waitBack != null) {
                        goodsList = waitBack.getGoodsList();
                        fundAmount = waitBack.getFundAmount();
                        vipDiscount = waitBack.getVipDiscount();
                    } else {
                        goodsList = null;
                        vipDiscount = 0.0F;
                    }
                    ImageModel goods0;
                    ImageModel goods1;
                    ImageModel goods2;
                    ImageModel goods3;
                    if (goodsList != null) {
                        // getFromList returns null for an index past the list's end, so a two-item
                        // list leaves goods2 and goods3 null, and photo3 and photo4 get null image
                        // URLs.
                        goods2 = ViewDataBinding.getFromList(goodsList, 2);
                        goods1 = ViewDataBinding.getFromList(goodsList, 1);
                        goods3 = ViewDataBinding.getFromList(goodsList, 3);
                        goods0 = ViewDataBinding.getFromList(goodsList, 0);
                    } else {
                        goods2 = null;
                        goods0 = null;
                        goods1 = null;
                        goods3 = null;
                    }
                    String fundAmountText = StringUtils.formatFixedDecimal(fundAmount, 2);
                    int fundAmountInt = (int) fundAmount;
                    // adding 0.005 before truncating rounds the integer part
                    double roundedFundAmount = fundAmount + 0.005;
                    // A positive discount is not enough to show it: it must also be below 1.0,
                    // which is checked after this group.
                    hasVipDiscount = vipDiscount > 0.0F;
                    if (waitBackDirty != 0L) {
                        dirtyFlags |= hasVipDiscount ? 8589934592L : 4294967296L;
                    }
                    goodsImage2 = goods2 != null ? goods2.getImage() : null;
                    goodsImage1 = goods1 != null ? goods1.getImage() : null;
                    goodsImage3 = goods3 != null ? goods3.getImage() : null;
                    goodsImage0 = goods0 != null ? goods0.getImage() : null;
                    String[] fundAmountParts;
                    if (fundAmountText != null) {
                        fundAmountParts = fundAmountText.split("\\.");
                    } else {
                        fundAmountParts = null;
                    }
                    // hasFraction compares the raw amount with its truncation: 7.0 hides the
                    // fraction view, while 7.25 shows it.
                    boolean hasFraction = fundAmount > fundAmountInt;
                    // 12.996 gives 13 and 12.5 gives 12, so the integer text follows two-decimal
                    // rounding rather than plain truncation.
                    int fundAmountIntegerPart = (int) roundedFundAmount;
                    if ((dirtyFlags & 0x809L) != 0L) {
                        dirtyFlags |= hasFraction ? 576460752303423488L : 288230376151711744L;
                    }
                    fractionVisibility = hasFraction ? 0 : 8;
                    fundAmountIntegerText = "" + fundAmountIntegerPart;
                    // If the formatted amount is "12.50", splitting on the dot yields "12" and
                    // "50", and the fraction text becomes ".50".
                    fundAmountFractionText = "." + (fundAmountParts != null ? ViewDataBinding.getFromArray(fundAmountParts, 1) : null);
                } else {
                    fundAmountIntegerText = null;
                    fundAmountFractionText = null;
                    goodsImage0 = null;
                    goodsImage1 = null;
                    goodsImage3 = null;
                    goodsImage2 = null;
                    fractionVisibility = 0;
                    hasVipDiscount = false;
                    vipDiscount = 0.0F;
                }
                int waitBackCount;
                if (waitBack != null) {
                    waitBackCount = waitBack.getWaitBackCount();
                } else {
                    waitBackCount = 0;
                }
                if ((dirtyFlags & 0x809L) != 0L) {
                    // A count of 7 gives the label "+4"; the label is only made visible for counts
                    // above 4.
                    waitBackCountText = "" + waitBackCount;
                    moreGoodsText = "+" + (waitBackCount - 3);
                } else {
                    moreGoodsText = null;
                    waitBackCountText = null;
                }
                // Thresholds 0 to 3 gate photo1 to photo4, and threshold 4 gates arrowIcon and
                // ratingText; each is also gated by wait-back visibility further down.
                waitBackOver4 = waitBackCount > 4;
                waitBackOver3 = waitBackCount > 3;
                waitBackOver2 = waitBackCount > 2;
                waitBackOver0 = waitBackCount > 0;
                waitBackOver1 = waitBackCount > 1;
                long waitBackCountDirty = dirtyFlags & 0x829L;
                if (waitBackCountDirty != 0L) {
                    // The true sides of these flags are what the second read of wait-back
                    // visibility below tests. These are 512 and 128 in dirtyFlags2, and 32768,
                    // Long.MIN_VALUE and 8388608 in dirtyFlags.
                    dirtyFlags2 |= waitBackOver4 ? 512L : 256L;
                }
                if (waitBackCountDirty != 0L) {
                    dirtyFlags2 |= waitBackOver3 ? 128L : 64L;
                }
                if (waitBackCountDirty != 0L) {
                    dirtyFlags |= waitBackOver2 ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x829L) != 0L) {
                    dirtyFlags |= waitBackOver0 ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if ((dirtyFlags & 0x829L) != 0L) {
                    dirtyFlags |= waitBackOver1 ? 8388608L : 4194304L;
                }
            } else {
                // With no model, presenter or full-invalidation bit set, model-derived locals fall
                // to null, zero or false, and the views that use them are not written in this
                // pass.
                waitBackCountText = null;
                orderCountTextStyle = null;
                goodsImage0 = null;
                fansCountString = null;
                fundUsedTip = null;
                moreGoodsText = null;
                fundRemainTip = null;
                weixinTipSpan = null;
                username = null;
                avatarUrl = null;
                goodsImage1 = null;
                goodsImage3 = null;
                salePriceTextStyle = null;
                goodsImage2 = null;
                fundAmountIntegerText = null;
                fundAmountFractionText = null;
                waitBackOver2 = false;
                waitBackOver1 = false;
                hasVipDiscount = false;
                fractionVisibility = 0;
                vipDiscount = 0.0F;
                waitBackOver4 = false;
                waitBackOver3 = false;
                estimateItemCount = 0;
                orderCount = 0;
                waitBackOver0 = false;
                detailLinkVisibility = 0;
                hasEstimateItems = false;
                salePriceColor = 0;
                orderCountColor = 0;
                hasOrders = false;
            }
            // Local id 4 observes animation progress; a value above 0 shows dimmedText, which also
            // takes the value as its alpha.
            long animDirty = dirtyFlags & 0x811L;
            if (animDirty != 0L) {
                ObservableField<Float> animProgressField;
                if (presenter != null) {
                    animProgressField = presenter.getAnimProgress();
                } else {
                    animProgressField = null;
                }
                updateRegistration(4, animProgressField);
                animProgress = ViewDataBinding.safeUnbox(animProgressField != null ? animProgressField.get() : null);
                boolean animStarted = animProgress > 0.0F;
                if (animDirty != 0L) {
                    dirtyFlags |= animStarted ? 2305843009213693952L : 1152921504606846976L;
                }
                animVisibility = animStarted ? 0 : 8;
            } else {
                animProgress = 0.0F;
                animVisibility = 0;
            }
            // The adapter, layout manager and click listener depend only on the presenter, so they
            // are fetched when it is replaced or on full invalidation. createClickListener is
            // called again on each such pass.
            if ((dirtyFlags & 0x801L) != 0L && presenter != null) {
                messageAdapter = presenter.getMessageAdapter();
                layoutManager = presenter.getLayoutManager();
                clickListener = presenter.createClickListener();
            } else {
                messageAdapter = null;
                layoutManager = null;
                clickListener = null;
            }
            long estimateDirty = dirtyFlags & 0x821L;
            if (estimateDirty != 0L) {
                if (presenter != null) {
                    estimateEnabledField = presenter.getWaitBackVisible();
                } else {
                    estimateEnabledField = null;
                }
                // Local id 5 observes wait-back visibility; safeUnbox below treats a null value as
                // false, which hides priceGroup.
                updateRegistration(5, estimateEnabledField);
                if (estimateEnabledField != null) {
                    estimateEnabled = estimateEnabledField.get();
                } else {
                    estimateEnabled = null;
                }
                boolean estimateEnabledValue = ViewDataBinding.safeUnbox(estimateEnabled);
                if (estimateDirty != 0L) {
                    dirtyFlags |= estimateEnabledValue ? 36028797018963968L : 18014398509481984L;
                }
                estimateVisibility = estimateEnabledValue ? 0 : 8;
            } else {
                estimateEnabled = null;
                estimateEnabledField = null;
                estimateVisibility = 0;
            }
            long shippedDirty = dirtyFlags & 0x841L;
            if (shippedDirty != 0L) {
                ObservableField<Integer> shippedCountField;
                if (presenter != null) {
                    shippedCountField = presenter.getShippedCount();
                } else {
                    shippedCountField = null;
                }
                updateRegistration(6, shippedCountField);
                shippedCount = ViewDataBinding.safeUnbox(shippedCountField != null ? shippedCountField.get() : null);
                // A count above 99 is later shown as the notify_max_count string instead of the
                // number, and a count of 0 hides dateText.
                shippedOver99 = shippedCount > 99;
                boolean hasShipped = shippedCount > 0;
                if (shippedDirty != 0L) {
                    dirtyFlags |= shippedOver99 ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x841L) != 0L) {
                    dirtyFlags |= hasShipped ? 562949953421312L : 281474976710656L;
                }
                shippedVisibility = hasShipped ? 0 : 8;
            } else {
                shippedCount = 0;
                shippedOver99 = false;
                shippedVisibility = 0;
            }
            long reviewingDirty = dirtyFlags & 0x881L;
            if (reviewingDirty != 0L) {
                ObservableField<Integer> reviewingCountField;
                if (presenter != null) {
                    reviewingCountField = presenter.getReviewingCount();
                } else {
                    reviewingCountField = null;
                }
                updateRegistration(7, reviewingCountField);
                reviewingCount = ViewDataBinding.safeUnbox(reviewingCountField != null ? reviewingCountField.get() : null);
                // Uses the same scheme as the shipped count, for tipText: 0 hides it, and a count
                // above 99 shows notify_max_count.
                boolean hasReviewing = reviewingCount > 0;
                reviewingOver99 = reviewingCount > 99;
                if (reviewingDirty != 0L) {
                    dirtyFlags |= hasReviewing ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x881L) != 0L) {
                    dirtyFlags |= reviewingOver99 ? 2199023255552L : 1099511627776L;
                }
                reviewingVisibility = hasReviewing ? 0 : 8;
            } else {
                reviewingCount = 0;
                reviewingVisibility = 0;
                reviewingOver99 = false;
            }
            long verifyDirty = dirtyFlags & 0x901L;
            if (verifyDirty != 0L) {
                ObservableField<Boolean> verifyVisibleField;
                if (presenter != null) {
                    verifyVisibleField = presenter.getVerifyVisible();
                } else {
                    verifyVisibleField = null;
                }
                updateRegistration(8, verifyVisibleField);
                boolean verifyVisible = ViewDataBinding.safeUnbox(verifyVisibleField != null ? verifyVisibleField.get() : null);
                if (verifyDirty != 0L) {
                    if (verifyVisible) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 8796093022208L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 4398046511104L;
                    }
                }
                // countText2 and verifyView are written as opposites: true shows verifyView and
                // makes countText2 GONE, and false does the reverse.
                verifyVisibility = verifyVisible ? 0 : 8;
                unverifiedVisibility = verifyVisible ? 8 : 0;
            } else {
                unverifiedVisibility = 0;
                verifyVisibility = 0;
            }
            if ((dirtyFlags & 0xa01L) != 0L) {
                ObservableField<CharSequence> profitTextField;
                if (presenter != null) {
                    profitTextField = presenter.getProfitText();
                } else {
                    profitTextField = null;
                }
                // Texts from local ids 9 and 10 are passed on as CharSequence without conversion,
                // so any spans the presenter sets reach weixinTipText and remainText.
                updateRegistration(9, profitTextField);
                if (profitTextField != null) {
                    profitText = profitTextField.get();
                } else {
                    profitText = null;
                }
            } else {
                profitText = null;
            }
            if ((dirtyFlags & 0xc01L) != 0L) {
                ObservableField<CharSequence> estimateTextField;
                if (presenter != null) {
                    estimateTextField = presenter.getEstimateText();
                } else {
                    estimateTextField = null;
                }
                updateRegistration(10, estimateTextField);
                if (estimateTextField != null) {
                    estimateText = estimateTextField.get();
                } else {
                    estimateText = null;
                }
            } else {
                estimateText = null;
            }
        } else {
            // Nothing in bits 0 to 11 is dirty, so every value falls back to its default and no
            // view is written.
            fundRemainTip = null;
            goodsImage1 = null;
            messageAdapter = null;
            avatarUrl = null;
            goodsImage2 = null;
            clickListener = null;
            goodsImage3 = null;
            layoutManager = null;
            goodsImage0 = null;
            waitBackCountText = null;
            moreGoodsText = null;
            fansCountString = null;
            fundAmountFractionText = null;
            fundAmountIntegerText = null;
            fundUsedTip = null;
            estimateEnabled = null;
            estimateEnabledField = null;
            profitText = null;
            estimateText = null;
            orderCountTextStyle = null;
            username = null;
            salePriceTextStyle = null;
            weixinTipSpan = null;
            estimateItemCount = 0;
            hasVipDiscount = false;
            vipDiscount = 0.0F;
            waitBackOver4 = false;
            waitBackOver3 = false;
            reviewingCount = 0;
            waitBackOver1 = false;
            orderBadgeOver99 = false;
            orderBadgeCount = 0;
            orderCountColor = 0;
            reviewingOver99 = false;
            orderCount = 0;
            waitBackOver0 = false;
            waitBackOver2 = false;
            hasEstimateItems = false;
            hasOrders = false;
            shippedCount = 0;
            shippedOver99 = false;
            reviewingVisibility = 0;
            messageVisibility = 0;
            animProgress = 0.0F;
            verifyVisibility = 0;
            orderBadgeVisibility = 0;
            unverifiedVisibility = 0;
            shippedVisibility = 0;
            detailLinkVisibility = 0;
            estimateVisibility = 0;
            salePriceColor = 0;
            fractionVisibility = 0;
            animVisibility = 0;
        }
        // The 0x8000000 bit exists only when the list was non-empty. Three items show the list
        // views, while 0 or 5 items hide them.
        boolean showEstimateList = (dirtyFlags & 0x8000000L) != 0L && estimateItemCount < 5;
        String reviewingText;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            reviewingText = String.valueOf(reviewingCount);
        } else {
            reviewingText = null;
        }
        // Only the 1024 side of dirtyFlags2, a count of 99 or less, gets the number here; larger
        // counts get notify_max_count below.
        String orderBadgeText = (dirtyFlags2 & 0x400L) != 0L ? String.valueOf(orderBadgeCount) : null;
        // The discount shows only if it is above 0 (bit 0x200000000) and below 1.0: 0.85 passes,
        // while 0 or 1.0 fall back to the go_buy text.
        boolean showVipDiscount = (dirtyFlags & 0x200000000L) != 0L && vipDiscount < 1.0F;
        // When only the model bit 0x8 changed, the wait-back visibility group did not run and
        // estimateEnabled is still null. This block reads the field again, for any true wait-back
        // threshold, so the photos still honour the flag. With no presenter, it reuses the field
        // from this pass.
        if ((dirtyFlags & 0x8000000000808000L) != 0L || (dirtyFlags2 & 0x280L) != 0L) {
            ObservableField<Boolean> enabledField = presenter != null ? presenter.getWaitBackVisible() : estimateEnabledField;
            updateRegistration(5, enabledField);
            if (enabledField != null) {
                estimateEnabled = enabledField.get();
            }
        }
        String orderCountString;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            orderCountString = String.valueOf(orderCount);
        } else {
            orderCountString = null;
        }
        String shippedText;
        if ((dirtyFlags & 0x400000000L) != 0L) {
            shippedText = String.valueOf(shippedCount);
        } else {
            shippedText = null;
        }
        long goodsDirty = dirtyFlags & 0x829L;
        int moreVisibility;
        int photo3Visibility;
        int photo4Visibility;
        int photo2Visibility;
        int photo1Visibility;
        if (goodsDirty != 0L) {
            // Each photo needs both its count threshold and wait-back visibility; otherwise it is
            // INVISIBLE. With a count of 3 and visibility on, photo1 to photo3 show, while photo4,
            // arrowIcon and ratingText stay invisible. With visibility off, all of them stay
            // invisible even for large counts.
            Boolean photo3Enabled = waitBackOver2 ? ViewDataBinding.safeUnbox(estimateEnabled) : false;
            Boolean photo2Enabled = waitBackOver1 ? ViewDataBinding.safeUnbox(estimateEnabled) : false;
            Boolean photo1Enabled = waitBackOver0 ? ViewDataBinding.safeUnbox(estimateEnabled) : false;
            Boolean photo4Enabled = waitBackOver3 ? ViewDataBinding.safeUnbox(estimateEnabled) : false;
            Boolean moreEnabled = waitBackOver4 ? ViewDataBinding.safeUnbox(estimateEnabled) : false;
            boolean photo3Shown = ViewDataBinding.safeUnbox(photo3Enabled);
            boolean photo2Shown = ViewDataBinding.safeUnbox(photo2Enabled);
            boolean photo1Shown = ViewDataBinding.safeUnbox(photo1Enabled);
            boolean photo4Shown = ViewDataBinding.safeUnbox(photo4Enabled);
            boolean moreShown = ViewDataBinding.safeUnbox(moreEnabled);
            if (goodsDirty != 0L) {
                dirtyFlags |= photo3Shown ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x829L) != 0L) {
                dirtyFlags |= photo1Shown ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x829L) != 0L) {
                dirtyFlags |= photo4Shown ? 140737488355328L : 70368744177664L;
            }
            photo4Visibility = photo4Shown ? 0 : 4;
            moreVisibility = moreShown ? 0 : 4;
            photo2Visibility = photo2Shown ? 0 : 4;
            photo1Visibility = photo1Shown ? 0 : 4;
            photo3Visibility = photo3Shown ? 0 : 4;
        } else {
            photo4Visibility = 0;
            photo1Visibility = 0;
            photo3Visibility = 0;
            photo2Visibility = 0;
            moreVisibility = 0;
        }
        long estimateBindDirty = dirtyFlags & 0x809L;
        int estimateListVisibility;
        if (estimateBindDirty != 0L) {
            if (!hasEstimateItems) {
                showEstimateList = false;
            }
            // With no orders, the count text becomes the zero-status string from orderCountText's
            // resources.
            if (!hasOrders) {
                orderCountString = orderCountText.getResources().getString(R.string.talent_center_share_zero_status);
            }
            if (!hasVipDiscount) {
                showVipDiscount = false;
            }
            if (estimateBindDirty != 0L) {
                // 0x2000000000 records that the discount will be shown, which lets the discount
                // string be formatted next.
                dirtyFlags |= showVipDiscount ? 137438953472L : 68719476736L;
            }
            estimateListVisibility = showEstimateList ? 0 : 8;
        } else {
            orderCountString = null;
            estimateListVisibility = 0;
            showVipDiscount = false;
        }
        long shippedBindDirty = dirtyFlags & 0x841L;
        if (shippedBindDirty != 0L) {
            // A count over 99 replaces the number with notify_max_count from dateText's resources.
            // The same swap follows for the reviewing count on tipText and the await-return count
            // on commentCountText.
            if (shippedOver99) {
                shippedText = dateText.getResources().getString(R.string.notify_max_count);
            }
        } else {
            shippedText = null;
        }
        long reviewingBindDirty = dirtyFlags & 0x881L;
        if (reviewingBindDirty != 0L) {
            if (reviewingOver99) {
                reviewingText = tipText.getResources().getString(R.string.notify_max_count);
            }
        } else {
            reviewingText = null;
        }
        long orderBadgeBindDirty = dirtyFlags & 0x803L;
        if (orderBadgeBindDirty != 0L) {
            if (orderBadgeOver99) {
                orderBadgeText = commentCountText.getResources().getString(R.string.notify_max_count);
            }
        } else {
            orderBadgeText = null;
        }
        String vipDiscountFormatted;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            // The discount is multiplied by 10 before formatting, so 0.85 passes 8.5 to
            // talent_center_vip_discount_buy.
            vipDiscountFormatted = getRoot().getContext().getString(R.string.talent_center_vip_discount_buy, vipDiscount * 10.0F);
        } else {
            vipDiscountFormatted = null;
        }
        long waitBackBindDirty = dirtyFlags & 0x809L;
        if (waitBackBindDirty != 0L) {
            // subtitleText shows the formatted discount when it qualifies, and otherwise the
            // go_buy string. The text stays null outside the model mask, and subtitleText is then
            // not written.
            if (showVipDiscount) {
                vipDiscountText = vipDiscountFormatted;
            } else {
                vipDiscountText = getRoot().getContext().getString(R.string.go_buy);
            }
        }
        // Every listed view shares the one click listener the presenter created, and photoList
        // gets the presenter's adapter and layout manager through BindingAdapters.
        if ((dirtyFlags & 0x801L) != 0L) {
            this.avatar.setOnClickListener(clickListener);
            this.badgeIcon.setOnClickListener(clickListener);
            this.countText.setOnClickListener(clickListener);
            this.labelText3.setOnClickListener(clickListener);
            this.labelText4.setOnClickListener(clickListener);
            this.starIcon.setOnClickListener(clickListener);
            this.likeCountText.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
            BindingAdapters.setAdapter(this.photoList, messageAdapter);
            BindingAdapters.setLayoutManager(this.photoList, layoutManager);
            this.shareText.setOnClickListener(clickListener);
            this.playIcon.setOnClickListener(clickListener);
            this.viewCountText.setOnClickListener(clickListener);
            this.coverIcon.setOnClickListener(clickListener);
            this.commentIcon.setOnClickListener(clickListener);
            this.replyText.setOnClickListener(clickListener);
            this.followText.setOnClickListener(clickListener);
            this.lockIcon.setOnClickListener(clickListener);
            this.extraText.setOnClickListener(clickListener);
            this.vipIcon.setOnClickListener(clickListener);
        }
        // Every view written here depends only on the model snapshot and on values derived from it
        // in this pass, so this block runs on a model change, a presenter change or full
        // invalidation.
        if (waitBackBindDirty != 0L) {
            BindingAdapters.setImageUrl(this.avatar, avatarUrl);
            TextViewBindingAdapter.setText(this.subtitleText, vipDiscountText);
            this.tagLayout.setVisibility(estimateListVisibility);
            this.dividerTop.setVisibility(estimateListVisibility);
            this.dividerBottom.setVisibility(estimateListVisibility);
            BindingAdapters.setResizedImageUrl(this.photo1, goodsImage0, 100);
            BindingAdapters.setResizedImageUrl(this.photo2, goodsImage1, 100);
            BindingAdapters.setResizedImageUrl(this.photo3, goodsImage2, 100);
            BindingAdapters.setResizedImageUrl(this.photo4, goodsImage3, 100);
            TextViewBindingAdapter.setText(this.labelText1, fundRemainTip);
            TextViewBindingAdapter.setText(this.labelText2, fundUsedTip);
            TextViewBindingAdapter.setText(this.priceText2, fundAmountIntegerText);
            TextViewBindingAdapter.setText(this.sizeText, fundAmountFractionText);
            this.sizeText.setVisibility(fractionVisibility);
            this.badgeText.setVisibility(detailLinkVisibility);
            TextViewBindingAdapter.setText(this.fansCountText, fansCountString);
            TextViewBindingAdapter.setText(this.orderCountText, orderCountString);
            this.orderCountText.setTextColor(orderCountColor);
            BindingAdapters.setTextStyle(this.orderCountText, orderCountTextStyle);
            // weixinTipText takes its colour and style here, while its text is written separately
            // under the profit mask.
            this.weixinTipText.setTextColor(salePriceColor);
            BindingAdapters.setTextStyle(this.weixinTipText, salePriceTextStyle);
            TextViewBindingAdapter.setText(this.ratingText, moreGoodsText);
            this.markIcon.setVisibility(detailLinkVisibility);
            TextViewBindingAdapter.setText(this.sourceText, weixinTipSpan);
            TextViewBindingAdapter.setText(this.likeText, username);
            TextViewBindingAdapter.setText(this.topicText, waitBackCountText);
        }
        // Only a full invalidation attaches the single-click listeners and the fixed rounded
        // background of tagLayout; because the listeners are final fields, later passes have
        // nothing to change.
        if ((dirtyFlags & 0x800L) != 0L) {
            BindingAdapters.setOnViewClick(this.icon, mCallback5);
            BindingAdapters.setOnViewClick(this.nameText, mCallback9);
            BindingAdapters.setOnViewClick(this.subtitleText, mCallback8);
            BindingAdapters.setOnViewClick(this.tagLayout, mCallback19);
            BindingAdapters.setRoundBackground(this.tagLayout, 2.0F, -657931);
            BindingAdapters.setOnViewClick(this.timeText, mCallback6);
            BindingAdapters.setOnViewClick(this.infoLayout, mCallback3);
            BindingAdapters.setOnViewClick(this.priceText, mCallback4);
            BindingAdapters.setOnViewClick(this.arrowIcon, mCallback15);
            BindingAdapters.setOnViewClick(this.photo1, mCallback10);
            BindingAdapters.setOnViewClick(this.photo2, mCallback11);
            BindingAdapters.setOnViewClick(this.photo3, mCallback12);
            BindingAdapters.setOnViewClick(this.photo4, mCallback13);
            BindingAdapters.setOnViewClick(this.badgeText, mCallback16);
            BindingAdapters.setOnViewClick(this.ratingText, mCallback14);
            BindingAdapters.setOnViewClick(this.markIcon, mCallback17);
            BindingAdapters.setOnViewClick(this.ctaButton, mCallback18);
            BindingAdapters.setOnViewClick(this.shareIcon, mCallback7);
            BindingAdapters.setOnViewClick(this.authorText, mCallback2);
            BindingAdapters.setOnViewClick(this.topicText, mCallback1);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            // priceGroup follows wait-back visibility only; it does not depend on any count.
            this.priceGroup.setVisibility(estimateVisibility);
        }
        if ((dirtyFlags & 0x829L) != 0L) {
            // arrowIcon and ratingText share the visibility for counts above 4, so the "+n" label
            // and its arrow appear together.
            this.arrowIcon.setVisibility(moreVisibility);
            this.photo1.setVisibility(photo1Visibility);
            this.photo2.setVisibility(photo2Visibility);
            this.photo3.setVisibility(photo3Visibility);
            this.photo4.setVisibility(photo4Visibility);
            this.ratingText.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            // setAlpha is only called on SDK 11 or later; visibility is set either way.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.dimmedText.setAlpha(animProgress);
            }
            this.dimmedText.setVisibility(animVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            this.countText2.setVisibility(unverifiedVisibility);
            this.verifyView.setVisibility(verifyVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            TextViewBindingAdapter.setText(this.weixinTipText, profitText);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.remainText, estimateText);
        }
        if (orderBadgeBindDirty != 0L) {
            // commentCountText carries the await-return badge: the number, or notify_max_count
            // above 99, and GONE at 0.
            TextViewBindingAdapter.setText(this.commentCountText, orderBadgeText);
            this.commentCountText.setVisibility(orderBadgeVisibility);
        }
        if (shippedBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateText, shippedText);
            this.dateText.setVisibility(shippedVisibility);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            // footerGroup follows message visibility alone, under its own mask 0x805.
            this.footerGroup.setVisibility(messageVisibility);
        }
        if (reviewingBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.tipText, reviewingText);
            this.tipText.setVisibility(reviewingVisibility);
        }
    }

    @Override
    public final void onItemSingleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 2: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 3: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 4: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 5: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 6: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 7: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 8: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 9: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 10: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 11: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 12: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 13: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 14: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            case 15: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onViewClick(view);
                }
                break;
            }
            // Ids 16, 17 and 19 belong to badgeText, markIcon and tagLayout, the views tied to the
            // estimate detail link and list. All three open the estimate detail without passing
            // the view.
            case 16: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.openEstimateDetail();
                }
                break;
            }
            case 17: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.openEstimateDetail();
                }
                break;
            }
            // Id 18 is ctaButton's listener and goes to onWaitBackClick with the clicked view.
            case 18: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.onWaitBackClick(view);
                }
                break;
            }
            case 19: {
                TalentCenterPresenter presenter = model;
                if (presenter != null) {
                    presenter.openEstimateDetail();
                }
                break;
            }
            // Ids outside 1 to 19 are ignored.
            default:
                break;
        }
    }

}
