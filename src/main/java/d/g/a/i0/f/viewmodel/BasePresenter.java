/*
 * Keeps a presenter's view reference and its Rx subscriptions from attach to detach. attach stores
 * the view and replays a saved bundle through onRestoreState; setListener collects each
 * subscription; detach disposes them all and drops the view. The view helpers check isViewDetached
 * first, which treats the presenter as detached once the view is null or has no activity, so
 * callbacks arriving after detach do nothing.
 */
package d.g.a.i0.f.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import d.g.a.i0.f.view.LoadingView;

import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

public abstract class BasePresenter<V extends LoadingView> extends BaseObservable implements PresenterLifecycle<V>, Disposable {
    public V view;

    /**
     * Subscriptions added by setListener; dispose empties it.
     */
    public List<Disposable> disposables = new LinkedList<>();

    @Override
    public void onCreate(@NonNull Bundle state) {
    }

    @Override
    @CallSuper
    public void attach(V view, @Nullable Bundle savedInstanceState) {
        this.view = view;

        // Restore runs only after the view is set, so onRestoreState may use getView.
        if (savedInstanceState != null) onRestoreState(savedInstanceState);
    }

    /**
     * The MVP screens' attach. The activity is not kept: getActivity reads it from the view.
     */
    public void attach(Context context, V view) {
        // Passes a null bundle, so onRestoreState is not called here.
        attach(view, null);
    }

    public void onRestoreState(@NonNull Bundle savedInstanceState) {
    }

    /**
     * The page's state save; what is put here comes back through onRestoreState.
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * The retry button of the request-bad view.
     */
    public void onRetry() {
    }

    @Override
    @CallSuper
    public void detach() {
        // Disposes every subscription, whether or not the host activity is still there, and then
        // clears the view.
        dispose();
        view = null;
    }

    @Override
    public void onDestroy() {

    }

    public void setListener(Disposable dispose) {
        disposables.add(dispose);
    }

    /**
     * 关闭加载框
     */
    public void dismissLoadingDialog() {
        if (isViewDetached()) {
            return;
        }
        getView().dismissLoadingDialog();
    }

    /**
     * 显示请求坏页面
     *
     * @param canTry
     */
    public void showRequestBadView(boolean canTry) {
        if (isViewDetached()) {
            return;
        }
        getView().showRequestBadView(canTry);
    }

    public void hideLoading() {
        if (isViewDetached()) {
            return;
        }
        getView().showLoadingDialog(false);
    }

    public boolean isViewDetached() {
        return isDisposed();
    }

    @Override
    public boolean isDisposed() {
        // Reports the view's state, not the subscriptions': after dispose it stays false while a
        // view with an activity is attached.
        return view == null || getActivity() == null;
    }

    @Override
    public void dispose() {
        if (disposables.isEmpty()) {
            return;
        }

        for (Disposable disposable : disposables) {
            // Entries that are already disposed are skipped rather than disposed twice.
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        disposables.clear();
    }

    public void removeDisposed() {
        if (disposables.isEmpty()) {
            return;
        }
        // Only the most recently added subscription is checked; earlier disposed ones stay in the
        // list until dispose.
        Disposable disposable = disposables.get(disposables.size() - 1);
        if (disposable.isDisposed()) {
            disposables.remove(disposable);
        }
    }

    @Nullable
    public Activity getActivity() {
        // A Fragment view yields its host activity, which is null while the fragment is not
        // attached to one; any other view is cast to Activity.
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        } else {
            return (Activity) view;
        }
    }

    public final V getView() {
        return view;
    }

    /**
     * The MVP presenters' name for getView.
     */
    public final V getMvpView() {
        return view;
    }
}
