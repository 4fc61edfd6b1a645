/*
 * Disposes an RxJava Disposable only when it is non-null and not yet disposed.
 */
package app.media;

import io.reactivex.disposables.Disposable;

public class Disposables {

    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
