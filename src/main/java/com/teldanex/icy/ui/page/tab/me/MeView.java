/*
 * Callbacks MePresenter uses to push results to the me page: list contents, refresh end, message
 * count and link, dialogs and the delayed comment animation.
 */
package com.teldanex.icy.ui.page.tab.me;

import app.common.view.MvpView;
import com.app.core.base.recycler.model.ListItem;

import java.util.List;

/**
 * 页面UI
 */
public interface MeView extends MvpView {
    void updateNavibarNotifyView(int hintCount, String notifyLink);//更新消息数量

    void showBirthdayDialog(String couponLink);//生日优惠券弹窗

    void showBindBackAccountDialog();


    void initRecyclerView(List<ListItem> listItems, boolean needAddTalent);//更新列表数据

    void refreshComplete();

    void autoRefresh();

    void startMyCommentAnim(long delay);//动画

}
