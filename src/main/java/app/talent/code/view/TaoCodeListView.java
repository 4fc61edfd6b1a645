/*
 * View contract for the tao code list, adding a switch for the empty state.
 */
package app.talent.code.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface TaoCodeListView extends LoadMoreView {
    void showEmptyState(boolean isEmpty);
}
