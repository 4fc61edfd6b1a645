/*
 * Binds a header row model to one title text view in a recycled list row, inflating the row layout
 * in the constructor and caching the view in findView before setData runs.
 */
package app.icon.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;

import app.base.adapter.holder.BaseViewHolder;
import app.ui.icon.items.HeaderItemModel;

public class IconSuitTitleHolder extends BaseViewHolder<HeaderItemModel> {
    public TextView titleView;

    public IconSuitTitleHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_icon_suit_title);
    }

    @Override
    public void findView(View view) {
        // The cast assumes the layout's txt_title view is a TextView, and setData depends on this
        // field having been set first.
        this.titleView = (TextView) view.findViewById(R.id.txt_title);
    }

    @Override
    public void setData(HeaderItemModel headerItemModel) {
        // A null or empty title clears the text view, so it never keeps text from a previous row.
        if (!TextUtils.isEmpty(headerItemModel.getTitle())) {
            this.titleView.setText(headerItemModel.getTitle());
        } else {
            this.titleView.setText("");
        }
    }
}
