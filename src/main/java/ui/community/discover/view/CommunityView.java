/*
 * Load-more view for the community screen, adding no methods of its own.
 */
package ui.community.discover.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface CommunityView extends LoadMoreView {
}
