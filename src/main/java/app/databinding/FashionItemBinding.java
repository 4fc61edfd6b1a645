/*
 * Binds a FashionVideoHolder to a video item whose header is an included TextPairBinding layout.
 * setFashion sets bit 0x1, while invalidateAll sets 0x4 and also invalidates the header.
 * executeBindings reads the holder's video model and passes a formatted title, the read flag and a
 * formatted time to the header, then runs the header's pending bindings in the same pass.
 * Lifecycle owner and pending-binding checks are forwarded to the header.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fashion.presenter.FashionVideoHolder;
import app.media.DateUtils;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.fashion.model.NewFashionBaseModel;
import com.teldanex.icy.video.StandardICYVideoPlayer;

public class FashionItemBinding extends VideoHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;
    static {
        // Sized to the 4 binding slots. The root at slot 0 includes item_new_fashion_common_title,
        // which becomes the TextPairBinding in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0,
                new String[] {"item_new_fashion_common_title"},
                new int[] {1},
                new int[] {R.layout.item_new_fashion_common_title});
        viewIds = new SparseIntArray();
        // preview and video_preview carry no bindings and take slots 2 and 3.
        viewIds.put(R.id.preview, 2);
        viewIds.put(R.id.video_preview, 3);
    }

    public FashionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public FashionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: local field 0 is the holder and local field 1 is handled by
        // onChangeTitle.
        super(bindingComponent, root, 2
                , (TextPairBinding) bindings[1]
                , (ICYDraweeView) bindings[3]
                , (StandardICYVideoPlayer) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        // Only the root's tag is cleared here; the header binding handles its own views.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header as well makes the included layout rebind fully when
        // executeBindingsOn runs.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts too, even when this binding's own bits are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37 is accepted; other ids return false.
        if (37 == variableId) {
            setFashion((FashionVideoHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFashion(@Nullable FashionVideoHolder Fashion) {
        updateRegistration(0, Fashion);
        this.viewModel = Fashion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that lifecycle-aware bindings in the header use the same owner as
        // this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFashion((FashionVideoHolder) object, fieldId);
            case 1 :
                return onChangeTitle((TextPairBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFashion(FashionVideoHolder Fashion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(TextPairBinding Title, int fieldId) {
        // Sets 0x2. No block in executeBindings tests 0x2 alone, but the header is still executed
        // at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        String StringFormatFashionVideoHolderVideoModelTitle = null;
        FashionVideoHolder Fashion = viewModel;
        String fashionTimeToString = null;
        Context fashionContext = null;
        NewFashionBaseModel fashionVideoModel = null;
        String fashionVideoModelTitle = null;
        boolean fashionVideoModelHadRead = false;
        long fashionVideoModelTime = 0;

        // 0x5 covers a holder change or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Fashion != null) {
                    // read fashion.context
                    fashionContext = Fashion.context;
                    // read fashion.VideoModel
                    fashionVideoModel = Fashion.getVideoModel();
                }

                if (fashionVideoModel != null) {
                    // read fashion.VideoModel.title
                    fashionVideoModelTitle = fashionVideoModel.getTitle();
                    // read fashion.VideoModel.hadRead
                    fashionVideoModelHadRead = fashionVideoModel.getHadRead();
                    // read fashion.VideoModel.time
                    fashionVideoModelTime = fashionVideoModel.getTime();
                }

                // With a null holder or context, the header's first text is set to null. The title
                // itself may be null and is still passed as the format argument.
                if (fashionContext != null) {
                    // format the title into the context's string resource
                    StringFormatFashionVideoHolderVideoModelTitle = fashionContext.getString(R.string.whippletree, fashionVideoModelTitle);
                }

            // format fashion.VideoModel.time
            fashionTimeToString = DateUtils.formatTime(fashionVideoModelTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.header.setFirstEnabled(fashionVideoModelHadRead);
            this.header.setSecondText(fashionTimeToString);
            this.header.setFirstText(StringFormatFashionVideoHolderVideoModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A constant value, so it is applied only on a full invalidation.
            this.header.setSecondEnabled(true);
        }
        // Runs on every pass, after the setters, so the header applies the new values before this
        // method returns.
        executeBindingsOn(header);
    }
}
