// Stand-in for the wikikii bannerlib LoopStyle (not on Maven): how LoopLayout animates a page turn.
package com.wikikii.bannerlib.banner;

public enum LoopStyle {
    Empty
}
