package com.teldanex.icy.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The GraphQL custom scalars the app's queries use.
 */
public enum CustomType implements ScalarType {
    ID {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    }
}
