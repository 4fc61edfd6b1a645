/*
 * View contract for the fashion screen: loading display plus back navigation.
 */
package fashion.view;

import d.g.a.i0.f.view.LoadingView;

public interface FashionActivityView extends LoadingView {
    void onBackPressed();
}
