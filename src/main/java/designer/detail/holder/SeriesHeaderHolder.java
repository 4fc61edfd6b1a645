/*
 * Shows a series section header with its name and, only when non-empty, its description.
 */
package designer.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.designer.model.DesignerSeriesVHModel;

import app.base.adapter.holder.BaseViewHolder;

public final class SeriesHeaderHolder extends BaseViewHolder<DesignerSeriesVHModel> {
    public TextView nameView;
    public TextView descriptionView;

    public SeriesHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_series_layout);
    }

    @Override
    public void setData(DesignerSeriesVHModel data) {
        // Each view is written only if findView found it in the inflated layout.
        if (nameView != null) {
            nameView.setText(data.seriesName);
        }
        if (descriptionView != null) {
            descriptionView.setText(data.description);
        }
        if (descriptionView != null) {
            // An empty or null description hides its view; a reused holder shows it again for a
            // non-empty one.
            descriptionView.setVisibility(TextUtils.isEmpty(data.description) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void findView(View itemView) {
        nameView = itemView.findViewById(R.id.name_view);
        descriptionView = itemView.findViewById(R.id.description_view);
    }
}
