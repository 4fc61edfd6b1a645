package app.common.view;

import d.g.a.i0.f.view.LoadingView;

/**
 * Base of the screen contracts that the MVP presenters drive.
 */
public interface MvpView extends LoadingView {
}
