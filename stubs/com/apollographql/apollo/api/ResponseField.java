// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-api), which the registry does not serve:
// only the members the app's generated GraphQL classes use.
package com.apollographql.apollo.api;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One field of a selection set: its kind, the key it has in the response JSON (responseName) and,
 * for fragments, the type names it applies to.
 */
public class ResponseField {
    private final Type type;
    private final String responseName;
    private final String fieldName;
    private final Map<String, Object> arguments;
    private final boolean optional;
    private final List<Condition> conditions;
    private final List<String> typeConditions;

    ResponseField(Type type, String responseName, String fieldName, Map<String, Object> arguments,
                  boolean optional, List<Condition> conditions, List<String> typeConditions) {
        this.type = type;
        this.responseName = responseName;
        this.fieldName = fieldName;
        this.arguments = arguments != null ? Collections.unmodifiableMap(arguments) : Collections.<String, Object>emptyMap();
        this.optional = optional;
        // Both this conditions list and the typeConditions list below are kept exactly as passed,
        // not wrapped read-only, so a caller that later changes its list also changes this field;
        // Apollo wraps conditions in an unmodifiable list, as is done here for arguments.
        this.conditions = conditions != null ? conditions : Collections.<Condition>emptyList();
        this.typeConditions = typeConditions != null ? typeConditions : Collections.<String>emptyList();
    }

    public static ResponseField forString(String responseName, String fieldName, Map<String, Object> arguments,
                                          boolean optional, List<Condition> conditions) {
        return new ResponseField(Type.STRING, responseName, fieldName, arguments, optional, conditions, null);
    }

    public static ResponseField forInt(String responseName, String fieldName, Map<String, Object> arguments,
                                       boolean optional, List<Condition> conditions) {
        return new ResponseField(Type.INT, responseName, fieldName, arguments, optional, conditions, null);
    }

    public static ResponseField forDouble(String responseName, String fieldName, Map<String, Object> arguments,
                                          boolean optional, List<Condition> conditions) {
        return new ResponseField(Type.DOUBLE, responseName, fieldName, arguments, optional, conditions, null);
    }

    public static ResponseField forBoolean(String responseName, String fieldName, Map<String, Object> arguments,
                                           boolean optional, List<Condition> conditions) {
        return new ResponseField(Type.BOOLEAN, responseName, fieldName, arguments, optional, conditions, null);
    }

    public static ResponseField forObject(String responseName, String fieldName, Map<String, Object> arguments,
                                          boolean optional, List<Condition> conditions) {
        return new ResponseField(Type.OBJECT, responseName, fieldName, arguments, optional, conditions, null);
    }

    public static ResponseField forList(String responseName, String fieldName, Map<String, Object> arguments,
                                        boolean optional, List<Condition> conditions) {
        return new ResponseField(Type.LIST, responseName, fieldName, arguments, optional, conditions, null);
    }

    public static CustomTypeField forCustomType(String responseName, String fieldName, Map<String, Object> arguments,
                                                boolean optional, ScalarType scalarType, List<Condition> conditions) {
        return new CustomTypeField(responseName, fieldName, arguments, optional, scalarType, conditions);
    }

    /** A named fragment spread: read whatever the object's __typename is. */
    public static ResponseField forFragment(String responseName, String fieldName, List<String> typeConditions) {
        return new ResponseField(Type.FRAGMENT, responseName, fieldName, null, false, null, typeConditions);
    }

    /** An inline fragment: read only when the object's __typename is one of typeConditions. */
    public static ResponseField forInlineFragment(String responseName, String fieldName, List<String> typeConditions) {
        return new ResponseField(Type.INLINE_FRAGMENT, responseName, fieldName, null, false, null, typeConditions);
    }

    public Type type() {
        return type;
    }

    public String responseName() {
        return responseName;
    }

    public String fieldName() {
        return fieldName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public boolean optional() {
        return optional;
    }

    public List<Condition> conditions() {
        return conditions;
    }

    public List<String> typeConditions() {
        return typeConditions;
    }

    public enum Type {
        STRING, INT, DOUBLE, BOOLEAN, OBJECT, LIST, CUSTOM, FRAGMENT, INLINE_FRAGMENT
    }

    /** A @skip/@include condition; the app's documents have none. */
    public static class Condition {
    }

    public static final class CustomTypeField extends ResponseField {
        private final ScalarType scalarType;

        CustomTypeField(String responseName, String fieldName, Map<String, Object> arguments, boolean optional,
                        ScalarType scalarType, List<Condition> conditions) {
            super(Type.CUSTOM, responseName, fieldName, arguments, optional, conditions, null);
            this.scalarType = scalarType;
        }

        public ScalarType scalarType() {
            return scalarType;
        }
    }
}
