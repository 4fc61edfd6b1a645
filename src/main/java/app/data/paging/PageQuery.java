/*
 * An Apollo GraphQL input object with two optional integer fields, page and pageSize, that are
 * built through PageQueryBuilder and written out by the marshaller. Fields the builder never set
 * stay absent and are left out of the output. Equality and the cached hash both depend on the two
 * Input wrappers.
 */
package app.data.paging;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

public final class PageQuery implements InputType {
    private final Input<Integer> page;

    private final Input<Integer> pageSize;

    /**
     * This flag and hashCode cache the hash after the first call. Both fields are transient, so
     * they are not serialized.
     */
    private volatile transient boolean hashComputed;

    private volatile transient int hashCode;

    PageQuery(Input<Integer> page, Input<Integer> pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // Only defined inputs are written. A field the builder never touched is absent and
                // produces no key.
                if (PageQuery.this.page.defined) {
                    writer.writeInt("page", PageQuery.this.page.value);
                }
                if (PageQuery.this.pageSize.defined) {
                    writer.writeInt("pageSize", PageQuery.this.pageSize.value);
                }
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PageQuery) {
            PageQuery that = (PageQuery) o;
            return this.page.equals(that.page) && this.pageSize.equals(that.pageSize);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!hashComputed) {
            // The hash starts at 1, is multiplied by 1000003 and XORed with each field's hash in
            // turn. Because the second multiply comes after page is mixed in, swapping page and
            // pageSize changes the result.
            int h = 1;
            h *= 1000003;
            h ^= page.hashCode();
            h *= 1000003;
            h ^= pageSize.hashCode();
            hashCode = h;
            hashComputed = true;
        }
        return hashCode;
    }

    public static PageQueryBuilder builder() {
        return new PageQueryBuilder();
    }

    public static final class PageQueryBuilder {
        /**
         * Both fields start absent, so build() with no setter calls gives a query that marshals to
         * an empty object.
         */
        private Input<Integer> page = Input.absent();

        private Input<Integer> pageSize = Input.absent();

        PageQueryBuilder() {
        }

        public PageQueryBuilder page(Integer page) {
            // fromNullable marks the field as defined even for a null argument, so the marshaller
            // still writes the key.
            this.page = Input.fromNullable(page);
            return this;
        }

        public PageQueryBuilder pageSize(Integer pageSize) {
            this.pageSize = Input.fromNullable(pageSize);
            return this;
        }

        public PageQuery build() {
            return new PageQuery(page, pageSize);
        }
    }
}
