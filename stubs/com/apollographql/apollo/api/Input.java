// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

/**
 * A variable value and whether it is sent at all: an undefined input is left out of the request.
 */
public final class Input<V> {
    public final V value;
    public final boolean defined;

    private Input(V value, boolean defined) {
        this.value = value;
        this.defined = defined;
    }

    /** Defined only when value is not null. */
    public static <V> Input<V> optional(V value) {
        return value == null ? Input.<V>absent() : fromNullable(value);
    }

    /** Always defined, so a null value is sent as null. */
    public static <V> Input<V> fromNullable(V value) {
        return new Input<>(value, true);
    }

    public static <V> Input<V> absent() {
        return new Input<>(null, false);
    }
}
