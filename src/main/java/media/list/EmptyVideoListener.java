package media.list;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Every callback is a no-op. Subclasses such as the one in VideoViewHolder override only the
 * callbacks they react to and call super on the rest.
 */
public class EmptyVideoListener implements VideoAllCallBack {
    @Override
    public void E() {

    }

    @Override
    public void a(String url, Object... objects) {

    }

    @Override
    public void b(String url, Object... objects) {

    }

    @Override
    public void c(String url, Object... objects) {

    }

    @Override
    public void d(String url, Object... objects) {

    }

    @Override
    public void e(String url, Object... objects) {

    }

    @Override
    public void f(String url, Object... objects) {

    }

    @Override
    public void g(String url, Object... objects) {

    }

    @Override
    public void h(String url, Object... objects) {

    }

    @Override
    public void i(String url, Object... objects) {

    }

    @Override
    public void j(String url, Object... objects) {

    }

    @Override
    public void k(String url, Object... objects) {

    }

    @Override
    public void l(String url, Object... objects) {

    }

    @Override
    public void m(String url, Object... objects) {

    }

    @Override
    public void n(String url, Object... objects) {

    }

    @Override
    public void o(String url, Object... objects) {

    }

    @Override
    public void p(String url, Object... objects) {

    }

    @Override
    public void q(String url, Object... objects) {

    }

    @Override
    public void r(String url, Object... objects) {

    }

    @Override
    public void s(String url, Object... objects) {

    }

    @Override
    public void t(String url, Object... objects) {

    }
}
