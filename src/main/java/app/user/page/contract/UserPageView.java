/*
 * User page callbacks: UserPageViewModel calls onBack on a back click, refresh on a refresh click,
 * and showNotifyCount after the notify request.
 */
package app.user.page.contract;

import com.teldanex.icy.ui.page.community.userpage.model.UserPageModel;

import d.g.a.i0.f.view.LoadingView;

public interface UserPageView extends LoadingView {
    void showUserPage(UserPageModel userPageModel, int viewerRole);

    void onBack();

    void refresh();

    void showNotifyCount(int notifyCount);
}
