/*
 * Deserializes JSON into one of several subclasses of a target class, chosen by the value of a
 * type field. The Builder collects a type key, string-keyed and integer-keyed class registrations
 * and the target class. build() then creates a lenient Gson with PolymorphicAdapter registered for
 * the target class. PolymorphicAdapter tries the numeric id first, then the string value, and
 * otherwise parses as the plain target class. When the field is missing, it reuses the typeValue
 * last recorded by ObjectAdapter, so that field carries state from one parse to the next.
 */
package app.api;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 此处实现了Gson对多态类型反序列化的处理
 */
public class ResponseParser<T> implements RequestSender {

    private Gson gson;
    /**
     * Created on the first getLazyGson call; it registers only PolymorphicAdapter, so parsing
     * targetType with it does not re-enter ObjectAdapter.
     */
    private Gson lazyGson;
    private Builder<T> builder;

    /**
     * Registrations by string type value, consulted after the numeric map.
     */
    private HashMap<String, Class<? extends T>> classesByKey = new HashMap<>();
    /**
     * Registrations by integer id, checked first when the type field is a JSON number.
     */
    private SparseArray<Class<? extends T>> classesById = new SparseArray<>();

    private Class<T> targetClass;
    private Type targetType;

    private String typeKey;
    /**
     * Last type value seen by ObjectAdapter; PolymorphicAdapter reads it for objects that lack the
     * type field.
     */
    private String typeValue;

    @Override
    public <V> V request(String methodName, Class<V> clazz) {
        V response;
        try {
            // The methodName argument is parsed as the JSON text itself, and any exception reaches
            // the caller unchanged.
            response = gson.fromJson(methodName, clazz);
        } catch (Exception e) {
            throw e;
        }
        return response;
    }

    public static class Builder<T> {
        /**
         * Each Builder owns one parser and writes its fields directly; build() returns that same
         * instance.
         */
        private ResponseParser<T> parser = new ResponseParser<>();

        private PolymorphicAdapter adapter;

        public Builder() {
            parser.builder = this;
        }

        public Builder<T> setTypeKey(String typeKey) {
            parser.typeKey = typeKey;
            return this;
        }

        private PolymorphicAdapter getAdapter() {
            return adapter;
        }

        /**
         * 注册一个class
         */
        public Builder<T> registerClass(String typeValue, Class<? extends T> clazz) {
            parser.classesByKey.put(typeValue, clazz);
            return this;
        }

        public Builder<T> registerClassById(Integer typeId, Class<? extends T> clazz) {
            parser.classesById.put(typeId, clazz);
            return this;
        }

        /**
         * 设置目标类型
         */
        public Builder<T> setTargetClass(Class<T> targetClass) {
            parser.targetClass = targetClass;
            return this;
        }

        /**
         * 构建结果
         */
        public ResponseParser<T> build() {

            // Kept on the builder so getLazyGson can register the same adapter later.
            adapter = new PolymorphicAdapter(parser);

            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            //必须设置
            if (parser.targetClass != null) {
                // build() throws unless setTargetClass was called before it.
                builder.registerTypeAdapter(parser.targetClass, adapter);
            } else {
                throw new IllegalStateException("targetClass can not be Null: ");
            }

            //设置了targetType时注册其适配器
            if (parser.targetType != null) {
                builder.registerTypeAdapter(parser.targetType, new ObjectAdapter(this.parser));
            }
            parser.gson = builder.create();
            return parser;
        }

        private String asTypeValue(JsonElement typeElement) {
            // A JSON null type field becomes an empty string, so it is looked up like any other
            // key.
            return typeElement.isJsonNull() ? "" : typeElement.getAsString();
        }

        private boolean hasClassForKey(String typeValue) {
            return parser.classesByKey.containsKey(typeValue);
        }

        private boolean hasClassForId(int typeId) {
            // SparseArray.get returns null for an absent key, so null means the id is not
            // registered.
            return parser.classesById.get(typeId) != null;
        }

        /**
         * 解析完成
         */
        public void onParsed(T t, String typeValue) {

        }

        // Object的转化
        public void onParsedObject(Object t, String value) {
        }


        /**
         * 按typeKey记录typeValue并解析为targetType的适配器
         */
        private class ObjectAdapter implements JsonDeserializer<Object> {
            private final ResponseParser parser;

            public ObjectAdapter(ResponseParser parser) {
                this.parser = parser;
            }

            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                Gson lazyGson = parser.getLazyGson();

                // The cast requires a JSON object; an array or primitive throws
                // ClassCastException.
                JsonObject jsonObject = (JsonObject) json;
                String typeValue = null;
                if (jsonObject.has(parser.typeKey)) {
                    JsonElement typeElement = jsonObject.get(parser.typeKey);
                    typeValue = asTypeValue(typeElement);
                    // Recording the value lets nested targetClass objects without a type field
                    // reuse it in PolymorphicAdapter.
                    parser.setTypeValue(typeValue);
                }

                // typeValue stays null when the key is absent, and the result is then null unless
                // null itself was registered.
                if (hasClassForKey(typeValue)) {
                    // Uses lazyGson rather than gson so this adapter is not called again for
                    // targetType.
                    Object result = lazyGson.fromJson(json, parser.targetType);
                    onParsedObject(result, typeValue);
                    return result;
                }
                return null;
            }
        }

        private class PolymorphicAdapter implements JsonDeserializer<T> {

            private final ResponseParser<T> parser;

            public PolymorphicAdapter(ResponseParser<T> parser) {
                this.parser = parser;
            }

            @Override
            public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                Gson gson = parser.getGson();

                JsonObject jsonObject = (JsonObject) json;
                //获取json中的type字段
                JsonElement typeElement = jsonObject.get(parser.typeKey);
                // Example: with typeKey "kind", an object lacking "kind" after "video" was
                // recorded is parsed as the class registered for "video".
                if (typeElement == null) {
                    //没有type字段时使用上次记录的typeValue
                    String typeValueFallBack = parser.getTypeValue();
                    if (hasClassForKey(typeValueFallBack)) {
                        T result = gson.fromJson(json, parser.classesByKey.get(typeValueFallBack));
                        onParsed(result, typeValueFallBack);
                        return result;
                    }
                    return null;
                }
                if (typeElement.isJsonPrimitive()) {
                    String typeValue = asTypeValue(typeElement);
                    JsonPrimitive typeValuePrimitive = typeElement.getAsJsonPrimitive();

                    // 数字类型先按registerClassById注册的类查找
                    if (typeValuePrimitive.isNumber()) {
                        // Example: a type field of 3 is looked up in classesById; if id 3 is
                        // absent, the string "3" is tried in classesByKey next.
                        int typeId = typeElement.getAsInt();
                        if (hasClassForId(typeId)) {
                            T result = gson.fromJson(json, parser.classesById.get(typeId));
                            onParsed(result, typeValue);
                            return result;
                        }
                    }

                    //本地寻找
                    if (hasClassForKey(typeValue)) {
                        T result = gson.fromJson(json, parser.classesByKey.get(typeValue));
                        onParsed(result, typeValue);
                        return result;
                    }
                }
                //都未匹配时按targetClass解析
                T result = new GsonBuilder().setLenient().create().fromJson(json, parser.targetClass);
                onParsed(result, asTypeValue(typeElement));

                return result;
            }
        }
    }

    private String getTypeValue() {
        return typeValue;
    }

    private void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }


    private Builder<T> getBuilder() {
        return builder;
    }

    private Gson getGson() {
        return gson;
    }

    private Gson getLazyGson() {
        // Built lazily because it needs the adapter that exists only after build() has run.
        if (lazyGson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            Builder.PolymorphicAdapter adapter = getBuilder().getAdapter();
            builder.registerTypeAdapter(targetClass, adapter);
            lazyGson = builder.create();
        }
        return lazyGson;
    }
}
