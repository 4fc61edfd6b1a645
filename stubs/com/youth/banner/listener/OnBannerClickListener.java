// Stand-in for youth5201314 Banner 1.4.x OnBannerClickListener (com.youth.banner:banner): the
// position is the one-based page index.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
