/*
 * Section title row: findView keeps the title TextView, and setData hands the item's text to
 * UIUtils.setTextOrHide.
 */
package app.talent.detail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.designer.model.DesignerTextItem;

public class TalentTitleHolder extends BaseViewHolder<DesignerTextItem> {

    public TextView titleText;

    public TalentTitleHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.layout_talent_title);
    }

    @Override
    public void setData(DesignerTextItem model) {
        // The text is passed as is. Any empty-text handling is left to setTextOrHide.
        UIUtils.setTextOrHide(this.titleText, model.getText());
    }

    @Override
    public void findView(View contentView) {
        this.titleText = (TextView) contentView.findViewById(R.id.title_text);
    }
}
