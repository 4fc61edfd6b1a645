/*
 * Sets the section label in the discussion detail list from a TitleModel, choosing between a fixed
 * hint and a comment heading.
 */
package app.discussion.detail.binder;

import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.TitleModel;

import app.databinding.ItemBadgeBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

public final class TitleBinder extends BaseViewModel<ItemBadgeBinding, TitleModel> {
    @Override
    public void setData(TitleModel model, int position) {
        TextView label = binding.label;
        // item type 1 is the header title, otherwise the comment title with its count
        if (model.itemType == 1) {
            label.setText(context.getString(R.string.discussion_detail_hint));
        } else {
            // A zero or negative count drops the suffix, while a count of 5 gives the comment
            // string followed by (5).
            if (model.getCount() > 0) {
                label.setText(context.getString(R.string.discussion_detail_comment) + "(" + model.getCount() + ")");
            } else {
                label.setText(context.getString(R.string.discussion_detail_comment));
            }
        }
    }
}
