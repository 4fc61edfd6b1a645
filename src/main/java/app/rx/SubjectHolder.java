package app.rx;

import g.a.c0.a_2;
import g.a.j_2;

import i.o.c.i_2;

public abstract class SubjectHolder<T> {
    public final a_2<T> subject;

    public SubjectHolder() {
        // Each holder creates its own subject here, so values emitted through one holder never
        // reach another holder's subscribers.
        a_2<T> created = a_2.g();
        i_2.a(created, "PublishSubject.create()");
        this.subject = created;
    }

    public final void emit(T value) {
        this.subject.onNext(value);
    }

    /**
     * Returns the held subject object itself rather than a copy, so every later emit() call feeds
     * whatever was returned.
     */
    public final j_2<T> asObservable() {
        a_2<T> subject = this.subject;
        return subject;
    }
}
