// Stand-in for the wikikii bannerlib IndicatorLocation (not on Maven): where the page dots sit.
package com.wikikii.bannerlib.banner;

public enum IndicatorLocation {
    Left, Center, Right
}
