/*
 * Receives the reply of a statistics click request, ignores its content and logs any error under a
 * fixed tag.
 */
package app.core;

import com.google.gson.JsonElement;

import app.media.Logger2;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsClickObserver extends DisposableObserver<JsonElement> {
    @Override
    public void onNext(JsonElement element) {
        // Only rejects a null element; the reply itself is discarded.
        Intrinsics.checkParameterIsNotNull(element, "t");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        Logger2.error("ICYStatisticsController", e);
    }

    @Override
    public void onComplete() {
    }
}
