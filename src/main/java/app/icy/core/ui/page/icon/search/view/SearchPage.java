/*
 * Contract for the icon search screen: loading state, keyboard, refresh and back handling.
 */
package app.icy.core.ui.page.icon.search.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface SearchPage extends LoadMoreView {
    void setLoading(boolean loading);

    void hideKeyboard();

    void refresh();

    void onBackPressed();
}
