/*
 * Loading view that is also told which tab position was selected.
 */
package ui.community.discover.view;

import d.g.a.i0.f.view.LoadingView;

public interface CommunityTabListener extends LoadingView {

    void onTabSelected(int position);
}
