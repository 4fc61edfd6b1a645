/*
 * Binds one community feed item: a DynamicArticleViewHolder supplies counts, a content summary and
 * author details, which executeBindings pushes into an included header binding, a title view, a
 * foot view and an included footer binding. Setters and change callbacks OR bits into dirtyFlags
 * under the object lock. executeBindings snapshots and clears those bits, then updates only the
 * groups they select. Bit 0x8 comes from invalidateAll and installs the two click listeners. Both
 * listeners call back into onItemClick, which opens the current view model's link.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.calendar.community.DynamicArticleViewHolder;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community2.model.DynamicModel;

public class CommunityItemBinding extends GridContainerBinding implements ViewClickListener.ClickHandler {

	@Nullable
	public static final IncludedLayouts includes;

	@Nullable
	public static final SparseIntArray viewIdMap;

	static {
		// Six binding slots in all; slots 3 and 4 under the root (slot 0) are filled by the header
		// and foot include layouts, which the constructor receives as bindings rather than plain
		// views.
		includes = new IncludedLayouts(6);
		includes.setIncludes(0,
						new String[]{"include_item_community_header", "include_item_community_foot"},
						new int[]{3, 4},
						new int[] {R.layout.include_item_community_header,
										R.layout.include_item_community_foot});
		viewIdMap = new SparseIntArray();
		// The view with id title goes to slot 5, which the constructor hands to the parent as its
		// GridLayout.
		viewIdMap.put(R.id.title, 5);
	}

	@NonNull
	public final View footView;

	@Nullable
	public final View.OnClickListener clickListener;

	@Nullable
	public final View.OnClickListener footViewClickListener;

	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
	 */
	public long dirtyFlags = -1;

	public CommunityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
	}

	public CommunityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 3,
            (GridLayout) bindings[5], (LoadingBinding) bindings[4], (RelativeLayout) bindings[0],
            (TextView) bindings[1], (ItemTitleBinding) bindings[3]);
		this.footView = (View) bindings[2];
		this.footView.setTag(null);
		this.container.setTag(null);
		this.title.setTag(null);

		setRootTag(root);
		// The ids 1 and 2 are the positions onItemClick receives: 1 for taps on the container, 2
		// for taps on the foot view.
		clickListener = new ViewClickListener(this, 1);
		footViewClickListener = new ViewClickListener(this, 2);
		// Runs after the listeners are created, because this first pass carries bit 0x8 and
		// attaches them.
		invalidateAll();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Included bindings keep their own lifecycle owner, so it is forwarded to both.
		footerBinding.setLifecycleOwner(lifecycleOwner);
		headerBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs; 0x8 alone matches both the 0xa data mask and the 0x8
			// listener mask, so a full rebind refreshes everything.
			dirtyFlags = 0x8;
		}
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in either included binding also counts, since executeBindings flushes them
		// as well.
		if (footerBinding.hasPendingBindings()) {
			return true;
		}
		if (headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (37 == variableId) {
			setModel((DynamicArticleViewHolder) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable DynamicArticleViewHolder model) {
		// Registers the holder at local field 1 so its change notifications reach onChangeModel
		// through onFieldChange.
		updateRegistration(1, model);
		this.viewModel = model;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(37);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeHeader((LoadingBinding) object, fieldId);
			case 1 :
				return onChangeModel((DynamicArticleViewHolder) object, fieldId);
			case 2 :
				return onChangeFoot((ItemTitleBinding) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeHeader(LoadingBinding Header, int fieldId) {
		// Only a whole-object change (BR._all) sets a bit and returns true; individual property
		// ids are ignored.
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeModel(DynamicArticleViewHolder Model, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeFoot(ItemTitleBinding Foot, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and clearing under the lock means a change made while this pass runs sets the
		// field again and triggers another pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

        int modelBigV = 0;
        java.lang.String modelAvatar = null;
        int modelType = 0;
        java.lang.String modelJobTag = null;
        java.lang.String viewModelHeaderTitle = null;
        java.lang.String viewModelHeaderSubtitle = null;
        java.lang.String viewModelContentText = null;
        java.lang.String viewModelUsernameSummary = null;
        java.lang.String modelContent = null;
        DynamicModel model = null;
        DynamicArticleViewHolder viewModel = this.viewModel;
		boolean contentEmptyBoolean = false;
		boolean modelTypeInt11 = false;
		boolean modelBigVInt1 = false;
		int contentEmptyInt1 = 0;

        // 0xa is 0x2 (model set or changed) or 0x8 (full invalidate); either one re-reads every
        // value.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerSubtitle
                    viewModelHeaderSubtitle = viewModel.getCommentCountText();
                    // read viewModel.contentText
                    viewModelContentText = viewModel.getContentSummary();
                    // read viewModel.model
                    model = viewModel.getModel();
                    // read viewModel.usernameSummary
                    viewModelUsernameSummary = viewModel.getUsernameSummary();
                    // read viewModel.headerTitle
                    viewModelHeaderTitle = viewModel.getCollectCountText();
                }


            // With no view model or no model these keep their defaults: type 0, bigV 0 and null
            // strings, so the foot view is not clickable and the title is hidden.
            if (model != null) {
                // read viewModel.model.type
                modelType = model.getType();
                // read viewModel.model.jobTag
                modelJobTag = model.getJobTag();
                // read viewModel.model.bigV
                modelBigV = model.isBigV();
                // read viewModel.model.avatar
                modelAvatar = model.getAvatar();
                // read viewModel.model.content
                modelContent = model.getContent();
            }


            // read ((viewModel.model.type) == (((int) 11)))
            modelTypeInt11 = modelType == 11;
            // read viewModel.model.bigV == 1
            modelBigVInt1 = modelBigV == 1;
            // read TextUtils.isEmpty(viewModel.model.content)
            contentEmptyBoolean = TextUtils.isEmpty(modelContent);


            // Example: null or empty content makes contentEmptyBoolean true, so the title gets
            // visibility 8 (View.GONE); any other content gives 0 (View.VISIBLE).
            if((dirtyFlags & 0xaL) != 0) {
                if(contentEmptyBoolean) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        // read TextUtils.isEmpty(viewModel.model.content) ? View.GONE : View.VISIBLE
        contentEmptyInt1 = ((contentEmptyBoolean) ? (((int) 8)) : (((int) 0)));
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.headerBinding.setTitle(viewModelHeaderTitle);
        this.headerBinding.setSubtitle(viewModelHeaderSubtitle);
        // The foot view is clickable, enabled and focusable only when the model type is 11; type
        // 3, say, sets all three to false.
        this.footView.setClickable(modelTypeInt11);
        this.footView.setEnabled(modelTypeInt11);
        this.footView.setFocusable(modelTypeInt11);
        // Visibility follows the raw model content, while the text shown comes from the holder's
        // content summary.
        this.title.setVisibility(contentEmptyInt1);
        TextViewBindingAdapter.setText(this.title, viewModelContentText);
        this.footerBinding.setTitle(viewModelUsernameSummary);
        // The footer is marked selected only when bigV equals 1.
        this.footerBinding.setSelected(modelBigVInt1);
        this.footerBinding.setSubtitle(modelJobTag);
        this.footerBinding.setImageUrl(modelAvatar);
    }
    // The listeners are final fields, so they are attached only on a full invalidate.
    if ((dirtyFlags & 0x8L) != 0) {

        BindingAdapters.setOnClickJump(this.footView, this.footViewClickListener);
        BindingAdapters.setOnClickJump(this.container, clickListener);
    }
    // The included bindings are flushed after the values above are passed to them, so those values
    // apply in this same pass.
    executeBindingsOn(footerBinding);
    executeBindingsOn(headerBinding);
}

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // only the two listeners created in the constructor open the link
        if (position != 1 && position != 2) {
            return;
        }

        // Read once so the null check and the call use the same holder.
        app.calendar.community.DynamicArticleViewHolder viewModel = this.viewModel;

		boolean viewModelJavaLangObjectNull = false;
		// viewModel != null
		viewModelJavaLangObjectNull = ((viewModel) != (null));

        if (viewModelJavaLangObjectNull) {
            // Both positions open the same link; a tap with no view model bound does nothing.
            viewModel.openLink();
        }


    }
}
