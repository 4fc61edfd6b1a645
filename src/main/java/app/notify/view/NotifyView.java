/*
 * A loading view with one added refresh call.
 */
package app.notify.view;

import d.g.a.i0.f.view.LoadingView;

public interface NotifyView extends LoadingView{
    void refresh();
}
