package app.binding.adapters;

import d.g.a.i0.f.viewmodel.BasePresenter;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

public final class AutoDetachKt {
    /**
     * 管理Disposable的扩展
     *
     * @receiver Disposable
     * @param connector 主管
     */
    public static final Disposable autoDetach(Disposable $this$autoDetach, BasePresenter<?> connector) {
        // Both calls are skipped when connector is null; the same Disposable is returned either
        // way.
        if (connector != null) {
            connector.removeDisposed();
        }
        if (connector != null) {
            connector.setListener($this$autoDetach);
        }
        return $this$autoDetach;
    }

    /**
     * Subscribes with no handlers and passes the subscription to connector when present. The
     * return type is Object, but the value is always the Disposable.
     */
    public static final <T> Object autoDetachObservable(Observable<T> $this$autoDetach, BasePresenter<?> connector) {
        Disposable disposable = $this$autoDetach.subscribe();
        if (connector != null) {
            connector.setListener(disposable);
        }

        return disposable;
    }
}
