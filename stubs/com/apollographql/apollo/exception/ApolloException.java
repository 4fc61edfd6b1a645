// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-runtime), which the registry does not serve:
// only the members the app uses. Requests really go out over OkHttp and responses are parsed through
// the operation's generated ResponseFieldMapper.
package com.apollographql.apollo.exception;

public class ApolloException extends Exception {
    public ApolloException(String message) {
        super(message);
    }

    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
