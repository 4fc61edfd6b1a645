/*
 * Shows a designer and their goods images in one horizontal list. findView builds the adapter once
 * and wires a DragTracker to an over-scroll decorator on that list. The tracker forwards drag
 * state to the adapter and, when a drag ends, opens the designer's avatar link. setData refills
 * that single adapter each time a new designer instance arrives.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.designer.adapter.DesignerListAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerModel;

import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;
import app.ui.drag.DragTracker;

import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

/**
 * 设计师及其商品图片列表
 */
public class DesignerListHolder extends BaseViewHolder<DesignerModel> {
    public DesignerListAdapter adapter;
    public DesignerModel designer;

    public DesignerListHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.designer_list_holder);
    }

    @Override
    public void findView(View convertView) {
        adapter = new DesignerListAdapter(mContext);
        RecyclerView imageRecyclerView = convertView.findViewById(R.id.images_lv);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        imageRecyclerView.setAdapter(adapter);

        // Adds over-scroll to the horizontal list; the DragTracker below is registered as both its
        // update listener and its state listener.
        me.everything.android.ui.overscroll.IOverScrollDecor scrollHost = me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(imageRecyclerView, 1);
        DragTracker dragTracker = new DragTracker(new DragTracker.DragCallback() {
            @Override
            public void onStateChanged(int state) {
                if (adapter != null) {
                    // Drag state is handed straight to the adapter's load-more status, so the
                    // adapter can reflect how far the drag has gone.
                    adapter.updateLoadMoreStatus(state);
                }
            }

            @Override
            public void onDragEnd() {
                // Reads the field when the drag ends, so a drag before the first bind opens
                // nothing.
                if (designer != null) {
                    DeepLinkRouter.openUri(designer.getAvatarLink(), mContext);
                }
            }
        });
        scrollHost.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
        scrollHost.setOverScrollStateListener((IOverScrollStateListener) dragTracker);
    }

    @Override
    public void setData(DesignerModel designer) {
        if (this.designer == designer) {
            return;
        }
        this.designer = designer;

        // Cleared first so a recycled holder keeps none of the previous designer's items; the
        // designer itself becomes the first item, followed by its goods images.
        adapter.clean();
        adapter.addData(this.designer);

        adapter.addData(designer.getGoodsImages());
        adapter.notifyDataSetChanged();
    }
}
