package app.binding.adapters;

import d.g.a.i0.f.viewmodel.BasePresenter;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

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
     * Subscribes, ignoring emitted items and errors, and passes the subscription to connector when present. The
     * return type is Object, but the value is always the Disposable.
     */
    public static final <T> Object autoDetachObservable(Observable<T> $this$autoDetach, BasePresenter<?> connector) {
        Disposable disposable = $this$autoDetach.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        if (connector != null) {
            connector.setListener(disposable);
        }

        return disposable;
    }
}
