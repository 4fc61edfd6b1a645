/*
 * Hands all binding work for a footer row to its one included layout: mapBindings finds the root
 * and the include once, and rebinds, pending checks and passes are all forwarded to that include's
 * binding.
 */
package app.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldanex.icy.R;

import app.calendar.community.VideoDynamicItem;
import app.databinding.ItemContainerBinding;
import app.databinding.LoadingBinding;

/**
 * Binding of layout/new_community_video_bottom, the video post's footer row that VideoDynamicItem
 * binds: the root is the container, slot 1 the included post footer (collect, comment, share).
 */
public class CommunityVideoBottomBinding extends ItemContainerBinding {
    /**
     * Two slots; the entry at index 0 records that the root view holds one include, whose binding
     * lands at index 1.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(2);

    static {
        INCLUDES.setIncludes(0, new String[] {"include_item_community_foot"}, new int[] {1}, new int[] {R.layout.include_item_community_foot});
    }

    public CommunityVideoBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private CommunityVideoBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the mapBindings order. Zero local fields, so no observable is watched.
        super(bindingComponent, root, 0, (LoadingBinding) bindings[1], (LinearLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the include's state counts, so setting the view model never makes this binding
        // pending.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 37 is the view model: VideoDynamicItem sets the footer's views itself
        if (variableId == 37) {
            // The model is stored only; no rebind is requested.
            mViewModel = (VideoDynamicItem) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the include's pending bindings within this same pass.
        executeBindingsOn(header);
    }
}
