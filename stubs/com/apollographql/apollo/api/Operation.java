// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.Map;

public interface Operation<D extends Operation.Data, T, V extends Operation.Variables> {
    Variables EMPTY_VARIABLES = new Variables();

    String queryDocument();

    V variables();

    ResponseFieldMapper<D> responseFieldMapper();

    T wrapData(D data);

    OperationName name();

    String operationId();

    interface Data {
        ResponseFieldMarshaller marshaller();
    }

    class Variables {
        protected Variables() {
        }

        public Map<String, Object> valueMap() {
            return Collections.emptyMap();
        }

        public InputFieldMarshaller marshaller() {
            return writer -> {
            };
        }
    }
}
