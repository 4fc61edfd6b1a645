package app.client.core.data.mvp;

import d.g.a.i0.f.view.LoadingView;

/**
 * Base of the collection list contracts that the collection presenters drive.
 */
public interface BaseView extends LoadingView {
    /**
     * The collection lists have no request-bad page, so nothing is shown.
     */
    @Override
    default void showRequestBadView(boolean canTry) {
    }
}
