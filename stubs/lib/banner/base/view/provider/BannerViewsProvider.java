// Stand-in for the loop banner library's BannerViewsProvider (the wikikii bannerlib LoopLayout, not
// on Maven): the background views, one per page, that LoopLayout brings forward page by page.
package lib.banner.base.view.provider;

import com.wikikii.bannerlib.banner.view.RevealLayout;

import java.util.List;

public interface BannerViewsProvider {
    List<RevealLayout> getBannerBgViews();
}
