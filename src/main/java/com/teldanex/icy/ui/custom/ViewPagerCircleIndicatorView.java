/*
 * Draws a row of circular page dots for a pager. Once there are more pages than visible dots,
 * full-size dots sit in the middle and dots toward the ends shrink geometrically by scaleRatio per
 * step. onDraw picks one of four drawings from pageCount, currentPosition and sideCount: a
 * left-edge layout, a right-edge layout, a centered layout with a short sliding transition, or a
 * plain row when pages are few. setCurrentPosition records the direction, sets needAnimation and
 * invalidates; the static draws clear that flag. All sizes come from init, so it must run before
 * measuring or drawing.
 */
package com.teldanex.icy.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;

import app.util.ScreenUtils;

public class ViewPagerCircleIndicatorView extends View {

    /**
     * Pixel defaults converted from dp by ScreenUtils; init uses them whenever an attribute is
     * absent.
     */
    public final int defaultSpacing = ScreenUtils.dpToPx(8.0F);
    public final int defaultRadius = ScreenUtils.dpToPx(4.0F);
    public final int defaultHeight = ScreenUtils.dpToPx(20.0F);
    public final int defaultSelectedColor = Color.parseColor("#ff333333");
    public final int defaultUnselectedColor = Color.parseColor("#ffeaeaea");

    // 两侧非中心点个数
    public int sideCount = 2;
    // 点间隔
    public int spacing = defaultSpacing;
    // 点半径
    public int radius = defaultRadius;
    // 两端缩小变率
    public float scaleRatio = 0.625f;
    // 当前点颜色
    public int selectedColor = defaultSelectedColor;
    // 普通点颜色
    public int unselectedColor = defaultUnselectedColor;
    // 是否需要播放动画
    public boolean needAnimation = false;

    // 总宽度
    public int contentWidth;

    /**
     * Its color is reset by each drawDot and drawScaledDot call, so the color set in init never
     * reaches the canvas.
     */
    public Paint paint;
    // 标记是否在播放动画
    public boolean animating;
    // 可见点个数
    public int visibleCount;
    // 总点数
    public int pageCount;
    // 当前位置
    public int currentPosition;
    // 切换页面产生移动偏移量
    public float animOffset;
    // 记录移动方向
    public int direction;
    // 上下文对象
    public Context context;

    public ViewPagerCircleIndicatorView(Context context) {
        this(context, null);
    }

    public ViewPagerCircleIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerCircleIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 渐变绘点策略的核心，使用等比数列保证每一个点有着相同的缩放效率，从而顺利展开。
     *
     * @param canvas 画布
     */
    public final void drawDots(Canvas canvas) {
        for (int i = 0; i < visibleCount; i++) {
            if (i == sideCount) {
                // The width left of the center is the geometric sum of scaled diameters 2r·q^k for
                // k = 1..sideCount. With r=8, q=0.5, sideCount=2 and spacing=16 that is 8+4=12, so
                // the center x is 12+32+8=52; drawDot then adds another radius.
                drawDot(canvas, (float) (2 * radius * scaleRatio * (1 - Math.pow(scaleRatio, sideCount)) /
                                (1 - scaleRatio) + sideCount * spacing + radius),
                        true);
            } else if (i < sideCount) {
                // Starts from the center's left start and subtracts the diameters and spacings of
                // the dots closer to the center; i=0 gets scale q^2 and i=1 gets q.
                drawScaledDot(canvas, (float) (2 * radius * scaleRatio * (1 - Math.pow(scaleRatio, sideCount)) /
                                (1 - scaleRatio) + sideCount * spacing - (radius * 2 * scaleRatio * (1 -
                                Math.pow(scaleRatio, sideCount - i - 1)) /
                                (1 - scaleRatio) + spacing * (sideCount - i)) -
                                radius * Math.pow(scaleRatio,
                                        sideCount - i)),
                        (float) Math.pow(scaleRatio, sideCount - i));
            } else {
                // Mirrors the left side past the center dot and its spacing; visibleCount -
                // sideCount equals sideCount+1, and the scale is q^(i-sideCount).
                drawScaledDot(canvas, (float) (2 * radius * scaleRatio * (1 - Math.pow(scaleRatio, sideCount)) /
                                (1 - scaleRatio) + sideCount * spacing + 2 * radius + spacing +
                                2 * radius * scaleRatio * (1 - Math.pow(scaleRatio, i -
                                        (visibleCount - sideCount))) /
                                        (1 - scaleRatio) +
                                (i - (visibleCount - sideCount)) * spacing + radius * Math.pow(scaleRatio,
                                i - sideCount)),
                        (float) Math.pow(scaleRatio, i - sideCount));
            }
        }
        // Clearing here means a pending transition is dropped once a static row is drawn.
        needAnimation = false;
    }

    // 逐帧推进偏移量，偏移到一个点距后回到静止状态
    public final void drawAnimationFrame(Canvas canvas) {
        if (!animating) {
            animOffset = 0;
            drawDots(canvas);
        } else {
            // Each frame moves one eighth of D = r + spacing + r·q, the distance between center
            // and neighbor. With r=8, spacing=16, q=0.5, D=28 and the step is 3.5; forward moves
            // go left.
            animOffset -= direction * (radius + spacing + radius * scaleRatio) / 8;
            // After eight steps |offset| reaches D, so seven shifted frames are drawn before this
            // falls back to a static row.
            if (needAnimation && Math.abs(animOffset) < (radius + spacing + radius * scaleRatio)) {
                drawShifted(canvas, animOffset, direction);
            } else {
                animOffset = 0;
                drawDots(canvas);
            }
        }
        // Reschedules every 50 ms while shifted; the static branch resets the offset to 0, which
        // ends the loop.
        if (animating && animOffset != 0) {
            postInvalidateDelayed(50);
        }
        animating = true;
    }

    // 按偏移量绘制动画中平移并缩放的点
    public final void drawShifted(Canvas canvas, float offset, int direction) {
        // Over the move, minScale grows from 1 to 1/q and maxScale shrinks from 1 to q. With
        // offset 14, D 28 and q 0.5 they are 1.5 and 0.75.
        float minScale = 1 + (1 / scaleRatio - 1) * Math.abs(
                (offset / (radius + spacing + radius * scaleRatio)));
        float maxScale = 1 - (1 - scaleRatio) * Math.abs((offset / (radius + spacing + radius *
                scaleRatio)));
        int curVisibleCount = visibleCount;
        if (direction > 0) {
            // A forward move draws one extra dot, which enters at the right end.
            curVisibleCount++;
        }

        for (int i = 0; i < curVisibleCount; i++) {
            if (i == sideCount) {
                float curScale = direction > 0 ? maxScale : minScale;
                // The old center shrinks by maxScale. Every dot here goes through drawScaledDot,
                // so the whole row uses the unselected color during the transition, and the int
                // cast truncates positions.
                drawScaledDot(canvas, offset + (int) (2 * curScale * radius * scaleRatio
                                * (1 - Math.pow(scaleRatio, sideCount))
                                / (1 - scaleRatio) + sideCount * spacing + radius * maxScale),
                        maxScale);
            } else if (i < sideCount) {
                float curScale = direction > 0 ? maxScale : minScale;
                drawScaledDot(canvas, offset + (int) (2 * curScale * radius * scaleRatio
                                * (1 - Math.pow(scaleRatio, sideCount)) /
                                (1 - scaleRatio) + sideCount * spacing - (2 * curScale * radius * scaleRatio * (1 -
                                Math.pow(scaleRatio, sideCount - i - 1)) /
                                (1 - scaleRatio) + spacing * (sideCount - i)) -
                                radius * curScale * Math.pow(scaleRatio, sideCount - i)),
                        curScale * (float) Math.pow(scaleRatio, sideCount - i));

            } else {
                // The right side grows and shrinks opposite to the left side, so the two ends
                // trade sizes as the row slides.
                float curScale = direction > 0 ? minScale : maxScale;
                float scale = direction > 0 ? maxScale : minScale;
                drawScaledDot(canvas, offset + (int) (2 * scale * radius * scaleRatio
                                * (1 - Math.pow(scaleRatio, sideCount)) /
                                (1 - scaleRatio) + sideCount * spacing + 2 * maxScale *
                                radius + spacing + 2 * curScale * radius * scaleRatio *
                                (1 - Math.pow(scaleRatio, i - 1 - sideCount)) / (1 - scaleRatio)
                                + (i - 1 - sideCount) * spacing)
                                + curScale * radius * (float) Math.pow(scaleRatio, i - sideCount),
                        curScale * (float) Math.pow(scaleRatio,
                                i - sideCount));
            }
        }
    }

    // 当前位置靠近开头时的绘制
    public final void drawLeftEdge(Canvas canvas) {
        for (int i = 0; i < visibleCount; i++) {
            if (i <= sideCount) {
                // Full-size dots at pitch 2r+spacing; here currentPosition is at most sideCount,
                // so it indexes a visible dot directly.
                drawDot(canvas, i * (2 * radius + spacing) + radius, i == currentPosition);
            } else {
                // The dots after the full-size ones shrink by q^(i-sideCount), starting right
                // after the last full dot.
                drawScaledDot(canvas, (int) ((visibleCount - sideCount) * (radius * 2 + spacing) +
                                2 * radius * scaleRatio *
                                        (1 - Math.pow(
                                                scaleRatio,
                                                i - (visibleCount - sideCount))) / (1 - scaleRatio) +
                                (i - (visibleCount - sideCount)) * spacing + radius * Math.pow(
                                scaleRatio,
                                i - sideCount)),
                        (float) Math.pow(scaleRatio, i - sideCount));
            }
        }
        // Reset so that leaving the edge draws one static centered frame before any transition.
        animating = false;
        needAnimation = false;
    }

    // 当前位置靠近末尾时的绘制
    public final void drawRightEdge(Canvas canvas) {
        for (int i = 0; i < visibleCount; i++) {
            if (i < sideCount) {
                drawScaledDot(canvas,
                        (int) (2 * radius * scaleRatio * (1 - Math.pow(scaleRatio, sideCount)) /
                                (1 - scaleRatio) + sideCount * spacing - (radius * 2 * scaleRatio * (1 -
                                Math.pow(scaleRatio, sideCount - i - 1)) /
                                (1 - scaleRatio) + spacing * (sideCount - i)) -
                                radius * Math.pow(scaleRatio,
                                        sideCount - i)),
                        (float) Math.pow(scaleRatio, sideCount - i));
            } else {
                // The selected index maps the page to its visible slot. With 10 pages and 5
                // visible, position 9 gives 4 and position 7 gives 2.
                drawDot(canvas,
                        (int) (2 * radius * scaleRatio * (1 - Math.pow(scaleRatio,
                                sideCount)) / (1 - scaleRatio) + sideCount *
                                spacing) + radius + (i - sideCount) *
                                (2 * radius + spacing),
                        i == visibleCount + currentPosition - pageCount);
            }
        }
        animating = false;
        needAnimation = false;
    }

    public final void drawDot(Canvas canvas, float cx, boolean selected) {
        paint.setColor(selected ? selectedColor : unselectedColor);
        // The vertical center uses the integer half of the height; cx is offset by one radius.
        canvas.drawCircle(cx + radius, getHeight() / 2, radius, paint);
    }

    // 总页数不超过可见点数量时，居中绘制全部点
    public final void drawFewDots(Canvas canvas) {
        for (int i = 0; i < pageCount; i++) {
            // Each missing page shifts the row by one radius plus half a spacing. With
            // visibleCount 5, pageCount 3, r=8 and spacing 16, the first dot's cx is 8+16+8=32.
            drawDot(canvas, radius + i * (2 * radius + spacing) +
                            (visibleCount - pageCount) * radius + spacing / 2,
                    i == currentPosition);
        }
        needAnimation = false;
    }

    public final void drawScaledDot(Canvas canvas, float cx, float scale) {
        paint.setColor(unselectedColor);
        // Only the drawn radius is scaled; the x offset still adds the full radius.
        canvas.drawCircle(cx + radius, getHeight() / 2, radius * scale, paint);
    }

    /**
     * 如果总页数大于中心点数量，根据情况调用绘制不同边缘点的方法
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With pageCount 0 the few-dots branch draws nothing.
        if (pageCount > visibleCount) {
            // Uses the left edge while the position is among the first sideCount+1 pages.
            if (currentPosition <= sideCount) {
                drawLeftEdge(canvas);
            } else if (pageCount - currentPosition <= visibleCount - sideCount &&
                    currentPosition > sideCount) {
                // Uses the right edge when at most sideCount+1 pages remain from the current one,
                // for example positions 7 to 9 with 10 pages and 5 visible.
                drawRightEdge(canvas);
            } else {
                drawAnimationFrame(canvas);
            }
        } else {
            drawFewDots(canvas);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact size, the width defaults to contentWidth and the height to 20 dp.
        setMeasuredDimension(measureSize(widthMeasureSpec, contentWidth),
                measureSize(heightMeasureSpec, defaultHeight));

    }

    public final int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = defaultSize;

        // UNSPECIFIED keeps the default; AT_MOST caps it at the spec size.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(specSize, defaultSize);
        }

        return result;
    }

    /**
     * 初始化属性
     *
     * @param context
     * @param attrs
     */
    public final void init(Context context, AttributeSet attrs) {
        // visibleCount and contentWidth are derived once at the end, so later writes to the public
        // size fields do not update them. The formulas divide by 1 - scaleRatio, so a ratio of
        // exactly 1 gives non-finite positions.
        this.context = context;
        if (attrs != null) {
            TypedArray a = this.context.obtainStyledAttributes(attrs,
                    R.styleable.ViewPagerCircleIndicatorView);
            // Indices are positions in the styleable array: 0 radius, 1 ratio, 2 sideCount, 3
            // selected color, 4 spacing, 5 unselected color. Dimensions are truncated to int.
            sideCount = a.getInteger(2, 2);
            radius = (int) a.getDimension(0,
                    defaultRadius);
            spacing = (int) a.getDimension(4,
                    defaultSpacing);
            scaleRatio = a.getFloat(1, 0.625f);
            selectedColor = a.getColor(3,
                    defaultSelectedColor);
            unselectedColor = a.getColor(5,
                    defaultUnselectedColor);
            // The TypedArray is recycled only after every value is read.
            a.recycle();
        }
        // 初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(this.context, R.color.color_005c));
        paint.setStyle(Paint.Style.FILL);
        // 初始化可见点数量
        visibleCount = sideCount * 2 + 1;
        // 初始化控件总宽度
        contentWidth = (radius * 2 + spacing) * visibleCount;
    }

    /**
     * 设置viewpager的总页数
     *
     * @param count
     */
    public void setCount(int count) {
        // Only stores the count and does not redraw; the next draw or a position change picks it
        // up.
        this.pageCount = count;
    }

    /**
     * 当前viewPager变化之后，调用此方法
     *
     * @param position
     */
    public void setCurrentPosition(int position) {
        if (position != currentPosition) {
            // Same-position calls are ignored, so no redraw or transition starts.
            direction = position >= currentPosition ? 1 : -1;
            currentPosition = position;
            needAnimation = true;
            invalidate();
        }
    }

    public void setNeedAniamtion(boolean needAniamtion) {
        // Setting this before a redraw decides whether the centered layout slides or draws
        // statically.
        this.needAnimation = needAniamtion;
    }
}
