/*
 * Binds a bargain goods detail dialog object to its layout. Five observable string fields of the
 * dialog feed a goods image, a title text, a price text, a description text and a price view, and
 * two view clicks go back to the dialog. Each change source sets its own bit in mDirtyFlags, and
 * requestRebind later runs executeBindings. That method takes a snapshot of the bits, clears them
 * and refreshes only the views whose mask overlaps the snapshot. The field listeners are attached
 * inside executeBindings and not in setDialog, so a new dialog's field changes are observed only
 * after its first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.bargain.detail.dialog.BargainGoodsDetailDialog;
import com.teldanex.icy.widget.SkuLayoutView;

/**
 * Dirty bit layout: 0x1 is the priceText field (local slot 0), 0x2 is imageUrl (slot 1), 0x4 is
 * originPriceText (slot 2), 0x8 is name (slot 3), 0x10 is chopText (slot 4), 0x20 means the dialog
 * variable was replaced, and 0x40 means a full invalidation. Every view mask in executeBindings
 * contains both 0x20 and 0x40, so a new dialog or a call to invalidateAll refreshes all text and
 * image views.
 */
public class BargainGoodsDetailBindingImpl extends BargainDetailBinding2 implements ViewClickListener.ClickHandler {

    /**
     * 上游数据绑定控件集合
     */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /**
     * 上游需要绑定数据的控件ID集合
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * 界面根布局
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * 商品名称
     */
    @NonNull
    public final TextView titleText;

    /**
     * 商品金额
     */
    @NonNull
    public final TextView priceText;

    /**
     * Shows the dialog's chopText value and is taken from bindings slot 5.
     */
    @NonNull
    public final TextView descText;

    /**
     * 编号为2的点击回调监听器
     */
    @Nullable
    public final View.OnClickListener secondClickListener;

    /**
     * 编号为1的点击回调监听器
     */
    @Nullable
    public final View.OnClickListener firstClickListener;

    /**
     * 待执行绑定的脏标记位
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // These views have ids but no binding tag, so mapBindings finds them by id and puts them
        // at the given slots (8 to 13), which the constructor below casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.whiteBgView, 11);
        sViewsWithIds.put(R.id.lineView1, 12);
        sViewsWithIds.put(R.id.goods_sku_lay, 13);
        sViewsWithIds.put(R.id.dialog_main_lay, 9);
        sViewsWithIds.put(R.id.dialog_bg, 8);

    }

    public BargainGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the indices 0 to 13 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public BargainGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching registration slots 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5
                , (TextView) bindings[7]
                , (ImageView) bindings[6]
                , (View) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ICYDraweeView) bindings[1]
                , (SkuLayoutView) bindings[13]
                , (Guideline) bindings[10]
                , (View) bindings[12]
                , (TextView) bindings[4]
                , (View) bindings[11]


        );
        // The flags start with every bit set, but the invalidateAll call at the end of the
        // constructor replaces them with 0x40 before the first rebind.
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to locate this view. The same is done for
        // each view that the binding writes to.
        this.titleView.setTag(null);

        this.closeView.setTag(null);

        this.goodsImage.setTag(null);

        // 界面根布局
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // 商品名称
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        // 商品金额
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);

        this.descText = (TextView) bindings[5];
        this.descText.setTag(null);

        this.priceView.setTag(null);

        // Links the root view to this binding object.
        setRootTag(root);
        // The listener with index 2 is attached to titleView and leads to onBuyClick. The listener
        // with index 1 is attached to closeView and leads to onCloseClick. Both must exist before
        // invalidateAll, because the first rebind attaches them.
        this.secondClickListener = new ViewClickListener(this, 2);
        this.firstClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the full invalidation bit 0x40.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of ORing it in. 0x40 alone is enough, because every mask
            // in executeBindings includes it.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each handler
        // sets bit 1 << slot, for example slot 3 (name) sets 0x8. An unknown slot returns false,
        // so nothing is scheduled.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);

            case 1:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);

            case 2:
                return onDescChanged((ObservableField<String>) object, fieldId);

            case 3:
                return onPriceChanged((ObservableField<String>) object, fieldId);

            case 4:
                return onPendingChanged((ObservableField<String>) object, fieldId);

        }
        return false;
    }
    public final boolean onNameChanged(ObservableField<String> observableField, int fieldId) {

        // ObservableField.set reports property id 0. Any other id is ignored and returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDescChanged(ObservableField<String> observableField, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceChanged(ObservableField<String> observableField, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPendingChanged(ObservableField<String> observableField, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change that arrives while views
        // are updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ObservableField<String> descTextValue = null;
        String priceTextValue = null;
        BargainGoodsDetailDialog dialog = this.dialog;

        // 字符串类型私用变量
        java.lang.String dialogImageUrlGet = null;
        java.lang.String dialogOriginPriceTextGet = null;
        java.lang.String dialogNameGet = null;
        java.lang.String dialogChopTextGet = null;
        ObservableField<String> subtitleValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: setting the dialog's priceText field sets 0x1, and the pass then runs only
            // this block and the priceText view update; the image and the other texts are left
            // untouched.
            if ((dirtyFlags & 0x61L) != 0) {


                if (dialog != null) {
                    // read dialog.priceText
                    descTextValue = dialog.getPriceText();
                }
                // Runs even when dialog is null. Slot 0 then follows the current dialog's field,
                // and the listener on a previous dialog's field is dropped.
                updateRegistration(0, descTextValue);


                if (descTextValue != null) {
                    // read dialog.priceText.get()
                    priceTextValue = descTextValue.get();
                }
            }


            // subtitleValue is shared by this block and the three after it. It is assigned only
            // when dialog is non-null, and dialog does not change during this call, so with a null
            // dialog it stays null and each view receives null.
            if ((dirtyFlags & 0x62L) != 0) {


                if (dialog != null) {
                    // read dialog.imageUrl
                    subtitleValue = dialog.getImageUrl();
                }
                updateRegistration(1, subtitleValue);


                if (subtitleValue != null) {
                    // read dialog.imageUrl.get()
                    dialogImageUrlGet = subtitleValue.get();
                }
            }


            if ((dirtyFlags & 0x64L) != 0) {


                if (dialog != null) {
                    // read dialog.originPriceText
                    subtitleValue = dialog.getOriginPriceText();
                }
                updateRegistration(2, subtitleValue);


                if (subtitleValue != null) {
                    // read dialog.originPriceText.get()
                    dialogOriginPriceTextGet = subtitleValue.get();
                }
            }


            if ((dirtyFlags & 0x68L) != 0) {


                if (dialog != null) {
                    // read dialog.name
                    subtitleValue = dialog.getName();
                }
                updateRegistration(3, subtitleValue);


                if (subtitleValue != null) {
                    // read dialog.name.get()
                    dialogNameGet = subtitleValue.get();
                }
            }


            if ((dirtyFlags & 0x70L) != 0) {


                if (dialog != null) {
                    // read dialog.chopText
                    subtitleValue = dialog.getChopText();
                }
                updateRegistration(4, subtitleValue);


                if (subtitleValue != null) {
                    // read dialog.chopText.get()
                    dialogChopTextGet = subtitleValue.get();
                }
            }
        }


        // Listeners are attached only on a full invalidation and not when the dialog is replaced,
        // because onItemClick reads this.dialog at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleView.setOnClickListener(this.secondClickListener);
            this.closeView.setOnClickListener(this.firstClickListener);
        }


        if ((dirtyFlags & 0x62L) != 0) {
            // The image URL is passed with a fixed width argument of 300.
            BindingAdapters.setImageUrlWithWidth(this.goodsImage, dialogImageUrlGet, 300);
        }


        if ((dirtyFlags & 0x68L) != 0) {
            // Field-to-view mapping used here: name goes to titleText, priceText to priceText,
            // chopText to descText, and originPriceText to priceView.
            TextViewBindingAdapter.setText(this.titleText, dialogNameGet);
        }


        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }


        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.descText, dialogChopTextGet);
        }


        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, dialogOriginPriceTextGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted. Returning false tells the caller that this binding has
        // no such variable.
        if (37 == variableId) {
            setDialog((com.teldanex.icy.ui.page.bargain.detail.dialog.BargainGoodsDetailDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.teldanex.icy.ui.page.bargain.detail.dialog.BargainGoodsDetailDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Only bit 0x20 is marked here. The dialog's fields are registered during the next
            // executeBindings.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        int datBindingClick = 0;
        // position is the index the ViewClickListener was built with. Any index other than 1 or 2
        // does nothing.
        switch (position) {
            case 1: {
                // 判断"dialog"否为"null"

                datBindingClick = (dialog != null ? 1 : 0);

                if (datBindingClick != 0) {
                    dialog.onCloseClick();
                }
                break;
            }
            case 2: {
                // 判断"dialog"否为"null"

                datBindingClick = (dialog != null ? 1 : 0);

                if (datBindingClick != 0) {
                    dialog.onBuyClick();
                }
                break;
            }
        }
    }

}
