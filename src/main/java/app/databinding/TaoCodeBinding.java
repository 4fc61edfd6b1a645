/*
 * Binds one row: a LinearLayout root with a text line built from a TaoCodeWeChatItem's getWeChat
 * value, and a ShapeTextView label that runs copyWeChat when tapped. setChatModel registers the
 * item for observation and sets flag 1, and change events from the item set the same flag.
 * invalidateAll sets flag 2. executeBindings formats the text when either flag is set and attaches
 * the click callback to the label only on a full refresh. The callback acts on whatever item is
 * current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.talent.code.item.TaoCodeWeChatItem;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.code.model.TaoCodeWeChat;
import com.teldanex.icy.widget.ShapeTextView;

public class TaoCodeBinding extends ShapeLabelBinding2 implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final DebouncedClickListener callback;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView weChatView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_text, 3);
    }

    public TaoCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TaoCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, slot 0, which setChatModel uses for the item.
        // Slot 1 is the label and slot 2 the line that shows the formatted text.
        super(bindingComponent, root, 1, (TextView) bindings[3], (ShapeTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weChatView = (TextView) bindings[2];
        this.weChatView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings can attach it. Its number 1 is
        // ignored by onItemSingleClick, which has only one action.
        this.callback = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setChatModel((TaoCodeWeChatItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatModel(@Nullable TaoCodeWeChatItem ChatModel) {
        updateRegistration(0, ChatModel);
        this.shapeModel = ChatModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChatModelChange((TaoCodeWeChatItem) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChatModelChange(TaoCodeWeChatItem ChatModel, int fieldId) {
        // Only field id 0 marks the row dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemSingleClick(int position, View view) {
        // Reads the current item at click time, so a tap after setChatModel acts on the new item.
        // With no item, the tap does nothing.
        TaoCodeWeChatItem taoCodeWeChatItem = this.shapeModel;
        if (taoCodeWeChatItem != null) {
            taoCodeWeChatItem.copyWeChat();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String message;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TaoCodeWeChatItem shapeModel = this.shapeModel;
        // Mask 3 covers flag 1 and flag 2. For example, after setChatModel the flags are 1, so the
        // line is rebuilt from the new item.
        if ((dirtyFlags & 3) != 0) {
            TaoCodeWeChat model = null;
            if (shapeModel != null) {
                model = shapeModel.getModel();
            }
            if (model != null) {
                message = model.getWeChat();
            } else {
                message = null;
            }
            // The format is applied even when the item or its model is missing, in which case null
            // is passed as the argument.
            message = getRoot().getContext().getString(R.string.tao_code_contact_wechat, message);
        } else {
            message = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.weChatView, message);
        }
        // The click listener does not depend on the item, so it is attached only on a full
        // refresh.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setOnClick(this.label, this.callback);
        }
    }
}
