package shared.app.core.util;

import io.reactivex.disposables.Disposable;

/**
 * Ends Rx subscriptions held in fields that may be null or already ended.
 */
public class DisposableUtils {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void disposeQuietly(Disposable disposable) {
        dispose(disposable);
    }
}
