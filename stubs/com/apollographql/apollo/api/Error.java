// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

/**
 * One entry of the response's "errors" list.
 */
public final class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }
}
