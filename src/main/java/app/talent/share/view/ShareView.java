/*
 * Loading-view contract for the share screen. It covers showing share info, selecting a tab,
 * signalling that a refresh is complete and explicit loading show and hide.
 */
package app.talent.share.view;

import com.teldanex.icy.ui.model.ShareInfo;

import d.g.a.i0.f.view.LoadingView;

/**
 * 达人中心视图接口
 */
public interface ShareView extends LoadingView {
    /**
     * 显示分享信息
     * @param shareInfo ShareInfo
     */
    void showShareInfo(ShareInfo shareInfo);

    void setCurrentTab(int position);

    void refreshComplete();

    void showLoading();

    void hideLoading();
}
