/*
 * Shows a fixed no-results tip in the shared search text layout.
 */
package app.goods.search.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;

import com.app.core.base.recycler.model.ListItem;
import app.base.adapter.holder.BaseViewHolder;

public class EmptySearchVH extends BaseViewHolder<ListItem> {
    public TextView emptyText;

    public EmptySearchVH(Context context, ViewGroup parent) {
        super(context, parent, com.teldanex.icy.R.layout.search_common_text_item);
    }

    @Override
    public void findView(View view) {
        emptyText = view.findViewById(R.id.common_text);
    }

    @Override
    public void setData(ListItem item) {
        // The bound item is ignored, so every type 24 row shows the same text.
        emptyText.setText("暂无搜索结果，你可能在找");
    }
}
