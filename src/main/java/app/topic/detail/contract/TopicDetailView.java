/*
 * Loading-view contract that receives the loaded TopicDetailModel through showTopicDetail.
 */
package app.topic.detail.contract;

import com.teldanex.icy.ui.page.community.topic.model.TopicDetailModel;

import d.g.a.i0.f.view.LoadingView;

public interface TopicDetailView extends LoadingView {
    void showTopicDetail(TopicDetailModel model);
}
