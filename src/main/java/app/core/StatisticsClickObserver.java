package app.core;

import com.google.gson.JsonElement;

import app.media.Logger2;

import g.a.z.b_2;

import i.o.c.Intrinsics;

/**
 * Response values are discarded, and failures are only logged under the ICYStatisticsController
 * tag, never passed on.
 */
public final class StatisticsClickObserver extends b_2<JsonElement> {
    @Override
    public void onNext(JsonElement element) {
        Intrinsics.b(element, "t");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.b(e, "e");
        Logger2.error("ICYStatisticsController", e);
    }

    @Override
    public void onComplete() {
    }
}
