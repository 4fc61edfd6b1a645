// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api.internal;

public final class QueryDocumentMinifier {
    private QueryDocumentMinifier() {
    }

    /** Folds every run of white space into one space, as the documents are sent. */
    public static String minify(String queryDocument) {
        return queryDocument.replaceAll("\\s *(?=\\s)", "");
    }
}
