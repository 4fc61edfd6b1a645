/*
 * Fills a full-width blank gap in the list whose height in dp and background color resource both
 * come from the bound model.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerSpaceVHModel;

import app.base.adapter.holder.BaseViewHolder;
import app.util.ScreenUtils;

//占位空间
public class DesignerSpaceHolder extends BaseViewHolder<DesignerSpaceVHModel> {

    public DesignerSpaceHolder(Context context, ViewGroup parent){
        super(context, parent, R.layout.adapter_designer_space);
    }

    @Override
    public boolean getFullSpan() {
        return true;
    }

    @Override
    public void findView(View itemView) {

    }

    @Override
    public void setData(DesignerSpaceVHModel data) {
        // The model's value is in dp and is converted to pixels: a space of 10 becomes dpToPx(10).
        // The height is written into the existing layout params object.
        itemView.getLayoutParams().height = ScreenUtils.dpToPx(data.getSpace());
        // getColor here gets a color resource id, not a packed color value.
        itemView.setBackgroundColor(mContext.getResources().getColor(data.getColor()));
    }

}
