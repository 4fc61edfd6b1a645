/*
 * Contract for a sharing screen: it shows and hides progress, opens a share dialog and updates
 * like and share counts.
 */
package app.comment.media;

import com.teldanex.icy.ui.model.ShareInfo;

import d.g.a.i0.f.view.LoadingView;

public interface ShareView extends LoadingView {
    void showProgress();

    void hideProgress();

    void showShareDialog(ShareInfo shareInfo);

    void updateCounts(int likeCount, int shareCount);
}
