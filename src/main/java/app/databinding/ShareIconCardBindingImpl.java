/*
 * Binds a share card fragment's data to a card layout. The card image URL goes to avatarView, the
 * QR code URL goes to backgroundView, the user name goes to titleView, and a click on the root
 * layout dismisses the fragment. Nothing is observed: the superclass gets 0 local fields and
 * onFieldChange always returns false. The views therefore change only when setFragment or
 * invalidateAll is called. setFragment sets bit 0x1 and a full invalidation sets 0x2.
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

import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment;

public class ShareIconCardBindingImpl extends ShareTalentIconCardBinding3 implements ViewSingleClickListener.SingleClickHandler {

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
    public final ConstraintLayout rootLayout2;

    /**
     * 描边装饰视图
     */
    @NonNull
    public final View dividerView;

    /**
     * 点击事件的回调监听器
     */
    @Nullable
    public final DebouncedClickListener iconClickListener;

    /**
     * 待执行绑定的脏标记位
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding tag, so they are found by id and placed in slots 5 to
        // 7.
        sViewsWithIds.put(R.id.cardLayout, 5);
        sViewsWithIds.put(R.id.icyLogoImageView, 6);
        sViewsWithIds.put(R.id.platformTextView, 7);

    }

    public ShareIconCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the indices 0 to 7 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ShareIconCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so no updateRegistration call exists in this binding.
        super(bindingComponent, root, 0
                , (ICYDraweeView) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (ICYDraweeView) bindings[4]
                , (TextView) bindings[1]

        );
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);

        // 界面根布局
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);

        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);

        this.backgroundView.setTag(null);

        // 昵称
        this.titleView.setTag(null);

        setRootTag(root);
        // Built with index 1. onItemSingleClick ignores the index because this is the only
        // listener.
        this.iconClickListener = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough, because it is included in the 0x3 mask and also gates the
            // listener and stroke step.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so every notification returns false and never schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(37 == variableId) {
            setFragment((com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment fragment) {
        // The fragment is stored without registering it. Later changes to its values appear only
        // after another setFragment or invalidateAll call.
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemSingleClick(int position, View view) {
        // The fragment is read when the click happens. A null fragment makes the click do nothing.
        ShareDialogTalentIconCardFragment fragment = this.mFragment;
        // 判断"fragment"否为"null"
        int databindingSingleClick = (fragment != null ? 1 : 0);

        if (databindingSingleClick != 0) {
            fragment.dismiss();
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
        java.lang.String fragmentQrCodeUrl = null;
        java.lang.String fragmentCardImageUrl = null;
        java.lang.String fragmentUsername = null;

        com.teldanex.icy.ui.page.share.talent.ShareDialogTalentIconCardFragment fragment = this.mFragment;

        if ((dirtyFlags & 0x3L) != 0) {


            // 当"fragment!=null"赋值"fragmentQrCodeUrl=fragment.getQrCodeUrl()" 否则"fragmentQrCodeUrl=null"
            fragmentQrCodeUrl = (fragment!= null) ? fragment.getQrCodeUrl() : null;


            // 当"fragment!=null"赋值"fragmentCardImageUrl=fragment.getCardImageUrl()" 否则"fragmentCardImageUrl=null"
            fragmentCardImageUrl = (fragment != null) ? fragment.getCardImageUrl() : null;


            // 当"fragment!=null"赋值"fragmentUsername=fragment.getUsername()" 否则"fragmentUsername=null"
            fragmentUsername = (fragment != null) ? fragment.getUsername() : null;
        }


        if ((dirtyFlags & 0x3L) != 0) {
            // Each image is given a fixed width argument: 400 for avatarView and 500 for
            // backgroundView.
            BindingAdapters.setImageUrlWithWidth(this.avatarView, fragmentCardImageUrl, 400);
            BindingAdapters.setImageUrlWithWidth(this.backgroundView, fragmentQrCodeUrl, 500);
            TextViewBindingAdapter.setText(this.titleView, fragmentUsername);
        }


        // Runs only on a full invalidation, because neither the listener nor the fixed stroke
        // width and color depend on the fragment.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.rootLayout2, this.iconClickListener);
            BindingAdapters.setStrokeWidthAndColor(this.dividerView, 1.0f, -1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether 0x1 or 0x2, reports pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
