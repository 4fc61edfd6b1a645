/*
 * Row model for a title in the points lists, carrying top and bottom padding as plain fields with
 * accessors, plus two type constants.
 */
package com.teldanex.icy.ui.page.vip.point.model;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 积分标题
 */
public final class PointTitleM extends BaseModel {
    /**
     * 伴随对象
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public float paddingBottom;
    public float paddingTop;
    public static final int POINT_TITLE_TYPE = 1907261059;
    /**
     * Same value that PointExchangeDetailM.convert assigns to its title row, and the type
     * PointsExchangeAdapter builds with the point_title layout.
     */
    public static final int GOODS_USABLE_TITLE_TYPE = 1907301325;
    public static final Companion Companion = new Companion(null);

    public final float getPaddingBottom() {
        return this.paddingBottom;
    }

    public final float getPaddingTop() {
        return this.paddingTop;
    }

    public final void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public final void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }
}
