/*
 * Extends LoadMoreView without adding any members.
 */
package app.vip.list.item;

import d.g.a.i0.f.view.LoadMoreView;

public interface ItemCallback extends LoadMoreView {


}
