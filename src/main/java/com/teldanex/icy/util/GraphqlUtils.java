package com.teldanex.icy.util;

import app.api.RequestSender;
import app.media.ConfigManager;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * GraphQL access: one Apollo client for graphQlUrl, and Rx2Apollo, which runs a query or a mutation
 * and hands back its data as the caller's model class.
 */
public class GraphqlUtils {

    /**
     * Read once at class init, like the URLs of AppStorage, and set again by SwitcherServiceActivity
     * after a server switch.
     */
    public static String graphQlUrl = ConfigManager.getGraphQlUrl();

    private static ApolloClient apolloClient;

    private static String apolloClientUrl;

    /**
     * The client is built again when graphQlUrl has changed since the last call.
     */
    public static synchronized ApolloClient getApolloClient() {
        if (apolloClient == null || !graphQlUrl.equals(apolloClientUrl)) {
            apolloClientUrl = graphQlUrl;
            // each request carries the signed-in user, as the API's requests do (RequestParams)
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("userId", com.teldanex.icy.ICYApplication.getUserId())
                    .header("session", com.teldanex.icy.ICYApplication.getSession()).build())).build();
            apolloClient = ApolloClient.builder().serverUrl(graphQlUrl).okHttpClient(client).build();
        }
        return apolloClient;
    }

    public static final class Rx2Apollo {

        private static final Gson gson = new Gson();

        public static <T> Observable<T> from(Query query, Class<T> clazz) {
            return from(query, clazz, null, null);
        }

        /**
         * Sends query, or mutation when query is null. The data the generated mappers read is
         * written back to JSON through the data's marshaller (fragments flatten into their object,
         * as in the response), together with the response's "errors", and parsed into clazz by
         * requestSender, or by Gson when there is none. A response without data fails with the
         * first error's message.
         */
        @SuppressWarnings("unchecked")
        public static <T> Observable<T> from(Query query, final Class<T> clazz, final RequestSender requestSender, Mutation mutation) {
            ApolloCall<Operation.Data> call = query != null ? getApolloClient().query(query) : getApolloClient().mutate(mutation);
            return com.apollographql.apollo.rx2.Rx2Apollo.from(call).map(response -> toModel(response, clazz, requestSender));
        }

        static <T> T toModel(Response<Operation.Data> response, Class<T> clazz, RequestSender requestSender) throws ApolloException {
            if (response.data() == null) {
                throw new ApolloException(response.hasErrors() ? response.errors().get(0).message() : "GraphQL response without data");
            }
            Map<String, Object> json = new LinkedHashMap<>();
            response.data().marshaller().marshal(new JsonWriter(json));
            if (response.hasErrors()) {
                List<Object> errors = new ArrayList<>();
                for (Error error : response.errors()) {
                    errors.add(Collections.singletonMap("message", error.message()));
                }
                json.put("errors", errors);
            }
            String text = gson.toJson(json);
            return requestSender != null ? requestSender.request(text, clazz) : gson.fromJson(text, clazz);
        }
    }

    /**
     * Writes marshalled fields into a map under their response names.
     */
    private static final class JsonWriter implements ResponseWriter {
        private final Map<String, Object> json;

        JsonWriter(Map<String, Object> json) {
            this.json = json;
        }

        @Override
        public void writeString(ResponseField field, String value) {
            json.put(field.responseName(), value);
        }

        @Override
        public void writeInt(ResponseField field, Integer value) {
            json.put(field.responseName(), value);
        }

        @Override
        public void writeDouble(ResponseField field, Double value) {
            json.put(field.responseName(), value);
        }

        @Override
        public void writeBoolean(ResponseField field, Boolean value) {
            json.put(field.responseName(), value);
        }

        @Override
        public void writeCustom(ResponseField.CustomTypeField field, Object value) {
            json.put(field.responseName(), value);
        }

        @Override
        public void writeObject(ResponseField field, ResponseFieldMarshaller marshaller) {
            json.put(field.responseName(), toMap(marshaller));
        }

        @Override
        public void writeList(ResponseField field, List values, ListWriter listWriter) {
            if (values == null) {
                json.put(field.responseName(), null);
                return;
            }
            final List<Object> items = new ArrayList<>();
            listWriter.write(values, new ListItemWriter() {
                @Override
                public void writeString(String value) {
                    items.add(value);
                }

                @Override
                public void writeInt(Integer value) {
                    items.add(value);
                }

                @Override
                public void writeObject(ResponseFieldMarshaller marshaller) {
                    items.add(toMap(marshaller));
                }
            });
            json.put(field.responseName(), items);
        }

        private static Map<String, Object> toMap(ResponseFieldMarshaller marshaller) {
            if (marshaller == null) {
                return null;
            }
            Map<String, Object> object = new LinkedHashMap<>();
            marshaller.marshal(new JsonWriter(object));
            return object;
        }
    }
}
