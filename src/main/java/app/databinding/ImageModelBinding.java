/*
 * Shows one image from an ImageViewModel, sized against the screen width. setImageModel registers
 * the model as observable slot 0 and queues a rebind, and a whole-object change on that model also
 * marks it dirty through onFieldChange. executeBindings reads the model's image and passes its
 * width, height and URL to the image view, using 0 and null when the model or its image is absent.
 * Bit 0x1 marks a model change and 0x2 a full rebind, and either bit redoes all the work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.ui.vip.privileges.page.ImageViewModel;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import app.util.ScreenUtils;

public class ImageModelBinding extends DraweeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ImageModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root LinearLayout and 1 is the image view handed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
        2, sIncludes, sViewsWithIds));
  }

  public void setImageModel(@Nullable ImageViewModel imageModel) {
    // updateRegistration moves the slot-0 listener from the old model to the new one, so only the
    // current model's changes reach onFieldChange; passing null just unregisters.
    updateRegistration(0, imageModel);
    this.mData = imageModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  public ImageModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the single observable slot that setImageModel registers at
    // index 0.
    super(bindingComponent, root, 1
        , (ICYDraweeView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (37 == variableId) {
      setImageModel((ImageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeImageModel((ImageViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Any other field id returns false, so a change to a single property of the model does not
   * trigger a rebind.
   */
  public final boolean onChangeImageModel(ImageViewModel imageModel, int fieldId) {
    // field id 0 means the whole observable changed
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ImageViewModel imageModel = mData;
    // Example: a model whose image is null yields width 0, height 0 and a null URL, and those
    // values still reach both adapters.
    long changedFlags = dirtyFlags & 0x3L;
    int imageModelHeight = 0;
    int imageModelWidth;
    String imageModelImage;
    if (changedFlags != 0L) {
      ImageModel image = (imageModel != null) ? imageModel.image : null;
      if (image != null) {
        imageModelHeight = image.getHeight();
        imageModelWidth = image.getWidth();
        imageModelImage = image.getImage();
      } else {
        imageModelImage = null;
        imageModelWidth = 0;
      }
    } else {
      imageModelImage = null;
      imageModelWidth = 0;
    }
    if (changedFlags != 0L) {
      BindingAdapters.setDisplayWidth(this.imageView, ScreenUtils.getScreenWidth(),
          imageModelWidth, imageModelHeight);
      BindingAdapters.setImageUrlWithWidth(this.imageView, imageModelImage, 800);
    }
  }
}
