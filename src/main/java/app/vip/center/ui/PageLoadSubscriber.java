/*
 * Base page-load callback holding the current page number, which starts at 1. Its start and result
 * hooks are empty and its error hook only null-checks, so subclasses override them.
 */
package app.vip.center.ui;

import kotlin.jvm.internal.Intrinsics;

public class PageLoadSubscriber<T> implements PageLoadCallback<T> {

    public int page = 1;

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int p) {
        this.page = p;
    }


    public void onStart() {
    }

    public void onNext(T t) {
    }

    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}
