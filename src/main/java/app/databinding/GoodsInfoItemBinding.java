/*
 * Binds a goods info card from a GoodsActionPresenter: the title, price and sub-name texts, a
 * status icon picked by the presenter's collect state, and three tappable views. Two observables
 * are watched: the presenter at local field 0 (bit 0x1) and its collectState field at local field
 * 1 (bit 0x2), while invalidateAll sets bit 0x4. executeBindings sets the texts on bits 0x1 or
 * 0x4, swaps the icon on any bit and attaches the listeners only on 0x4. Taps on the avatar,
 * status icon and arrow reach the presenter through onItemSingleClick, and two of them pass a
 * label string taken from the presenter's activity.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.goods.detail.action.GoodsActionPresenter;
import app.common.ui.recycler.DebouncedClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;

public class GoodsInfoItemBinding extends OrderCardBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener carries a source id set in the constructor, and onItemSingleClick switches on
     * it.
     */
    @Nullable
    public final DebouncedClickListener leftIconView;
    @Nullable
    public final DebouncedClickListener centerIconView;
    @Nullable
    public final DebouncedClickListener rightIconView;
    public long mDirtyFlags;

    public GoodsInfoItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 11 slots: slots 0 to 6 come from tagged views and slots 7 to 10 from
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, GoodsInfoItemBinding.sIncludes, GoodsInfoItemBinding.sViewsWithIds));
    }

    public GoodsInfoItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 2 is the count of observable local fields: the presenter and its collectState field.
        super(bindingComponent, root, 2, (TextView)array[9], (ImageView)array[5], (ImageView)array[4], (TextView)array[10], (ImageView)array[6], (TextView)array[1], (TextView)array[3], (TextView)array[2], (TextView)array[8], (ConstraintLayout)array[0], (LinearLayout)array[7]);
        this.mDirtyFlags = -1L;
        this.avatar.setTag((Object)null);
        this.statusIcon.setTag((Object)null);
        this.arrow.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.priceText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.root.setTag((Object)null);
        this.setRootTag(root);
        // Source ids: the avatar's listener is 2 (add to cart label), the status icon's is 1
        // (onBuyClick) and the arrow's is 3 (go-buy label).
        this.leftIconView = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 2);
        this.centerIconView = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 1);
        this.rightIconView = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler)this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        if (37 != n) {
            return false;
        }
        this.setModel((GoodsActionPresenter)o);
        return b;
    }

    public void setModel(@Nullable final GoodsActionPresenter orderModel) {
        // Registration at slot 0 replaces any earlier presenter, so notifications only come from
        // the current one.
        this.updateRegistration(0, orderModel);
        this.orderModel = orderModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemSingleClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                // Each case reads the presenter at tap time and does nothing when none is set.
                final GoodsActionPresenter orderModel = this.orderModel;
                if (orderModel != null) {
                    orderModel.onBuyClick();
                }
                break;
            }
            case 2: {
                final GoodsActionPresenter orderModel2 = this.orderModel;
                if (orderModel2 != null) {
                    // The label is resolved through the presenter's activity; if getActivity
                    // returns null, onActionClick is not called.
                    final Context context = orderModel2.getActivity();
                    if (context != null) {
                        orderModel2.onActionClick(context.getString(R.string.add_shopping_cart));
                    }
                }
                break;
            }
            case 3: {
                final GoodsActionPresenter orderModel3 = this.orderModel;
                if (orderModel3 != null) {
                    final Context context2 = orderModel3.getActivity();
                    if (context2 != null) {
                        orderModel3.onActionClick(context2.getString(R.string.go_buy));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String secondText;
        final GoodsActionPresenter orderModel = this.orderModel;
        Drawable drawable;
        String displayPrice;
        String firstText = secondText = null;
        // Any of the three bits leads to a re-read, because the icon depends on both the presenter
        // and its collectState field.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            boolean safeUnbox = false;
            GoodsInfoModel goodsInfo;
            long mDirtyFlags2;
            // The texts depend only on the presenter, so a change to collectState alone (bit 0x2)
            // skips reading them.
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                String name;
                if (orderModel != null) {
                    displayPrice = orderModel.getDisplayPrice();
                    goodsInfo = orderModel.getGoodsInfoModel();
                }
                else {
                    displayPrice = null;
                    goodsInfo = null;
                }
                if (goodsInfo != null) {
                    name = goodsInfo.getName();
                    secondText = goodsInfo.getSubName();
                }
                else {
                    secondText = null;
                    name = null;
                }
                mDirtyFlags2 = mDirtyFlags;
                firstText = name;
            }
            else {
                displayPrice = null;
                mDirtyFlags2 = mDirtyFlags;
            }
            ObservableField<Integer> collectState;
            // collectState is fetched again on every pass and registered at slot 1, so a new
            // presenter's field replaces the old one; a null field removes the registration.
            if (orderModel != null) {
                collectState = orderModel.getCollectState();
            }
            else {
                collectState = null;
            }
            this.updateRegistration(1, (ObservableField)collectState);
            // a collect state of 1 selects the first status drawable
            if (ViewDataBinding.safeUnbox((Integer)((collectState != null) ? collectState.get() : null)) == 1) {
                safeUnbox = true;
            }
            long n;
            if (safeUnbox) {
                n = 16L;
            }
            else {
                n = 8L;
            }
            mDirtyFlags = (mDirtyFlags2 | n);
            int n2;
            // safeUnbox turns a null field or null value into 0, so for example 1 picks
            // drawable_022f, while 0, 2 or null pick drawable_0230.
            if (safeUnbox) {
                n2 = R.drawable.drawable_022f;
            }
            else {
                n2 = R.drawable.drawable_0230;
            }
            // The drawable is loaded through the status icon's own context.
            drawable = ViewDataBinding.getDrawableFromResource(this.statusIcon, n2);
        }
        else {
            drawable = null;
            displayPrice = null;
            secondText = (firstText = null);
        }
        // The listeners never change, so they are attached only on invalidateAll (bit 0x4).
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            BindingAdapters.setOnClick((View)this.avatar, this.leftIconView);
            BindingAdapters.setOnClick((View)this.statusIcon, this.centerIconView);
            BindingAdapters.setOnClick((View)this.arrow, this.rightIconView);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, drawable);
        }
        // titleText gets the goods name, priceText the display price and dateText the goods
        // sub-name; with a null presenter or goods model all three are cleared to null.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, (CharSequence)firstText);
            TextViewBindingAdapter.setText(this.priceText, (CharSequence)displayPrice);
            TextViewBindingAdapter.setText(this.dateText, (CharSequence)secondText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 0x4 still passes the 0x7 and 0x5 checks in executeBindings, so the
            // first pass fills every view.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The local field id picks the dirty bit: 0 is the presenter and 1 is its collectState
        // field.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.updateFieldDirty((ObservableField<Integer>)o, n2);
            }
            case 0: {
                return this.updateModelDirty((GoodsActionPresenter)o, n2);
            }
        }
    }

    public final boolean updateFieldDirty(final ObservableField<Integer> observableField, final int n) {
        // Only property id 0, a whole-value change, marks the field dirty; other ids return false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean updateModelDirty(final GoodsActionPresenter goodsActionPresenter, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    static {
        // videoContainer, like, add_cart and go_buy are found by id in slots 7 to 10 and get no
        // bound values.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.videoContainer, 7);
        GoodsInfoItemBinding.sViewsWithIds.put(R.id.like, 8);
        GoodsInfoItemBinding.sViewsWithIds.put(R.id.add_cart, 9);
        GoodsInfoItemBinding.sViewsWithIds.put(R.id.go_buy, 10);
    }
}
