/*
 * Loading view that is also told when a page has finished loading.
 */
package app.fashion.view;

import d.g.a.i0.f.view.LoadingView;

public interface FashionLoadView extends LoadingView {
    void onPageLoaded();
}
