/*
 * Shows one filter tag in the icon list and toggles it on tap. The tap flips the view's selected
 * state, copies it into the bound tag model, and calls the adapter's refreshTag with the position
 * captured at bind time; refreshTag informs the fragment and redraws the list.
 */
package app.tab.icon.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.icon.model.IconTagModel;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import app.tab.icon.adapter.IconListAdapter;

/**
 * 图标汇
 * 列表时候的Tag
 */
public class IconTagViewHolder extends BaseViewHolder<IconTagModel> {

    public TextView tagText;

    public IconTagModel tag;

    public IconListAdapter adapter;

    public IconTagViewHolder(Context context, ViewGroup parent, IconListAdapter adapter) {
        super(context, parent, R.layout.view_icon_tag_item);
        this.adapter = adapter;
    }

    @Override
    public void findView(View itemView) {
        tagText = (TextView) itemView.findViewById(R.id.tagText);
    }

    /**
     * Left empty: all binding happens in the two-argument overload, which the adapter calls.
     */
    @Override
    public void setData(IconTagModel iconTagModel) {

    }

    @Override
    public void setData(IconTagModel iconTagModel, int position) {
        tag = iconTagModel;

        // Selected state is read from the model on every bind, so a redraw shows whatever the
        // model holds then.
        tagText.setSelected(iconTagModel.selected);

        tagText.setText(iconTagModel.name);

        tagText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (tag == null) return;
                v.setSelected(!v.isSelected());

                tag.selected = v.isSelected();
                adapter.refreshTag(position);
            }
        });

    }
}
