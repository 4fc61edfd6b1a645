package com.teldanex.icy.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The custom scalars of the GraphQL schema the queries use; ID is carried as a String.
 */
public enum CustomType implements ScalarType {
    ID {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public Class javaType() {
            return String.class;
        }
    }
}
