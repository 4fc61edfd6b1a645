/*
 * Arranges children in lines along a main axis, left to right with rows stacked downward when
 * orientation is 0, top to bottom with columns placed rightward otherwise, starting a new line
 * when a child would pass the available size or its params ask for a break. onMeasure does all
 * placement: it measures each child, stores its position and a line-start flag in the child's
 * LayoutParams, and records each line's last child index in lineEnds. onLayout only reads those
 * positions back. maxLines and maxLength stop placement, and drawChild overlays optional debug
 * arrows and dividers after each child is drawn.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;

import java.util.ArrayList;

/**
 *
 *@Description：行状布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * Dividers are drawn only when both this and dividerHeight are nonzero.
     */
    public int dividerWidth;
    public int dividerHeight;
    public int dividerColor;
    /**
     * Default gaps, used for children whose own spacing is the unset sentinel.
     */
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;
    /**
     * 0 lays out rows; any other value lays out columns.
     */
    public int orientation = 0;
    public boolean debugDraw = false;
    /**
     * Children from the line after maxLines, or with an index of maxLength or above, are not laid
     * out.
     */
    public int maxLines = Integer.MAX_VALUE;
    public int maxLength = Integer.MAX_VALUE;
    /**
     * Index of the last child of each line, rebuilt by every onMeasure; indexes are positions
     * among all children, GONE ones included.
     */
    public ArrayList<Integer> lineEnds = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final int getHorizontalSpacing(FlowLayout.LayoutParams p) {
        // A child's own spacing wins unless it equals the -1 sentinel, so a child cannot ask for a
        // gap of exactly -1.
        return p.hasHorizontalSpace() ? LayoutParams.getHorizontalSpace(p) : this.horizontalSpacing;
    }

    public final int getVerticalSpacing(LayoutParams p) {
        return p.hasVerticalSpace() ? LayoutParams.getVerticalSpace(p) : this.verticalSpacing;
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // ViewGroup converts params that fail this through generateLayoutParams(p), so every child
        // holds FlowLayout.LayoutParams, which onMeasure, onLayout and the draw helpers cast to.
        return p instanceof LayoutParams;
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The child is drawn first so the debug marks and divider appear on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        this.drawDebug(canvas, child);
        this.drawDivider(canvas, child);
        return more;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();
        int line = 0;

        for (int i = 0; i < count; ++i) {
            View v = this.getChildAt(i);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            // Lines are counted again from the flags onMeasure set, so maxLines is applied to the
            // same line numbers.
            if (LayoutParams.isLineStart(lp)) {
                ++line;
            }

            if (line > this.maxLines) {
                break;
            }

            if (i > this.maxLength - 1) {
                break;
            }

            // Positions already include padding, so they are used as they are.
            v.layout(LayoutParams.getPosX(lp), LayoutParams.getPosY(lp), LayoutParams.getPosX(lp) + v.getMeasuredWidth(), LayoutParams.getPosY(lp) + v.getMeasuredHeight());
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Space left for children inside the padding; selfSize and parentMode then take the
        // main-axis values.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingRight() - this.getPaddingLeft();
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfSize = selfWidth;
        int parentMode = selfWidthMode;
        if (this.orientation != 0) {
            selfSize = selfHeight;
            parentMode = selfHeightMode;
        }

        int count = this.getChildCount();
        this.lineEnds.clear();
        int lineWidthUsed = 0;
        int lineHeightUsed = 0;
        int maxHeight = 0;
        int line = 0;
        int maxSize = 0;
        int maxSizeEachLine = 0;
        int totalHeight = 0;
        // The last child laid out; children cut off by maxLines or maxLength end no line.
        int lastShown = count - 1;

        for (int i = 0; i < count; ++i) {
            View v = this.getChildAt(i);
            if (v.getVisibility() != GONE) {
                FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) v.getLayoutParams();
                // Each child is measured against the parent spec minus padding, with its own width
                // and height.
                v.measure(getChildMeasureSpec(widthMeasureSpec, this.getPaddingLeft() + this.getPaddingRight(), lp.width), getChildMeasureSpec(heightMeasureSpec, this.getPaddingTop() + this.getPaddingBottom(), lp.height));
                int hs = this.getHorizontalSpacing(lp);
                int vs = this.getVerticalSpacing(lp);
                int childW = v.getMeasuredWidth();
                int childH = v.getMeasuredHeight();
                int mainSize;
                int subSize;
                int mainSpace;
                int subSpace;
                if (this.orientation == 0) {
                    mainSize = childW;
                    subSize = childH;
                    mainSpace = hs;
                    subSpace = vs;
                } else {
                    mainSize = childH;
                    subSize = childW;
                    mainSpace = vs;
                    subSpace = hs;
                }

                boolean newLine = false;
                // 当前子视图在主轴上的结束位置（不含间距）
                int childEnd = lineWidthUsed + mainSize;
                lineWidthUsed = childEnd + mainSpace;
                // Only the child's end is checked, not its trailing gap. Example: selfSize 300,
                // three 100-wide children with gap 10: the third ends at 320 and wraps. Under
                // UNSPECIFIED only breakLine starts a new line.
                if (LayoutParams.isBreakLine(lp) || parentMode != MeasureSpec.UNSPECIFIED && childEnd > selfSize) {
                    newLine = true;
                }

                if (newLine) {
                    // The previous child closes the line just finished.
                    this.lineEnds.add(i - 1);
                    // The new line's cross-axis offset is the sum of the finished lines'
                    // thicknesses, each including its spacing.
                    maxHeight += lineHeightUsed;
                    lineHeightUsed = subSize + subSpace;
                    lineWidthUsed = mainSize + mainSpace;
                    maxSizeEachLine = subSize;
                    // The child now starts at 0 on the new line, so its computed start is the
                    // padding alone.
                    childEnd = mainSize;
                } else {
                    lineHeightUsed = Math.max(lineHeightUsed, subSize + subSpace);
                    // Tallest child without spacing, so the last line adds no trailing gap to
                    // totalHeight.
                    maxSizeEachLine = Math.max(maxSizeEachLine, subSize);
                }

                int startX;
                int startY;
                if (this.orientation == 0) {
                    // childEnd minus mainSize is where the child starts on its line; e.g. the
                    // second 100-wide child with gap 10 ends at 210 and starts at 110.
                    startX = this.getPaddingLeft() + childEnd - mainSize;
                    startY = this.getPaddingTop() + maxHeight;
                } else {
                    startX = this.getPaddingLeft() + maxHeight;
                    startY = this.getPaddingTop() + childEnd - mainSize;
                }

                lp.setPosition(startX, startY);
                if (newLine || i == 0) {
                    lp.setLineStart(true);
                    ++line;
                } else {
                    lp.setLineStart(false);
                }

                // The child that would open line maxLines + 1 ends the loop; its position was set,
                // but it is left out of the size and of lineEnds.
                if (line > this.maxLines) {
                    lastShown = i - 1;
                    break;
                }

                // Example: maxLength 5 keeps indexes 0 to 4 and stops at index 5 with lastShown 4.
                if (i > this.maxLength - 1) {
                    lastShown = i - 1;
                    break;
                }

                maxSize = Math.max(maxSize, childEnd);
                // Cross-axis extent so far: offset of the current line plus its tallest child.
                totalHeight = maxHeight + maxSizeEachLine;
            }
        }

        // Makes sure the final line's end is recorded, or the single line's end when nothing
        // wrapped. No entry is added when no child is laid out.
        if (this.lineEnds.size() == 0) {
            if (lastShown >= 0) {
                this.lineEnds.add(lastShown);
            }
        } else if (this.lineEnds.size() > 0) {
            // Avoids a duplicate: when maxLines cut the loop right after a wrap, that wrap already
            // recorded lastShown.
            if (lastShown > this.lineEnds.get(this.lineEnds.size() - 1)) {
                this.lineEnds.add(lastShown);
            }
        }

        int width;
        int height;
        if (this.orientation == 0) {
            width = maxSize + (this.getPaddingLeft() + this.getPaddingRight());
            height = totalHeight + (this.getPaddingBottom() + this.getPaddingTop());
        } else {
            // In columns, maxSize and totalHeight are main and cross values, so padding is added
            // crosswise here and the two are swapped when the dimension is set.
            width = maxSize + (this.getPaddingBottom() + this.getPaddingTop());
            height = totalHeight + (this.getPaddingLeft() + this.getPaddingRight());
        }

        if (this.orientation == 0) {
            // resolveSize gives the wanted size capped by the spec under AT_MOST, the spec size
            // under EXACTLY and the wanted size under UNSPECIFIED.
            this.setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        } else {
            this.setMeasuredDimension(resolveSize(height, widthMeasureSpec), resolveSize(width, heightMeasureSpec));
        }

    }

    /**
     * Only stored; the new limit applies at the next measure pass.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setMaxLength(int maxLength1) {
        this.maxLength = maxLength1;
    }

    @Override
    public FlowLayout.LayoutParams generateDefaultLayoutParams() {
        return new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FlowLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads the child's spacing and breakLine attributes from XML.
        return new FlowLayout.LayoutParams(this.getContext(), attrs);
    }

    @Override
    public FlowLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height come from the source; spacing returns to the sentinel and
        // breakLine to false.
        return new FlowLayout.LayoutParams(p);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by index, following the attribute order of the FlowLayout styleable, so
        // the indexes must track it; missing attributes give 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);

        try {
            this.horizontalSpacing = a.getDimensionPixelSize(4, 0);
            this.verticalSpacing = a.getDimensionPixelSize(8, 0);
            this.orientation = a.getInteger(7, 0);
            this.debugDraw = a.getBoolean(0, false);
            this.dividerHeight = a.getDimensionPixelSize(2, 0);
            this.dividerWidth = a.getDimensionPixelSize(3, 0);
            this.dividerColor = a.getColor(1, 0);
        } finally {
            a.recycle();
        }

    }

    public final Paint createPaint(int color) {
        Paint greenPaint = new Paint();
        greenPaint.setAntiAlias(true);
        greenPaint.setColor(color);
        greenPaint.setStrokeWidth(2.0F);
        return greenPaint;
    }

    public final void drawDivider(Canvas canvas, View child) {
        if (this.dividerWidth != 0 && this.dividerHeight != 0) {
            FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) child.getLayoutParams();
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(this.dividerColor);
            // Children that start a line get no divider, so none appears before the first item of
            // a line.
            if (!LayoutParams.isLineStart(lp)) {
                float x;
                float y;
                if (this.orientation == 0) {
                    // Rows: a vertical stroke dividerWidth thick and dividerHeight long on the
                    // child's left edge, centred on its height.
                    p.setStrokeWidth((float) this.dividerWidth);
                    x = (float) child.getLeft();
                    y = (float) (child.getTop() + (child.getHeight() - this.dividerHeight) / 2);
                    canvas.drawLine(x, y, x, y + (float) this.dividerHeight, p);
                } else {
                    // Columns: a horizontal stroke dividerHeight thick and dividerWidth long along
                    // the child's bottom edge, centred on its width.
                    p.setStrokeWidth((float) this.dividerHeight);
                    x = (float) (child.getLeft() + (child.getWidth() - this.dividerWidth) / 2);
                    y = (float) (child.getTop() + child.getHeight());
                    canvas.drawLine(x, y, x + (float) this.dividerWidth, y, p);
                }
            }

        }
    }

    public final void drawDebug(Canvas c, View child) {
        if (this.debugDraw) {
            // Yellow arrows mark a child's own spacing, green ones the layout default, and a red
            // tick marks a child that forces a line break.
            Paint redPaint = this.createPaint(-65536);
            Paint greenPaint = this.createPaint(-16711936);
            Paint yellowPaint = this.createPaint(-256);
            FlowLayout.LayoutParams p = (FlowLayout.LayoutParams) child.getLayoutParams();
            float sx;
            // The unset sentinel fails this test, so the default spacing is drawn instead when it
            // is set. Each arrowhead is two 4-pixel strokes meeting at the gap's far end.
            if (LayoutParams.getHorizontalSpace(p) > 0) {
                sx = (float) child.getRight();
                float y = (float) child.getTop() + (float) child.getHeight() / 2.0F;
                c.drawLine(sx, y, sx + (float) LayoutParams.getHorizontalSpace(p), y, yellowPaint);
                c.drawLine(sx + (float) LayoutParams.getHorizontalSpace(p) - 4.0F, y - 4.0F, sx + (float) LayoutParams.getHorizontalSpace(p), y, yellowPaint);
                c.drawLine(sx + (float) LayoutParams.getHorizontalSpace(p) - 4.0F, y + 4.0F, sx + (float) LayoutParams.getHorizontalSpace(p), y, yellowPaint);
            } else if (this.horizontalSpacing > 0) {
                sx = (float) child.getRight();
                float y = (float) child.getTop() + (float) child.getHeight() / 2.0F;
                c.drawLine(sx, y, sx + (float) this.horizontalSpacing, y, greenPaint);
                c.drawLine(sx + (float) this.horizontalSpacing - 4.0F, y - 4.0F, sx + (float) this.horizontalSpacing, y, greenPaint);
                c.drawLine(sx + (float) this.horizontalSpacing - 4.0F, y + 4.0F, sx + (float) this.horizontalSpacing, y, greenPaint);
            }

            float sy;
            if (LayoutParams.getVerticalSpace(p) > 0) {
                sx = (float) child.getLeft() + (float) child.getWidth() / 2.0F;
                sy = (float) child.getBottom();
                c.drawLine(sx, sy, sx, sy + (float) LayoutParams.getVerticalSpace(p), yellowPaint);
                c.drawLine(sx - 4.0F, sy + (float) LayoutParams.getVerticalSpace(p) - 4.0F, sx, sy + (float) LayoutParams.getVerticalSpace(p), yellowPaint);
                c.drawLine(sx + 4.0F, sy + (float) LayoutParams.getVerticalSpace(p) - 4.0F, sx, sy + (float) LayoutParams.getVerticalSpace(p), yellowPaint);
            } else if (this.verticalSpacing > 0) {
                sx = (float) child.getLeft() + (float) child.getWidth() / 2.0F;
                sy = (float) child.getBottom();
                c.drawLine(sx, sy, sx, sy + (float) this.verticalSpacing, greenPaint);
                c.drawLine(sx - 4.0F, sy + (float) this.verticalSpacing - 4.0F, sx, sy + (float) this.verticalSpacing, greenPaint);
                c.drawLine(sx + 4.0F, sy + (float) this.verticalSpacing - 4.0F, sx, sy + (float) this.verticalSpacing, greenPaint);
            }

            if (LayoutParams.isBreakLine(p)) {
                if (this.orientation == 0) {
                    sx = (float) child.getLeft();
                    sy = (float) child.getTop() + (float) child.getHeight() / 2.0F;
                    c.drawLine(sx, sy - 6.0F, sx, sy + 6.0F, redPaint);
                } else {
                    sx = (float) child.getLeft() + (float) child.getWidth() / 2.0F;
                    sy = (float) child.getTop();
                    c.drawLine(sx - 6.0F, sy, sx + 6.0F, sy, redPaint);
                }
            }
        }

    }

    public int getLineEnd(int line) {
        // -1 for a line with no recorded end.
        return line < this.lineEnds.size() ? this.lineEnds.get(line).intValue() : -1;
    }

    /** Number of views laid out on the line; 0 for a line with no recorded end. */
    public int getLineViewCount(int line) {
        int end = getLineEnd(line);
        return end < 0 ? 0 : end - (line == 0 ? -1 : getLineEnd(line - 1));
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Sentinel for unset spacing; public and static, so changing it affects every instance.
         */
        public static int defaultValue = -1;
        /**
         * Child position in parent coordinates, padding included, written by onMeasure.
         */
        public int posX;
        public int posY;
        public int horizontalSpace;
        public int verticalSpace;
        /**
         * Set by onMeasure when the child opens a line; read by onLayout and drawDivider.
         */
        public boolean lineStart;
        /**
         * Forces this child to start a new line.
         */
        public boolean breakLine;

        public static boolean isBreakLine(FlowLayout.LayoutParams p) {
            return p.breakLine;
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            this.horizontalSpace = this.verticalSpace = defaultValue;
            this.breakLine = false;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.horizontalSpace = this.verticalSpace = defaultValue;
            this.breakLine = false;
            this.readAttributes(context, attrs);
        }

        public static int getVerticalSpace(FlowLayout.LayoutParams p) {
            return p.verticalSpace;
        }

        public static int getHorizontalSpace(FlowLayout.LayoutParams p) {
            return p.horizontalSpace;
        }

        public static boolean isLineStart(FlowLayout.LayoutParams p) {
            return p.lineStart;
        }

        public static int getPosX(FlowLayout.LayoutParams p) {
            return p.posX;
        }

        public static int getPosY(FlowLayout.LayoutParams p) {
            return p.posY;
        }

        public final void readAttributes(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);

            try {
                // Unset spacing keeps the sentinel so the layout default applies.
                this.horizontalSpace = a.getDimensionPixelSize(0, defaultValue);
                this.verticalSpace = a.getDimensionPixelSize(2, defaultValue);
                this.breakLine = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

        }

        public boolean hasHorizontalSpace() {
            return this.horizontalSpace != defaultValue;
        }

        public boolean hasVerticalSpace() {
            return this.verticalSpace != defaultValue;
        }

        public void setPosition(int x, int y) {
            this.posX = x;
            this.posY = y;
        }

        public void setLineStart(boolean lineStart) {
            this.lineStart = lineStart;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.horizontalSpace = this.verticalSpace = defaultValue;
            this.breakLine = false;
        }

    }
}
