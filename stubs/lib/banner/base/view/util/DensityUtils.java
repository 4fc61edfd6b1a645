// Stand-in for the loop banner library's DensityUtils (the wikikii bannerlib LoopLayout, not on Maven).
package lib.banner.base.view.util;

import android.content.res.Resources;

public class DensityUtils {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
