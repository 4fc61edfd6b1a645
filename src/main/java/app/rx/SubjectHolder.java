/*
 * Gives each subclass instance one PublishSubject: emit pushes values into it, and asObservable
 * exposes it to subscribers.
 */
package app.rx;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubjectHolder<T> {
    public final PublishSubject<T> subject;

    public SubjectHolder() {
        PublishSubject<T> created = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(created, "PublishSubject.create()");
        this.subject = created;
    }

    /**
     * A PublishSubject delivers only to current subscribers, so values emitted before a
     * subscription are not replayed.
     */
    public final void emit(T value) {
        this.subject.onNext(value);
    }

    public final Observable<T> asObservable() {
        PublishSubject<T> subject = this.subject;
        return subject;
    }
}
