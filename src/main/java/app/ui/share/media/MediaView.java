/*
 * Marker view type for media lists that adds nothing beyond LoadMoreView.
 */
package app.ui.share.media;

import d.g.a.i0.f.view.LoadMoreView;

public interface MediaView extends LoadMoreView {
}
