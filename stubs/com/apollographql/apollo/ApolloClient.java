// Stand-in for Apollo Android 1.x (com.apollographql.apollo:apollo-runtime), which the registry does not serve:
// only the members the app uses. Requests really go out over OkHttp and responses are parsed through
// the operation's generated ResponseFieldMapper.
package com.apollographql.apollo;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarType;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.response.OperationResponseParser;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ApolloClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String serverUrl;
    private final OkHttpClient okHttpClient;

    private ApolloClient(Builder builder) {
        this.serverUrl = builder.serverUrl;
        this.okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : new OkHttpClient();
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloCall<T> query(Query<D, T, V> query) {
        return new RealApolloCall<>(query);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloCall<T> mutate(Mutation<D, T, V> mutation) {
        return new RealApolloCall<>(mutation);
    }

    public static final class Builder {
        private String serverUrl;
        private OkHttpClient okHttpClient;

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /**
         * The library's build() rejects a null server URL, but this one accepts it, so the failure
         * shows only when enqueue builds the request.
         */
        public ApolloClient build() {
            return new ApolloClient(this);
        }
    }

    /**
     * POSTs {"operationName", "variables", "query"} to the server URL and parses the answer.
     */
    private final class RealApolloCall<D extends Operation.Data, T> implements ApolloCall<T> {
        private final Operation<D, T, ?> operation;
        private volatile Call httpCall;

        RealApolloCall(Operation<D, T, ?> operation) {
            this.operation = operation;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("operationName", operation.name().name());
            try {
                body.put("variables", toMap(operation.variables().marshaller()));
            } catch (IOException e) {
                callback.onFailure(new ApolloException("Failed to write the variables", e));
                return;
            }
            body.put("query", operation.queryDocument());
            Request request = new Request.Builder()
                    .url(serverUrl)
                    .header("Accept", "application/json")
                    .post(RequestBody.create(JSON, new GsonBuilder().serializeNulls().create().toJson(body)))
                    .build();
            httpCall = okHttpClient.newCall(request);
            // Network, HTTP and parse failures all reach onFailure here as a plain
            // ApolloException. The library uses its ApolloNetworkException, ApolloHttpException
            // and ApolloParseException subclasses instead.
            httpCall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(new ApolloException("Failed to execute http call", e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    Response<T> parsed;
                    try (ResponseBody responseBody = response.body()) {
                        if (!response.isSuccessful()) {
                            callback.onFailure(new ApolloException("HTTP " + response.code() + " " + response.message()));
                            return;
                        }
                        parsed = new OperationResponseParser<>(operation).parse(responseBody.string());
                    } catch (Exception e) {
                        callback.onFailure(new ApolloException("Failed to parse http response", e));
                        return;
                    }
                    callback.onResponse(parsed);
                }
            });
        }

        @Override
        public void cancel() {
            // The library drops the callback on cancel, but here a cancelled OkHttp call still
            // fails into the onFailure above.
            Call call = httpCall;
            if (call != null) {
                call.cancel();
            }
        }
    }

    /** Writes input fields (variables, input objects) into a map for the JSON body. */
    private static Map<String, Object> toMap(InputFieldMarshaller marshaller) throws IOException {
        final Map<String, Object> map = new LinkedHashMap<>();
        marshaller.marshal(new InputFieldWriter() {
            @Override
            public void writeString(String fieldName, String value) {
                map.put(fieldName, value);
            }

            @Override
            public void writeInt(String fieldName, Integer value) {
                map.put(fieldName, value);
            }

            @Override
            public void writeBoolean(String fieldName, Boolean value) {
                map.put(fieldName, value);
            }

            @Override
            public void writeCustom(String fieldName, ScalarType scalarType, Object value) {
                // Custom scalars go into the JSON as Gson serializes the raw value, since there
                // are no scalar type adapters to register here.
                map.put(fieldName, value);
            }

            @Override
            public void writeObject(String fieldName, InputFieldMarshaller value) throws IOException {
                map.put(fieldName, value != null ? toMap(value) : null);
            }
        });
        return map;
    }
}
