/*
 * Load-more holder whose arrow is turned 180 degrees, both when its views are found and before
 * each bind. It shows the same string for the loading and idle states, so only the arrow and
 * animations distinguish them.
 */
package media.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.media.model.OverScrollLoadMoreVhModel;

/**
 * 加载更多布局的ViewHolder
 */
public class OverScrollLoadMoreViewHolder extends LoadMoreViewHolder {

    public OverScrollLoadMoreViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.load_more);
    }

    @Override
    public void setData(final OverScrollLoadMoreVhModel loadMoreVhModel) {
        rotateArrow(180);

        super.setData(loadMoreVhModel);
    }

    @Override
    public void findView(View itemView) {
        super.findView(itemView);
        arrowView.setRotation(180);
    }

    @Override
    public void showLoadingState() {
        textView.setText(mContext.getString(R.string.load_more_text3));
    }

    @Override
    public void showIdleState() {
        textView.setText(mContext.getString(R.string.load_more_text3));
    }
}
