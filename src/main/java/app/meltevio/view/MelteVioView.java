/*
 * View contract for the card page: load-more, plus display of the page's share info.
 */
package app.meltevio.view;

import com.teldanex.icy.ui.model.ShareInfo;

import d.g.a.i0.f.view.LoadMoreView;

public interface MelteVioView extends LoadMoreView {

    void showShareInfo(ShareInfo shareInfo);

}
