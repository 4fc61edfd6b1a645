// Stand-in for the loop banner library's BannerItemClickListener (the wikikii bannerlib LoopLayout,
// not on Maven): position is the zero-based index in the banner data.
package loopbanner.listener;

import java.util.ArrayList;

import loopbanner.bean.BannerItem;

public interface BannerItemClickListener {
    void onBannerItemClick(int position, ArrayList<BannerItem<?>> banner);
}
