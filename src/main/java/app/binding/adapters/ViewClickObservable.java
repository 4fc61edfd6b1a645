/*
 * Turns a view's clicks into an RxJava source: the constructor installs the click listener at
 * once, and subscribe stores the emitter it forwards clicks to.
 */
package app.binding.adapters;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ViewClickObservable implements ObservableOnSubscribe<View> {

    /**
     * Null until subscribe runs; a later subscription replaces it.
     */
    public ObservableEmitter<View> emitter;

    public ViewClickObservable(View view) {

        view.setOnClickListener(v -> {
            // Clicks that come before a subscription are dropped.
            if (emitter != null) {
                emitter.onNext(v);
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter<View> emitter) {

        this.emitter = emitter;
    }
}
