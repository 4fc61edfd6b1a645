package app.common.view;

import d.g.a.i0.f.view.LoadingView;

/**
 * Base of the screen contracts that the MVP presenters drive.
 */
public interface MvpView extends LoadingView {
    /**
     * MVP screens have no request-bad page, so nothing is shown.
     */
    @Override
    default void showRequestBadView(boolean canTry) {
    }
}
