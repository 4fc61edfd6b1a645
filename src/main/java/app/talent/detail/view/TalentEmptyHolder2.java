/*
 * Placeholder row that only inflates its layout. It looks up no views and ignores the model passed
 * to setData.
 */
package app.talent.detail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.model.TalentDetailModel;

import app.base.adapter.holder.BaseViewHolder;

public class TalentEmptyHolder2 extends BaseViewHolder<TalentDetailModel> {
    public TalentEmptyHolder2(Context context, ViewGroup container) {
        super(context, container, R.layout.talent_empty_holder2);
    }

    @Override
    public void findView(View contentView) {
    }

    @Override
    public void setData(TalentDetailModel model) {

    }

}
