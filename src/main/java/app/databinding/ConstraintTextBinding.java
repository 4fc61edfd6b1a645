/*
 * Sets up a ConstraintLayout root with one text view and accepts a FashionFooterHolder under
 * variable id 37. Its binding passes reset the dirty flags and write nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import fashion.presenter.FashionFooterHolder;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;

public class ConstraintTextBinding extends SingleTextBinding {

	@Nullable
	public static final IncludedLayouts includes = null;

	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// The view with id text_id goes to slot 1, which the constructor hands to the parent as
		// its TextView.
		viewIdMap.put(R.id.text_id, 1);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	public long dirtyFlags = -1;

	public ConstraintTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
	}

	public ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (TextView) bindings[1]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Sets flag 0x2 and schedules a pass, so hasPendingBindings reports true until
		// executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// Only id 37 is recognised; any other id returns false.
		if (37 == variableId) {
			setModel((FashionFooterHolder) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable FashionFooterHolder model) {
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeModel((FashionFooterHolder) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeModel(FashionFooterHolder Model, int fieldId) {
		// A whole-object change on the model registered at local field 0 sets bit 0x1 and is
		// reported as handled.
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
		// Clearing the flags under the lock makes hasPendingBindings return false once a pass has
		// run.
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
