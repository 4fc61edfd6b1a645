// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

import java.util.List;

public interface ResponseReader {
    String readString(ResponseField field);

    Integer readInt(ResponseField field);

    Double readDouble(ResponseField field);

    Boolean readBoolean(ResponseField field);

    <T> T readObject(ResponseField field, ObjectReader<T> objectReader);

    <T> List<T> readList(ResponseField field, ListReader<T> listReader);

    <T> T readCustomType(ResponseField.CustomTypeField field);

    <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader);

    interface ObjectReader<T> {
        T read(ResponseReader reader);
    }

    interface ListReader<T> {
        T read(ListItemReader reader);
    }

    interface ConditionalTypeReader<T> {
        T read(String conditionalType, ResponseReader reader);
    }

    /**
     * List items can be read here only as strings, ints or objects; Apollo's ListItemReader also
     * reads doubles, booleans, custom scalars and nested lists.
     */
    interface ListItemReader {
        String readString();

        Integer readInt();

        <T> T readObject(ObjectReader<T> objectReader);
    }
}
