package app.data.paging;

import d.d.a.j.e_2;
import d.d.a.j.f_2;
import d.d.a.j.g_2;
import d.d.a.j.h_2;

import java.io.IOException;

public final class PageQuery implements h_2 {
    private final e_2<Integer> page;

    private final e_2<Integer> pageSize;

    private volatile transient boolean hashComputed;

    private volatile transient int hashCode;

    PageQuery(e_2<Integer> page, e_2<Integer> pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public f_2 a() {
        return new f_2() {
            @Override
            public void a(g_2 writer) throws IOException {
                if (PageQuery.this.page.b) {
                    writer.a("page", PageQuery.this.page.a);
                }
                if (PageQuery.this.pageSize.b) {
                    writer.a("pageSize", PageQuery.this.pageSize.a);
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
        private e_2<Integer> page = e_2.a();

        private e_2<Integer> pageSize = e_2.a();

        PageQueryBuilder() {
        }

        public PageQueryBuilder page(Integer page) {
            this.page = e_2.a(page);
            return this;
        }

        public PageQueryBuilder pageSize(Integer pageSize) {
            this.pageSize = e_2.a(pageSize);
            return this;
        }

        public PageQuery build() {
            return new PageQuery(page, pageSize);
        }
    }
}
