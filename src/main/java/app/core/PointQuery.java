/*
 * Describes a GraphQL query for the point object and turns its response into typed Java values.
 * The query text is minified once, when the class loads. responseFieldMapper returns a DataMapper,
 * which reads the point object through PointMapper. Each marshaller writes the same fields back in
 * the same FIELDS order. Data and Point hold only final fields, and build their toString and
 * hashCode results on first use and cache them.
 */
package app.core;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import java.util.Collections;

public final class PointQuery implements Query {
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query PointQuery {\n" + "  point {\n" + "    __typename\n" + "    total\n" + "    available\n" + "    ruleLink\n" + "  }\n" + "}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "PointQuery";
        }
    };

    /**
     * The query has no arguments, so variables() always returns this shared value.
     */
    public final Operation.Variables emptyVariables = Operation.EMPTY_VARIABLES;

    @Override
    public String operationId() {
        return "13d8f6335aac77f2a53fbf581ff3247898468ea2727be18e737e991129cbe3cd";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The cast assumes operationData is this query's Data; any other Data type throws
     * ClassCastException. adapt's return value is discarded, so the object received is the one
     * returned.
     */
    @Override
    public Object wrapData(Operation.Data operationData) {
        Data data = (Data) operationData;
        adapt(data);
        return data;
    }

    @Override
    public com.apollographql.apollo.api.ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Operation.Variables variables() {
        return emptyVariables;
    }

    /**
     * Identity hook: returns its argument unchanged.
     */
    public Data adapt(Data data) {
        return data;
    }

    public static class Data implements Operation.Data {
        public final Point point;

        public Data(Point point) {
            this.point = point;
        }

        @Override
        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null point is written as a null object, which FIELDS[0] allows because it
                    // is marked optional.
                    writer.writeObject(FIELDS[0], point != null ? point.marshaller() : null);
                }
            };
        }

        public transient volatile String toStringCache;

        @Override
        public String toString() {
            // Built lazily from the final point field; concurrent callers may each build it, and
            // they produce equal strings.
            if (toStringCache == null) {
                toStringCache = "Data{"
                        + "point="
                        + point
                        + "}";
            }
            return toStringCache;
        }

        /**
         * Two Data values are equal when both points are null or when their points are equal.
         */
        @Override
        public boolean equals(Object ResponseFieldMarshaller) {
            if (ResponseFieldMarshaller == this) {
                return true;
            }
            if (ResponseFieldMarshaller instanceof Data) {
                Data that = (Data) ResponseFieldMarshaller;
                return ((this.point == null) ? (that.point == null) : this.point.equals(that.point));
            }
            return false;
        }

        public transient volatile int hashCodeCache;

        public transient volatile boolean hashCodeComputed;

        @Override
        public int hashCode() {
            // hashCodeCache is written before the volatile flag, so a thread that sees the flag
            // set also sees the stored hash. Example: with a null point the result is 1 * 1000003
            // ^ 0 = 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (point == null) ? 0 : point.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * DataMapper reads index 0 and the marshaller writes it; the true argument marks point as
         * optional.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forObject("point", "point", null, true, Collections.emptyList())
        };

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final Point.PointMapper pointMapper = new Point.PointMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The nested reader hands off to the single PointMapper that this mapper holds.
                final Point point = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Point>() {
                    @Override
                    public Point read(ResponseReader reader) {
                        return pointMapper.map(reader);
                    }
                });
                return new Data(point);
            }
        }
    }

    public static class Point {
        public final String typename;

        public final Integer total;

        public final Integer available;

        public final String ruleLink;

        public Point(String typename, Integer total, Integer available,
                     String ruleLink) {
            // __typename is the only required field; a null value is rejected here, in line with
            // the non-optional FIELDS[0].
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.total = total;
            this.available = available;
            this.ruleLink = ruleLink;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes follow the FIELDS indexes, the same order in which PointMapper reads
                    // them.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeInt(FIELDS[1], total);
                    writer.writeInt(FIELDS[2], available);
                    writer.writeString(FIELDS[3], ruleLink);
                }
            };
        }

        public transient volatile String toStringCache;

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Point{"
                        + "__typename=" + typename + ", "
                        + "total=" + total + ", "
                        + "available=" + available + ", "
                        + "ruleLink=" + ruleLink
                        + "}";
            }
            return toStringCache;
        }

        @Override
        public boolean equals(Object ResponseFieldMarshaller) {
            if (ResponseFieldMarshaller == this) {
                return true;
            }
            if (ResponseFieldMarshaller instanceof Point) {
                Point that = (Point) ResponseFieldMarshaller;
                // typename is compared directly because the constructor ensures it is non-null;
                // the other three fields treat two nulls as equal.
                return (this.typename.equals(that.typename))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total))
                        && ((this.available == null) ? (that.available == null) : this.available.equals(that.available))
                        && ((this.ruleLink == null) ? (that.ruleLink == null) : this.ruleLink.equals(that.ruleLink));
            }
            return false;
        }

        public transient volatile int hashCodeCache;

        public transient volatile boolean hashCodeComputed;

        @Override
        public int hashCode() {
            // Each field is folded in by multiplying by 1000003 and XORing its hash, with null
            // adding 0. All fields are final, so the cached value stays valid.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (total == null) ? 0 : total.hashCode();
                h *= 1000003;
                h ^= (available == null) ? 0 : available.hashCode();
                h *= 1000003;
                h ^= (ruleLink == null) ? 0 : ruleLink.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Only __typename is non-optional (false); total, available and ruleLink may be missing or
         * null.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forInt("total", "total", null, true, Collections.emptyList()),
                ResponseField.forInt("available", "available", null, true, Collections.emptyList()),
                ResponseField.forString("ruleLink", "ruleLink", null, true, Collections.emptyList())
        };

        public static final class PointMapper implements ResponseFieldMapper<Point> {
            @Override
            public Point map(ResponseReader reader) {
                // Reads in FIELDS order; a null __typename makes the Point constructor fail.
                String typename = reader.readString(FIELDS[0]);
                Integer total = reader.readInt(FIELDS[1]);
                Integer available = reader.readInt(FIELDS[2]);
                String ruleLink = reader.readString(FIELDS[3]);
                return new Point(typename, total, available, ruleLink);
            }
        }
    }
}
