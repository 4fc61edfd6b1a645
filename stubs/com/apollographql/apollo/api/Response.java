// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.List;

/**
 * A parsed GraphQL response: the operation's data (null when the server sent none) and its errors.
 */
public final class Response<T> {
    private final Operation operation;
    private final T data;
    private final List<Error> errors;

    public Response(Operation operation, T data, List<Error> errors) {
        this.operation = operation;
        this.data = data;
        this.errors = errors != null ? errors : Collections.<Error>emptyList();
    }

    public Operation operation() {
        return operation;
    }

    public T data() {
        return data;
    }

    public List<Error> errors() {
        return errors;
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }
}
