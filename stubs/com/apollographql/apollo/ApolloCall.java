// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-runtime), which the registry does not serve:
// only the members the app uses. Requests really go out over OkHttp and responses are parsed through
// the operation's generated ResponseFieldMapper.
package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

public interface ApolloCall<T> {
    void enqueue(Callback<T> callback);

    void cancel();

    abstract class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);
    }
}
