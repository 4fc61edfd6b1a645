/*
 * Describes one GraphQL mutation that redeems a points activity by its id and parses the server's
 * reply into a success flag. The mutation holds its document, a fixed operation id and variables
 * built once from the required activity id; the client sends the variables through valueMap or the
 * marshaller. The reply goes through ExchangeCouponDataMapper, which reads the optional
 * exchangePointActivity object through ExchangePointActivityMapper. Each result type's marshaller
 * writes the same fields back in the same shape.
 */
package app.core;

import com.apollographql.apollo.api.ResponseField;
import com.teldanex.icy.type.CustomType;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExchangeCouponMutation implements Mutation<ExchangeCouponMutation.ExchangeCouponData, ExchangeCouponMutation.ExchangeCouponData, ExchangeCouponMutation.ExchangeCouponVariables> {
    /**
     * Returns the same name as the operation declared in QUERY; the two must stay identical.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "ExchangeConponMutation";
        }
    };

    /**
     * Built once at class load; activityId is a non-null ID, and the reply selects only __typename
     * and success.
     */
    public static final String QUERY = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(""
            + "mutation ExchangeConponMutation($activityId: ID!) {\n"
            + "  exchangePointActivity(activityId: $activityId) {\n"
            + "    __typename\n"
            + "    success\n"
            + "  }\n"
            + "}");

    private final ExchangeCouponVariables variables;

    public ExchangeCouponMutation(String activityId) {
        // The only place that null-checks activityId; the variables constructor accepts whatever
        // it is given.
        Utils.checkNotNull(activityId, "activityId == null");
        this.variables = new ExchangeCouponVariables(activityId);
    }

    @Override
    public String operationId() {
        return "bb31e1d7f54192be7e2e60c5df1f11beab3402b855c4da4066832142b54bd0cf";
    }

    @Override
    public String queryDocument() {
        return QUERY;
    }

    @Override
    public ExchangeCouponData wrapData(ExchangeCouponData data) {
        // Data and wrapped data share one type, so the parsed value passes through unchanged.
        return data;
    }

    @Override
    public ExchangeCouponVariables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<ExchangeCouponData> responseFieldMapper() {
        return new ExchangeCouponData.ExchangeCouponDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    /**
     * Unlike Input-based variables, the single argument is always present, so valueMap and the
     * marshaller both always carry activityId.
     */
    public static final class ExchangeCouponVariables extends Operation.Variables {
        private final String activityId;
        /**
         * Transient, so it is left out of Java serialization; valueMap() hands out an unmodifiable
         * view of it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        public ExchangeCouponVariables(String activityId) {
            this.activityId = activityId;
            this.valueMap.put("activityId", activityId);
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as the ID custom scalar, so the client's adapter for that type turns
                    // the string into the request value.
                    writer.writeCustom("activityId", CustomType.ID, ExchangeCouponVariables.this.activityId);
                }
            };
        }
    }

    public static class ExchangeCouponData implements Operation.Data {
        /**
         * One optional object field, exchangePointActivity, whose activityId argument refers to
         * the like-named variable rather than a literal value.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("exchangePointActivity", "exchangePointActivity", (new UnmodifiableMapBuilder(1)).put("activityId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "activityId").build()).build(), true, Collections.emptyList())};
        /**
         * Null when the server returns no object, which the optional field allows.
         */
        final ExchangePointActivity exchangePointActivity;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public ExchangeCouponData(ExchangePointActivity exchangePointActivity) {
            this.exchangePointActivity = exchangePointActivity;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null activity is written as a null object instead of calling a marshaller
                    // on it.
                    writer.writeObject(FIELDS[0], ExchangeCouponData.this.exchangePointActivity != null ? ExchangeCouponData.this.exchangePointActivity.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{exchangePointActivity=" + this.exchangePointActivity + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            } else {
                if (o instanceof ExchangeCouponData) {
                    ExchangeCouponData that = (ExchangeCouponData) o;
                    // Breaking out of this labeled block means the activities match and equals
                    // returns true; falling through means they differ. Two nulls count as equal.
                    sameActivity:
                    {
                        if (this.exchangePointActivity == null) {
                            if (that.exchangePointActivity == null) {
                                break sameActivity;
                            }
                        } else if (this.exchangePointActivity.equals(that.exchangePointActivity)) {
                            break sameActivity;
                        }

                        result = false;
                        return result;
                    }

                    result = true;
                    return result;
                }

                result = false;
            }

            return result;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With a null activity the hash is 1 times 1000003, XOR 0, which is 1000003.
                h ^= this.exchangePointActivity == null ? 0 : this.exchangePointActivity.hashCode();
                this.$hashCode = h;
                // Set after $hashCode, and both fields are volatile, so a thread that sees the
                // flag also sees the stored value.
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ExchangeCouponDataMapper implements ResponseFieldMapper<ExchangeCouponData> {
            final ExchangePointActivity.ExchangePointActivityMapper exchangePointActivityMapper = new ExchangePointActivity.ExchangePointActivityMapper();

            public ExchangeCouponDataMapper() {
            }

            @Override
            public ExchangeCouponData map(ResponseReader reader) {
                // readObject hands the nested object's reader to the activity mapper; the result
                // is stored as is, null included.
                ExchangePointActivity exchangePointActivity = reader.readObject(ExchangeCouponData.FIELDS[0], new ResponseReader.ObjectReader<ExchangePointActivity>() {
                    @Override
                    public ExchangePointActivity read(ResponseReader reader) {
                        return ExchangeCouponDataMapper.this.exchangePointActivityMapper.map(reader);
                    }
                });
                return new ExchangeCouponData(exchangePointActivity);
            }
        }
    }

    public static class ExchangePointActivity {
        /**
         * __typename is required; success is an optional Boolean, so it can be null as well as
         * true or false.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())};
        final String __typename;
        final Boolean success;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public ExchangePointActivity(String __typename, Boolean success) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // A null success is kept as null, not turned into false.
            this.success = success;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ExchangePointActivity.FIELDS[0], ExchangePointActivity.this.__typename);
                    writer.writeBoolean(ExchangePointActivity.FIELDS[1], ExchangePointActivity.this.success);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ExchangePointActivity{__typename=" + this.__typename + ", success=" + this.success + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            } else {
                if (o instanceof ExchangePointActivity) {
                    ExchangePointActivity that = (ExchangePointActivity) o;
                    // Compares success with a null-safe check, since success may be null while
                    // __typename never is.
                    if (this.__typename.equals(that.__typename) && (this.success == null ? that.success == null : this.success.equals(that.success))) {
                        result = true;
                        return result;
                    }
                }

                result = false;
            }

            return result;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // Worked order: 1 times 1000003, XOR the typename hash, times 1000003, then XOR
                // the success hash, or 0 when it is null; int overflow wraps.
                h ^= this.success == null ? 0 : this.success.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ExchangePointActivityMapper implements ResponseFieldMapper<ExchangePointActivity> {
            public ExchangePointActivityMapper() {
            }

            @Override
            public ExchangePointActivity map(ResponseReader reader) {
                // Reads the two fields in FIELDS order, typename first; a missing typename fails
                // in the constructor's null check.
                String __typename = reader.readString(ExchangePointActivity.FIELDS[0]);
                Boolean success = reader.readBoolean(ExchangePointActivity.FIELDS[1]);
                return new ExchangePointActivity(__typename, success);
            }
        }
    }
}
