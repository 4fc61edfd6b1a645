/*
 * Shows the placeholder message for a talent tab that has no content, picking the text from the
 * empty model's type.
 */
package app.talent.detail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.model.TalentDetailNewEmptyModel;

import app.base.adapter.holder.BaseViewHolder;

public class TalentEmptyHolder extends BaseViewHolder<TalentDetailNewEmptyModel> {

    public TextView emptyText;

    public TalentEmptyHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.talent_empty_holder);
    }

    @Override
    public void setData(TalentDetailNewEmptyModel model) {
        // Only types 0, 1 and 2 have a message; any other type leaves whatever text the view
        // already held, such as the layout default or a previous bind.
        if (model.getType() == 0) {
            emptyText.setText("该ICON还未发布内容");
        } else if (model.getType() == 1) {
            emptyText.setText("该ICON还未发布搭配");
        } else if (model.getType() == 2) {
            emptyText.setText("该ICON还未发布文章");
        }
    }

    @Override
    public void findView(View view) {
        emptyText = (TextView) view.findViewById(R.id.empty_text);
    }
}
