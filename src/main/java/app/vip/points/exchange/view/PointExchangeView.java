/*
 * Marker view type for the point exchange screen, adding nothing to LoadMoreView.
 */
package app.vip.points.exchange.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface PointExchangeView extends LoadMoreView {

}
