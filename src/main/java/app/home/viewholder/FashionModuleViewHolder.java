/*
 * Binds a full-span row showing only a FashionModule's title: findView looks up the title view,
 * and setData writes the title into it.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.base.adapter.holder.BaseViewHolder;

public final class FashionModuleViewHolder extends BaseViewHolder<FashionModule> {
    public TextView titleView;

    @Override
    public boolean getFullSpan() {
        // Always true, so the row reports itself as spanning the full width.
        return true;
    }

    public FashionModuleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.fashion_module_item_layout);
    }

    @Override
    public void setData(FashionModule data) {
        TextView textView = titleView;
        // The title is skipped without error when findView found no view under that id.
        if (textView != null) {
            textView.setText(data.getTitle());
        }
    }

    /**
     * get all child views according to itemView
     */
    @Override
    public void findView(View itemView) {
        titleView = (TextView) itemView.findViewById(R.id.home_tab_designer_title);
    }
}
