/*
 * Binds a list row (avatar, name, code label, expiry text, two tag views and a WeChat line) to a
 * TaoCodeItem and the TaoCodeModel nested in it. setModel registers the item in slot 0 and sets
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings recomputes every text, color and
 * visibility when either bit is set, and attaches click listeners only on 0x2. Root clicks call
 * openLink and taps on tagA call copyTaoCode; both read mViewModel at click time and do nothing
 * when it is null.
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
import app.talent.code.item.TaoCodeItem;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.talent.code.model.TaoCodeModel;
import com.teldanex.icy.widget.ShapeTextView;

/**
 * 淘口令
 */
public class TaoCodeBinding2 extends ShapeItemBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {

    /**
     * 绑定创建的View
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView weChatView;

    @Nullable
    public final View.OnClickListener rootClickListener;

    @Nullable
    public final DebouncedClickListener tagClickListener;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits: 0x1 means a new or changed model, and 0x2 means full invalidation. Zero
     * means nothing is left to bind.
     */
    public long dirtyFlags = -1L;

    public TaoCodeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers eight views by index. Indices 1 to 6 go to the superclass fields,
        // and indices 0 and 7 go to rootLayout and weChatView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TaoCodeBinding2(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // A slot count of 1 means only the TaoCodeItem is observed. The nested TaoCodeModel is
        // read but not watched, so its changes appear only when the item reports a change or is
        // set again.
        super(bindingComponent, root, 1
                , (ShapeTextView) bindings[6]
                , (TextView) bindings[3]
                , (ICYDraweeView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ShapeTextView) bindings[2]
        );

        // Clears the tags that mapping used to find each view, then tags the root for this
        // binding.
        this.tagA.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weChatView = (TextView) bindings[7];
        this.weChatView.setTag(null);
        this.countText.setTag(null);
        this.label.setTag(null);
        this.tagB.setTag(null);

        setRootTag(root);

        // Ids 1 and 2 tell the two handlers apart; the copy action on tagA uses the single-click
        // listener variant.
        rootClickListener = new ViewClickListener(this, 1);
        tagClickListener = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which is inside the 0x3 mask, so the next pass rebinds every view and
            // also attaches the listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((TaoCodeItem) object, fieldId);
        }
        return false;
    }

    public final boolean onModelFieldChange(TaoCodeItem Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Only fieldId 0 marks the item dirty; other property ids return false and leave
                // the flags alone.
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }


    public void setModel(@Nullable TaoCodeItem Model) {
        // Moves the change listener to the new item, or only unregisters when it is null.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during binding leave bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String countTextString = null;
        TaoCodeModel testModel = null;
        int invalid = 0;
        int type = 0;
        // Every local starts at a default. With a null item or a null nested model, the row binds
        // null texts, the non-type-2 colors, and both tagB and the WeChat line as GONE.
        TaoCodeItem model = mViewModel;
        boolean copied = false;
        int colorId = 0;
        int strokeColorId = 0;
        int tagBVisibility = 0;
        int weChatVisibility = 0;
        ImageModel image = null;
        String label = null;
        String username = null;
        String imgUrl = null;
        boolean isTypeTwo = false;
        boolean willInvalid = false;
        String weChat = null;
        String wechatStr = null;

        // 0x3 covers the model bit and the full-invalidate bit; either one forces a recompute of
        // all fields.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.model
                testModel = model.getModel();
                // read model.expireText
                countTextString = model.getExpireText();
            }


            // Each nested read is guarded, so a missing model leaves type and invalid at 0 and
            // every string null.
            if (testModel != null) {
                // read testModel.image
                image = testModel.getImage();
                // read testModel.type
                type = testModel.getType();
                // read testModel.willInvalid
                invalid = testModel.getWillInvalid();
                // read testModel.weChat
                weChat = testModel.getWeChat();
                // read testModel.name
                username = testModel.getName();
                // read testModel.taoCode
                label = testModel.getTaoCode();
            }


            if (image != null) {
                // read testModel.image.image
                imgUrl = image.getImage();
            }


            // read type == 2
            isTypeTwo = (type) == (2);
            // read invalid == 1
            willInvalid = (invalid) == (1);
            // format the WeChat text with the root view's context
            wechatStr = getRoot().getContext().getString(R.string.tao_code_contact_wechat, weChat);


            // These branch bits are written only to the local copy; of them, only 0x20 is read
            // below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isTypeTwo) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // 0x20 is set exactly when willInvalid is true, for example invalid = 1. invalid = 0
            // sets 0x10 instead.
            if ((dirtyFlags & 0x3L) != 0) {
                if (willInvalid) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }


            // type == 2 uses the gray text color
            colorId = (isTypeTwo) ? (-3355444)
                    : (-16514044);
            // type == 2 uses the gray stroke color
            strokeColorId = (isTypeTwo) ? (-3355444)
                    : (-13421773);
            // read willInvalid == 1 ? View.VISIBLE : View.GONE
            tagBVisibility = (willInvalid) ? (View.VISIBLE)
                    : (View.GONE);
        }

        // Runs only when willInvalid is true, giving copied = false for type 2 and true for any
        // other type.
        if ((dirtyFlags & 0x20L) != 0) {

            // read type == 2 ? false : true
            copied = ((type) == (2)) ? (false)
                    : (true);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Clears copied when willInvalid is false. For example, invalid 0 with type 1 ends
            // with copied false and the WeChat line GONE, while invalid 1 with type 3 shows it.
            if (!willInvalid) {
                copied = false;
            }
            dirtyFlags |= copied ? 0x8L : 0x4L;

            // WeChat text shows only for expiring codes whose type is not 2
            weChatVisibility = (copied) ? (View.VISIBLE)
                    : (View.GONE);
            // colorId tints tagA, nameText and label alike, and strokeColorId outlines tagA, so a
            // type-2 code changes all four views together.
            this.tagA.setTextColor(colorId);
            BindingAdapters.setStrokeColor(this.tagA, strokeColorId);
            TextViewBindingAdapter.setText(this.nameText, username);
            this.nameText.setTextColor(colorId);
            // The URL is passed along with 600; a missing image gives a null URL, which is passed
            // as is.
            BindingAdapters.setImageUrlWithWidth(this.avatar, imgUrl, 600);
            TextViewBindingAdapter.setText(this.weChatView, wechatStr);
            this.weChatView.setVisibility(weChatVisibility);
            TextViewBindingAdapter.setText(this.countText, countTextString);
            TextViewBindingAdapter.setText(this.label, label);
            this.label.setTextColor(colorId);
            this.tagB.setVisibility(tagBVisibility);
        }
        // Listeners are attached only on full invalidation, not on model changes. That is enough
        // because both handlers read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClick(this.tagA, tagClickListener);
            BindingAdapters.setOnClickJump(this.rootLayout, rootClickListener);
        }
    }

    @Override
    public final void onItemClick(int Jump, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TaoCodeItem viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Runs only with a model attached; the id and view arguments are ignored.
            viewModel.openLink();
        }
    }

    @Override
    public final void onItemSingleClick(int click, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TaoCodeItem viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Tag taps copy the code through the current item; nothing happens when no item is
            // set.
            viewModel.copyTaoCode();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is accepted, and null clears the item through setModel. Any other id returns
        // false with no change.
        if (37 == variableId) {
            setModel((TaoCodeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
