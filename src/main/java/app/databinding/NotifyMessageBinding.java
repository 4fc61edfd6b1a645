/*
 * Binds a notification message row to a ChooseItem. Each pass reads the item's text getters and
 * its ChooseMessage model, then fills the cover image, an unread icon and five text views.
 * setModel and whole-object change callbacks set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the lock, then applies only the groups
 * those bits select. A click listener on the content layout forwards taps to the item's onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.notify.home.ChooseItem;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;

public class NotifyMessageBinding extends ItemInfoBinding implements ViewSingleClickListener.SingleClickHandler {

	@Nullable
	public static final IncludedLayouts includes = null;

	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Views with no binding expressions get slots 9 to 12 by id; the constructor passes them
		// to the parent along with the bound views in slots 1 and 3 to 8.
		viewIdMap.put(R.id.content, 9);
		viewIdMap.put(R.id.cart_bar, 10);
		viewIdMap.put(R.id.icon_image, 11);
		viewIdMap.put(R.id.cover_image, 12);
	}

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@Nullable
	public final DebouncedClickListener clickListener;

	public long dirtyFlags = -1;

	public NotifyMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 13 slots: 0 to 8 are views tagged by the layout, and 9 to 12 come from viewIdMap.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
	}

	public NotifyMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1,
            (Barrier) bindings[10], (TextView) bindings[12], (ICYDraweeView) bindings[5],
            (ImageView) bindings[3], (View) bindings[11], (TextView) bindings[6],
            (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[9],
            (TextView) bindings[1], (TextView) bindings[4]);
		this.coverImage.setTag(null);
		this.iconImage.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (ConstraintLayout) bindings[2];
		this.contentLayout.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.priceView.setTag(null);
		this.countView.setTag(null);
		this.dateView.setTag(null);

		setRootTag(root);
		// Created before invalidateAll so the first pass, which carries bit 0x2, can attach it.
		clickListener = new ViewSingleClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs; 0x2 matches both the 0x3 data mask and the 0x2 listener
			// mask, so the first pass does both.
			dirtyFlags = 0x2;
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
		// Only id 37 is accepted; any other id returns false.
		if (37 == variableId) {
			setModel((ChooseItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable ChooseItem model) {
		// Registers the item at local field 0 so its whole-object change notifications reach
		// onChangeModel.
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
				return onChangeModel((ChooseItem) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeModel(ChooseItem Model, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and clearing under the lock keeps any change made during this pass for the next
		// one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

        // A fixed request width passed along with the cover image URL.
        int imageWidth = 200;
        java.lang.String modelSizeText = null;
        java.lang.String modelTimeText = null;
        int modelHadRead = 0;
        java.lang.String modelStyleText = null;
        java.lang.String modelModel = null;
        java.lang.CharSequence modelTitleText = null;
        com.teldanex.icy.ui.page.notify.model.ChooseMessage model = null;
        com.teldanex.icy.base.model.ImageModel modelImage = null;
        java.lang.String modelImageImage = null;
        app.notify.home.ChooseItem viewModel = this.viewModel;
		boolean modelHadRead2 = false;
		int visibilityModelHadRead2vISIBLEGONE2 = 0;

		// Mask 0x3 is a model change (0x1) or a full invalidate (0x2); either one re-reads every
		// value.
		if ((dirtyFlags & 0x3L) != 0) {



			if (viewModel != null) {
				// read viewModel.sizeText
				modelSizeText = viewModel.getSizeText();
				// read viewModel.timeText
				modelTimeText = viewModel.getTimeText();
				// read viewModel.styleText
				modelStyleText = viewModel.getStyleText();
				// read viewModel.titleText
				modelTitleText = viewModel.getTitleText();
				// read viewModel.model
				model = viewModel.getModel();
			}


			// Each nested read is guarded, so a null item, model or image leaves the defaults:
			// hadRead 0 and null strings.
			if (model != null) {
				// read viewModel.model.image
				modelImage = model.getImage();
				// read viewModel.model.hadRead
				modelHadRead = model.getHadRead();
				// read viewModel.model.content
				modelModel = model.getContent();
			}


			if (modelImage != null) {
				// read viewModel.model.image.image
				modelImageImage = modelImage.getImage();
			}


			// read (viewModel.model.hadRead) == (((int) 1))
			modelHadRead2 = ((modelHadRead) == (((int) 1)));
			// read (viewModel.model.hadRead) == (((int) 1)) ? View.INVISIBLE : View.VISIBLE
			visibilityModelHadRead2vISIBLEGONE2 = ((modelHadRead2) ? (((int) 4)) : (((int) 0)));


			if((dirtyFlags & 0x3L) != 0) {
				if(modelHadRead2) {
						dirtyFlags |= 0x8L;
				} else {
						dirtyFlags |= 0x4L;
				}
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The cover image is loaded from the model's nested image, not from a field on the
			// item itself.
			BindingAdapters.setImageUrlWithWidth(this.coverImage, modelImageImage, imageWidth);
			// Example: hadRead 1 gives visibility 4 (View.INVISIBLE), which hides the icon but
			// keeps its space; 0 or any other value gives 0 (View.VISIBLE).
			this.iconImage.setVisibility(visibilityModelHadRead2vISIBLEGONE2);
			// The text pairing follows the code, not the view names: titleView gets the model
			// content, subtitleView the style text, priceView the size text, countView the time
			// text and dateView the item's title text.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelModel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelStyleText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, modelSizeText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, modelTimeText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, modelTitleText);
		}
		if ((dirtyFlags & 0x2L) != 0) {

			// The listener is a final field, so it is attached only on a full invalidate.
			BindingAdapters.setOnClick(this.contentLayout, clickListener);
		}
	}

    @Override
    public final void onItemSingleClick(int position, android.view.View callbackArg_0) {

        // Read once so the check and the call use the same item; taps with no item bound do
        // nothing.
        app.notify.home.ChooseItem viewModel = this.viewModel;

		boolean viewModelJavaLangObjectNull = false;
		// viewModel != null
		viewModelJavaLangObjectNull = ((viewModel) != (null));

        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }


    }
}
