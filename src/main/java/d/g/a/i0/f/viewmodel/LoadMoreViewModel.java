/*
 * Shows the load-more footer: exactly one of the no-more, loading and normal parts is visible for
 * the current LoadMoreStatus state, and the others are gone.
 */
package d.g.a.i0.f.viewmodel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.databinding.ProgressStatusBinding;

import app.loadmore.state.LoadMoreStatus;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

public class LoadMoreViewModel extends BaseViewModel<ProgressStatusBinding, LoadMoreStatus>{

    public LoadMoreStatus loadMoreModel;

    /**
     * Valid only after setData, since loadMoreModel starts null.
     */
    public int getNoMoreVisibility() {
        return loadMoreModel.getState() == RecyclerLoadMoreAdapter.STATE.NO_MORE ? View.VISIBLE : View.GONE;
    }

    public int getLoadingVisibility() {
        return loadMoreModel.getState() == RecyclerLoadMoreAdapter.STATE.LOADING ? View.VISIBLE : View.GONE;
    }

    public int getNormalVisibility() {
        return loadMoreModel.getState() == RecyclerLoadMoreAdapter.STATE.NORMAL ? View.VISIBLE : View.GONE;
    }


    @Override
    @CallSuper
    public void setData(@NonNull LoadMoreStatus data, int position) {
        loadMoreModel = data;

        // notifyChange makes the binding re-read all three visibility getters, and
        // executePendingBindings applies them at once rather than later.
        notifyChange();
        executePendingBindings();
    }
}
