/*
 * Holds one GraphQL Video fragment as an immutable value: a required type name, the image, width
 * and height also found in ImageFragment, and a video link, title, play time, video id and format,
 * all optional. Mapper reads the nine entries of FIELDS in index order into the constructor, and
 * marshaller() writes them back in that order, so the array is the single contract between reading
 * and writing. Although it shares four fields with ImageFragment, the two are unrelated classes,
 * so equals never matches an ImageFragment. toString and hashCode are computed lazily and cached,
 * relying on all data fields being final.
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

public class VideoFragment implements GraphqlFragment {
  /**
   * marshal and map index this array by position 0 to 8; playTime at 6 is read as a string while
   * videoId at 7 is read as an int, so a type change here must be mirrored in both the reader and
   * the writer.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("image", "image", null, true, Collections.emptyList()),
    ResponseField.forInt("width", "width", null, true, Collections.emptyList()),
    ResponseField.forInt("height", "height", null, true, Collections.emptyList()),
    ResponseField.forString("videoLink", "videoLink", null, true, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forString("playTime", "playTime", null, true, Collections.emptyList()),
    ResponseField.forInt("videoId", "videoId", null, true, Collections.emptyList()),
    ResponseField.forString("format", "format", null, true, Collections.emptyList())
  };

  // possible type names of this fragment; the list itself is not kept
  static {
    Collections.unmodifiableList(Arrays.asList(
      "Video"
    ));
  }

  public final String typename;

  public final String image;

  public final Integer width;

  public final Integer height;

  public final String videoLink;

  public final String title;

  public final String playTime;

  public final Integer videoId;

  public final String format;

  /**
   * Lazily filled toString result; transient, so it is skipped by Java serialization and rebuilt
   * on the next call.
   */
  public transient volatile String $toString;

  public transient volatile int $hashCode;

  /**
   * Separates "not yet computed" from a hash whose value is genuinely 0.
   */
  public transient volatile boolean $hashCodeMemoized;

  public VideoFragment(String typename, String image, Integer width, Integer height,
      String videoLink, String title, String playTime, Integer videoId, String format) {
    // Only the type name is enforced; a null for any other argument is stored as is, matching the
    // optional flags in FIELDS.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.image = image;
    this.width = width;
    this.height = height;
    this.videoLink = videoLink;
    this.title = title;
    this.playTime = playTime;
    this.videoId = videoId;
    this.format = format;
  }

  @SuppressWarnings({"FieldCanBeLocal", "ResultOfMethodCallIgnored"})
  public ResponseFieldMarshaller marshaller() {
    // A fresh anonymous marshaller per call, bound to this instance; it passes nulls through for
    // absent optional fields.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], image);
        writer.writeInt(FIELDS[2], width);
        writer.writeInt(FIELDS[3], height);
        writer.writeString(FIELDS[4], videoLink);
        writer.writeString(FIELDS[5], title);
        writer.writeString(FIELDS[6], playTime);
        writer.writeInt(FIELDS[7], videoId);
        writer.writeString(FIELDS[8], format);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "Video{"
        + "__typename=" + typename + ", "
        + "image=" + image + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "videoLink=" + videoLink + ", "
        + "title=" + title + ", "
        + "playTime=" + playTime + ", "
        + "videoId=" + videoId + ", "
        + "format=" + format
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses instanceof rather than a class check, so a subclass instance with equal fields compares
    // equal; typename needs no null guard since the constructor rejects null.
    if (o instanceof VideoFragment) {
      VideoFragment that = (VideoFragment) o;
      return this.typename.equals(that.typename)
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
       && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
       && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
       && ((this.videoLink == null) ? (that.videoLink == null) : this.videoLink.equals(that.videoLink))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.playTime == null) ? (that.playTime == null) : this.playTime.equals(that.playTime))
       && ((this.videoId == null) ? (that.videoId == null) : this.videoId.equals(that.videoId))
       && ((this.format == null) ? (that.format == null) : this.format.equals(that.format));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Nine rounds of multiply-by-1000003-then-XOR, one per field in declaration order, with null
    // contributing 0; reordering the rounds changes every hash.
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
      h *= 1000003;
      h ^= (videoLink == null) ? 0 : videoLink.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (playTime == null) ? 0 : playTime.hashCode();
      h *= 1000003;
      h ^= (videoId == null) ? 0 : videoId.hashCode();
      h *= 1000003;
      h ^= (format == null) ? 0 : format.hashCode();
      // The value is published before the flag, so a reader that sees the flag set gets the
      // computed hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<VideoFragment> {
    @Override
    public VideoFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String image = reader.readString(FIELDS[1]);
      final Integer width = reader.readInt(FIELDS[2]);
      final Integer height = reader.readInt(FIELDS[3]);
      final String videoLink = reader.readString(FIELDS[4]);
      final String title = reader.readString(FIELDS[5]);
      final String playTime = reader.readString(FIELDS[6]);
      final Integer videoId = reader.readInt(FIELDS[7]);
      final String format = reader.readString(FIELDS[8]);
      return new VideoFragment(__typename, image, width, height, videoLink, title, playTime, videoId, format);
    }
  }
}
