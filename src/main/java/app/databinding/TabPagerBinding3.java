/*
 * Binds a navigation bar with a tab strip and a ViewPager to a CouponTabsPresenter. setModel and
 * whole-object change callbacks set bit 0x1, and invalidateAll sets 0x2. Either bit makes
 * executeBindings ask the presenter for a title, a navibar listener and a pager adapter, then push
 * them into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.coupon.ui.CouponTabsPresenter;
import app.navibar.NavibarListener;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public class TabPagerBinding3 extends NavibarTabsBinding2 {

	@Nullable
	public static final IncludedLayouts includes = null;

	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// The tab layout goes to slot 3 by id; slots 0 to 2 are the tagged container, navibar and
		// pager.
		viewIdMap.put(R.id.tab_layout, 3);
	}

	public long dirtyFlags = -1;

	public TabPagerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots in all, filled from the layout tags and viewIdMap.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
	}

	public TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1,
            (NavibarGradientView) bindings[1], (LinearLayout) bindings[0], (SlidingTabLayout) bindings[3],
            (ViewPager) bindings[2]);
		this.navibar.setTag(null);
		this.tabContainer.setTag(null);
		this.viewPager.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs; 0x2 falls inside the 0x3 mask, so the first pass binds
			// everything.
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
		if (37 == variableId) {
			setModel((CouponTabsPresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable CouponTabsPresenter model) {
		// Registers the presenter at local field 0 so its whole-object changes reach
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
				return onChangeModel((CouponTabsPresenter) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeModel(CouponTabsPresenter Model, int fieldId) {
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
		long dirtyFlags = 0;
		// Copying and clearing under the lock keeps any change made during this pass for the next
		// one.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String modelTitle = null;
		NavibarListener modelNavibarListener = null;
		FragmentStatePagerAdapter modelPagerAdapter = null;
		app.coupon.ui.CouponTabsPresenter model = viewModel;

		if ((dirtyFlags & 0x3L) != 0) {



			// A null presenter leaves all three values null, and they are still applied below.
			if (model != null) {
				// read model.title
				modelTitle = model.getTitle();
				// read model.navibarListener
				modelNavibarListener = model.createNavibarListener();
				// read model.pagerAdapter
				modelPagerAdapter = model.createPagerAdapter();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			BindingAdapters.setNavibarListener(this.navibar, modelNavibarListener);
			this.navibar.setTitle(modelTitle);
			// The tab layout itself receives nothing in this pass; only the navibar and the pager
			// are updated.
			BindingAdapters.setStatePagerAdapter(this.viewPager, modelPagerAdapter);
		}
	}
}
