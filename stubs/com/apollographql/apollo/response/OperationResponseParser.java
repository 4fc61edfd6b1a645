// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-runtime), which the registry does not serve:
// only the members the app uses. Requests really go out over OkHttp and responses are parsed through
// the operation's generated ResponseFieldMapper.
package com.apollographql.apollo.response;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a GraphQL response body ({"data": ..., "errors": [{"message": ...}]}) into a Response:
 * "data" is read field by field through the operation's ResponseFieldMapper.
 */
public final class OperationResponseParser<D extends Operation.Data, W> {
    private final Operation<D, W, ?> operation;

    public OperationResponseParser(Operation<D, W, ?> operation) {
        this.operation = operation;
    }

    @SuppressWarnings("unchecked")
    public Response<W> parse(String body) {
        Map<String, Object> json = (Map<String, Object>) toJava(JsonParser.parseString(body));
        W data = null;
        Object dataJson = json.get("data");
        if (dataJson instanceof Map) {
            data = operation.wrapData(operation.responseFieldMapper().map(new MapReader((Map<String, Object>) dataJson)));
        }
        List<Error> errors = new ArrayList<>();
        Object errorsJson = json.get("errors");
        if (errorsJson instanceof List) {
            for (Object error : (List<Object>) errorsJson) {
                // Only "message" is kept from each error entry, and an entry that is not a JSON
                // object gives an Error with a null message; Apollo's own parser also reads each
                // error's locations and other attributes.
                Object message = error instanceof Map ? ((Map<String, Object>) error).get("message") : null;
                errors.add(new Error(message != null ? message.toString() : null));
            }
        }
        return new Response<>(operation, data, errors);
    }

    /** JSON objects become maps, arrays lists, numbers Numbers and strings Strings. */
    private static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toJava(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        return primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
    }

    /** Reads the fields of one JSON object by their response names. */
    @SuppressWarnings("unchecked")
    private static final class MapReader implements ResponseReader {
        private final Map<String, Object> object;

        MapReader(Map<String, Object> object) {
            this.object = object;
        }

        @Override
        public String readString(ResponseField field) {
            Object value = object.get(field.responseName());
            return value != null ? value.toString() : null;
        }

        @Override
        public Integer readInt(ResponseField field) {
            Number value = (Number) object.get(field.responseName());
            return value != null ? value.intValue() : null;
        }

        @Override
        public Double readDouble(ResponseField field) {
            Number value = (Number) object.get(field.responseName());
            return value != null ? value.doubleValue() : null;
        }

        @Override
        public Boolean readBoolean(ResponseField field) {
            return (Boolean) object.get(field.responseName());
        }

        @Override
        public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
            Object value = object.get(field.responseName());
            return value != null ? objectReader.read(new MapReader((Map<String, Object>) value)) : null;
        }

        @Override
        public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
            List<Object> values = (List<Object>) object.get(field.responseName());
            if (values == null) {
                return null;
            }
            List<T> result = new ArrayList<>(values.size());
            for (Object value : values) {
                result.add(value != null ? listReader.read(new ItemReader(value)) : null);
            }
            return result;
        }

        /** Custom scalars mapped to String (ID) come back as text even when sent as numbers. */
        @Override
        public <T> T readCustomType(ResponseField.CustomTypeField field) {
            // A scalar mapped to any type other than String comes back as the raw parsed JSON
            // value (a Number, Boolean, String, Map or List) with no adapter applied, unlike
            // Apollo, which decodes each custom scalar through the CustomTypeAdapter registered
            // for it.
            Object value = object.get(field.responseName());
            if (value != null && field.scalarType().javaType() == String.class) {
                value = value.toString();
            }
            return (T) value;
        }

        /**
         * The value of the field (__typename) picks the fragment: an inline fragment is read only
         * for the types it names, a fragment spread for any type.
         */
        @Override
        public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
            String typeName = readString(field);
            if (typeName == null) {
                return null;
            }
            if (field.type() == ResponseField.Type.INLINE_FRAGMENT && !field.typeConditions().contains(typeName)) {
                return null;
            }
            return conditionalTypeReader.read(typeName, this);
        }
    }

    private static final class ItemReader implements ResponseReader.ListItemReader {
        private final Object value;

        ItemReader(Object value) {
            this.value = value;
        }

        @Override
        public String readString() {
            return value.toString();
        }

        @Override
        public Integer readInt() {
            return ((Number) value).intValue();
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T readObject(ResponseReader.ObjectReader<T> objectReader) {
            return objectReader.read(new MapReader((Map<String, Object>) value));
        }
    }
}
