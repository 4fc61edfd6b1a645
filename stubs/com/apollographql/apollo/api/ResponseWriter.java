// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

import java.util.List;

public interface ResponseWriter {
    void writeString(ResponseField field, String value);

    void writeInt(ResponseField field, Integer value);

    void writeDouble(ResponseField field, Double value);

    void writeBoolean(ResponseField field, Boolean value);

    void writeCustom(ResponseField.CustomTypeField field, Object value);

    void writeObject(ResponseField field, ResponseFieldMarshaller marshaller);

    void writeList(ResponseField field, List values, ListWriter listWriter);

    interface ListWriter {
        void write(List items, ListItemWriter listItemWriter);
    }

    interface ListItemWriter {
        void writeString(String value);

        void writeInt(Integer value);

        void writeObject(ResponseFieldMarshaller marshaller);
    }
}
