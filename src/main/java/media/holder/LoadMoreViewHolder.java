package media.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.media.model.OverScrollLoadMoreVhModel;

import app.base.adapter.holder.BaseViewHolder;
import app.core.base.recycler.loadmore.LoadMoreState;

/**
 * Footer row of a load-more list: an arrow and a text showing the state of its model (0 more can
 * load, 1 loading, 2 no more data, 3 at rest: no text, as lists that don't page and emptied lists
 * keep it). A state set while the arrow turns is shown once the turn ends.
 */
public class LoadMoreViewHolder extends BaseViewHolder<OverScrollLoadMoreVhModel> {

    public ImageView arrowView;
    public TextView textView;
    public OverScrollLoadMoreVhModel loadModel;
    public boolean animating;

    public LoadMoreViewHolder(Context context, ViewGroup parent) {
        this(context, parent, R.layout.load_more);
    }

    public LoadMoreViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
        isHeaderOrFooter = true;
    }

    @Override
    public void findView(View itemView) {
        arrowView = itemView.findViewById(R.id.load_more_arrow);
        textView = itemView.findViewById(R.id.load_more_text);
    }

    @Override
    public void setData(OverScrollLoadMoreVhModel data) {
        loadModel = data;
        boolean enabled = !(data instanceof LoadMoreState) || ((LoadMoreState) data).enabled;
        itemView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        reloadState(this);
    }

    public void setLoadState(int state) {
        if (loadModel == null) {
            loadModel = new OverScrollLoadMoreVhModel();
        }
        loadModel.setState(state);
        reloadState(this);
    }

    /**
     * Turns the arrow to the given angle; the state is shown again when the turn ends.
     */
    public void rotateArrow(float degrees) {
        if (arrowView == null || arrowView.getRotation() == degrees) {
            return;
        }
        OverScrollLoadMoreVhModel started = new OverScrollLoadMoreVhModel();
        started.setState(loadModel == null ? 0 : loadModel.getState());
        animating = true;
        arrowView.animate().rotation(degrees).setDuration(200)
                .setListener(new LoadMoreAnimatorListener(this, started)).start();
    }

    public static void reloadState(LoadMoreViewHolder holder) {
        if (holder.animating || holder.loadModel == null) {
            return;
        }
        switch (holder.loadModel.getState()) {
            case 1:
                holder.showLoadingState();
                break;
            case 2:
                holder.showNoMoreState();
                break;
            case 3:
                holder.showRestingState();
                break;
            default:
                holder.showIdleState();
                break;
        }
    }

    public void showLoadingState() {
        String text = loadModel instanceof LoadMoreState ? ((LoadMoreState) loadModel).loadingText : null;
        textView.setText(text != null ? text : mContext.getString(R.string.text_loading));
    }

    public void showIdleState() {
        textView.setText(mContext.getString(R.string.recycler_load_more));
    }

    public void showNoMoreState() {
        textView.setText(mContext.getString(R.string.recycler_no_more));
    }

    public void showRestingState() {
        textView.setText(null);
    }
}
