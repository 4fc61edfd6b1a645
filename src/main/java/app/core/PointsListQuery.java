/*
 * Defines a GraphQL query for a user's point records, point activities and point totals, plus the
 * immutable Apollo response model that the JSON reply is mapped into. The caller builds
 * PointsListQuery with an Input of PageQuery. Variables turns that input into the variable map and
 * the input marshaller sent with the request. responseFieldMapper gives Apollo a DataMapper, which
 * reads the reply through nested mappers for records, activities, the point summary, coupon
 * definitions and icons. Activities are split into a coupon variant and a plain variant by
 * __typename. In each model class, the static $responseFields array is indexed the same way by its
 * mapper and its marshaller, and toString and hashCode are cached after their first call.
 */
package app.core;

import app.coupon.ImageFragment;
import app.data.paging.PageQuery;
import com.apollographql.apollo.api.ResponseField;
import com.teldanex.icy.type.CouponType;
import com.teldanex.icy.type.CustomType;
import com.teldanex.icy.type.PointChangeType;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Apollo calls this Query to get the document, variables, name and response mapper for one
 * request. Apart from the variables fixed at construction it holds no state, so the same instance
 * can be executed again.
 */
public final class PointsListQuery implements Query {
    /**
     * The selection sets in this text must match the $responseFields arrays below field for field.
     * Every object selection asks for __typename because each model constructor rejects a null
     * __typename, and the activity mapper chooses its variant from it. The image fragment is
     * appended after the query because the icon selection spreads it.
     */
    public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query PointsListQuery($pageInfo: PageInfo) {\n  pointRecords(pageInfo: $pageInfo) {\n    __typename\n    title\n    date\n    subTitle\n    point\n    type\n  }\n  pointActivities {\n    __typename\n    id\n    startTime\n    endTime\n    name\n    ... on PointCoupon {\n      point\n      couponDef {\n        __typename\n        id\n        type\n        icon {\n          __typename\n          ...image\n        }\n        limit\n        count\n        remainCount\n        receivedLimit\n        detail\n        startTime\n        endTime\n        userSelfReceive\n        price\n        discount\n      }\n    }\n  }\n  point {\n    __typename\n    total\n    available\n    ruleLink\n  }\n}\nfragment image on Image {\n  __typename\n  image\n  width\n  height\n}");
    /**
     * A single static anonymous instance, so every query object reports the same operation name.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "PointsListQuery";
        }
    };
    /**
     * Built once in the constructor from the page input. variables() returns this same object, so
     * the value map and marshaller stay fixed for the life of the query.
     */
    public final Variables variables;

    /**
     * Root of the response: the record list, the activity list and the point summary. All three
     * may be null, because their ResponseFields are built as optional and the constructor does not
     * check them.
     */
    public static class Data implements Operation.Data {
        /**
         * Filled once in the static block. Index 0 is pointRecords, 1 is pointActivities and 2 is
         * point; the marshaller and DataMapper both depend on this order.
         */
        public static final ResponseField[] $responseFields;
        public final List<PointRecord> pointRecords;
        public final Point point;
        /**
         * These cache fields are transient and volatile so the cached values are visible across
         * threads. If two threads race, each computes the same value from the final fields, so the
         * result does not change.
         */
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;
        public final List<PointActivity> pointActivities;

        static {
            // Built in a static block rather than an array literal because the pointRecords
            // argument map has to be assembled first.
            ResponseField[] fields = new ResponseField[3];
            // pointRecords takes the query's $pageInfo variable as its argument
            com.apollographql.apollo.api.internal.UnmodifiableMapBuilder arguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(1);
            com.apollographql.apollo.api.internal.UnmodifiableMapBuilder pageInfoVariable = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(2);
            // Marks the argument as a reference to the operation variable named pageInfo rather
            // than a literal value, so the field's arguments follow whatever PageQuery the
            // Variables carry.
            pageInfoVariable.put("kind", "Variable");
            pageInfoVariable.put("variableName", "pageInfo");
            arguments.put("pageInfo", pageInfoVariable.build());
            // The fourth argument, true, marks the list as optional. Only pointRecords takes
            // arguments; the other two root fields pass null.
            fields[0] = ResponseField.forList("pointRecords", "pointRecords", arguments.build(), true, Collections.emptyList());
            fields[1] = ResponseField.forList("pointActivities", "pointActivities", null, true, Collections.emptyList());
            fields[2] = ResponseField.forObject("point", "point", null, true, Collections.emptyList());
            $responseFields = fields;
        }

        /**
         * Parameters follow the mapper's read order of records, activities and point, not the
         * field declaration order, so a positional change here has to be made in DataMapper too.
         */
        public Data(List<PointRecord> list, List<PointActivity> list2, Point point) {
            this.pointRecords = list;
            this.pointActivities = list2;
            this.point = point;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes the three root fields in index order. Each list item is marshalled by its own
            // element's marshaller, so an activity is written in whichever variant it was mapped
            // as.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter qVar) {
                    qVar.writeList(Data.$responseFields[0], Data.this.pointRecords, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (PointRecord pointRecord : (List<PointRecord>) list) {
                                listItemWriter.writeObject(pointRecord.marshaller());
                            }
                        }
                    });
                    qVar.writeList(Data.$responseFields[1], Data.this.pointActivities, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (PointActivity pointActivity : (List<PointActivity>) list) {
                                listItemWriter.writeObject(pointActivity.marshaller());
                            }
                        }
                    });
                    ResponseField responseField = Data.$responseFields[2];
                    Point point = Data.this.point;
                    // point is optional, so a null summary is passed to the writer as a null
                    // marshaller instead of being dereferenced.
                    qVar.writeObject(responseField, point != null ? point.marshaller() : null);
                }
            };
        }

        public String toString() {
            // The string is built on the first call and then reused. Because every field is final,
            // the cached text stays correct as long as the lists passed in are not changed
            // afterwards.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{pointRecords=");
                sb.append(this.pointRecords);
                sb.append(", pointActivities=");
                sb.append(this.pointActivities);
                sb.append(", point=");
                sb.append(this.point);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            List<PointRecord> list = this.pointRecords;
            // Compares fields in declaration order with null-safe checks: two nulls are equal, and
            // null versus a value is not. It falls through to false at the first mismatch.
            if (list != null ? list.equals(data.pointRecords) : data.pointRecords == null) {
                List<PointActivity> list2 = this.pointActivities;
                if (list2 != null ? list2.equals(data.pointActivities) : data.pointActivities == null) {
                    Point point2 = this.point;
                    Point point3 = data.point;
                    if (point2 == null) {
                        if (point3 == null) {
                            return true;
                        }
                    } else if (point2.equals(point3)) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int i = 0;
                // Hashes follow the usual 1000003 scheme: start with the first field's hash XOR
                // 1000003, multiply by 1000003, then XOR each further field and multiply again,
                // with the last field XORed but not multiplied. Null fields count as 0. With all
                // three fields null this gives 1000003 cubed wrapped to int, which is 583896283;
                // int overflow simply wraps.
                int hashCode = ((((this.pointRecords == null ? 0 : this.pointRecords.hashCode()) ^ 1000003) * 1000003) ^ (this.pointActivities == null ? 0 : this.pointActivities.hashCode())) * 1000003;
                Point point2 = this.point;
                if (point2 != null) {
                    i = point2.hashCode();
                }
                this.$hashCode = hashCode ^ i;
                // The flag is set after the hash is stored. Because both fields are volatile, a
                // thread that sees the flag true also sees the finished hash and never reads a
                // half-set value.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * One DataMapper holds one child mapper per nested type, and these are reused for every
         * list element read through it.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            public final PointRecord.PointRecordMapper pointRecordFieldMapper = new PointRecord.PointRecordMapper();
            public final PointActivity.PointActivityMapper pointActivityFieldMapper = new PointActivity.PointActivityMapper();
            public final Point.PointMapper pointFieldMapper = new Point.PointMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Each list element is read as an object and handed to the matching child mapper.
                // The results go straight into the Data constructor in the order records,
                // activities, point.
                return new Data(reader.readList(Data.$responseFields[0], new ResponseReader.ListReader<PointRecord>() {
                    @Override
                    public PointRecord read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<PointRecord>() {
                            @Override
                            public PointRecord read(ResponseReader reader) {
                                return DataMapper.this.pointRecordFieldMapper.map(reader);
                            }
                        });
                    }
                }), reader.readList(Data.$responseFields[1], new ResponseReader.ListReader<PointActivity>() {
                    @Override
                    public PointActivity read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<PointActivity>() {
                            @Override
                            public PointActivity read(ResponseReader reader) {
                                return DataMapper.this.pointActivityFieldMapper.map(reader);
                            }
                        });
                    }
                }), reader.readObject(Data.$responseFields[2], new ResponseReader.ObjectReader<Point>() {
                    @Override
                    public Point read(ResponseReader reader) {
                        return DataMapper.this.pointFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * Point summary with total, available and ruleLink. Only __typename is required; the other
     * three may be null.
     */
    public static class Point {
        /**
         * Index order is __typename, total, available, ruleLink, and both PointMapper and the
         * marshaller index by these positions.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("total", "total", null, true, Collections.emptyList()), ResponseField.forInt("available", "available", null, true, Collections.emptyList()), ResponseField.forString("ruleLink", "ruleLink", null, true, Collections.emptyList())};
        public final Integer available;
        public final String ruleLink;
        public final Integer total;
        public final String typename;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String cachedToString;

        public static final class PointMapper implements ResponseFieldMapper<Point> {
            @Override
            public Point map(ResponseReader reader) {
                // Reads the four fields positionally into the constructor. A missing numeric field
                // comes back as a null Integer, not 0.
                return new Point(reader.readString(Point.$responseFields[0]), reader.readInt(Point.$responseFields[1]), reader.readInt(Point.$responseFields[2]), reader.readString(Point.$responseFields[3]));
            }
        }

        public Point(String str, Integer num, Integer num2, String str2) {
            // Utils.checkNotNull throws a NullPointerException with this message, so a reply
            // without __typename fails while being mapped rather than later.
            this.typename = (String) Utils.checkNotNull(str, "__typename == null");
            this.total = num;
            this.available = num2;
            this.ruleLink = str2;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter qVar) {
                    qVar.writeString(Point.$responseFields[0], Point.this.typename);
                    qVar.writeInt(Point.$responseFields[1], Point.this.total);
                    qVar.writeInt(Point.$responseFields[2], Point.this.available);
                    qVar.writeString(Point.$responseFields[3], Point.this.ruleLink);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Point{__typename=");
                sb.append(this.typename);
                sb.append(", total=");
                sb.append(this.total);
                sb.append(", available=");
                sb.append(this.available);
                sb.append(", ruleLink=");
                sb.append(this.ruleLink);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Point)) {
                return false;
            }
            Point point = (Point) obj;
            // __typename is compared directly because the constructor guarantees it is non-null.
            // Every other field uses the null-safe pattern.
            if (this.typename.equals(point.typename)) {
                Integer num = this.total;
                if (num != null ? num.equals(point.total) : point.total == null) {
                    Integer num2 = this.available;
                    if (num2 != null ? num2.equals(point.available) : point.available == null) {
                        String str = this.ruleLink;
                        String str2 = point.ruleLink;
                        if (str == null) {
                            if (str2 == null) {
                                return true;
                            }
                        } else if (str.equals(str2)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same 1000003 chain as Data, seeded with the non-null __typename, so hashCode
                // agrees with equals field for field.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Integer num = this.total;
                int i = 0;
                int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
                Integer num2 = this.available;
                int hashCode3 = (hashCode2 ^ (num2 == null ? 0 : num2.hashCode())) * 1000003;
                String str = this.ruleLink;
                if (str != null) {
                    i = str.hashCode();
                }
                this.cachedHashCode = hashCode3 ^ i;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Activity variant used when the activity's __typename is PointCoupon. It adds the point cost
     * and the nested coupon definition to the common activity fields.
     */
    public static class AsPointCoupon implements PointActivity {
        /**
         * Seven fields, with id read as the custom scalar ID. Only __typename and id are
         * non-optional, which matches the two checkNotNull calls in the constructor.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()), ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forInt("point", "point", null, true, Collections.emptyList()), ResponseField.forObject("couponDef", "couponDef", null, true, Collections.emptyList())};
        public final CouponDef couponDef;
        public final String endTime;
        public final String id;
        public final String name;
        public final Integer point;
        public final String startTime;
        public final String typename;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;

        public static final class AsPointCouponMapper implements ResponseFieldMapper<AsPointCoupon> {
            public final CouponDef.CouponDefMapper couponDefFieldMapper = new CouponDef.CouponDefMapper();

            @Override
            public AsPointCoupon map(ResponseReader reader) {
                // The ID custom value is cast to String. If the value for ID came back as another
                // Java type, this cast would throw. The nested couponDef is read through the
                // shared CouponDefMapper.
                return new AsPointCoupon(reader.readString(AsPointCoupon.$responseFields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) AsPointCoupon.$responseFields[1]), reader.readString(AsPointCoupon.$responseFields[2]), reader.readString(AsPointCoupon.$responseFields[3]), reader.readString(AsPointCoupon.$responseFields[4]), reader.readInt(AsPointCoupon.$responseFields[5]), reader.readObject(AsPointCoupon.$responseFields[6], new ResponseReader.ObjectReader<CouponDef>() {
                    @Override
                    public CouponDef read(ResponseReader reader) {
                        return AsPointCouponMapper.this.couponDefFieldMapper.map(reader);
                    }
                }));
            }
        }

        public AsPointCoupon(String str, String str2, String str3, String str4, String str5, Integer num, CouponDef couponDef2) {
            // Both __typename and id are required: null for either throws at construction, and
            // equals and hashCode rely on this by calling them without null checks.
            this.typename = (String) Utils.checkNotNull(str, "__typename == null");
            this.id = (String) Utils.checkNotNull(str2, "id == null");
            this.startTime = str3;
            this.endTime = str4;
            this.name = str5;
            this.point = num;
            this.couponDef = couponDef2;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter qVar) {
                    qVar.writeString(AsPointCoupon.$responseFields[0], AsPointCoupon.this.typename);
                    // The id goes back out through writeCustom using the same CustomTypeField, so
                    // it is written the way it was read.
                    qVar.writeCustom((ResponseField.CustomTypeField) AsPointCoupon.$responseFields[1], (Object) AsPointCoupon.this.id);
                    qVar.writeString(AsPointCoupon.$responseFields[2], AsPointCoupon.this.startTime);
                    qVar.writeString(AsPointCoupon.$responseFields[3], AsPointCoupon.this.endTime);
                    qVar.writeString(AsPointCoupon.$responseFields[4], AsPointCoupon.this.name);
                    qVar.writeInt(AsPointCoupon.$responseFields[5], AsPointCoupon.this.point);
                    ResponseField responseField = AsPointCoupon.$responseFields[6];
                    CouponDef couponDef = AsPointCoupon.this.couponDef;
                    qVar.writeObject(responseField, couponDef != null ? couponDef.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsPointCoupon{__typename=");
                sb.append(this.typename);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", startTime=");
                sb.append(this.startTime);
                sb.append(", endTime=");
                sb.append(this.endTime);
                sb.append(", name=");
                sb.append(this.name);
                sb.append(", point=");
                sb.append(this.point);
                sb.append(", couponDef=");
                sb.append(this.couponDef);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsPointCoupon)) {
                return false;
            }
            AsPointCoupon asPointCoupon = (AsPointCoupon) obj;
            // __typename and id are compared first without null checks because the constructor
            // forbids null for them. The remaining fields use null-safe comparison down to
            // couponDef.
            if (this.typename.equals(asPointCoupon.typename) && this.id.equals(asPointCoupon.id)) {
                String str = this.startTime;
                if (str != null ? str.equals(asPointCoupon.startTime) : asPointCoupon.startTime == null) {
                    String str2 = this.endTime;
                    if (str2 != null ? str2.equals(asPointCoupon.endTime) : asPointCoupon.endTime == null) {
                        String str3 = this.name;
                        if (str3 != null ? str3.equals(asPointCoupon.name) : asPointCoupon.name == null) {
                            Integer num = this.point;
                            if (num != null ? num.equals(asPointCoupon.point) : asPointCoupon.point == null) {
                                CouponDef couponDef2 = this.couponDef;
                                CouponDef couponDef3 = asPointCoupon.couponDef;
                                if (couponDef2 == null) {
                                    if (couponDef3 == null) {
                                        return true;
                                    }
                                } else if (couponDef2.equals(couponDef3)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The first three fields, __typename, id and startTime, are folded in one
                // expression. The rest continue the same 1000003 chain, ending with the couponDef
                // hash, which is 0 when there is no definition.
                int hashCode = (((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ (this.startTime == null ? 0 : this.startTime.hashCode())) * 1000003;
                String str = this.endTime;
                int i = 0;
                int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                String str2 = this.name;
                int hashCode3 = (hashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
                Integer num = this.point;
                int hashCode4 = (hashCode3 ^ (num == null ? 0 : num.hashCode())) * 1000003;
                CouponDef couponDef2 = this.couponDef;
                if (couponDef2 != null) {
                    i = couponDef2.hashCode();
                }
                this.$hashCode = hashCode4 ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One line of the points history: title, date, subtitle, a point amount and a change type.
     * Only __typename is required.
     */
    public static class PointRecord {
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("date", "date", null, true, Collections.emptyList()), ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList()), ResponseField.forInt("point", "point", null, true, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList())};
        public final String date;
        public final Integer point;
        public final String subTitle;
        public final String title;
        public final PointChangeType type;
        public final String typename;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String cachedToString;

        public static final class PointRecordMapper implements ResponseFieldMapper<PointRecord> {
            @Override
            public PointRecord map(ResponseReader reader) {
                // The raw type string is read separately so it can be converted to PointChangeType
                // before construction.
                String typename = reader.readString(PointRecord.$responseFields[0]);
                String title = reader.readString(PointRecord.$responseFields[1]);
                String date = reader.readString(PointRecord.$responseFields[2]);
                String subTitle = reader.readString(PointRecord.$responseFields[3]);
                Integer point = reader.readInt(PointRecord.$responseFields[4]);
                String rawType = reader.readString(PointRecord.$responseFields[5]);
                // A null raw type stays null instead of being passed to safeValueOf, so a record
                // without a type keeps a null type field.
                PointRecord pointRecord2 = new PointRecord(typename, title, date, subTitle, point, rawType != null ? PointChangeType.safeValueOf(rawType) : null);
                return pointRecord2;
            }
        }

        public PointRecord(String str, String str2, String str3, String str4, Integer num, PointChangeType pointChangeType) {
            this.typename = (String) Utils.checkNotNull(str, "__typename == null");
            this.title = str2;
            this.date = str3;
            this.subTitle = str4;
            this.point = num;
            this.type = pointChangeType;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter qVar) {
                    qVar.writeString(PointRecord.$responseFields[0], PointRecord.this.typename);
                    qVar.writeString(PointRecord.$responseFields[1], PointRecord.this.title);
                    qVar.writeString(PointRecord.$responseFields[2], PointRecord.this.date);
                    qVar.writeString(PointRecord.$responseFields[3], PointRecord.this.subTitle);
                    qVar.writeInt(PointRecord.$responseFields[4], PointRecord.this.point);
                    ResponseField responseField = PointRecord.$responseFields[5];
                    PointChangeType pointChangeType = PointRecord.this.type;
                    // Turns the enum back into its raw string form for writing. A null type is
                    // written as null, which mirrors the mapper.
                    qVar.writeString(responseField, pointChangeType != null ? pointChangeType.rawValue() : null);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PointRecord{__typename=");
                sb.append(this.typename);
                sb.append(", title=");
                sb.append(this.title);
                sb.append(", date=");
                sb.append(this.date);
                sb.append(", subTitle=");
                sb.append(this.subTitle);
                sb.append(", point=");
                sb.append(this.point);
                sb.append(", type=");
                sb.append(this.type);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PointRecord)) {
                return false;
            }
            PointRecord pointRecord = (PointRecord) obj;
            // Checked in declaration order: __typename, title, date, subTitle, point, type. The
            // first difference returns false.
            if (this.typename.equals(pointRecord.typename)) {
                String str = this.title;
                if (str != null ? str.equals(pointRecord.title) : pointRecord.title == null) {
                    String str2 = this.date;
                    if (str2 != null ? str2.equals(pointRecord.date) : pointRecord.date == null) {
                        String str3 = this.subTitle;
                        if (str3 != null ? str3.equals(pointRecord.subTitle) : pointRecord.subTitle == null) {
                            Integer num = this.point;
                            if (num != null ? num.equals(pointRecord.point) : pointRecord.point == null) {
                                PointChangeType pointChangeType = this.type;
                                PointChangeType pointChangeType2 = pointRecord.type;
                                if (pointChangeType == null) {
                                    if (pointChangeType2 == null) {
                                        return true;
                                    }
                                } else if (pointChangeType.equals(pointChangeType2)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same 1000003 chain over six fields. A null field adds 0 at its step but still
                // takes part in the multiplications.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String str = this.title;
                int i = 0;
                int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                String str2 = this.date;
                int hashCode3 = (hashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
                String str3 = this.subTitle;
                int hashCode4 = (hashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
                Integer num = this.point;
                int hashCode5 = (hashCode4 ^ (num == null ? 0 : num.hashCode())) * 1000003;
                PointChangeType pointChangeType = this.type;
                if (pointChangeType != null) {
                    i = pointChangeType.hashCode();
                }
                this.cachedHashCode = hashCode5 ^ i;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Holds the single optional pageInfo variable, both as the map Apollo reads and as the input
     * marshaller used to serialise it.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps insertion order, and the map is transient so only pageInfoInput
         * describes the state.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        public final Input<PageQuery> pageInfoInput;

        public Variables(Input<PageQuery> pageInfo) {
            this.pageInfoInput = pageInfo;
            // only a defined input is sent as a variable
            if (pageInfo.defined) {
                // A defined input with a null value still adds a pageInfo key that maps to null,
                // which is different from an absent input that adds no key at all.
                this.valueMap.put("pageInfo", pageInfo.value);
            }
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view; they cannot add or remove variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
                    if (Variables.this.pageInfoInput.defined) {
                        // Follows the same defined check as the value map. A defined null is
                        // written as an explicit null object, while a PageQuery writes itself
                        // through its own marshaller.
                        writer.writeObject("pageInfo", Variables.this.pageInfoInput.value != null ? ((PageQuery) Variables.this.pageInfoInput.value).marshaller() : null);
                    }
                }
            };
        }
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // The cast expects the Data produced by this query's mapper; any other Operation.Data type
        // throws ClassCastException. The value then goes through a, which returns it unchanged.
        Data wrapped = (Data) data;
        a(wrapped);
        return wrapped;
    }

    public PointsListQuery(Input<PageQuery> pageInfo) {
        // The Input itself may not be null; to send no paging, pass an absent Input so the
        // variable is left out.
        Utils.checkNotNull(pageInfo, "pageInfo == null");
        this.variables = new Variables(pageInfo);
    }

    @Override
    public String operationId() {
        // A fixed identifier string for the operation. It does not depend on the variables.
        return "5650da5ec4fb3e143620f42ab962e778b54fac31a7637e37bb37f7be63fcc0a8";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Returns its argument unchanged; wrapData passes its result straight back to Apollo.
     */
    public Data a(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is made on each call, so no mapper state is shared between responses.
        return new Data.DataMapper();
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static interface PointActivity {

        /**
         * Chooses the concrete activity class from the response. Both child mappers are created
         * once and reused for every activity in the list.
         */
        final class PointActivityMapper implements ResponseFieldMapper<PointActivity> {
            public final AsPointCoupon.AsPointCouponMapper asPointCouponFieldMapper = new AsPointCoupon.AsPointCouponMapper();

            public final AsPointActivity.AsPointActivityMapper asPointActivityFieldMapper = new AsPointActivity.AsPointActivityMapper();

            // activities that are not a PointCoupon are read with the plain activity fields
            @Override
            public PointActivity map(ResponseReader reader) {
                // The inline-fragment field carries the single type condition PointCoupon.
                // readConditional calls the coupon mapper only when __typename matches and returns
                // null otherwise.
                AsPointCoupon asPointCoupon = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[]{"PointCoupon"})), new ResponseReader.ConditionalTypeReader<AsPointCoupon>() {
                    @Override
                    public AsPointCoupon read(String str, ResponseReader reader) {
                        return PointActivityMapper.this.asPointCouponFieldMapper.map(reader);
                    }
                });
                // A non-null coupon result wins. Otherwise the same reader is read again as the
                // common activity fields, so every element maps to exactly one of the two
                // variants.
                return asPointCoupon != null ? asPointCoupon : this.asPointActivityFieldMapper.map(reader);
            }
        }

        ResponseFieldMarshaller marshaller();
    }

    /**
     * Coupon definition nested in a PointCoupon activity. Unlike the activity id, its id here is a
     * plain Int, and every field except __typename may be null.
     */
    public static class CouponDef {
        /**
         * Fourteen fields. Index 2 (type) is a string converted to CouponType, index 3 (icon) is a
         * nested object, and indexes 12 and 13 (price, discount) are read as Double.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("id", "id", null, true, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forObject("icon", "icon", null, true, Collections.emptyList()), ResponseField.forInt("limit", "limit", null, true, Collections.emptyList()), ResponseField.forInt("count", "count", null, true, Collections.emptyList()), ResponseField.forInt("remainCount", "remainCount", null, true, Collections.emptyList()), ResponseField.forInt("receivedLimit", "receivedLimit", null, true, Collections.emptyList()), ResponseField.forString("detail", "detail", null, true, Collections.emptyList()), ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()), ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()), ResponseField.forBoolean("userSelfReceive", "userSelfReceive", null, true, Collections.emptyList()), ResponseField.forDouble("price", "price", null, true, Collections.emptyList()), ResponseField.forDouble("discount", "discount", null, true, Collections.emptyList())};
        public final String detail;
        public final Double discount;
        public final String endTime;
        public final Icon icon;
        public final Integer id;
        public final Integer limit;
        public final Integer receivedLimit;
        public final Integer remainCount;
        public final Integer count;
        public final Double price;
        public final String startTime;
        public final CouponType type;
        public final Boolean userSelfReceive;
        public final String __typename;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;

        public static final class CouponDefMapper implements ResponseFieldMapper<CouponDef> {
            public final Icon.IconMapper iconFieldMapper = new Icon.IconMapper();

            @Override
            public CouponDef map(ResponseReader reader) {
                String typename = reader.readString(CouponDef.$responseFields[0]);
                Integer id = reader.readInt(CouponDef.$responseFields[1]);
                String rawType = reader.readString(CouponDef.$responseFields[2]);
                // Same null guard as PointRecord: only a non-null raw string is passed to
                // safeValueOf.
                CouponType type = rawType != null ? CouponType.safeValueOf(rawType) : null;
                Icon icon = reader.readObject(CouponDef.$responseFields[3], new ResponseReader.ObjectReader<Icon>() {
                    @Override
                    public Icon read(ResponseReader reader) {
                        return CouponDefMapper.this.iconFieldMapper.map(reader);
                    }
                });
                // The first four values come from locals and the rest are read inline in index
                // order 4 to 13. Their positions must match the fourteen constructor parameters.
                return new CouponDef(typename, id, type, icon, reader.readInt(CouponDef.$responseFields[4]), reader.readInt(CouponDef.$responseFields[5]), reader.readInt(CouponDef.$responseFields[6]), reader.readInt(CouponDef.$responseFields[7]), reader.readString(CouponDef.$responseFields[8]), reader.readString(CouponDef.$responseFields[9]), reader.readString(CouponDef.$responseFields[10]), reader.readBoolean(CouponDef.$responseFields[11]), reader.readDouble(CouponDef.$responseFields[12]), reader.readDouble(CouponDef.$responseFields[13]));
            }
        }

        public CouponDef(String str, Integer num, CouponType couponType, Icon icon2, Integer num2, Integer num3, Integer num4, Integer num5, String str2, String str3, String str4, Boolean bool, Double d, Double d2) {
            this.__typename = (String) Utils.checkNotNull(str, "__typename == null");
            this.id = num;
            this.type = couponType;
            this.icon = icon2;
            this.limit = num2;
            this.count = num3;
            this.remainCount = num4;
            this.receivedLimit = num5;
            this.detail = str2;
            this.startTime = str3;
            this.endTime = str4;
            this.userSelfReceive = bool;
            this.price = d;
            this.discount = d2;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter qVar) {
                    qVar.writeString(CouponDef.$responseFields[0], CouponDef.this.__typename);
                    qVar.writeInt(CouponDef.$responseFields[1], CouponDef.this.id);
                    ResponseField responseField = CouponDef.$responseFields[2];
                    CouponType couponType = CouponDef.this.type;
                    // type goes out as its raw string and icon through its own marshaller; a null
                    // in either is written as null.
                    qVar.writeString(responseField, couponType != null ? couponType.rawValue() : null);
                    ResponseField responseField2 = CouponDef.$responseFields[3];
                    Icon icon = CouponDef.this.icon;
                    qVar.writeObject(responseField2, icon != null ? icon.marshaller() : null);
                    qVar.writeInt(CouponDef.$responseFields[4], CouponDef.this.limit);
                    qVar.writeInt(CouponDef.$responseFields[5], CouponDef.this.count);
                    qVar.writeInt(CouponDef.$responseFields[6], CouponDef.this.remainCount);
                    qVar.writeInt(CouponDef.$responseFields[7], CouponDef.this.receivedLimit);
                    qVar.writeString(CouponDef.$responseFields[8], CouponDef.this.detail);
                    qVar.writeString(CouponDef.$responseFields[9], CouponDef.this.startTime);
                    qVar.writeString(CouponDef.$responseFields[10], CouponDef.this.endTime);
                    qVar.writeBoolean(CouponDef.$responseFields[11], CouponDef.this.userSelfReceive);
                    qVar.writeDouble(CouponDef.$responseFields[12], CouponDef.this.price);
                    qVar.writeDouble(CouponDef.$responseFields[13], CouponDef.this.discount);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("CouponDef{__typename=");
                sb.append(this.__typename);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", type=");
                sb.append(this.type);
                sb.append(", icon=");
                sb.append(this.icon);
                sb.append(", limit=");
                sb.append(this.limit);
                sb.append(", count=");
                sb.append(this.count);
                sb.append(", remainCount=");
                sb.append(this.remainCount);
                sb.append(", receivedLimit=");
                sb.append(this.receivedLimit);
                sb.append(", detail=");
                sb.append(this.detail);
                sb.append(", startTime=");
                sb.append(this.startTime);
                sb.append(", endTime=");
                sb.append(this.endTime);
                sb.append(", userSelfReceive=");
                sb.append(this.userSelfReceive);
                sb.append(", price=");
                sb.append(this.price);
                sb.append(", discount=");
                sb.append(this.discount);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CouponDef)) {
                return false;
            }
            CouponDef couponDef = (CouponDef) obj;
            // The deepest comparison chain in the file. All fourteen fields must match, with
            // __typename compared directly because it is required and every other field compared
            // null-safe.
            if (this.__typename.equals(couponDef.__typename)) {
                Integer num = this.id;
                if (num != null ? num.equals(couponDef.id) : couponDef.id == null) {
                    CouponType couponType = this.type;
                    if (couponType != null ? couponType.equals(couponDef.type) : couponDef.type == null) {
                        Icon icon2 = this.icon;
                        if (icon2 != null ? icon2.equals(couponDef.icon) : couponDef.icon == null) {
                            Integer num2 = this.limit;
                            if (num2 != null ? num2.equals(couponDef.limit) : couponDef.limit == null) {
                                Integer num3 = this.count;
                                if (num3 != null ? num3.equals(couponDef.count) : couponDef.count == null) {
                                    Integer num4 = this.remainCount;
                                    if (num4 != null ? num4.equals(couponDef.remainCount) : couponDef.remainCount == null) {
                                        Integer num5 = this.receivedLimit;
                                        if (num5 != null ? num5.equals(couponDef.receivedLimit) : couponDef.receivedLimit == null) {
                                            String str = this.detail;
                                            if (str != null ? str.equals(couponDef.detail) : couponDef.detail == null) {
                                                String str2 = this.startTime;
                                                if (str2 != null ? str2.equals(couponDef.startTime) : couponDef.startTime == null) {
                                                    String str3 = this.endTime;
                                                    if (str3 != null ? str3.equals(couponDef.endTime) : couponDef.endTime == null) {
                                                        Boolean bool = this.userSelfReceive;
                                                        if (bool != null ? bool.equals(couponDef.userSelfReceive) : couponDef.userSelfReceive == null) {
                                                            Double d = this.price;
                                                            if (d != null ? d.equals(couponDef.price) : couponDef.price == null) {
                                                                Double d2 = this.discount;
                                                                Double d3 = couponDef.discount;
                                                                if (d2 == null) {
                                                                    if (d3 == null) {
                                                                        return true;
                                                                    }
                                                                } else if (d2.equals(d3)) {
                                                                    return true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Folds all fourteen fields in declaration order. Each step XORs the field hash (0
                // for null) and multiplies by 1000003, except discount, which is XORed last.
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Integer num = this.id;
                int i = 0;
                int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
                CouponType couponType = this.type;
                int hashCode3 = (hashCode2 ^ (couponType == null ? 0 : couponType.hashCode())) * 1000003;
                Icon icon2 = this.icon;
                int hashCode4 = (hashCode3 ^ (icon2 == null ? 0 : icon2.hashCode())) * 1000003;
                Integer num2 = this.limit;
                int hashCode5 = (hashCode4 ^ (num2 == null ? 0 : num2.hashCode())) * 1000003;
                Integer num3 = this.count;
                int hashCode6 = (hashCode5 ^ (num3 == null ? 0 : num3.hashCode())) * 1000003;
                Integer num4 = this.remainCount;
                int hashCode7 = (hashCode6 ^ (num4 == null ? 0 : num4.hashCode())) * 1000003;
                Integer num5 = this.receivedLimit;
                int hashCode8 = (hashCode7 ^ (num5 == null ? 0 : num5.hashCode())) * 1000003;
                String str = this.detail;
                int hashCode9 = (hashCode8 ^ (str == null ? 0 : str.hashCode())) * 1000003;
                String str2 = this.startTime;
                int hashCode10 = (hashCode9 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
                String str3 = this.endTime;
                int hashCode11 = (hashCode10 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
                Boolean bool = this.userSelfReceive;
                int hashCode12 = (hashCode11 ^ (bool == null ? 0 : bool.hashCode())) * 1000003;
                Double d = this.price;
                int hashCode13 = (hashCode12 ^ (d == null ? 0 : d.hashCode())) * 1000003;
                Double d2 = this.discount;
                if (d2 != null) {
                    i = d2.hashCode();
                }
                this.$hashCode = hashCode13 ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Activity variant for any __typename that is not PointCoupon. It carries only the common
     * fields: id, start and end times, and name.
     */
    public static class AsPointActivity implements PointActivity {
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()), ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList())};
        public final String endTime;
        public final String id;
        public final String name;
        public final String startTime;
        public final String __typename;
        public transient volatile int $hashCode;
        public transient volatile boolean $hashCodeMemoized;
        public transient volatile String $toString;

        public static final class AsPointActivityMapper implements ResponseFieldMapper<AsPointActivity> {
            @Override
            public AsPointActivity map(ResponseReader reader) {
                // Reads the same five leading fields as AsPointCoupon, with the same String cast
                // on the ID custom value.
                return new AsPointActivity(reader.readString(AsPointActivity.$responseFields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) AsPointActivity.$responseFields[1]), reader.readString(AsPointActivity.$responseFields[2]), reader.readString(AsPointActivity.$responseFields[3]), reader.readString(AsPointActivity.$responseFields[4]));
            }
        }

        public AsPointActivity(String str, String str2, String str3, String str4, String str5) {
            this.__typename = (String) Utils.checkNotNull(str, "__typename == null");
            this.id = (String) Utils.checkNotNull(str2, "id == null");
            this.startTime = str3;
            this.endTime = str4;
            this.name = str5;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter qVar) {
                    qVar.writeString(AsPointActivity.$responseFields[0], AsPointActivity.this.__typename);
                    qVar.writeCustom((ResponseField.CustomTypeField) AsPointActivity.$responseFields[1], (Object) AsPointActivity.this.id);
                    qVar.writeString(AsPointActivity.$responseFields[2], AsPointActivity.this.startTime);
                    qVar.writeString(AsPointActivity.$responseFields[3], AsPointActivity.this.endTime);
                    qVar.writeString(AsPointActivity.$responseFields[4], AsPointActivity.this.name);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AsPointActivity{__typename=");
                sb.append(this.__typename);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", startTime=");
                sb.append(this.startTime);
                sb.append(", endTime=");
                sb.append(this.endTime);
                sb.append(", name=");
                sb.append(this.name);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsPointActivity)) {
                return false;
            }
            AsPointActivity asPointActivity = (AsPointActivity) obj;
            // Same non-null rule as AsPointCoupon: __typename and id are compared directly, and
            // startTime, endTime and name null-safe.
            if (this.__typename.equals(asPointActivity.__typename) && this.id.equals(asPointActivity.id)) {
                String str = this.startTime;
                if (str != null ? str.equals(asPointActivity.startTime) : asPointActivity.startTime == null) {
                    String str2 = this.endTime;
                    if (str2 != null ? str2.equals(asPointActivity.endTime) : asPointActivity.endTime == null) {
                        String str3 = this.name;
                        String str4 = asPointActivity.name;
                        if (str3 == null) {
                            if (str4 == null) {
                                return true;
                            }
                        } else if (str3.equals(str4)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ (this.startTime == null ? 0 : this.startTime.hashCode())) * 1000003;
                String str = this.endTime;
                int i = 0;
                int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
                String str2 = this.name;
                if (str2 != null) {
                    i = str2.hashCode();
                }
                this.$hashCode = hashCode2 ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class Icon {
        /**
         * The second entry is a fragment field limited to the type Image. It is read
         * conditionally, and its data comes from the same JSON object as __typename rather than
         * from a nested key.
         */
        public static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Image"}))};
        public final Fragments fragments;
        public final String typename;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeComputed;
        public transient volatile String cachedToString;

        public static final class IconMapper implements ResponseFieldMapper<Icon> {
            public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public Icon map(ResponseReader reader) {
                // readConditional passes the object's __typename to the fragments mapper. If the
                // type condition does not match, the result is null, and the constructor then
                // throws on fragments == null.
                return new Icon(reader.readString(Icon.$responseFields[0]), reader.readConditional(Icon.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String str, ResponseReader reader) {
                        return IconMapper.this.fragmentsFieldMapper.map(reader, str);
                    }
                }));
            }
        }

        /**
         * Wraps the image fragment spread into the icon selection; its image is always non-null.
         */
        public static class Fragments {
            public final ImageFragment image;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeComputed;
            public transient volatile String cachedToString;

            public static final class FragmentsMapper implements FragmentResponseFieldMapper<Fragments> {
                public final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

                public Fragments map(ResponseReader reader, String conditionalType) {
                    // The conditionalType argument is not consulted: the image fragment is always
                    // mapped from the reader, and a null result throws with the message image ==
                    // null.
                    return new Fragments((ImageFragment) Utils.checkNotNull(this.imageFragmentFieldMapper.map(reader), "image == null"));
                }
            }

            public Fragments(ImageFragment imageFragment) {
                this.image = (ImageFragment) Utils.checkNotNull(imageFragment, "image == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter qVar) {
                        ImageFragment imageFragment = Fragments.this.image;
                        if (imageFragment != null) {
                            // The fragment writes its fields into the same writer as the enclosing
                            // Icon, so they sit beside __typename in one object instead of under a
                            // separate key.
                            imageFragment.marshaller().marshal(qVar);
                        }
                    }
                };
            }

            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{image=");
                    sb.append(this.image);
                    sb.append("}");
                    this.cachedToString = sb.toString();
                }
                return this.cachedToString;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                return this.image.equals(((Fragments) obj).image);
            }

            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // A single field, so the hash is 1000003 XOR the image hash; for example, an
                    // image hash of 5 gives 1000006.
                    this.cachedHashCode = 1000003 ^ this.image.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }
        }

        public Icon(String str, Fragments fragments2) {
            this.typename = (String) Utils.checkNotNull(str, "__typename == null");
            // Both values are required, so an Icon always has a type name and fragment data, and
            // equals and hashCode use them without null checks.
            this.fragments = (Fragments) Utils.checkNotNull(fragments2, "fragments == null");
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter qVar) {
                    qVar.writeString(Icon.$responseFields[0], Icon.this.typename);
                    // Writes __typename and then delegates to the fragments, which flatten the
                    // image fields into this same object.
                    Icon.this.fragments.marshaller().marshal(qVar);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Icon{__typename=");
                sb.append(this.typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.cachedToString = sb.toString();
            }
            return this.cachedToString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Icon)) {
                return false;
            }
            Icon icon = (Icon) obj;
            // Equal only when both __typename and the fragment data match.
            if (!this.typename.equals(icon.typename) || !this.fragments.equals(icon.fragments)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // The 1000003 scheme applied to two fields: (__typename hash XOR 1000003) times
                // 1000003, then XOR the fragments hash.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }
}
