/*
 * Holds one GraphQL Rect fragment, a required type name and four optional double coordinates x1,
 * y1, x2, y2, as an immutable value. Mapper builds an instance by reading the five entries of
 * FIELDS in index order, and marshaller() writes them back in the same order, so that array ties
 * both directions together. String and hash results are computed once and cached in transient
 * fields, which works because the data fields are final.
 */
package app.coupon;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

public class RectFragment implements GraphqlFragment {
  /**
   * Positions 0 to 4 are relied on by marshal and map; keep both in step with any change to this
   * array.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forDouble("x1", "x1", null, true, Collections.emptyList()),
    ResponseField.forDouble("y1", "y1", null, true, Collections.emptyList()),
    ResponseField.forDouble("x2", "x2", null, true, Collections.emptyList()),
    ResponseField.forDouble("y2", "y2", null, true, Collections.emptyList())
  };

  // possible type names of this fragment; the list itself is not kept
  static {
    Collections.unmodifiableList(Arrays.asList(
      "Rect"
    ));
  }

  public final String typename;

  public final Double x1;

  public final Double y1;

  public final Double x2;

  public final Double y2;

  /**
   * Transient, so a Java-serialized copy arrives with null here and rebuilds the string on its
   * first toString call.
   */
  public transient volatile String $toString;

  public transient volatile int $hashCode;

  public transient volatile boolean $hashCodeMemoized;

  public RectFragment(String typename, Double x1, Double y1, Double x2, Double y2) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  @SuppressWarnings({"FieldCanBeLocal", "ResultOfMethodCallIgnored"})
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeDouble(FIELDS[1], x1);
        writer.writeDouble(FIELDS[2], y1);
        writer.writeDouble(FIELDS[3], x2);
        writer.writeDouble(FIELDS[4], y2);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "Rect{"
        + "__typename=" + typename + ", "
        + "x1=" + x1 + ", "
        + "y1=" + y1 + ", "
        + "x2=" + x2 + ", "
        + "y2=" + y2
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RectFragment) {
      RectFragment that = (RectFragment) o;
      // Double.equals compares bit patterns, so two NaN coordinates count as equal while 0.0 and
      // -0.0 do not; Double.hashCode follows the same rule, keeping hashCode consistent with this
      // method.
      return this.typename.equals(that.typename)
       && ((this.x1 == null) ? (that.x1 == null) : this.x1.equals(that.x1))
       && ((this.y1 == null) ? (that.y1 == null) : this.y1.equals(that.y1))
       && ((this.x2 == null) ? (that.x2 == null) : this.x2.equals(that.x2))
       && ((this.y2 == null) ? (that.y2 == null) : this.y2.equals(that.y2));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixing starts at 1 and, per field, multiplies by 1000003 then XORs in the field hash, with
    // null counting as 0; int overflow simply wraps. Example: after the first step h is 1000003,
    // then it becomes 1000003 ^ typename.hashCode() before the next multiply.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (x1 == null) ? 0 : x1.hashCode();
      h *= 1000003;
      h ^= (y1 == null) ? 0 : y1.hashCode();
      h *= 1000003;
      h ^= (x2 == null) ? 0 : x2.hashCode();
      h *= 1000003;
      h ^= (y2 == null) ? 0 : y2.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<RectFragment> {
    @Override
    public RectFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final Double x1 = reader.readDouble(FIELDS[1]);
      final Double y1 = reader.readDouble(FIELDS[2]);
      final Double x2 = reader.readDouble(FIELDS[3]);
      final Double y2 = reader.readDouble(FIELDS[4]);
      return new RectFragment(__typename, x1, y1, x2, y2);
    }
  }
}
