/*
 * Binds an image tile for an EvaluateItemHolder: the label string is loaded as an image URL into
 * imageView2, and a click listener on imageView asks the holder to remove the image at the bound
 * count. The view-model, label and count setters each OR their own dirty bit (0x1, 0x2, 0x4) and
 * request a rebind, while invalidateAll sets 0x8. executeBindings reads only the label and the
 * listener. The view model and the count are read only when a click arrives.
 */
package app.databinding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.order.evaluate.page.EvaluateItemHolder;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.BR;
import com.teldanex.icy.base.ICYDraweeView;

public class DraweeBinding2 extends ImageRelativeBinding implements ViewSingleClickListener.SingleClickHandler {

	@Nullable
	public static final IncludedLayouts includes = null;

	@Nullable
	public static final SparseIntArray viewIdMap = null;

	@NonNull
	public final ICYDraweeView imageView2;

	@Nullable
	public final DebouncedClickListener clickListener;

	public long dirtyFlags = -1;

	public DraweeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: 0 is the RelativeLayout root, 1 the drawee view and 2 the ImageView given
		// to the parent.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	public DraweeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1,
            (ImageView) bindings[2], (RelativeLayout) bindings[0]);
		this.imageView.setTag(null);
		this.imageView2 = (ICYDraweeView) bindings[1];
		this.imageView2.setTag(null);
		this.layout.setTag(null);

		setRootTag(root);
		// Position 1 is passed back to onItemSingleClick, which does not check it.
		clickListener = new ViewSingleClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Ids 19, 37 and 22 select label, view model and count; any other id leaves variableSet
		// false.
		if (19 == variableId) {
			setLabel((java.lang.String) variable);
		}
		else if (37 == variableId) {
			setViewModel((EvaluateItemHolder) variable);
		}
		else if (22 == variableId) {
			setCount((java.lang.Integer) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable EvaluateItemHolder model) {
		updateRegistration(0, model);
		this.viewModel = model;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(37);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeModel((EvaluateItemHolder) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeModel(EvaluateItemHolder Model, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLabel(@Nullable java.lang.String Label) {
		this.label = Label;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

	@Override
	public void setCount(@Nullable java.lang.Integer Count) {
		this.count = Count;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String label = this.label;

        int imageWidth = 300;
		// The listener is final, so it is attached only on a full invalidate (0x8).
		if ((dirtyFlags & 0x8L) != 0) {

			BindingAdapters.setOnClick(this.imageView, clickListener);
		}
		// 0xa is a label change (0x2) or a full invalidate (0x8). Example: setLabel alone leaves
		// flags at 0x2, so the image reloads but the listener is not set again.
		if ((dirtyFlags & 0xaL) != 0) {

			// The label serves as the image URL and is requested at a fixed width of 300.
			BindingAdapters.setImageUrlWithWidth(this.imageView2, label, imageWidth);
		}
	}

    @Override
    public final void onItemSingleClick(int position, android.view.View callbackArg_0) {


        app.order.evaluate.page.EvaluateItemHolder viewModel = this.viewModel;
        // count is read at click time, so the value from the latest setCount call is the one
        // passed to removeImage.
        java.lang.Integer count = this.count;

        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model bound does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.removeImage(count);
        }
    }
}
