/*
 * Fills a discussion detail card from a DiscussionDetailHolder. The holder's join text goes to
 * authorView, and its DiscussionDetailModel supplies the image URL, title and content for
 * imageView, titleView and contentView. The holder is the only variable (id 37) and occupies
 * observable slot 0. setModel and whole-object notifications set bit 0x1, invalidateAll sets 0x2,
 * and either bit makes executeBindings rewrite all four views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.discussion.detail.holder.DiscussionDetailHolder;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.community.discussion.model.DiscussionDetailModel;

public class DiscussionDetailBinding extends DraweeImageBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView authorView;
    @Override
    public void executeBindings() {
        // Copying and then zeroing mDirtyFlags under the lock means a change made while binding
        // schedules a new pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAuthorText = null;
        java.lang.String modelModelImageImage = null;
        java.lang.String modelModelTitle = null;
        java.lang.String modelModelContent = null;
        DiscussionDetailHolder model = this.mModel;
        DiscussionDetailModel modelModel = null;
        ImageModel modelModelImage = null;

        // The reads walk from holder to model to image, with each step guarded. A null at any
        // level leaves the later values null. For example, a model without an image still sets
        // title and content, but passes a null URL to the image adapter.
        if ((dirtyFlags & 3) != 0) {

                if (model != null) {
                    // read model.joinText
                    modelAuthorText = model.getJoinText();
                    // read model.model
                    modelModel = model.getModel();
                }


                if (modelModel != null) {
                    // read model.model.image
                    modelModelImage = modelModel.getImage();
                    // read model.model.title
                    modelModelTitle = modelModel.getTitle();
                    // read model.model.content
                    modelModelContent = modelModel.getContent();
                }


                if (modelModelImage != null) {
                    // read model.model.image.image
                    modelModelImageImage = modelModelImage.getImage();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            // The adapter receives the nested image string, not the ImageModel, along with the
            // fixed argument 600.
            BindingAdapters.setImageUrlWithWidth(this.imageView, modelModelImageImage, 600);
            TextViewBindingAdapter.setText(this.titleView, modelModelTitle);
            TextViewBindingAdapter.setText(this.contentView, modelModelContent);
            TextViewBindingAdapter.setText(this.authorView, modelAuthorText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public DiscussionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from root's layout tags. Index 1 becomes the inherited imageView,
        // and indices 0, 2, 3 and 4 become the fields declared here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DiscussionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setModel registers the holder in.
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.authorView = (TextView) bindings[4];
        this.authorView.setTag(null);
        setRootTag(root);
        // Full invalidation at the end binds the views once, with null values if no holder has
        // been set yet.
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
        // Variable id 37 is the only one this layout knows. Other ids return false.
        if (37 == variableId) {
            setModel((DiscussionDetailHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DiscussionDetailHolder Model) {
        // The old holder's observer is removed and the new one's added before mModel changes, so
        // later notifications come only from the current holder.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onModelChanged((DiscussionDetailHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(DiscussionDetailHolder Model, int fieldId) {
        // Only the whole-object notification (fieldId 0) marks the holder dirty. Notifications for
        // single properties return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
