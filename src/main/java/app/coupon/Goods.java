/*
 * Holds one goods record read from a GraphQL response and can write it back, with nested value
 * types for images, color options, a video, an activity label and a price preview. Goods.Mapper
 * reads the fields in FIELDS order, hands each nested object to the Mapper of its own type, and
 * passes the values to the constructor, which rejects a null __typename or goodsId. marshaller()
 * writes the same FIELDS indexes in the same order through the nested types' marshallers, so each
 * FIELDS array, its Mapper reads and its marshal writes must stay index-aligned. Each value type
 * has final data fields and lazily caches its hash code and string form in volatile fields. The
 * image, video and rect wrappers pair a __typename with a fragments holder whose mapper reads one
 * fragment type from the same reader.
 */
package app.coupon;

import com.apollographql.apollo.api.ResponseField;
import com.teldanex.icy.type.CustomType;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements GraphqlFragment so the library can ask any instance for a marshaller. Its data fields
 * are final and set only by the constructor, usually called from Goods.Mapper. The three transient
 * volatile fields are the only state that changes after construction, and they only cache derived
 * values.
 */
public class Goods implements GraphqlFragment {

    /**
     * Describes the twenty response fields in the exact order that Mapper.map and marshal index
     * them: 0 is __typename, 2 is goodsId, 12, 16 and 17 are the lists, and 19 is pricePreview.
     * The fourth argument marks a field as optional; only __typename and goodsId pass false, which
     * matches the two checkNotNull calls in the constructor. Entry 2 is built with forCustomType
     * and CustomType.ID, which is why the casts to ResponseField.CustomTypeField in marshal and
     * map succeed; building it with another factory would make those casts throw
     * ClassCastException.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
            .emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField
            .forCustomType("goodsId", "goodsId", null, false, CustomType.ID, Collections.emptyList()), ResponseField
            .forInt("userId", "userId", null, true, Collections.emptyList()), ResponseField
            .forString("username", "username", null, true, Collections.emptyList()), ResponseField
            .forString("goodsName", "goodsName", null, true, Collections.emptyList()), ResponseField
            .forDouble("price", "price", null, true, Collections.emptyList()), ResponseField
            .forDouble("originalPrice", "originalPrice", null, true, Collections.emptyList()), ResponseField
            .forString("link", "link", null, true, Collections.emptyList()), ResponseField
            .forString("brand", "brand", null, true, Collections.emptyList()), ResponseField
            .forInt("isCollected", "isCollected", null, true, Collections.emptyList()), ResponseField
            .forInt("hasTLDiscount", "hasTLDiscount", null, true, Collections.emptyList()), ResponseField
            .forList("colors", "colors", null, true, Collections.emptyList()), ResponseField
            .forInt("isCombineColors", "isCombineColors", null, true, Collections.emptyList()), ResponseField
            .forObject("video", "video", null, true, Collections.emptyList()), ResponseField
            .forObject("activityLabel", "activityLabel", null, true, Collections.emptyList()), ResponseField
            .forList("activityTag", "activityTag", null, true, Collections.emptyList()), ResponseField
            .forList("badges", "badges", null, true, Collections.emptyList()), ResponseField
            .forInt("badge", "badge", null, true, Collections.emptyList()), ResponseField
            .forObject("pricePreview", "pricePreview", null, true, Collections.emptyList())};

    /**
     * Non-null by the constructor check, and compared with plain equals rather than the null-safe
     * form used for the optional fields.
     */
    public final String typename;

    /**
     * Optional image wrapper. When it is null, marshal writes a null object for FIELDS[1] instead
     * of asking for a child marshaller.
     */
    public final GoodsImage image;

    /**
     * Read through readCustomType with the ID custom type but stored as a String. Whatever value
     * the reader returns for that custom type must therefore be a String, or the assignment in
     * Mapper.map throws ClassCastException.
     */
    public final String goodsId;

    public final Integer userId;

    public final String username;

    public final String goodsName;

    /**
     * Boxed so that an absent price stays null rather than becoming 0.0. Because equals compares
     * it with Double.equals, 0.0 and -0.0 count as different values while two NaN prices count as
     * equal.
     */
    public final Double price;

    public final Double originalPrice;

    public final String link;

    public final String brand;

    /**
     * Held as a boxed Integer read with readInt, so the response value is kept exactly as sent and
     * null stays distinct from 0. The same applies to hasTLDiscount, isCombineColors and badge.
     */
    public final Integer isCollected;

    public final Integer hasTLDiscount;

    /**
     * The list is stored by reference exactly as given to the constructor. hashCode and toString
     * cache results derived from its contents on first use, so the list must not change
     * afterwards, or the cached values will disagree with equals, which reads the live list.
     */
    public final List<ColorOption> colors;

    public final Integer isCombineColors;

    public final VideoRef video;

    public final ActivityLabel activityLabel;

    /**
     * Written back element by element with writeString. The reader builds it with readString per
     * item, so its order follows the response.
     */
    public final List<String> activityTag;

    /**
     * Written back element by element with writeInt. Like activityTag, it is compared with
     * List.equals, so the same numbers in a different order make two Goods unequal.
     */
    public final List<Integer> badges;

    public final Integer badge;

    public final PricePreview pricePreview;

    /**
     * Null until toString first runs. After that it holds the text built from the field values at
     * that moment and is returned unchanged.
     */
    public transient volatile String cachedToString;

    /**
     * Meaningful only once hashCodeComputed is true. A computed hash can legitimately be 0, so
     * this field alone cannot signal whether the hash has been set.
     */
    public transient volatile int cachedHashCode;

    /**
     * Set only after cachedHashCode has been written. Both fields are volatile, so a thread that
     * reads true here also sees the stored hash. Two threads may both compute the hash the first
     * time, but they store the same number because every input field is final.
     */
    public transient volatile boolean hashCodeComputed;

    static {
        // Possible types of this fragment; the list itself is not kept.
        Collections.unmodifiableList(Arrays.asList(new String[] { "Goods" }));
    }

    /**
     * Takes every field positionally, in FIELDS order. Only typename and goodsId are checked;
     * Utils.checkNotNull throws with the given message when either is null, so a response missing
     * one of them fails here instead of yielding a partial Goods. Every other argument is stored
     * as is, including null.
     */
    public Goods(final String typename, final GoodsImage image, final String goodsId, final Integer userId, final String username, final String goodsName,
            final Double price, final Double originalPrice, final String link, final String brand, final Integer isCollected, final Integer hasTLDiscount,
            final List<ColorOption> colors, final Integer isCombineColors, final VideoRef video, final ActivityLabel activityLabel,
            final List<String> activityTag, final List<Integer> badges, final Integer badge, final PricePreview pricePreview) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.image = image;
        this.goodsId = Utils.checkNotNull(goodsId, "goodsId == null");
        this.userId = userId;
        this.username = username;
        this.goodsName = goodsName;
        this.price = price;
        this.originalPrice = originalPrice;
        this.link = link;
        this.brand = brand;
        this.isCollected = isCollected;
        this.hasTLDiscount = hasTLDiscount;
        // The list reference is kept, not copied, so the caller and this object share one list
        // from here on.
        this.colors = colors;
        this.isCombineColors = isCombineColors;
        this.video = video;
        this.activityLabel = activityLabel;
        this.activityTag = activityTag;
        this.badges = badges;
        this.badge = badge;
        this.pricePreview = pricePreview;
    }

    /**
     * Returns a new anonymous marshaller on each call. It reads this instance's fields only when
     * marshal runs and writes them in FIELDS index order, mirroring the reads in Goods.Mapper.map.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(FIELDS[0], Goods.this.typename);
                // A nested object is passed as its own marshaller, which the writer uses to emit
                // the child's fields. A null child is passed as a null marshaller, so no child
                // code runs for it.
                writer.writeObject(FIELDS[1], Goods.this.image != null ? Goods.this.image.marshaller() : null);
                // The cast holds only because FIELDS[2] was created with forCustomType. It gives
                // the writer the custom type information it needs for goodsId.
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], Goods.this.goodsId);
                writer.writeInt(FIELDS[3], Goods.this.userId);
                writer.writeString(FIELDS[4], Goods.this.username);
                writer.writeString(FIELDS[5], Goods.this.goodsName);
                writer.writeDouble(FIELDS[6], Goods.this.price);
                writer.writeDouble(FIELDS[7], Goods.this.originalPrice);
                writer.writeString(FIELDS[8], Goods.this.link);
                writer.writeString(FIELDS[9], Goods.this.brand);
                writer.writeInt(FIELDS[10], Goods.this.isCollected);
                writer.writeInt(FIELDS[11], Goods.this.hasTLDiscount);
                // The ListWriter callback gets the list back as a raw List and casts it to its
                // element type. Each ColorOption supplies its own marshaller, so a null element in
                // colors would throw NullPointerException at $item.marshaller().
                writer.writeList(FIELDS[12], Goods.this.colors, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(final List value, final ResponseWriter.ListItemWriter listItemWriter) {
                        for (final ColorOption $item : (List<ColorOption>) value) {
                            listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
                writer.writeInt(FIELDS[13], Goods.this.isCombineColors);
                writer.writeObject(FIELDS[14], Goods.this.video != null ? Goods.this.video.marshaller() : null);
                writer.writeObject(FIELDS[15], Goods.this.activityLabel != null ? Goods.this.activityLabel.marshaller() : null);
                // String tags are handed to the item writer one at a time in list order, with no
                // per-element marshaller, so null elements pass through unchanged.
                writer.writeList(FIELDS[16], Goods.this.activityTag, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(final List value, final ResponseWriter.ListItemWriter listItemWriter) {
                        for (final String $item : (List<String>) value) {
                            listItemWriter.writeString($item);
                        }
                    }
                });
                // Integer badges are handed over the same way as the tags, one writeInt call per
                // element in list order.
                writer.writeList(FIELDS[17], Goods.this.badges, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(final List value, final ResponseWriter.ListItemWriter listItemWriter) {
                        for (final Integer $item : (List<Integer>) value) {
                            listItemWriter.writeInt($item);
                        }
                    }
                });
                writer.writeInt(FIELDS[18], Goods.this.badge);
                // Last write, matching the last FIELDS entry. Any field added to FIELDS needs a
                // matching write at the same index here.
                writer.writeObject(FIELDS[19], Goods.this.pricePreview != null ? Goods.this.pricePreview.marshaller() : null);
            }
        };
    }

    /**
     * Two Goods are equal when every one of the twenty fields matches. The two required fields use
     * plain equals, and the optional ones use a null-safe test in which two nulls match and a null
     * never matches a value. Nested objects and lists delegate to their own equals, so the
     * comparison recurses through the whole tree.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity check skips the field-by-field comparison when an object is compared with
        // itself.
        if (o == this)
            return true;
        if (o instanceof Goods) {
            final Goods that = (Goods) o;
            // The && chain stops at the first field that differs. The required fields typename and
            // goodsId are compared early, before the nested objects and lists, whose comparisons
            // recurse.
            return this.typename.equals(that.typename) && (this.image == null ? that.image == null : this.image.equals(that.image)) && this.goodsId
                    .equals(that.goodsId) && (this.userId == null ? that.userId == null : this.userId.equals(that.userId)) && (
                    this.username == null ? that.username == null : this.username.equals(that.username)) && (this.goodsName == null ? that.goodsName ==
                    null : this.goodsName.equals(that.goodsName)) && (this.price == null ? that.price == null : this.price.equals(that.price)) && (
                    this.originalPrice == null ? that.originalPrice == null : this.originalPrice.equals(that.originalPrice)) && (
                    this.link == null ? that.link == null : this.link.equals(that.link)) && (this.brand == null ? that.brand == null : this.brand
                    .equals(that.brand)) && (this.isCollected == null ? that.isCollected == null : this.isCollected.equals(that.isCollected)) && (
                    this.hasTLDiscount == null ? that.hasTLDiscount == null : this.hasTLDiscount.equals(that.hasTLDiscount)) && (
                    this.colors == null ? that.colors == null : this.colors.equals(that.colors)) && (this.isCombineColors == null ?
                    that.isCombineColors == null :
                    this.isCombineColors.equals(that.isCombineColors)) && (this.video == null ? that.video == null : this.video.equals(that.video)) && (
                    this.activityLabel == null ?
                            that.activityLabel == null :
                            this.activityLabel.equals(that.activityLabel)) && (this.activityTag == null ?
                    that.activityTag == null :
                    this.activityTag.equals(that.activityTag)) && (this.badges == null ? that.badges == null : this.badges.equals(that.badges)) && (
                    this.badge == null ? that.badge == null : this.badge.equals(that.badge)) && (this.pricePreview == null ? that.pricePreview == null :
                    this.pricePreview.equals(that.pricePreview));
        } else {
            // Anything that is not a Goods, including null, is unequal. An ImageRef or other
            // nested type never equals a Goods even if it has matching field values.
            return false;
        }
    }

    /**
     * Computes the hash once from the same twenty fields that equals compares, in FIELDS order: h
     * is multiplied by 1000003 and then XOR-ed with the next field's hash, or with 0 for a null
     * field. Integer overflow wraps silently. Since both methods use the same fields and null
     * handling, equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Worked start: h = 1 becomes 1 * 1000003 = 1000003, and XOR-ing in a typename hash T
            // gives 1000003 ^ T. Each later null field still multiplies h by 1000003 but XORs in
            // 0, so nulls shift the result without adding bits.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= (this.image == null) ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= this.goodsId.hashCode();
            h *= 1000003;
            h ^= (this.userId == null) ? 0 : this.userId.hashCode();
            h *= 1000003;
            h ^= (this.username == null) ? 0 : this.username.hashCode();
            h *= 1000003;
            h ^= (this.goodsName == null) ? 0 : this.goodsName.hashCode();
            h *= 1000003;
            h ^= (this.price == null) ? 0 : this.price.hashCode();
            h *= 1000003;
            h ^= (this.originalPrice == null) ? 0 : this.originalPrice.hashCode();
            h *= 1000003;
            h ^= (this.link == null) ? 0 : this.link.hashCode();
            h *= 1000003;
            h ^= (this.brand == null) ? 0 : this.brand.hashCode();
            h *= 1000003;
            h ^= (this.isCollected == null) ? 0 : this.isCollected.hashCode();
            h *= 1000003;
            h ^= (this.hasTLDiscount == null) ? 0 : this.hasTLDiscount.hashCode();
            h *= 1000003;
            h ^= (this.colors == null) ? 0 : this.colors.hashCode();
            h *= 1000003;
            h ^= (this.isCombineColors == null) ? 0 : this.isCombineColors.hashCode();
            h *= 1000003;
            h ^= (this.video == null) ? 0 : this.video.hashCode();
            h *= 1000003;
            h ^= (this.activityLabel == null) ? 0 : this.activityLabel.hashCode();
            h *= 1000003;
            h ^= (this.activityTag == null) ? 0 : this.activityTag.hashCode();
            h *= 1000003;
            h ^= (this.badges == null) ? 0 : this.badges.hashCode();
            h *= 1000003;
            h ^= (this.badge == null) ? 0 : this.badge.hashCode();
            h *= 1000003;
            h ^= (this.pricePreview == null) ? 0 : this.pricePreview.hashCode();
            // The hash is stored before the flag is raised. A thread that sees the flag true
            // therefore never returns the default 0 of an unset cachedHashCode.
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    /**
     * Builds the text once and keeps it. Nested objects and lists are rendered through their own
     * toString, so the string also embeds the children's cached text from that first call.
     */
    @Override
    public String toString() {
        if (this.cachedToString == null) {
            // Field labels follow the response names, so the typename field appears as __typename.
            // A null field is appended as the word null by StringBuilder.
            StringBuilder builder = new StringBuilder("Goods{");
            builder.append("__typename=").append(this.typename).append(", ");
            builder.append("image=").append(this.image).append(", ");
            builder.append("goodsId=").append(this.goodsId).append(", ");
            builder.append("userId=").append(this.userId).append(", ");
            builder.append("username=").append(this.username).append(", ");
            builder.append("goodsName=").append(this.goodsName).append(", ");
            builder.append("price=").append(this.price).append(", ");
            builder.append("originalPrice=").append(this.originalPrice).append(", ");
            builder.append("link=").append(this.link).append(", ");
            builder.append("brand=").append(this.brand).append(", ");
            builder.append("isCollected=").append(this.isCollected).append(", ");
            builder.append("hasTLDiscount=").append(this.hasTLDiscount).append(", ");
            builder.append("colors=").append(this.colors).append(", ");
            builder.append("isCombineColors=").append(this.isCombineColors).append(", ");
            builder.append("video=").append(this.video).append(", ");
            builder.append("activityLabel=").append(this.activityLabel).append(", ");
            builder.append("activityTag=").append(this.activityTag).append(", ");
            builder.append("badges=").append(this.badges).append(", ");
            builder.append("badge=").append(this.badge).append(", ");
            builder.append("pricePreview=").append(this.pricePreview);
            builder.append("}");
            // If two threads make the first call at once, each may build a string and the later
            // write wins. Both strings are equal because the fields are final.
            this.cachedToString = builder.toString();
        }
        return this.cachedToString;
    }

    /**
     * One element of the colors list: a required __typename plus an optional image wrapper, link
     * and color string. Goods.Mapper creates one per list element through ColorOption.Mapper, and
     * Goods.marshal writes each element through its marshaller.
     */
    public static class ColorOption {

        /**
         * Four entries, indexed 0 to 3 in both marshal and Mapper.map. Only __typename is
         * non-optional, matching the single null check in the constructor.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forObject("image", "image", null, true, Collections.emptyList()), ResponseField
                .forString("link", "link", null, true, Collections.emptyList()), ResponseField
                .forString("color", "color", null, true, Collections.emptyList())};

        public final String typename;

        /**
         * Uses the ImageSource wrapper. ImageSource is a separate class from GoodsImage and
         * ImageRef even though all three hold an ImageFragment, and each equals tests instanceof
         * its own class, so values of different wrapper classes never compare equal.
         */
        public final ImageSource image;

        public final String link;

        public final String color;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * Rejects a null typename with the message __typename == null; image, link and color may
         * each be null.
         */
        public ColorOption(final String typename, final ImageSource image, final String link, final String color) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.image = image;
            this.link = link;
            this.color = color;
        }

        /**
         * Writes the four fields in FIELDS order. The child image is written through its own
         * marshaller only when present.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], ColorOption.this.typename);
                    // A null image produces a null object write rather than a call on a null
                    // reference.
                    writer.writeObject(FIELDS[1], ColorOption.this.image != null ? ColorOption.this.image.marshaller() : null);
                    writer.writeString(FIELDS[2], ColorOption.this.link);
                    writer.writeString(FIELDS[3], ColorOption.this.color);
                }
            };
        }

        /**
         * Compares typename with plain equals, then image, link and color with the null-safe
         * pattern, stopping at the first mismatch.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof ColorOption) {
                final ColorOption that = (ColorOption) o;
                return this.typename.equals(that.typename) && (this.image == null ? that.image == null : this.image.equals(that.image)) && (
                        this.link == null ? that.link == null : this.link.equals(that.link)) && (this.color == null ? that.color == null : this.color
                        .equals(that.color));
            } else {
                return false;
            }
        }

        /**
         * Worked example: with image, link and color all null and typename hashing to T, h goes 1,
         * 1000003, 1000003 ^ T, then is multiplied by 1000003 three more times, each followed by
         * XOR 0. The result is (1000003 ^ T) * 1000003 * 1000003 * 1000003 with int wraparound.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.image == null) ? 0 : this.image.hashCode();
                h *= 1000003;
                h ^= (this.link == null) ? 0 : this.link.hashCode();
                h *= 1000003;
                h ^= (this.color == null) ? 0 : this.color.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Labelled Color, not ColorOption. For example, typename X, no image or link, and color
         * red prints as Color{__typename=X, image=null, link=null, color=red}.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = new StringBuilder("Color{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("image=").append(this.image).append(", ");
                builder.append("link=").append(this.link).append(", ");
                builder.append("color=").append(this.color);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Keeps one ImageSource.Mapper and reuses it for every color element this mapper reads, so
         * mapping a long colors list does not create a new image mapper per element.
         */
        public static final class Mapper implements ResponseFieldMapper<ColorOption> {

            public final ImageSource.Mapper imageSourceFieldMapper = new ImageSource.Mapper();

            @Override
            public ColorOption map(final ResponseReader reader) {
                // Read first and passed straight to the constructor, which throws if the response
                // has no __typename here.
                final String __typename = reader.readString(FIELDS[0]);
                // The anonymous ObjectReader receives a reader positioned on the image object and
                // forwards it to the ImageSource mapper, so the image's own fields are read
                // relative to that object and not to the color.
                final ImageSource image = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<ImageSource>() {
                    @Override
                    public ImageSource read(final ResponseReader reader) {
                        return ColorOption.Mapper.this.imageSourceFieldMapper.map(reader);
                    }
                });
                // Plain scalar reads; an absent value yields null and is stored as such.
                final String link = reader.readString(FIELDS[2]);
                final String color = reader.readString(FIELDS[3]);
                return new ColorOption(__typename, image, link, color);
            }
        }
    }

    /**
     * Image wrapper used inside a color option: a __typename plus an ImageSourceFragments holder.
     * Its FIELDS[1] is a fragment field with the type condition Image, so reading it passes the
     * same reader to the fragments mapper instead of descending into a child object. The
     * fragment's fields therefore sit beside __typename in the response.
     */
    public static class ImageSource {

        /**
         * Both entries use the response name __typename. The second carries the fragment's
         * type-condition list and is read with readConditional rather than readString.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays
                .asList(new String[] { "Image" }))};

        public final String typename;

        /**
         * Required: the constructor rejects null with fragments == null. A response whose
         * conditional read returns null therefore fails construction instead of producing an image
         * without its fragment.
         */
        public final ImageSourceFragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public ImageSource(final String typename, final ImageSourceFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Static accessor that marshal uses to reach the holder. It returns the same instance
         * stored in the field.
         */
        public static ImageSourceFragments fragments(final ImageSource imageSource) {
            return imageSource.fragments;
        }

        /**
         * Equality depends on the typename and on the fragments holder, which in turn compares its
         * single ImageFragment.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof ImageSource) {
                final ImageSource that = (ImageSource) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Two inputs only: 1000003 ^ typename hash, multiplied by 1000003, then XOR-ed with the
         * fragments holder's hash. Both inputs are non-null, so no zero substitution is needed.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Labelled Image1, which sets it apart from GoodsImage's Image and ImageRef's
                // Image2 in log output.
                StringBuilder builder = new StringBuilder("Image1{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("fragments=").append(this.fragments);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Writes __typename and then lets the fragments holder write into the same writer, so the
         * fragment's fields come out at this object's level and not as a nested object. This
         * mirrors how Mapper reads them from one shared reader.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], ImageSource.this.typename);
                    ImageSource.fragments(ImageSource.this).marshaller().marshal(writer);
                }
            };
        }

        /**
         * Owns one ImageSourceFragmentsMapper and reuses it on every call.
         */
        public static final class Mapper implements ResponseFieldMapper<ImageSource> {

            public final ImageSourceFragments.ImageSourceFragmentsMapper imageSourceFragmentsFieldMapper = new ImageSourceFragments.ImageSourceFragmentsMapper();

            @Override
            public ImageSource map(final ResponseReader reader) {
                // __typename is read as a plain string before the conditional fragment read.
                final String __typename = reader.readString(FIELDS[0]);
                // readConditional passes its resolved conditional type along with the reader. The
                // fragments mapper receives that type but builds an ImageFragment whatever its
                // value is.
                final ImageSourceFragments imageSourceFragments = reader
                        .readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<ImageSourceFragments>() {
                            @Override
                            public ImageSourceFragments read(final String conditionalType, final ResponseReader reader) {
                                return Mapper.this.imageSourceFragmentsFieldMapper.map(reader, conditionalType);
                            }
                        });
                return new ImageSource(__typename, imageSourceFragments);
            }
        }

        /**
         * Holds the single ImageFragment spread into an image source. Equality, hashing and the
         * string form all depend on that one fragment alone.
         */
        public static class ImageSourceFragments {

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            public final ImageFragment image;

            /**
             * The only constructor argument must be non-null; a null fragment throws with the
             * message image == null.
             */
            public ImageSourceFragments(final ImageFragment image) {
                this.image = Utils.checkNotNull(image, "image == null");
            }

            /**
             * Delegates entirely to the fragment's own marshaller on the writer it is given,
             * adding no field of its own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter writer) {
                        final ImageFragment image = ImageSourceFragments.this.image;
                        if (image != null) {
                            image.marshaller().marshal(writer);
                        }
                    }
                };
            }

            /**
             * Two holders are equal exactly when their fragments are equal. The identity shortcut
             * runs first.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this)
                    return true;
                if (o instanceof ImageSourceFragments) {
                    final ImageSourceFragments that = (ImageSourceFragments) o;
                    return this.image.equals(that.image);
                } else {
                    return false;
                }
            }

            /**
             * With a single field the hash is 1000003 ^ image.hashCode(). For example, a fragment
             * hashing to 3 gives 1000003 ^ 3 = 1000000.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.image.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Printed as Fragments{image=...}, the same label every fragments holder in this class
             * uses; only the inner field name differs.
             */
            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("image=").append(this.image);
                    builder.append("}");
                    this.cachedToString = builder.toString();
                }
                return this.cachedToString;
            }

            /**
             * Ignores conditionalType and always maps an ImageFragment from the given reader. A
             * null result is rejected with image == null here, before the constructor repeats the
             * same check.
             */
            public static final class ImageSourceFragmentsMapper implements FragmentResponseFieldMapper<ImageSourceFragments> {

                public final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

                @Override
                public ImageSourceFragments map(final ResponseReader reader, final String conditionalType) {
                    ImageFragment image = this.imageFragmentFieldMapper.map(reader);
                    return new ImageSourceFragments(Utils.checkNotNull(image, "image == null"));
                }
            }
        }
    }

    /**
     * Video wrapper for Goods.video: a __typename plus a VideoRefFragments holder. It has the same
     * structure as the image wrappers, but FIELDS[1] carries the type condition Video and the
     * holder maps a VideoFragment.
     */
    public static class VideoRef {

        /**
         * FIELDS[0] is read and written as a plain string; FIELDS[1] is the conditional fragment
         * entry used only by readConditional.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays
                .asList(new String[] { "Video" }))};

        public final String typename;

        /**
         * Never null after construction. The constructor throws fragments == null otherwise, so
         * marshal can call through it without a check.
         */
        public final VideoRefFragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public VideoRef(final String typename, final VideoRefFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Static accessor used by marshal to reach the holder.
         */
        public static VideoRefFragments fragments(final VideoRef videoRef) {
            return videoRef.fragments;
        }

        /**
         * Writes __typename, then has the video fragment write its fields into the same writer at
         * this level, matching how Mapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], VideoRef.this.typename);
                    VideoRef.fragments(VideoRef.this).marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equality requires the same typename and an equal fragments holder; the holder compares
         * its VideoFragment.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof VideoRef) {
                final VideoRef that = (VideoRef) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Combines typename and the fragments holder with the same multiply-by-1000003-then-XOR
         * steps used throughout this class.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Labelled Video in the string form.
                StringBuilder builder = new StringBuilder("Video{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("fragments=").append(this.fragments);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Holds the one VideoFragment spread into the video wrapper; every method here depends on
         * that fragment alone.
         */
        public static class VideoRefFragments {

            public final VideoFragment video;

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            /**
             * Throws video == null when given a null fragment, so each later method can call the
             * fragment directly.
             */
            public VideoRefFragments(final VideoFragment video) {
                this.video = Utils.checkNotNull(video, "video == null");
            }

            /**
             * Delegates to the VideoFragment marshaller on the caller's writer without writing any
             * field itself.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter writer) {
                        final VideoFragment video = VideoRefFragments.this.video;
                        if (video != null) {
                            video.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this)
                    return true;
                if (o instanceof VideoRefFragments) {
                    final VideoRefFragments that = (VideoRefFragments) o;
                    return this.video.equals(that.video);
                } else {
                    return false;
                }
            }

            /**
             * A single-field hash: 1000003 ^ video.hashCode(), cached after the first call.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.video.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("video=").append(this.video);
                    builder.append("}");
                    this.cachedToString = builder.toString();
                }
                return this.cachedToString;
            }

            /**
             * Ignores conditionalType and always builds a VideoFragment from the reader, rejecting
             * a null result with video == null.
             */
            public static final class VideoRefFragmentsMapper implements FragmentResponseFieldMapper<VideoRefFragments> {

                public final VideoFragment.Mapper videoFragmentFieldMapper = new VideoFragment.Mapper();

                @Override
                public VideoRefFragments map(final ResponseReader reader, final String conditionalType) {
                    VideoFragment video = this.videoFragmentFieldMapper.map(reader);
                    return new VideoRefFragments(Utils.checkNotNull(video, "video == null"));
                }
            }
        }

        /**
         * Reads __typename, then the conditional fragment through its own VideoRefFragmentsMapper,
         * and builds the wrapper. The constructor throws if either value is missing.
         */
        public static final class Mapper implements ResponseFieldMapper<VideoRef> {

            public final VideoRefFragments.VideoRefFragmentsMapper videoRefFragmentsFieldMapper = new VideoRefFragments.VideoRefFragmentsMapper();

            @Override
            public VideoRef map(final ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The callback forwards the reader and the resolved conditional type unchanged to
                // the fragments mapper.
                final VideoRefFragments videoRefFragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<VideoRefFragments>() {
                    @Override
                    public VideoRefFragments read(final String conditionalType, final ResponseReader reader) {
                        return VideoRef.Mapper.this.videoRefFragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new VideoRef(__typename, videoRefFragments);
            }
        }
    }

    /**
     * Holds the activityLabel object: a required __typename and optional image string, width,
     * height, price, rect, color and fontSize. It is read by ActivityLabel.Mapper, called from
     * Goods.Mapper, and written back through its marshaller from Goods.marshal.
     */
    public static class ActivityLabel {

        /**
         * Eight entries indexed 0 to 7 by marshal and Mapper.map. Only FIELDS[5] is an object, the
         * RectInfo; the rest are scalars.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forString("image", "image", null, true, Collections.emptyList()), ResponseField
                .forInt("width", "width", null, true, Collections.emptyList()), ResponseField
                .forInt("height", "height", null, true, Collections.emptyList()), ResponseField
                .forDouble("price", "price", null, true, Collections.emptyList()), ResponseField
                .forObject("rect", "rect", null, true, Collections.emptyList()), ResponseField
                .forString("color", "color", null, true, Collections.emptyList()), ResponseField
                .forInt("fontSize", "fontSize", null, true, Collections.emptyList())};

        public final String typename;

        /**
         * Unlike Goods.image, this image is a scalar string read with readString, not a wrapper
         * object.
         */
        public final String image;

        public final Integer width;

        public final Integer height;

        /**
         * A boxed Double; null means the response gave no price. Equality follows Double.equals,
         * so 0.0 and -0.0 differ.
         */
        public final Double price;

        /**
         * Optional RectInfo wrapper, mapped by the nested RectInfo.Mapper and written through its
         * marshaller only when present.
         */
        public final RectInfo rect;

        public final String color;

        public final Integer fontSize;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * Rejects only a null typename; all seven other arguments may be null.
         */
        public ActivityLabel(final String typename, final String image, final Integer width, final Integer height, final Double price, final RectInfo rect,
                final String color, final Integer fontSize) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.image = image;
            this.width = width;
            this.height = height;
            this.price = price;
            this.rect = rect;
            this.color = color;
            this.fontSize = fontSize;
        }

        /**
         * Writes the eight fields in FIELDS order. Only the rect is written through a child
         * marshaller, and only when it is non-null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], ActivityLabel.this.typename);
                    writer.writeString(FIELDS[1], ActivityLabel.this.image);
                    writer.writeInt(FIELDS[2], ActivityLabel.this.width);
                    writer.writeInt(FIELDS[3], ActivityLabel.this.height);
                    writer.writeDouble(FIELDS[4], ActivityLabel.this.price);
                    writer.writeObject(FIELDS[5], ActivityLabel.this.rect != null ? ActivityLabel.this.rect.marshaller() : null);
                    writer.writeString(FIELDS[6], ActivityLabel.this.color);
                    writer.writeInt(FIELDS[7], ActivityLabel.this.fontSize);
                }
            };
        }

        /**
         * Compares typename with plain equals and the other seven fields null-safely, stopping at
         * the first mismatch.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof ActivityLabel) {
                final ActivityLabel that = (ActivityLabel) o;
                return this.typename.equals(that.typename) && (this.image == null ? that.image == null : this.image.equals(that.image)) && (
                        this.width == null ? that.width == null : this.width.equals(that.width)) && (this.height == null ?
                        that.height == null :
                        this.height.equals(that.height)) && (this.price == null ? that.price == null : this.price.equals(that.price)) && (
                        this.rect == null ? that.rect == null : this.rect.equals(that.rect)) && (this.color == null ? that.color == null : this.color
                        .equals(that.color)) && (this.fontSize == null ? that.fontSize == null : this.fontSize.equals(that.fontSize));
            } else {
                return false;
            }
        }

        /**
         * Folds the eight fields in FIELDS order with the multiply-then-XOR pattern; each null
         * field contributes 0 after the multiplication.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.image == null) ? 0 : this.image.hashCode();
                h *= 1000003;
                h ^= (this.width == null) ? 0 : this.width.hashCode();
                h *= 1000003;
                h ^= (this.height == null) ? 0 : this.height.hashCode();
                h *= 1000003;
                h ^= (this.price == null) ? 0 : this.price.hashCode();
                h *= 1000003;
                h ^= (this.rect == null) ? 0 : this.rect.hashCode();
                h *= 1000003;
                h ^= (this.color == null) ? 0 : this.color.hashCode();
                h *= 1000003;
                h ^= (this.fontSize == null) ? 0 : this.fontSize.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Labelled ActivityLabel; the nested rect appears through RectInfo's own Rect{...} text.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = new StringBuilder("ActivityLabel{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("image=").append(this.image).append(", ");
                builder.append("width=").append(this.width).append(", ");
                builder.append("height=").append(this.height).append(", ");
                builder.append("price=").append(this.price).append(", ");
                builder.append("rect=").append(this.rect).append(", ");
                builder.append("color=").append(this.color).append(", ");
                builder.append("fontSize=").append(this.fontSize);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Reads the eight fields in FIELDS order. Only the rect needs a nested mapper, which this
         * instance keeps and reuses; the other fields are scalars read directly from this reader.
         */
        public static final class Mapper implements ResponseFieldMapper<ActivityLabel> {

            public final RectInfo.Mapper rectFieldMapper = new RectInfo.Mapper();

            @Override
            public ActivityLabel map(final ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String image = reader.readString(FIELDS[1]);
                final Integer width = reader.readInt(FIELDS[2]);
                final Integer height = reader.readInt(FIELDS[3]);
                final Double price = reader.readDouble(FIELDS[4]);
                // The ObjectReader forwards the nested reader for the rect object to the kept
                // RectInfo mapper.
                final RectInfo rect = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<RectInfo>() {
                    @Override
                    public RectInfo read(final ResponseReader reader) {
                        return ActivityLabel.Mapper.this.rectFieldMapper.map(reader);
                    }
                });
                final String color = reader.readString(FIELDS[6]);
                final Integer fontSize = reader.readInt(FIELDS[7]);
                // Arguments are positional and must follow the constructor's parameter order:
                // price before rect, color before fontSize.
                return new ActivityLabel(__typename, image, width, height, price, rect, color, fontSize);
            }
        }
    }

    /**
     * Image wrapper for Goods.image: a __typename plus a GoodsImageFragments holder that maps an
     * ImageFragment under the type condition Image. It has the same shape as ImageSource and
     * ImageRef but is a separate class, so the three never compare equal to one another.
     */
    public static class GoodsImage {

        /**
         * As in the other wrappers, the second entry reuses the response name __typename and
         * carries the type-condition list for readConditional.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays
                .asList(new String[] { "Image" }))};

        public final String typename;

        /**
         * Required by the constructor, so marshal and equals use it without null checks.
         */
        public final GoodsImageFragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public GoodsImage(final String typename, final GoodsImageFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Static accessor used by marshal to reach the holder.
         */
        public static GoodsImageFragments fragments(final GoodsImage goodsImage) {
            return goodsImage.fragments;
        }

        /**
         * Emits __typename, then the image fragment's fields into the same writer, mirroring the
         * flat read done by Mapper.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], GoodsImage.this.typename);
                    GoodsImage.fragments(GoodsImage.this).marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal when typename and the fragments holder are equal; a wrapper of another class fails
         * the instanceof test.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof GoodsImage) {
                final GoodsImage that = (GoodsImage) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Two-step hash of typename and fragments holder, cached after the first call.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Labelled Image, while ImageSource prints Image1 and ImageRef prints Image2.
                StringBuilder builder = new StringBuilder("Image{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("fragments=").append(this.fragments);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Holds the single ImageFragment of the goods image.
         */
        public static class GoodsImageFragments {

            public final ImageFragment image;

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            /**
             * Throws image == null for a null fragment; the holder cannot exist without one.
             */
            public GoodsImageFragments(final ImageFragment image) {
                this.image = Utils.checkNotNull(image, "image == null");
            }

            /**
             * Delegates to the fragment's marshaller on the writer it is given.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter writer) {
                        final ImageFragment image = GoodsImageFragments.this.image;
                        if (image != null) {
                            image.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this)
                    return true;
                if (o instanceof GoodsImageFragments) {
                    final GoodsImageFragments that = (GoodsImageFragments) o;
                    return this.image.equals(that.image);
                } else {
                    return false;
                }
            }

            /**
             * Single-field hash, 1000003 ^ image.hashCode(), computed once.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.image.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("image=").append(this.image);
                    builder.append("}");
                    this.cachedToString = builder.toString();
                }
                return this.cachedToString;
            }

            /**
             * Maps an ImageFragment from the reader whatever the conditional type is, and rejects
             * a null result with image == null.
             */
            public static final class GoodsImageFragmentsMapper implements FragmentResponseFieldMapper<GoodsImageFragments> {

                public final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

                @Override
                public GoodsImageFragments map(final ResponseReader reader, final String conditionalType) {
                    ImageFragment image = this.imageFragmentFieldMapper.map(reader);
                    return new GoodsImageFragments(Utils.checkNotNull(image, "image == null"));
                }
            }
        }

        /**
         * Reads __typename as a string, then the fragment through readConditional, and builds the
         * wrapper. Either value missing makes the constructor throw.
         */
        public static final class Mapper implements ResponseFieldMapper<GoodsImage> {

            public final GoodsImageFragments.GoodsImageFragmentsMapper goodsImageFragmentsFieldMapper = new GoodsImageFragments.GoodsImageFragmentsMapper();

            @Override
            public GoodsImage map(final ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final GoodsImageFragments goodsImageFragments = reader
                        .readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<GoodsImageFragments>() {
                            @Override
                            public GoodsImageFragments read(final String conditionalType, final ResponseReader reader) {
                                return Mapper.this.goodsImageFragmentsFieldMapper.map(reader, conditionalType);
                            }
                        });
                return new GoodsImage(__typename, goodsImageFragments);
            }
        }
    }

    /**
     * Rect wrapper for ActivityLabel.rect: a __typename plus a RectInfoFragments holder whose
     * mapper reads a RectFragment under the type condition Rect. RectRef has the same shape for
     * PricePreview.rect but is a separate class with its own label.
     */
    public static class RectInfo {

        /**
         * FIELDS[1] carries the Rect type condition and is read only by readConditional in
         * Mapper.map.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays
                .asList(new String[] { "Rect" }))};

        public final String typename;

        /**
         * Required; a null holder throws fragments == null in the constructor.
         */
        public final RectInfoFragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public RectInfo(final String typename, final RectInfoFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Static accessor used by marshal.
         */
        public static RectInfoFragments fragments(final RectInfo rectInfo) {
            return rectInfo.fragments;
        }

        /**
         * Writes __typename and then the rect fragment's fields flat into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], RectInfo.this.typename);
                    RectInfo.fragments(RectInfo.this).marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal when typename and the holder's RectFragment are equal; a RectRef with the same
         * content is still unequal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof RectInfo) {
                final RectInfo that = (RectInfo) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Combines typename and holder with the multiply-by-1000003-then-XOR steps, then caches
         * the result.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Labelled Rect; RectRef prints Rect1, which tells the two apart in logs.
                StringBuilder builder = new StringBuilder("Rect{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("fragments=").append(this.fragments);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Holds the single RectFragment spread into the rect wrapper.
         */
        public static class RectInfoFragments {

            public final RectFragment rect;

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            /**
             * Throws rect == null for a null fragment.
             */
            public RectInfoFragments(final RectFragment rect) {
                this.rect = Utils.checkNotNull(rect, "rect == null");
            }

            /**
             * Delegates to the RectFragment marshaller on the caller's writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter writer) {
                        final RectFragment rect = RectInfoFragments.this.rect;
                        if (rect != null) {
                            rect.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this)
                    return true;
                if (o instanceof RectInfoFragments) {
                    final RectInfoFragments that = (RectInfoFragments) o;
                    return this.rect.equals(that.rect);
                } else {
                    return false;
                }
            }

            /**
             * Single-field hash, 1000003 ^ rect.hashCode(); for a fragment hashing to 3 this gives
             * 1000000.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.rect.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("rect=").append(this.rect);
                    builder.append("}");
                    this.cachedToString = builder.toString();
                }
                return this.cachedToString;
            }

            /**
             * Always maps a RectFragment, ignoring conditionalType, and rejects a null result with
             * rect == null.
             */
            public static final class RectInfoFragmentsMapper implements FragmentResponseFieldMapper<RectInfoFragments> {

                public final RectFragment.Mapper rectFragmentFieldMapper = new RectFragment.Mapper();

                @Override
                public RectInfoFragments map(final ResponseReader reader, final String conditionalType) {
                    RectFragment rect = this.rectFragmentFieldMapper.map(reader);
                    return new RectInfoFragments(Utils.checkNotNull(rect, "rect == null"));
                }
            }
        }

        /**
         * Reads __typename and the conditional rect fragment, then builds the wrapper, whose
         * constructor throws if either is missing.
         */
        public static final class Mapper implements ResponseFieldMapper<RectInfo> {

            public final RectInfoFragments.RectInfoFragmentsMapper rectInfoFragmentsFieldMapper = new RectInfoFragments.RectInfoFragmentsMapper();

            @Override
            public RectInfo map(final ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final RectInfoFragments rectInfoFragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<RectInfoFragments>() {
                    @Override
                    public RectInfoFragments read(final String conditionalType, final ResponseReader reader) {
                        return Mapper.this.rectInfoFragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new RectInfo(__typename, rectInfoFragments);
            }
        }
    }

    /**
     * Turns one response object into a Goods. It owns one mapper per nested object type and reuses
     * them on every call. map reads each FIELDS entry with the matching reader method and passes
     * the values positionally to the constructor, so the final argument order must match the
     * constructor's parameters.
     */
    public static final class Mapper implements ResponseFieldMapper<Goods> {

        /**
         * The five child mappers are created together with this mapper; map itself creates only
         * the small anonymous readers that forward to them.
         */
        public final GoodsImage.Mapper goodsImageFieldMapper = new GoodsImage.Mapper();

        public final ColorOption.Mapper colorFieldMapper = new ColorOption.Mapper();

        public final VideoRef.Mapper videoFieldMapper = new VideoRef.Mapper();

        public final ActivityLabel.Mapper activityLabelFieldMapper = new ActivityLabel.Mapper();

        public final PricePreview.Mapper pricePreviewFieldMapper = new PricePreview.Mapper();

        @Override
        public Goods map(final ResponseReader reader) {
            // Read as a plain string; a missing value surfaces as the constructor's __typename ==
            // null failure at the end of map.
            final String __typename = reader.readString(FIELDS[0]);
            // The ObjectReader receives a reader scoped to the image object and forwards it to the
            // GoodsImage mapper.
            final GoodsImage image = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<GoodsImage>() {
                @Override
                public GoodsImage read(final ResponseReader reader) {
                    return Goods.Mapper.this.goodsImageFieldMapper.map(reader);
                }
            });
            // The cast relies on FIELDS[2] being a custom-type field. The generic result is
            // assigned to String, so the reader must produce a String for the ID type.
            final String goodsId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
            final Integer userId = reader.readInt(FIELDS[3]);
            final String username = reader.readString(FIELDS[4]);
            final String goodsName = reader.readString(FIELDS[5]);
            // price and originalPrice are read as nullable Doubles; an absent value stays null and
            // is not turned into 0.
            final Double price = reader.readDouble(FIELDS[6]);
            final Double originalPrice = reader.readDouble(FIELDS[7]);
            final String link = reader.readString(FIELDS[8]);
            final String brand = reader.readString(FIELDS[9]);
            final Integer isCollected = reader.readInt(FIELDS[10]);
            final Integer hasTLDiscount = reader.readInt(FIELDS[11]);
            // readList calls the ListReader once per element. Each element is an object, so the
            // item reader reads it as one and hands the object's reader to the ColorOption mapper.
            final List<ColorOption> colors = reader.readList(FIELDS[12], new ResponseReader.ListReader<ColorOption>() {
                @Override
                public ColorOption read(final ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<ColorOption>() {
                        @Override
                        public ColorOption read(final ResponseReader reader) {
                            return Goods.Mapper.this.colorFieldMapper.map(reader);
                        }
                    });
                }
            });
            final Integer isCombineColors = reader.readInt(FIELDS[13]);
            // video and activityLabel follow the same pattern as image: an ObjectReader that
            // forwards the nested reader to the kept child mapper.
            final VideoRef video = reader.readObject(FIELDS[14], new ResponseReader.ObjectReader<VideoRef>() {
                @Override
                public VideoRef read(final ResponseReader reader) {
                    return Goods.Mapper.this.videoFieldMapper.map(reader);
                }
            });
            final ActivityLabel activityLabel = reader.readObject(FIELDS[15], new ResponseReader.ObjectReader<ActivityLabel>() {
                @Override
                public ActivityLabel read(final ResponseReader reader) {
                    return Goods.Mapper.this.activityLabelFieldMapper.map(reader);
                }
            });
            // Tags are read as plain strings, one readString call per list item, so the result has
            // the same length and order as the response list.
            final List<String> activityTag = reader.readList(FIELDS[16], new ResponseReader.ListReader<String>() {
                @Override
                public String read(final ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            // Badge numbers are read one readInt call per list item, preserving order.
            final List<Integer> badges = reader.readList(FIELDS[17], new ResponseReader.ListReader<Integer>() {
                @Override
                public Integer read(final ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readInt();
                }
            });
            final Integer badge = reader.readInt(FIELDS[18]);
            // The last read, matching the last FIELDS entry, forwarded to the PricePreview mapper.
            final PricePreview pricePreview = reader.readObject(FIELDS[19], new ResponseReader.ObjectReader<PricePreview>() {
                @Override
                public PricePreview read(final ResponseReader reader) {
                    return Goods.Mapper.this.pricePreviewFieldMapper.map(reader);
                }
            });
            // The constructor throws here if __typename or goodsId was absent; every other value,
            // including the lists, may be null.
            return new Goods(__typename, image, goodsId, userId, username, goodsName, price, originalPrice, link, brand, isCollected, hasTLDiscount, colors,
                    isCombineColors, video, activityLabel, activityTag, badges, badge, pricePreview);
        }
    }

    /**
     * Holds the pricePreview object: a required __typename plus an optional price, RectRef, color
     * string, priceTips string and ImageRef. Its Mapper reads the six FIELDS entries in order with
     * two nested mappers, and its marshaller writes them back in the same order.
     */
    public static class PricePreview {

        /**
         * Six entries indexed 0 to 5. FIELDS[2] and FIELDS[5] are objects written through child
         * marshallers; the rest are scalars.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forDouble("price", "price", null, true, Collections.emptyList()), ResponseField
                .forObject("rect", "rect", null, true, Collections.emptyList()), ResponseField
                .forString("color", "color", null, true, Collections.emptyList()), ResponseField
                .forString("priceTips", "priceTips", null, true, Collections.emptyList()), ResponseField
                .forObject("image", "image", null, true, Collections.emptyList())};

        public final String typename;

        public final Double price;

        /**
         * Uses RectRef, not the RectInfo used by ActivityLabel. The two classes share a shape but
         * never compare equal.
         */
        public final RectRef rect;

        public final String color;

        public final String priceTips;

        /**
         * Uses ImageRef, whose toString label is Image2.
         */
        public final ImageRef image;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked for null; the five other fields are stored as given.
         */
        public PricePreview(final String typename, final Double price, final RectRef rect, final String color, final String priceTips, final ImageRef image) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.price = price;
            this.rect = rect;
            this.color = color;
            this.priceTips = priceTips;
            this.image = image;
        }

        /**
         * Writes the six fields in FIELDS order; rect and image become null object writes when
         * absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], PricePreview.this.typename);
                    writer.writeDouble(FIELDS[1], PricePreview.this.price);
                    writer.writeObject(FIELDS[2], PricePreview.this.rect != null ? PricePreview.this.rect.marshaller() : null);
                    writer.writeString(FIELDS[3], PricePreview.this.color);
                    writer.writeString(FIELDS[4], PricePreview.this.priceTips);
                    writer.writeObject(FIELDS[5], PricePreview.this.image != null ? PricePreview.this.image.marshaller() : null);
                }
            };
        }

        /**
         * Plain equals for typename and the null-safe pattern for the five optional fields,
         * stopping at the first mismatch.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof PricePreview) {
                final PricePreview that = (PricePreview) o;
                return this.typename.equals(that.typename) && (this.price == null ? that.price == null : this.price.equals(that.price)) && (
                        this.rect == null ? that.rect == null : this.rect.equals(that.rect)) && (this.color == null ? that.color == null : this.color
                        .equals(that.color)) && (this.priceTips == null ? that.priceTips == null : this.priceTips.equals(that.priceTips)) && (
                        this.image == null ? that.image == null : this.image.equals(that.image));
            } else {
                return false;
            }
        }

        /**
         * Folds the six fields in FIELDS order with the multiply-then-XOR pattern, XOR-ing 0 for
         * each null field.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.price == null) ? 0 : this.price.hashCode();
                h *= 1000003;
                h ^= (this.rect == null) ? 0 : this.rect.hashCode();
                h *= 1000003;
                h ^= (this.color == null) ? 0 : this.color.hashCode();
                h *= 1000003;
                h ^= (this.priceTips == null) ? 0 : this.priceTips.hashCode();
                h *= 1000003;
                h ^= (this.image == null) ? 0 : this.image.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Labelled PricePreview; the nested rect and image print as Rect1{...} and Image2{...}.
         */
        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = new StringBuilder("PricePreview{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("price=").append(this.price).append(", ");
                builder.append("rect=").append(this.rect).append(", ");
                builder.append("color=").append(this.color).append(", ");
                builder.append("priceTips=").append(this.priceTips).append(", ");
                builder.append("image=").append(this.image);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Keeps one RectRef.Mapper and one ImageRef.Mapper and reuses them on every call.
         */
        public static final class Mapper implements ResponseFieldMapper<PricePreview> {

            public final RectRef.Mapper rectRefFieldMapper = new RectRef.Mapper();

            public final ImageRef.Mapper imageRefFieldMapper = new ImageRef.Mapper();

            @Override
            public PricePreview map(final ResponseReader reader) {
                // Reads the six fields in FIELDS order; only rect and image need nested mappers.
                final String __typename = reader.readString(FIELDS[0]);
                final Double price = reader.readDouble(FIELDS[1]);
                // The ObjectReader forwards the reader for the rect object to the kept RectRef
                // mapper.
                final RectRef rect = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<RectRef>() {
                    @Override
                    public RectRef read(final ResponseReader reader) {
                        return PricePreview.Mapper.this.rectRefFieldMapper.map(reader);
                    }
                });
                final String color = reader.readString(FIELDS[3]);
                final String priceTips = reader.readString(FIELDS[4]);
                // The image object goes the same way, to the kept ImageRef mapper.
                final ImageRef image = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<ImageRef>() {
                    @Override
                    public ImageRef read(final ResponseReader reader) {
                        return PricePreview.Mapper.this.imageRefFieldMapper.map(reader);
                    }
                });
                // Positional arguments follow the constructor order: price, rect, color,
                // priceTips, image.
                return new PricePreview(__typename, price, rect, color, priceTips, image);
            }
        }
    }

    /**
     * Image wrapper for PricePreview.image: a __typename plus an ImageRefFragments holder that
     * maps an ImageFragment under the type condition Image. It has the same structure as
     * GoodsImage and ImageSource, distinguished only by class and by its Image2 label.
     */
    public static class ImageRef {

        /**
         * As in the other wrappers, the second entry reuses the response name __typename and is
         * read through readConditional.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays
                .asList(new String[] { "Image" }))};

        public final String typename;

        /**
         * Required by the constructor, so marshal, equals and hashCode use it without a null
         * check.
         */
        public final ImageRefFragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public ImageRef(final String typename, final ImageRefFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Static accessor used by marshal.
         */
        public static ImageRefFragments fragments(final ImageRef imageRef) {
            return imageRef.fragments;
        }

        /**
         * Writes __typename and then lets the image fragment write its fields flat into the same
         * writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], ImageRef.this.typename);
                    ImageRef.fragments(ImageRef.this).marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal when typename and the holder's fragment match, and only against another ImageRef.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof ImageRef) {
                final ImageRef that = (ImageRef) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Two-step hash of typename and holder, computed once and cached.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = new StringBuilder("Image2{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("fragments=").append(this.fragments);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Holds the single ImageFragment of the price preview image.
         */
        public static class ImageRefFragments {

            public final ImageFragment image;

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            /**
             * Throws image == null when no fragment is given.
             */
            public ImageRefFragments(final ImageFragment image) {
                this.image = Utils.checkNotNull(image, "image == null");
            }

            /**
             * Delegates to the fragment's marshaller on the caller's writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter writer) {
                        final ImageFragment image = ImageRefFragments.this.image;
                        if (image != null) {
                            image.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this)
                    return true;
                if (o instanceof ImageRefFragments) {
                    final ImageRefFragments that = (ImageRefFragments) o;
                    return this.image.equals(that.image);
                } else {
                    return false;
                }
            }

            /**
             * Single-field hash, 1000003 ^ image.hashCode(), cached after the first call.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.image.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("image=").append(this.image);
                    builder.append("}");
                    this.cachedToString = builder.toString();
                }
                return this.cachedToString;
            }

            /**
             * Maps an ImageFragment from the reader whatever the conditional type is, and rejects
             * a null result with image == null.
             */
            public static final class ImageRefFragmentsMapper implements FragmentResponseFieldMapper<ImageRefFragments> {

                public final ImageFragment.Mapper imageFragmentFieldMapper = new ImageFragment.Mapper();

                @Override
                public ImageRefFragments map(final ResponseReader reader, final String conditionalType) {
                    ImageFragment image = this.imageFragmentFieldMapper.map(reader);
                    return new ImageRefFragments(Utils.checkNotNull(image, "image == null"));
                }
            }
        }

        /**
         * Reads __typename, then the conditional image fragment, and builds the wrapper; a missing
         * value makes the constructor throw.
         */
        public static final class Mapper implements ResponseFieldMapper<ImageRef> {

            public final ImageRefFragments.ImageRefFragmentsMapper imageRefFragmentsFieldMapper = new ImageRefFragments.ImageRefFragmentsMapper();

            @Override
            public ImageRef map(final ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final ImageRefFragments imageRefFragments = reader
                        .readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<ImageRefFragments>() {
                            @Override
                            public ImageRefFragments read(final String conditionalType, final ResponseReader reader) {
                                return Mapper.this.imageRefFragmentsFieldMapper.map(reader, conditionalType);
                            }
                        });
                return new ImageRef(__typename, imageRefFragments);
            }
        }
    }

    /**
     * Rect wrapper for PricePreview.rect: a __typename plus a RectRefFragments holder that maps a
     * RectFragment under the type condition Rect. It mirrors RectInfo but is a separate class
     * labelled Rect1.
     */
    public static class RectRef {

        /**
         * FIELDS[1] carries the Rect type condition for the readConditional call in Mapper.map.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections
                .emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays
                .asList(new String[] { "Rect" }))};

        public final String typename;

        /**
         * Required; a null holder throws fragments == null in the constructor.
         */
        public final RectRefFragments fragments;

        public transient volatile String cachedToString;

        public transient volatile int cachedHashCode;

        public transient volatile boolean hashCodeComputed;

        public RectRef(final String typename, final RectRefFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Static accessor used by marshal.
         */
        public static RectRefFragments fragments(final RectRef rectRef) {
            return rectRef.fragments;
        }

        /**
         * Writes __typename and then the rect fragment's fields flat into the same writer,
         * matching the flat read in Mapper.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(FIELDS[0], RectRef.this.typename);
                    RectRef.fragments(RectRef.this).marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal only to another RectRef with the same typename and an equal RectFragment; a
         * RectInfo with the same content is unequal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this)
                return true;
            if (o instanceof RectRef) {
                final RectRef that = (RectRef) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Combines typename and holder with the multiply-then-XOR steps and caches the result.
         */
        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = new StringBuilder("Rect1{");
                builder.append("__typename=").append(this.typename).append(", ");
                builder.append("fragments=").append(this.fragments);
                builder.append("}");
                this.cachedToString = builder.toString();
            }
            return this.cachedToString;
        }

        /**
         * Holds the single RectFragment of the price preview rect.
         */
        public static class RectRefFragments {

            public final RectFragment rect;

            public transient volatile String cachedToString;

            public transient volatile int cachedHashCode;

            public transient volatile boolean hashCodeComputed;

            /**
             * Throws rect == null for a null fragment.
             */
            public RectRefFragments(final RectFragment rect) {
                this.rect = Utils.checkNotNull(rect, "rect == null");
            }

            /**
             * Delegates to the RectFragment marshaller on the writer it is given.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(final ResponseWriter writer) {
                        final RectFragment rect = RectRefFragments.this.rect;
                        if (rect != null) {
                            rect.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this)
                    return true;
                if (o instanceof RectRefFragments) {
                    final RectRefFragments that = (RectRefFragments) o;
                    return this.rect.equals(that.rect);
                } else {
                    return false;
                }
            }

            /**
             * Single-field hash, 1000003 ^ rect.hashCode(), cached after the first call.
             */
            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.rect.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    StringBuilder builder = new StringBuilder("Fragments{");
                    builder.append("rect=").append(this.rect);
                    builder.append("}");
                    this.cachedToString = builder.toString();
                }
                return this.cachedToString;
            }

            /**
             * Always maps a RectFragment, ignoring conditionalType, and rejects a null result with
             * rect == null.
             */
            public static final class RectRefFragmentsMapper implements FragmentResponseFieldMapper<RectRefFragments> {

                public final RectFragment.Mapper rectFragmentFieldMapper = new RectFragment.Mapper();

                @Override
                public RectRefFragments map(final ResponseReader reader, final String conditionalType) {
                    RectFragment rect = this.rectFragmentFieldMapper.map(reader);
                    return new RectRefFragments(Utils.checkNotNull(rect, "rect == null"));
                }
            }
        }

        /**
         * Last mapper in the tree: reads __typename and the conditional rect fragment, then builds
         * the RectRef, whose constructor throws if either is missing.
         */
        public static final class Mapper implements ResponseFieldMapper<RectRef> {

            public final RectRefFragments.RectRefFragmentsMapper rectRefFragmentsFieldMapper = new RectRefFragments.RectRefFragmentsMapper();

            @Override
            public RectRef map(final ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final RectRefFragments rectRefFragments = reader
                        .readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<RectRefFragments>() {
                            @Override
                            public RectRefFragments read(final String conditionalType, final ResponseReader reader) {
                                return Mapper.this.rectRefFragmentsFieldMapper.map(reader, conditionalType);
                            }
                        });
                return new RectRef(__typename, rectRefFragments);
            }
        }
    }
}
