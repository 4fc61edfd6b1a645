/*
 * Holds one GraphQL Image fragment as an immutable value: a required type name plus an optional
 * image string, width and height. Mapper reads the four values out of a response in FIELDS order
 * and builds the object, and marshaller() writes them back in that same order, so FIELDS is the
 * contract shared by both directions. toString and hashCode cache their results in transient
 * volatile fields, which works because every data field is final.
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

public class ImageFragment implements GraphqlFragment {
  /**
   * Index order is fixed: marshal and map address entries by position (0 typename, 1 image, 2
   * width, 3 height), so inserting or reordering an entry must be mirrored in both. Only
   * __typename is declared non-optional.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("image", "image", null, true, Collections.emptyList()),
    ResponseField.forInt("width", "width", null, true, Collections.emptyList()),
    ResponseField.forInt("height", "height", null, true, Collections.emptyList())
  };

  // possible type names of this fragment; the list itself is not kept
  static {
    Collections.unmodifiableList(Arrays.asList(
      "Image"
    ));
  }

  public final String typename;

  public final String image;

  public final Integer width;

  public final Integer height;

  public transient volatile String $toString;

  public transient volatile int $hashCode;

  /**
   * Kept apart from $hashCode because a computed hash may itself be 0, which the default int value
   * could not distinguish from "not yet computed".
   */
  public transient volatile boolean $hashCodeMemoized;

  public ImageFragment(String typename, String image, Integer width, Integer height) {
    // The type name is the one value that must be present; the other three stay null when the
    // response omits them, and equals and hashCode treat null as an ordinary value.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.image = image;
    this.width = width;
    this.height = height;
  }

  @SuppressWarnings({"FieldCanBeLocal", "ResultOfMethodCallIgnored"})
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], image);
        writer.writeInt(FIELDS[2], width);
        writer.writeInt(FIELDS[3], height);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "Image{"
        + "__typename=" + typename + ", "
        + "image=" + image + ", "
        + "width=" + width + ", "
        + "height=" + height
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImageFragment) {
      ImageFragment that = (ImageFragment) o;
      return this.typename.equals(that.typename)
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
       && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
       && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (width == null) ? 0 : width.hashCode();
      h *= 1000003;
      h ^= (height == null) ? 0 : height.hashCode();
      // The hash is stored before the flag is set; with both fields volatile, a thread that sees
      // the flag true also sees the stored hash rather than the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ImageFragment> {
    @Override
    public ImageFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String image = reader.readString(FIELDS[1]);
      final Integer width = reader.readInt(FIELDS[2]);
      final Integer height = reader.readInt(FIELDS[3]);
      return new ImageFragment(__typename, image, width, height);
    }
  }
}
