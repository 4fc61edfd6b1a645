// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

public interface InputType {
    InputFieldMarshaller marshaller();
}
