/*
 * Binds a discussion comment holder to a row. The holder's hint text goes to titleText, its user
 * name goes to textView, and a tap on the root layout calls the holder's onCommentClick. Setting
 * the item, or a whole-object notification from it, sets bit 0x1, and invalidateAll sets 0x2. Both
 * texts are refreshed on either bit, while the click listener is attached only on the full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.discussion.detail.holder.DiscussionCommentHolder;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.R;

public class ImageTextItemBindingImpl extends TextIconBinding implements ViewClickListener.ClickHandler {

    /**
     * 上游封装属性集合
     */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /**
     * 上游封装属性ID集合
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * 界面根布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * 根布局点击事件
     */
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * 待执行绑定的脏标记位
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // quotationImageView is found by id and placed in slot 3, which the constructor passes to
        // the superclass as its ImageView.
        sViewsWithIds.put(R.id.quotationImageView, 3);

    }

    public ImageTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root layout at 0, textView at 1, titleText at 2 and the image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the superclass's textView, which executeBindings fills with the user
        // name.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (ImageView) bindings[3]

        );
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        this.textView.setTag(null);

        setRootTag(root);
        // There is only this one listener, so onItemClick ignores the index of 1.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone triggers both the text update and the listener attachment in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((DiscussionCommentHolder) object, fieldId);

        }
        return false;
    }
    public final boolean onItemChanged(DiscussionCommentHolder item,
                                  int fieldId) {
        // Only whole-object notifications (id 0) refresh the texts. Changes to a single property
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((DiscussionCommentHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DiscussionCommentHolder item) {
        // Registration comes before the model field is stored, so notifications move from the old
        // holder to the new one.
        updateRegistration(0, item);    
        this.mViewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The holder is read when the click happens. A null holder makes the click do nothing.
        DiscussionCommentHolder viewModel = this.mViewModel;
        // 判断"viewModel"否为"null"
        int databindingClick = (viewModel != null ? 1 : 0);

        if (databindingClick != 0) {
            viewModel.onCommentClick();
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // 字符串类型私用变量
        java.lang.String itemHintText = null;
        java.lang.String itemUserName = null;

        DiscussionCommentHolder viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // 当"viewModel!=null"赋值"itemHintText=viewModel.getHintText()" 否则"itemHintText=null"
            itemHintText = (viewModel != null) ? viewModel.getHintText() : null;


            // 当"viewModel!=null"赋值"itemUserName=viewModel.getUserName()" 否则"itemUserName=null"
            itemUserName = (viewModel != null) ? viewModel.getUserName() : null;
        }


        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidation, because the listener reads mViewModel when
            // clicked and does not need to be replaced when the item changes.
            this.rootLayout.setOnClickListener(this.clickListener);
        }


        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemHintText);
            TextViewBindingAdapter.setText(this.textView, itemUserName);
        }
    }

}
