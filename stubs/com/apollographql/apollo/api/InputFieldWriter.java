// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

import java.io.IOException;

public interface InputFieldWriter {
    void writeString(String fieldName, String value) throws IOException;

    void writeInt(String fieldName, Integer value) throws IOException;

    void writeBoolean(String fieldName, Boolean value) throws IOException;

    void writeCustom(String fieldName, ScalarType scalarType, Object value) throws IOException;

    void writeObject(String fieldName, InputFieldMarshaller marshaller) throws IOException;
}
