package app.account.mvp.view;

import d.g.a.i0.f.view.LoadingView;

/**
 * Adds nothing to LoadingView; AccountPresenter uses only its loading-dialog methods.
 */
public interface AccountView extends LoadingView {

}
