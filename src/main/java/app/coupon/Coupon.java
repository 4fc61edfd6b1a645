/*
 * Turns a polymorphic coupon fragment from a GraphQL response into one of four immutable value
 * classes, and writes each one back out. CouponMapper compares the response's __typename with the
 * voucher, discount and full-discount types in that order and passes the reader to the matching
 * subclass mapper. If none matches, it falls back to the generic AsCoupon. Each subclass has a
 * static fields array whose indexes its mapper reads from and its marshaller writes to, so that
 * array, the mapper, the marshaller and the constructor must keep the same field order. Equality,
 * hashing and the string form are value-based and cached lazily per instance.
 */
package app.coupon;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.teldanex.icy.type.CouponType;
import com.teldanex.icy.type.CustomType;

import java.util.Arrays;
import java.util.Collections;

/**
 * Common type for the four coupon shapes; the interface exposes only serialization, so callers
 * reach the type-specific fields by checking the concrete class of what CouponMapper returns.
 */
public interface Coupon extends GraphqlFragment {
  /**
   * Interface fields are implicitly public static final, so this runs begin() once, when the
   * interface is initialized, and always holds true.
   */
  boolean begin = begin();

  // builds the list of possible type names; the result is not kept
  static boolean begin() {
    Collections.unmodifiableList(Arrays.asList(
      "VoucherCoupon",
      "DiscountCoupon",
      "FullDiscountCoupon"
    ));
    return true;
  }

  /**
   * Returns a writer callback that puts this coupon's fields into a response in the same index
   * order the matching mapper reads them.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Holds its four sub-mappers in fields, so they are created once per CouponMapper and reused for
   * every map call.
   */
  final class CouponMapper implements ResponseFieldMapper<Coupon> {
    public final AsVoucherCoupon.AsVoucherCouponMapper voucherCouponMapper = new AsVoucherCoupon.AsVoucherCouponMapper();

    public final AsDiscountCoupon.AsDiscountCouponMapper discountCouponMapper = new AsDiscountCoupon.AsDiscountCouponMapper();

    public final AsFullDiscountCoupon.AsFullDiscountCouponMapper fullDiscountCouponMapper = new AsFullDiscountCoupon.AsFullDiscountCouponMapper();

    public final AsCoupon.AsCouponMapper asCouponMapper = new AsCoupon.AsCouponMapper();

    @Override
    public Coupon map(ResponseReader reader) {
      // Each readConditional call names a single type condition; the reader runs the callback only
      // when the response's __typename matches it and yields null otherwise, which lets the null
      // checks below move on to the next candidate.
      AsVoucherCoupon asVoucherCoupon = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("VoucherCoupon")), new ResponseReader.ConditionalTypeReader<AsVoucherCoupon>() {
        @Override
        public AsVoucherCoupon read(String typename, ResponseReader reader) {
          return voucherCouponMapper.map(reader);
        }
      });
      // A non-null result means the typename was VoucherCoupon, so the later checks are skipped.
      if (asVoucherCoupon != null) {
        return asVoucherCoupon;
      }
      // Reached only when the typename was not VoucherCoupon.
      AsDiscountCoupon asDiscountCoupon = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DiscountCoupon")), new ResponseReader.ConditionalTypeReader<AsDiscountCoupon>() {
        @Override
        public AsDiscountCoupon read(String typename, ResponseReader reader) {
          return discountCouponMapper.map(reader);
        }
      });
      if (asDiscountCoupon != null) {
        return asDiscountCoupon;
      }
      // Reached only when the typename was neither VoucherCoupon nor DiscountCoupon.
      AsFullDiscountCoupon asFullDiscountCoupon = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("FullDiscountCoupon")), new ResponseReader.ConditionalTypeReader<AsFullDiscountCoupon>() {
        @Override
        public AsFullDiscountCoupon read(String typename, ResponseReader reader) {
          return fullDiscountCouponMapper.map(reader);
        }
      });
      if (asFullDiscountCoupon != null) {
        return asFullDiscountCoupon;
      }
      // Fallback for any other typename; it reads only the nine shared fields, so fields specific
      // to an unmatched type are not read.
      return asCouponMapper.map(reader);
    }
  }

  /**
   * Generic form holding only the nine fields all coupon shapes share; instances are immutable
   * apart from the three lazily filled cache fields.
   */
  class AsCoupon implements Coupon {
    /**
     * Index order here is the contract shared by the mapper, the marshaller and the constructor
     * arguments, from __typename at 0 to limit at 8. The fourth factory argument is the optional
     * flag, false for the first four entries, which the constructor enforces with non-null checks.
     */
    public static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("definitionId", "definitionId", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
      ResponseField.forString("usedTime", "usedTime", null, true, Collections.emptyList()),
      ResponseField.forInt("limit", "limit", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public final String definitionId;

    public final String name;

    /**
     * Converted from the raw string in the mapper and written back with rawValue(); null when the
     * response had no type.
     */
    public final CouponType type;

    /**
     * The three times are kept as the raw strings from the response; nothing here parses or
     * compares them.
     */
    public final String startTime;

    public final String endTime;

    public final String usedTime;

    public final Integer limit;

    /**
     * Null until toString() first runs; transient keeps it out of Java serialization.
     */
    public transient volatile String cachedToString;

    /**
     * Valid only once hashCodeComputed is true.
     */
    public transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from the unset default.
     */
    public transient volatile boolean hashCodeComputed;

    public AsCoupon(String typename, String id, String definitionId, String name,
                    CouponType type, String startTime, String endTime,
                    String usedTime, Integer limit) {
      // The four required fields fail fast with the given message on null through
      // Utils.checkNotNull; the rest are stored as given, null included.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.definitionId = Utils.checkNotNull(definitionId, "definitionId == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.type = type;
      this.startTime = startTime;
      this.endTime = endTime;
      this.usedTime = usedTime;
      this.limit = limit;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // A new marshaller per call; it reads this instance's final fields, so every marshaller from
      // one coupon writes the same values.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The casts to CustomTypeField hold because fields[1] and fields[2] were built with
          // forCustomType; the writer's adapter for the ID type decides how these values are
          // encoded.
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], (Object) id);
          writer.writeCustom((ResponseField.CustomTypeField) fields[2], (Object) definitionId);
          writer.writeString(fields[3], name);
          // The enum is written back as its raw string; a null type writes null, which the
          // optional flag on fields[4] allows.
          writer.writeString(fields[4], type != null ? type.rawValue() : null);
          writer.writeString(fields[5], startTime);
          writer.writeString(fields[6], endTime);
          writer.writeString(fields[7], usedTime);
          writer.writeInt(fields[8], limit);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; two threads racing here both build the same text from the final
      // fields, so the returned value does not change.
      if (this.cachedToString == null) {
        this.cachedToString = "AsCoupon{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "definitionId=" + this.definitionId + ", "
          + "name=" + this.name + ", "
          + "type=" + this.type + ", "
          + "startTime=" + this.startTime + ", "
          + "endTime=" + this.endTime + ", "
          + "usedTime=" + this.usedTime + ", "
          + "limit=" + this.limit
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only the exact class matches: a voucher coupon with the same shared fields is not equal to
      // an AsCoupon, since none of these classes extends another.
      if (o instanceof AsCoupon) {
        AsCoupon that = (AsCoupon) o;
        // The first four fields are compared directly because the constructor rules out null; the
        // optional ones treat two nulls as equal and a null versus a value as different.
        return (this.typename.equals(that.typename))
          && (this.id.equals(that.id))
          && (this.definitionId.equals(that.definitionId))
          && (this.name.equals(that.name))
          && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
          && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
          && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
          && ((this.usedTime == null) ? (that.usedTime == null) : this.usedTime.equals(that.usedTime))
          && ((this.limit == null) ? (that.limit == null) : this.limit.equals(that.limit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call by multiplying by 1000003 and then XOR-ing in each field's
      // hash, with int overflow wrapping silently.
      if (!hashCodeComputed) {
        int h = 1;
        // For example, h starts as 1 * 1000003 = 1000003 and is then XOR-ed with the typename's
        // hash; each later field repeats multiply-then-XOR, so equal values in different fields
        // give different hashes.
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.definitionId.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, and XOR with 0 leaves h unchanged, but the multiply
        // before it still runs, which keeps every later field at its own position.
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.startTime == null) ? 0 : this.startTime.hashCode();
        h *= 1000003;
        h ^= (this.endTime == null) ? 0 : this.endTime.hashCode();
        h *= 1000003;
        h ^= (this.usedTime == null) ? 0 : this.usedTime.hashCode();
        h *= 1000003;
        h ^= (this.limit == null) ? 0 : this.limit.hashCode();
        // The hash is stored before the flag is set: because both fields are volatile, a thread
        // that reads hashCodeComputed as true also sees the stored hash. Swapping these two lines
        // could let a thread return the default 0.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the nine fields by index from the same array the marshaller writes with, then builds
     * the value.
     */
    public static final class AsCouponMapper implements ResponseFieldMapper<AsCoupon> {
      @Override
      public AsCoupon map(ResponseReader reader) {
        // __typename is read and stored like any other field, so an AsCoupon records which type
        // name the response gave.
        String typename = reader.readString(fields[0]);
        // The cast assumes the adapter for the ID custom type yields a String; any other object
        // fails here with a ClassCastException.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        String definitionId = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        String name = reader.readString(fields[3]);
        String typeStr = reader.readString(fields[4]);
        // Null is checked before conversion, so CouponType.safeValueOf is only called with a
        // present string.
        CouponType type = typeStr != null ? CouponType.safeValueOf(typeStr) : null;
        String startTime = reader.readString(fields[5]);
        String endTime = reader.readString(fields[6]);
        String usedTime = reader.readString(fields[7]);
        Integer limit = reader.readInt(fields[8]);
        // A null in any of the four required fields surfaces here, from the constructor's checks,
        // not at the read.
        return new AsCoupon(typename, id, definitionId, name, type, startTime, endTime, usedTime,
          limit);
      }
    }
  }

  /**
   * Full-discount shape: the nine shared fields plus two optional doubles, amount and
   * useAmountMin, at indexes 9 and 10.
   */
  class AsFullDiscountCoupon implements Coupon {
    /**
     * Entries 0 to 8 mirror AsCoupon.fields; the mapper, the marshaller and the constructor rely
     * on amount at 9 and useAmountMin at 10.
     */
    public static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("definitionId", "definitionId", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
      ResponseField.forString("usedTime", "usedTime", null, true, Collections.emptyList()),
      ResponseField.forInt("limit", "limit", null, true, Collections.emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.emptyList()),
      ResponseField.forDouble("useAmountMin", "useAmountMin", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public final String definitionId;

    public final String name;

    public final CouponType type;

    public final String startTime;

    public final String endTime;

    public final String usedTime;

    public final Integer limit;

    public final Double amount;

    public final Double useAmountMin;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsFullDiscountCoupon(String typename, String id, String definitionId, String name,
                                CouponType type, String startTime, String endTime,
                                String usedTime, Integer limit, Double amount, Double useAmountMin) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.definitionId = Utils.checkNotNull(definitionId, "definitionId == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.type = type;
      this.startTime = startTime;
      this.endTime = endTime;
      this.usedTime = usedTime;
      this.limit = limit;
      // amount and useAmountMin have no null check, matching their optional flag in fields.
      this.amount = amount;
      this.useAmountMin = useAmountMin;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], (Object) id);
          writer.writeCustom((ResponseField.CustomTypeField) fields[2], (Object) definitionId);
          writer.writeString(fields[3], name);
          writer.writeString(fields[4], type != null ? type.rawValue() : null);
          writer.writeString(fields[5], startTime);
          writer.writeString(fields[6], endTime);
          writer.writeString(fields[7], usedTime);
          writer.writeInt(fields[8], limit);
          // writeDouble takes the boxed values, so a null amount or useAmountMin is written as
          // null.
          writer.writeDouble(fields[9], amount);
          writer.writeDouble(fields[10], useAmountMin);
        }
      };
    }

    @Override
    public String toString() {
      // Same lazy caching as AsCoupon.toString(); string concatenation prints a null amount as the
      // text null.
      if (this.cachedToString == null) {
        this.cachedToString = "AsFullDiscountCoupon{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "definitionId=" + definitionId + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "usedTime=" + usedTime + ", "
          + "limit=" + limit + ", "
          + "amount=" + amount + ", "
          + "useAmountMin=" + useAmountMin
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsFullDiscountCoupon) {
        AsFullDiscountCoupon that = (AsFullDiscountCoupon) o;
        // Double.equals compares bit patterns, so here NaN equals NaN while 0.0 and -0.0 differ,
        // unlike ==.
        return (this.typename.equals(that.typename))
          && (this.id.equals(that.id))
          && (this.definitionId.equals(that.definitionId))
          && (this.name.equals(that.name))
          && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
          && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
          && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
          && ((this.usedTime == null) ? (that.usedTime == null) : this.usedTime.equals(that.usedTime))
          && ((this.limit == null) ? (that.limit == null) : this.limit.equals(that.limit))
          && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
          && ((this.useAmountMin == null) ? (that.useAmountMin == null) : this.useAmountMin.equals(that.useAmountMin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as AsCoupon.hashCode(), extended to eleven fields; Double.hashCode() folds the
      // value's 64 bits into 32, which is consistent with Double.equals above.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.definitionId.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.startTime == null) ? 0 : this.startTime.hashCode();
        h *= 1000003;
        h ^= (this.endTime == null) ? 0 : this.endTime.hashCode();
        h *= 1000003;
        h ^= (this.usedTime == null) ? 0 : this.usedTime.hashCode();
        h *= 1000003;
        h ^= (this.limit == null) ? 0 : this.limit.hashCode();
        h *= 1000003;
        h ^= (this.amount == null) ? 0 : this.amount.hashCode();
        h *= 1000003;
        h ^= (this.useAmountMin == null) ? 0 : this.useAmountMin.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads all eleven fields in array order; amount and useAmountMin stay null when the response
     * holds null there.
     */
    public static final class AsFullDiscountCouponMapper implements ResponseFieldMapper<AsFullDiscountCoupon> {
      @Override
      public AsFullDiscountCoupon map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        String definitionId = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        String name = reader.readString(fields[3]);
        String typeStr = reader.readString(fields[4]);
        CouponType type = typeStr != null ? CouponType.safeValueOf(typeStr) : null;
        String startTime = reader.readString(fields[5]);
        String endTime = reader.readString(fields[6]);
        String usedTime = reader.readString(fields[7]);
        Integer limit = reader.readInt(fields[8]);
        Double amount = reader.readDouble(fields[9]);
        Double useAmountMin = reader.readDouble(fields[10]);
        return new AsFullDiscountCoupon(typename, id, definitionId, name, type, startTime, endTime,
          usedTime, limit, amount, useAmountMin);
      }
    }
  }

  /**
   * Discount shape: the shared fields plus a double, discount, at index 9 and an integer,
   * useCountMin, at index 10.
   */
  class AsDiscountCoupon implements Coupon {
    /**
     * fields[10] is an int field here, while the other shapes have a double or a string at that
     * index, so each class's marshaller and mapper must use its own array.
     */
    public static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("definitionId", "definitionId", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
      ResponseField.forString("usedTime", "usedTime", null, true, Collections.emptyList()),
      ResponseField.forInt("limit", "limit", null, true, Collections.emptyList()),
      ResponseField.forDouble("discount", "discount", null, true, Collections.emptyList()),
      ResponseField.forInt("useCountMin", "useCountMin", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public final String definitionId;

    public final String name;

    public final CouponType type;

    public final String startTime;

    public final String endTime;

    public final String usedTime;

    public final Integer limit;

    public final Double discount;

    public final Integer useCountMin;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsDiscountCoupon(String typename, String id, String definitionId, String name,
                            CouponType type, String startTime, String endTime, String usedTime,
                            Integer limit, Double discount, Integer useCountMin) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.definitionId = Utils.checkNotNull(definitionId, "definitionId == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.type = type;
      this.startTime = startTime;
      this.endTime = endTime;
      this.usedTime = usedTime;
      this.limit = limit;
      this.discount = discount;
      this.useCountMin = useCountMin;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], (Object) id);
          writer.writeCustom((ResponseField.CustomTypeField) fields[2], (Object) definitionId);
          writer.writeString(fields[3], name);
          writer.writeString(fields[4], type != null ? type.rawValue() : null);
          writer.writeString(fields[5], startTime);
          writer.writeString(fields[6], endTime);
          writer.writeString(fields[7], usedTime);
          writer.writeInt(fields[8], limit);
          writer.writeDouble(fields[9], discount);
          // useCountMin goes through writeInt to match the forInt entry at fields[10].
          writer.writeInt(fields[10], useCountMin);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "AsDiscountCoupon{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "definitionId=" + definitionId + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "usedTime=" + usedTime + ", "
          + "limit=" + limit + ", "
          + "discount=" + discount + ", "
          + "useCountMin=" + useCountMin
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Discount coupons compare only with discount coupons; discount uses Double.equals, with the
      // NaN and signed-zero behavior described for AsFullDiscountCoupon.
      if (o instanceof AsDiscountCoupon) {
        AsDiscountCoupon that = (AsDiscountCoupon) o;
        return (this.typename.equals(that.typename))
          && (this.id.equals(that.id))
          && (this.definitionId.equals(that.definitionId))
          && (this.name.equals(that.name))
          && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
          && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
          && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
          && ((this.usedTime == null) ? (that.usedTime == null) : this.usedTime.equals(that.usedTime))
          && ((this.limit == null) ? (that.limit == null) : this.limit.equals(that.limit))
          && ((this.discount == null) ? (that.discount == null) : this.discount.equals(that.discount))
          && ((this.useCountMin == null) ? (that.useCountMin == null) : this.useCountMin.equals(that.useCountMin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-XOR over all eleven fields; the last two steps mix in the hashes of discount
      // and useCountMin, or 0 for nulls.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.definitionId.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.startTime == null) ? 0 : this.startTime.hashCode();
        h *= 1000003;
        h ^= (this.endTime == null) ? 0 : this.endTime.hashCode();
        h *= 1000003;
        h ^= (this.usedTime == null) ? 0 : this.usedTime.hashCode();
        h *= 1000003;
        h ^= (this.limit == null) ? 0 : this.limit.hashCode();
        h *= 1000003;
        h ^= (this.discount == null) ? 0 : this.discount.hashCode();
        h *= 1000003;
        h ^= (this.useCountMin == null) ? 0 : this.useCountMin.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * CouponMapper passes the reader here only after the typename matched DiscountCoupon; this
     * mapper reads __typename back and does not check it.
     */
    public static final class AsDiscountCouponMapper implements ResponseFieldMapper<AsDiscountCoupon> {
      @Override
      public AsDiscountCoupon map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        String definitionId = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        String name = reader.readString(fields[3]);
        String typeStr = reader.readString(fields[4]);
        CouponType type = typeStr != null ? CouponType.safeValueOf(typeStr) : null;
        String startTime = reader.readString(fields[5]);
        String endTime = reader.readString(fields[6]);
        String usedTime = reader.readString(fields[7]);
        Integer limit = reader.readInt(fields[8]);
        Double discount = reader.readDouble(fields[9]);
        // Kept as an Integer, like limit, so a null in the response stays distinguishable from 0.
        Integer useCountMin = reader.readInt(fields[10]);
        return new AsDiscountCoupon(typename, id, definitionId, name, type, startTime, endTime,
          usedTime, limit, discount, useCountMin);
      }
    }
  }

  /**
   * Voucher shape: the shared fields plus a double, amount, at index 9 and a string, detail, at
   * index 10; CouponMapper tries this shape first.
   */
  class AsVoucherCoupon implements Coupon {
    /**
     * amount at index 9 has the same type as in AsFullDiscountCoupon, but the two classes keep
     * separate arrays and their instances are never equal to each other.
     */
    public static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("definitionId", "definitionId", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
      ResponseField.forString("usedTime", "usedTime", null, true, Collections.emptyList()),
      ResponseField.forInt("limit", "limit", null, true, Collections.emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.emptyList()),
      ResponseField.forString("detail", "detail", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String id;

    public final String definitionId;

    public final String name;

    public final CouponType type;

    public final String startTime;

    public final String endTime;

    public final String usedTime;

    public final Integer limit;

    public final Double amount;

    public final String detail;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsVoucherCoupon(String typename, String id, String definitionId, String name,
                           CouponType type, String startTime, String endTime, String usedTime,
                           Integer limit, Double amount, String detail) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.definitionId = Utils.checkNotNull(definitionId, "definitionId == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.type = type;
      this.startTime = startTime;
      this.endTime = endTime;
      this.usedTime = usedTime;
      this.limit = limit;
      this.amount = amount;
      // detail is optional and stored as given, null included.
      this.detail = detail;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], (Object) id);
          writer.writeCustom((ResponseField.CustomTypeField) fields[2], (Object) definitionId);
          writer.writeString(fields[3], name);
          writer.writeString(fields[4], type != null ? type.rawValue() : null);
          writer.writeString(fields[5], startTime);
          writer.writeString(fields[6], endTime);
          writer.writeString(fields[7], usedTime);
          writer.writeInt(fields[8], limit);
          writer.writeDouble(fields[9], amount);
          // detail at fields[10] is written as a plain string, unlike the number at that index in
          // the other two extended shapes.
          writer.writeString(fields[10], detail);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        // Built once; any null optional field, detail included, prints as the text null.
        this.cachedToString = "AsVoucherCoupon{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "definitionId=" + definitionId + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime + ", "
          + "usedTime=" + usedTime + ", "
          + "limit=" + limit + ", "
          + "amount=" + amount + ", "
          + "detail=" + detail
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Requires the exact AsVoucherCoupon class, so a full-discount coupon with the same id and
      // amount never matches.
      if (o instanceof AsVoucherCoupon) {
        AsVoucherCoupon that = (AsVoucherCoupon) o;
        return (this.typename.equals(that.typename))
          && (this.id.equals(that.id))
          && (this.definitionId.equals(that.definitionId))
          && (this.name.equals(that.name))
          && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
          && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
          && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
          && ((this.usedTime == null) ? (that.usedTime == null) : this.usedTime.equals(that.usedTime))
          && ((this.limit == null) ? (that.limit == null) : this.limit.equals(that.limit))
          && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
          && ((this.detail == null) ? (that.detail == null) : this.detail.equals(that.detail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same lazy multiply-then-XOR hash; because the flag is set after the value, a racing thread
      // at worst recomputes the same number.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.definitionId.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.startTime == null) ? 0 : this.startTime.hashCode();
        h *= 1000003;
        h ^= (this.endTime == null) ? 0 : this.endTime.hashCode();
        h *= 1000003;
        h ^= (this.usedTime == null) ? 0 : this.usedTime.hashCode();
        h *= 1000003;
        h ^= (this.limit == null) ? 0 : this.limit.hashCode();
        h *= 1000003;
        h ^= (this.amount == null) ? 0 : this.amount.hashCode();
        h *= 1000003;
        h ^= (this.detail == null) ? 0 : this.detail.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Used first by CouponMapper; reads the eleven voucher fields in array order and leaves the
     * constructor to reject a null in any required field.
     */
    public static final class AsVoucherCouponMapper implements ResponseFieldMapper<AsVoucherCoupon> {
      @Override
      public AsVoucherCoupon map(ResponseReader reader) {
        String typename = reader.readString(fields[0]);
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        String definitionId = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[2]);
        String name = reader.readString(fields[3]);
        String typeStr = reader.readString(fields[4]);
        CouponType type = typeStr != null ? CouponType.safeValueOf(typeStr) : null;
        String startTime = reader.readString(fields[5]);
        String endTime = reader.readString(fields[6]);
        String usedTime = reader.readString(fields[7]);
        Integer limit = reader.readInt(fields[8]);
        Double amount = reader.readDouble(fields[9]);
        // detail is read with readString to match the forString entry at fields[10].
        String detail = reader.readString(fields[10]);
        return new AsVoucherCoupon(typename, id, definitionId, name, type, startTime, endTime,
          usedTime, limit, amount, detail);
      }
    }
  }
}
