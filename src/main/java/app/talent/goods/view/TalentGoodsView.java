/*
 * Adds nothing to LoadMoreView; it gives the talent goods list its own view type.
 */
package app.talent.goods.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface TalentGoodsView extends LoadMoreView {

}
