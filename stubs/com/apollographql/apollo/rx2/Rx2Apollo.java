// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-runtime), which the registry does not serve:
// only the members the app uses. Requests really go out over OkHttp and responses are parsed through
// the operation's generated ResponseFieldMapper.
package com.apollographql.apollo.rx2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.Observable;

public final class Rx2Apollo {
    private Rx2Apollo() {
    }

    /**
     * Runs the call when subscribed, emits its one response and completes; disposing cancels it.
     */
    public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
        return Observable.create(emitter -> {
            emitter.setCancellable(call::cancel);
            call.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            });
        });
    }
}
