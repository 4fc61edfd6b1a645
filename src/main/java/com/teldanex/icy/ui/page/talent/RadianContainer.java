/*
 * Draws an arc-shaped slice of another ImageView's picture over this blurred container. After the
 * blur view draws its children, dispatchDraw paints a curved red shape into an offscreen layer and
 * then draws the image view's drawing cache with SRC_IN, so only the part of the image inside the
 * curve shows. setSrcImageView must be called first, or dispatchDraw returns before drawing
 * anything extra. setRadianHeight stores the curve depth, sets needsRedraw and invalidates.
 */
package com.teldanex.icy.ui.page.talent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util.ScreenUtils;

import eightbitlab.com.blurview.BlurView;

/**
 * 背景弧形图
 */

public class RadianContainer extends BlurView {

            /**
             * 控制弧形角度的最大位数，单位是dp
             * 比如这里是50dp，当内容偏移大于50dp时，弧形角度不再增加
             */
    public static final int MAX_RADIAN_HEIGHT = ScreenUtils.dpToPx(50.0F);
    /**
     * Blend mode used only for the bitmap draw: the image keeps its pixels where the arc already
     * painted the layer and is dropped everywhere else.
     */
    public PorterDuffXfermode srcInXfermode;
    /**
     * The same paint fills the arc in red and then briefly carries the SRC_IN mode for the bitmap,
     * so the red is only visible where the cached image has no opaque pixels.
     */
    public Paint radianPaint;
    /**
     * 根据弧形角度的要求，偏移了头部图片的一定位移
     */
    public final int imageOffset = ScreenUtils.dpToPx(257.0F);
    /**
     * 需要应用弧形角度的ImageView
     */
    public ImageView srcImageView;
            /**
             * 当前容器内容 垂直偏移值
             */
    public int radianHeight;
            /**
             * 需要重绘标志位
             */
    public boolean needsRedraw;

    public RadianContainer(Context context) {
        this(context, null);
    }

    public RadianContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the paints exist before the first draw.
     */
    public RadianContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        radianPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        radianPaint.setColor(Color.RED);
    }

    /**
     * The path starts at (0,0) because there is no moveTo, curves to (width,0) around the control
     * point (width/2,height), and closes along the top edge. A quadratic curve reaches only half
     * its control height, so width 1080 and height 150 dip to 75px at x 540.
     */
    public final Path createRadianPath(int width, int height) {
        Path path = new Path();
        path.quadTo(width / 2, height, width, 0);
        path.close();
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (srcImageView == null || !needsRedraw) {
            return;
        }

        //开启BitmapCache
        srcImageView.setDrawingCacheEnabled(true);

        // The cache can be null or recycled. Skipping here leaves needsRedraw true, so the next
        // draw pass tries again.
        if (srcImageView.getDrawingCache() == null || srcImageView.getDrawingCache().isRecycled()) {
            srcImageView.setDrawingCacheEnabled(false);
            return;
        }

        //1. 图片缓存到图层
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        //2. 绘制弧形角度

        //这里控制弧形角度。
        //如果当前的偏移值小于50dp，那么就简单的使用偏移值，角度会越来越大
        //如果当偏移值大于50dp，那么就使用50dp作为角度，角度不再增加
        int height = radianHeight > MAX_RADIAN_HEIGHT ? MAX_RADIAN_HEIGHT : radianHeight;
        // A negative radianHeight puts the control point above the canvas, so the closed shape
        // lies outside the visible area and nothing shows.
        Path radianPath = createRadianPath(canvas.getWidth(), height);
        canvas.drawPath(radianPath, radianPaint);

        //3. 根据上层图片和下层弧形色块显示内容
        radianPaint.setXfermode(srcInXfermode);
        // Shifting the bitmap up by imageOffset brings the part of the image that sits 257dp down
        // to this container's top edge.
        canvas.drawBitmap(srcImageView.getDrawingCache(), 0, -imageOffset, radianPaint);
        //4. 还原画笔状态
        radianPaint.setXfermode(null);
        //5. 绘制完成，才恢复图层
        canvas.restoreToCount(saveCount);

        //偏移值大于0时仍需重绘
        needsRedraw = radianHeight <= 0 ? false : true;

        // Turning the cache off discards the bitmap built above, so each pass takes a fresh copy
        // of the image's current content.
        srcImageView.setDrawingCacheEnabled(false);
    }

    /**
     * 修改弧形高度
     *
     * @param radianHeight 弧型高度
     */
    public void setRadianHeight(int radianHeight) {
        this.radianHeight = radianHeight;
        // The flag must be set before invalidate, because dispatchDraw does nothing while it is
        // false.
        needsRedraw = true;

        invalidate();
    }

    /**
     * 设置需要绘制的图片来源
     *
     * @param srcImageView 设置ImageView
     */
    public void setSrcImageView(ImageView srcImageView) {
        this.srcImageView = srcImageView;
    }
}
