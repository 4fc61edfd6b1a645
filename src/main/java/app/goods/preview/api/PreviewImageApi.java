package app.goods.preview.api;

import app.api.ApiController;

import g.a.j_2;

import i.g_2;
import i.j.w;
import i.o.c.f_2;
import i.o.c.i_2;

import java.util.Map;

public final class PreviewImageApi {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The extra argument is ignored, and this constructor only forwards to the no-argument
         * one.
         */
        public Companion(f_2 marker) {
            this();
        }

        /**
         * Sends one request with a two-entry map of groupId and time, and the caller picks the
         * type the result is declared as.
         */
        public final <T> j_2<T> fetchPreviewImage(int groupId, long time, Class<T> tClass) {
            i_2.b(tClass, "tClass");
            Map params = w.b(g_2.a("groupId", Integer.valueOf(groupId)), g_2.a("time", Long.valueOf(time)));
            j_2<T> result = ApiController.getInstance().request(params, "icy.getPreviewImage", tClass);
            i_2.a(result, "ICYController.getInstanc\u2026getPreviewImage\", tClass)");
            return result;
        }
    }
}
