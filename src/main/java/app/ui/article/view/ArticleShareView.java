/*
 * View contract for the share screen: supplies the bitmap to share and performs a share for a type
 * code.
 */
package app.ui.article.view;

import android.graphics.Bitmap;

import d.g.a.i0.f.view.LoadingView;

public interface ArticleShareView extends LoadingView {
    Bitmap getBitmap();

    void share(int num, Bitmap bitmap);
}
