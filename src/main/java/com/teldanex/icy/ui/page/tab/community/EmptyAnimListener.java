package com.teldanex.icy.ui.page.tab.community;

import d.l.a.a_2;
import d.l.a.b_2;

/**
 * 空动画监听
 */

public final class EmptyAnimListener extends b_2 {
    /**
     * Does nothing when called, for animations that need no end handling.
     */
    @Override
    public void d(a_2 animator) {
    }
}
