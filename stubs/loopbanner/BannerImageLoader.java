// Stand-in for the loop banner library's BannerImageLoader (the wikikii bannerlib LoopLayout, not
// on Maven): makes the view of a page and loads the page's picture into it.
package loopbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class BannerImageLoader {
    public abstract View createView(Context context, boolean lastPosition);

    public abstract void bindView(ImageView view, Object object);
}
