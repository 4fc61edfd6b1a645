/*
 * Builds a Gson whose adapter for the target class sends each JSON object to a registered subclass
 * chosen by an int field, and exposes that Gson through request. The builder collects the key, the
 * target class and the id-to-class map. The adapter keeps a reference to the builder and reads the
 * key and the map on every parse, so later builder changes still take effect.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses a reply whose lists hold several kinds of T: each element's typeKey field (an int)
 * picks the registered subclass it becomes; an unregistered id gives a plain T.
 */
public class MultiTypeJsonParser<T> implements RequestSender {

    private final Gson gson;

    private MultiTypeJsonParser(final Builder<T> builder) {
        // Fallback parser with no adapter; parsing targetClass through the context instead would
        // reach this adapter again.
        final Gson plain = new Gson();
        gson = new GsonBuilder()
                .registerTypeAdapter(builder.targetClass, new JsonDeserializer<T>() {
                    @Override
                    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                            throws JsonParseException {
                        Class<? extends T> cls = null;
                        if (json.isJsonObject()) {
                            JsonObject object = json.getAsJsonObject();
                            // A missing key, or an element that is not an object, leaves cls null
                            // and falls back to a plain T.
                            JsonElement type = object.get(builder.typeKey);
                            if (type != null && type.isJsonPrimitive()) {
                                // Example: after registerClassById(2, Video.class), an element
                                // whose key holds 2 parses as Video; an id of 7 with nothing
                                // registered gives a plain T.
                                cls = builder.classes.get(type.getAsInt());
                            }
                        }
                        // The registration covers T only, so subclasses parse normally here.
                        return cls != null ? context.<T>deserialize(json, cls) : plain.fromJson(json, builder.targetClass);
                    }
                })
                .create();
    }

    @Override
    public <V> V request(String json, Class<V> tClass) {
        return gson.fromJson(json, tClass);
    }

    public static class Builder<T> {
        private String typeKey;
        private Class<T> targetClass;
        private final Map<Integer, Class<? extends T>> classes = new HashMap<>();

        public Builder<T> setTypeKey(String typeKey) {
            this.typeKey = typeKey;
            return this;
        }

        public Builder<T> setTargetClass(Class<T> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public Builder<T> registerClassById(int id, Class<? extends T> cls) {
            // A repeated id replaces the earlier class.
            classes.put(id, cls);
            return this;
        }

        public MultiTypeJsonParser<T> build() {
            return new MultiTypeJsonParser<>(this);
        }
    }
}
