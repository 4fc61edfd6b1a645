// Stand-in for CycleGalleryViewPager (rainbow.library, a vendor gallery pager): a ViewPager whose
// side pages are narrowed in height by narrowFactor (1 keeps them full size). Recycle mode is kept
// as a flag only; the pages do not wrap around.
package rainbow.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CycleGalleryViewPager extends ViewPager {
    private float narrowFactor = 1f;
    private boolean recycleMode;

    public CycleGalleryViewPager(Context context) {
        super(context);
    }

    public CycleGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNarrowFactor(float narrowFactor) {
        this.narrowFactor = narrowFactor;
        setPageTransformer(false, (page, position) ->
                page.setScaleY(Math.max(this.narrowFactor, 1 - Math.abs(position) * (1 - this.narrowFactor))));
    }

    public void setRecycleMode(boolean recycleMode) {
        this.recycleMode = recycleMode;
    }
}
