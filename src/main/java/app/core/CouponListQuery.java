/*
 * Describes one GraphQL query that fetches a list of coupons, filtered by optional page, used and
 * expired arguments, together with the typed result it parses into. The query object carries its
 * document text, a fixed operation id and a CouponListVariables built once in the constructor; the
 * client reads the variables through valueMap or marshaller and, on a response, uses the mapper
 * from responseFieldMapper. Parsing runs CouponListDataMapper over the coupons list,
 * CouponListCouponMapper for each item, CouponFragmentsMapper for the fragment and finally
 * Coupon.CouponMapper. Each result type's marshaller writes the same fields back in the same
 * shape.
 */
package app.core;

import com.apollographql.apollo.api.ResponseField;

import app.coupon.Coupon;
import app.data.paging.PageQuery;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CouponListQuery implements Query<CouponListQuery.CouponListData, CouponListQuery.CouponListData, CouponListQuery.CouponListVariables> {
    /**
     * Returns the same name as the operation declared in QUERY; name() hands out this one shared
     * instance.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "CouponListQuery";
        }
    };

    /**
     * Built once at class load. The coupons selection takes only __typename plus the Coupon
     * fragment, whose inline parts add fields for VoucherCoupon, DiscountCoupon and
     * FullDiscountCoupon; those three type names reappear in CouponListCoupon.FIELDS and must be
     * kept in step with this text.
     */
    public static final String QUERY = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(""
            + "query CouponListQuery($pageInfo: PageInfo, $isUsed: Boolean, $isExpired: Boolean) {\n"
            + "  coupons(pageInfo: $pageInfo, isUsed: $isUsed, isExpired: $isExpired) {\n"
            + "    __typename\n"
            + "    ...Coupon\n"
            + "  }\n"
            + "}\n"
            + "fragment Coupon on Coupon {\n"
            + "  __typename\n"
            + "  id\n"
            + "  definitionId\n"
            + "  name\n"
            + "  type\n"
            + "  startTime\n"
            + "  endTime\n"
            + "  usedTime\n"
            + "  limit\n"
            + "  ... on VoucherCoupon {\n"
            + "    amount\n"
            + "    detail\n"
            + "  }\n"
            + "  ... on DiscountCoupon {\n"
            + "    discount\n"
            + "    useCountMin\n"
            + "  }\n"
            + "  ... on FullDiscountCoupon {\n"
            + "    amount\n"
            + "    useAmountMin\n"
            + "  }\n"
            + "}");

    /**
     * Fixed at construction with no setter, so the query cannot change its arguments later and a
     * new filter needs a new query object.
     */
    private final CouponListVariables variables;

    public CouponListQuery(Input<PageQuery> pageInfo, Input<Boolean> isUsed, Input<Boolean> isExpired) {
        // The checks are on the Input wrappers, not their values: to leave an argument out, pass
        // an absent Input rather than null, and to send an explicit null, pass a defined Input
        // holding null.
        Utils.checkNotNull(pageInfo, "pageInfo == null");
        Utils.checkNotNull(isUsed, "isUsed == null");
        Utils.checkNotNull(isExpired, "isExpired == null");
        this.variables = new CouponListVariables(pageInfo, isUsed, isExpired);
    }

    @Override
    public String operationId() {
        // Constant for every instance; the variables travel separately through variables().
        return "b844d07b123fc706e8d5786cf3142a6f8f948e4680317e2f30640594392b3256";
    }

    @Override
    public String queryDocument() {
        return QUERY;
    }

    /**
     * Data and wrapped data are the same type here, so the parsed value passes through unchanged.
     */
    @Override
    public CouponListData wrapData(CouponListData data) {
        return data;
    }

    @Override
    public CouponListVariables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<CouponListData> responseFieldMapper() {
        // A fresh mapper per call; each mapper reuses one nested coupon mapper for every list
        // item.
        return new CouponListData.CouponListDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    /**
     * Holds the three optional arguments and exposes them two ways: as a map, and as a marshaller
     * that writes them into the request.
     */
    public static final class CouponListVariables extends Operation.Variables {
        /**
         * LinkedHashMap keeps keys in put order (pageInfo, isUsed, isExpired); transient, so it is
         * left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final Input<PageQuery> pageInfo;
        private final Input<Boolean> isUsed;
        private final Input<Boolean> isExpired;

        public CouponListVariables(Input<PageQuery> pageInfo, Input<Boolean> isUsed, Input<Boolean> isExpired) {
            this.pageInfo = pageInfo;
            this.isUsed = isUsed;
            this.isExpired = isExpired;
            // Only inputs that were explicitly set are sent
            if (pageInfo.defined) {
                // A defined Input whose value is null still gets a key here, mapped to null; only
                // an absent Input leaves the key out. For example, isUsed defined as false with
                // the other two absent gives the map {isUsed=false}.
                this.valueMap.put("pageInfo", pageInfo.value);
            }

            if (isUsed.defined) {
                this.valueMap.put("isUsed", isUsed.value);
            }

            if (isExpired.defined) {
                this.valueMap.put("isExpired", isExpired.value);
            }

        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view of the backing map; put calls on it throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The marshaller repeats the defined checks used to fill valueMap, so both views
                    // carry the same keys; change them together.
                    if (CouponListVariables.this.pageInfo.defined) {
                        // PageQuery writes its own fields through its marshaller; a defined null
                        // value is written as an explicit null object.
                        writer.writeObject("pageInfo", CouponListVariables.this.pageInfo.value != null ? CouponListVariables.this.pageInfo.value.marshaller() : null);
                    }

                    if (CouponListVariables.this.isUsed.defined) {
                        // A defined Input holding null passes null straight to the writer.
                        writer.writeBoolean("isUsed", CouponListVariables.this.isUsed.value);
                    }

                    if (CouponListVariables.this.isExpired.defined) {
                        writer.writeBoolean("isExpired", CouponListVariables.this.isExpired.value);
                    }

                }
            };
        }
    }

    /**
     * Root of the parsed response: only the coupons list, which the field definition marks as
     * nullable.
     */
    public static class CouponListData implements Operation.Data {
        /**
         * The single field coupons; each of its three arguments is recorded as a reference to the
         * like-named variable rather than a literal, and the true flag marks the list as optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forList("coupons", "coupons", (new UnmodifiableMapBuilder(3)).put("pageInfo", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "pageInfo").build()).put("isUsed", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "isUsed").build()).put("isExpired", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "isExpired").build()).build(), true, Collections.emptyList())};
        /**
         * May be null because the field is optional.
         */
        final List<CouponListQuery.CouponListCoupon> coupons;
        /**
         * toString and hashCode results are computed on first use and cached in these fields, so
         * later changes to the list's contents are not reflected in them.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public CouponListData(List<CouponListQuery.CouponListCoupon> coupons) {
            this.coupons = coupons;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes coupons under FIELDS[0]; the ListWriter receives the list and
                    // serializes it item by item.
                    writer.writeList(CouponListData.FIELDS[0], CouponListData.this.coupons, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while(iterator.hasNext()) {
                                // Each element is cast to CouponListCoupon and written as a nested
                                // object through its own marshaller; an element of another type
                                // throws ClassCastException.
                                CouponListQuery.CouponListCoupon aList = (CouponListQuery.CouponListCoupon) iterator.next();
                                listItemWriter.writeObject(aList.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{coupons=" + this.coupons + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            } else {
                if (o instanceof CouponListQuery.CouponListData) {
                    CouponListQuery.CouponListData that = (CouponListQuery.CouponListData) o;
                    // Breaking out of this labeled block means the coupons match and the method
                    // returns true; falling through to the end means they differ. Two null lists
                    // count as equal, but a null list against a non-null one does not.
                    sameCoupons:
                    {
                        if (this.coupons == null) {
                            if (that.coupons == null) {
                                break sameCoupons;
                            }
                        } else if (this.coupons.equals(that.coupons)) {
                            break sameCoupons;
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
                // Starts at 1, multiplies by 1000003 and XORs in the list hash; with a null list
                // the result is 1000003.
                int h = 1;
                h *= 1000003;
                h ^= this.coupons == null ? 0 : this.coupons.hashCode();
                this.$hashCode = h;
                // Set after $hashCode, and both fields are volatile, so a thread that sees the
                // flag as true also sees the stored hash.
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class CouponListDataMapper implements ResponseFieldMapper<CouponListQuery.CouponListData> {
            /**
             * Shared by every item of one map call, and by later calls on the same mapper.
             */
            final CouponListQuery.CouponListCoupon.CouponListCouponMapper couponMapper = new CouponListQuery.CouponListCoupon.CouponListCouponMapper();

            public CouponListDataMapper() {
            }

            @Override
            public CouponListQuery.CouponListData map(ResponseReader reader) {
                // readList walks the response array and calls the ListReader once per element;
                // each element is read as an object and handed to the coupon mapper.
                List<CouponListQuery.CouponListCoupon> coupons = reader.readList(CouponListQuery.CouponListData.FIELDS[0], new ResponseReader.ListReader<CouponListQuery.CouponListCoupon>() {
                    @Override
                    public CouponListQuery.CouponListCoupon read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<CouponListQuery.CouponListCoupon>() {
                            @Override
                            public CouponListQuery.CouponListCoupon read(ResponseReader reader) {
                                return CouponListDataMapper.this.couponMapper.map(reader);
                            }
                        });
                    }
                });
                return new CouponListQuery.CouponListData(coupons);
            }
        }
    }

    /**
     * One list element: its concrete __typename plus the Coupon fragment parsed from the same
     * object.
     */
    public static class CouponListCoupon {
        /**
         * FIELDS[0] is the required __typename string. FIELDS[1] is the fragment slot, also keyed
         * on __typename, and it carries the three concrete coupon type names from QUERY's inline
         * fragments.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("VoucherCoupon", "DiscountCoupon", "FullDiscountCoupon"))};
        final String __typename;
        private final CouponFragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public CouponListCoupon(String __typename, CouponFragments fragments) {
            // Both fields are required; a response item whose fragment came back null fails here
            // with a NullPointerException.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], CouponListCoupon.this.__typename);
                    // The fragment's fields are written into the same writer, flat beside
                    // __typename, matching how the mapper reads them from one object.
                    CouponListCoupon.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Coupon{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            } else {
                if (o instanceof CouponListQuery.CouponListCoupon) {
                    CouponListQuery.CouponListCoupon that = (CouponListQuery.CouponListCoupon) o;
                    // No null handling is needed because the constructor rejects null for both
                    // fields.
                    if (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments)) {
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
                // Worked order: 1 times 1000003, XOR the typename hash, times 1000003 again, then
                // XOR the fragments hash; int overflow wraps silently.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class CouponListCouponMapper implements ResponseFieldMapper<CouponListQuery.CouponListCoupon> {
            final CouponFragments.CouponFragmentsMapper fragmentsMapper = new CouponFragments.CouponFragmentsMapper();

            public CouponListCouponMapper() {
            }

            @Override
            public CouponListQuery.CouponListCoupon map(ResponseReader reader) {
                // __typename is read first and kept on the coupon; readConditional then calls the
                // reader with a type name as conditionalType.
                String __typename = reader.readString(CouponListQuery.CouponListCoupon.FIELDS[0]);
                CouponFragments fragments = reader.readConditional(CouponListQuery.CouponListCoupon.FIELDS[1], new ResponseReader.ConditionalTypeReader<CouponFragments>() {
                    @Override
                    public CouponFragments read(String conditionalType, ResponseReader reader) {
                        return CouponListCouponMapper.this.fragmentsMapper.map(reader, conditionalType);
                    }
                });
                return new CouponListQuery.CouponListCoupon(__typename, fragments);
            }
        }

        /**
         * Wraps the one fragment this selection spreads; equality and hashing defer to the Coupon.
         */
        public static class CouponFragments {
            final Coupon coupon;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public CouponFragments(Coupon coupon) {
                this.coupon = Utils.checkNotNull(coupon, "coupon == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        Coupon coupon = CouponFragments.this.coupon;
                        if (coupon != null) {
                            coupon.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{coupon=" + this.coupon + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                boolean result;
                if (o == this) {
                    result = true;
                } else {
                    if (o instanceof CouponFragments) {
                        CouponFragments that = (CouponFragments) o;
                        if (this.coupon.equals(that.coupon)) {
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
                    h ^= this.coupon.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class CouponFragmentsMapper implements FragmentResponseFieldMapper<CouponFragments> {
                final Coupon.CouponMapper couponMapper = new Coupon.CouponMapper();

                public CouponFragmentsMapper() {
                }

                /**
                 * conditionalType is not used. The Coupon mapper reads the fragment from the same
                 * reader, so every type condition goes through one path.
                 */
                public CouponFragments map(ResponseReader reader, String conditionalType) {
                    Coupon coupon = this.couponMapper.map(reader);
                    // A null fragment result stops parsing here instead of producing a half-built
                    // coupon.
                    Utils.checkNotNull(coupon, "coupon == null");
                    return new CouponFragments(coupon);
                }
            }
        }
    }
}
