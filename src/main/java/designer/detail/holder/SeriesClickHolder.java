/*
 * Renders the row that unfolds a series. A tap sets the bound series' unbind flag and asks the
 * hosting DesignerDetailActivity to refresh its list. DesignerListBuilder lists every goods item
 * of a series whose unbind flag is set.
 */
package designer.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.designer.DesignerDetailActivity;
import com.teldanex.icy.ui.page.designer.model.DesignerSeriesModel;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public final class SeriesClickHolder extends BaseViewHolder<DesignerSeriesModel> {
    public DesignerSeriesModel series;

    public SeriesClickHolder(Context context,
                             ViewGroup parent) {
        super(context, parent, R.layout.item_series_click_layout);
    }

    @Override
    public void findView(View itemView) {
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (series != null) {
                    // The flag lives on the shared series model, so it stays set for every later
                    // list build.
                    series.unbind = true;
                }
                Context context = mContext;
                // Refresh runs only when the holder's context is that activity; otherwise only the
                // flag changes.
                DesignerDetailActivity activity = context instanceof DesignerDetailActivity ? (DesignerDetailActivity) context : null;
                if (activity != null) {
                    activity.refreshList();
                }
            }
        });
    }

    @Override
    public void setData(DesignerSeriesModel data) {
        // Stored with no identity check; only the click handler reads it.
        series = data;
    }
}
