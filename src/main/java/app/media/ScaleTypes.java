/*
 * Provides three custom Fresco scale types as shared singletons that build the matrix fitting an
 * image of width by height into a parent rectangle. Each nested type keeps one instance reached
 * through its companion's getInstance, and the static block copies the three into public fields.
 * CropScaleType extends AbstractScaleType, which passes in the per-axis scales; the two fit types
 * compute scales themselves. The fit types round their offsets to whole pixels, while the crop
 * type only adds half a pixel.
 */
package app.media;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils.AbstractScaleType;
import com.facebook.drawee.drawable.ScalingUtils.ScaleType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleTypes {

    public static final ScaleType cropScaleType;
    public static final ScaleType fitCenterScaleType;
    public static final ScaleType fitBottomScaleType;

    static {
        new ScaleTypes();
        cropScaleType = CropScaleType.companion.getInstance();
        fitCenterScaleType = FitCenterScaleType.companion.getInstance();
        fitBottomScaleType = FitBottomScaleType.companion.getInstance();
    }

    /**
     * 取较大的缩放比铺满，水平居中、顶部对齐
     */
    public static final class CropScaleType extends AbstractScaleType {
        public static final CropScaleCompanion companion = new CropScaleCompanion((DefaultConstructorMarker)null);
        private static final CropScaleType instance = new CropScaleType();

        public static final CropScaleType getInstance() {
            return instance;
        }

        @Override
        public void getTransformImpl(Matrix outTransform, Rect parentRect, int width, int height, float focusX, float focusY, float scaleX, float scaleY) {
            // With no parent rectangle the matrix is left untouched.
            if (parentRect == null) {
                return;
            }
            float scale = scaleX;
            float dx = 0.0F;
            float dy = 0.0F;
            // Takes the larger scale so the image covers the parent. If scaleY is larger the
            // overflow is split evenly left and right: a 200×100 image in a 100×100 parent at the
            // origin gets scale 1 and dx = (100 - 200) / 2 = -50, top aligned. Otherwise the image
            // is pinned to the top-left corner and any extra height is cut off at the bottom.
            if (scaleY > scaleX) {
                scale = scaleY;
                dx = parentRect.left + (parentRect.width() - (float)width * scaleY) * 0.5F;
                dy = parentRect.top;
            } else {
                dx = parentRect.left;
                dy = parentRect.top;
            }

            if (outTransform != null) {
                outTransform.setScale(scale, scale);
            }

            if (outTransform != null) {
                // The half pixel is added but not truncated, so these offsets keep their
                // fractional part.
                outTransform.postTranslate(dx + 0.5F, dy + 0.5F);
            }

        }

        public static final class CropScaleCompanion {
            public final CropScaleType getInstance() {
                return CropScaleType.getInstance();
            }

            public CropScaleCompanion() {
            }

            public CropScaleCompanion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    /**
     * 按宽度缩放，内容高于容器时垂直居中
     */
    public static final class FitCenterScaleType implements ScaleType {
        public static final FitCenterCompanion companion = new FitCenterCompanion((DefaultConstructorMarker)null);
        private static final FitCenterScaleType instance = new FitCenterScaleType();

        public static final FitCenterScaleType getInstance() {
            return instance;
        }

        @Override
        public Matrix getTransform(Matrix outTransform, Rect parentRect, int width, int height, float focusX, float focusY) {
            Intrinsics.checkParameterIsNotNull(outTransform, "outTransform");
            Intrinsics.checkParameterIsNotNull(parentRect, "parentRect");
            // The image is always scaled to the parent's width; scaleY only decides vertical
            // placement.
            float scaleX = (float)parentRect.width() / (float)width;
            float scaleY = (float)parentRect.height() / (float)height;
            // Because width times scaleX equals the parent width, this works out to
            // parentRect.left, up to float rounding.
            float dx = parentRect.left + (parentRect.width() - (float)width * scaleX) * 0.5F;
            // When the scaled image is at least as tall as the parent it is centred vertically: a
            // 100×300 image in a 100×100 parent gives dy = (100 - 300) / 2 = -100. A shorter image
            // gets dy = 0, not parentRect.top.
            float dy = scaleX >= scaleY ? parentRect.top + (parentRect.height() - (float)height * scaleX) * 0.5F : 0.0F;
            outTransform.setScale(scaleX, scaleX);
            // Adding 0.5 then casting rounds positive offsets to the nearest pixel, but truncates
            // negative ones toward zero, so -100.3 becomes -99.
            outTransform.postTranslate((float)((int)(dx + 0.5F)), (float)((int)(dy + 0.5F)));
            return outTransform;
        }

        public static final class FitCenterCompanion {
            public final FitCenterScaleType getInstance() {
                return FitCenterScaleType.getInstance();
            }

            public FitCenterCompanion() {
            }

            public FitCenterCompanion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }

    /**
     * 按宽度缩放，底部对齐
     */
    public static final class FitBottomScaleType implements ScaleType {
        public static final FitBottomCompanion companion = new FitBottomCompanion((DefaultConstructorMarker)null);
        private static final FitBottomScaleType instance = new FitBottomScaleType();

        public static final FitBottomScaleType getInstance() {
            return instance;
        }

        @Override
        public Matrix getTransform(Matrix outTransform, Rect parentRect, int width, int height, float focusX, float focusY) {
            Intrinsics.checkParameterIsNotNull(outTransform, "outTransform");
            Intrinsics.checkParameterIsNotNull(parentRect, "parentRect");
            float scaleX = (float)parentRect.width() / (float)width;
            float dx = parentRect.left + (parentRect.width() - (float)width * scaleX) * 0.5F;
            // Places the scaled bottom edge on the parent's height, measured from 0 rather than
            // parentRect.top: a 100×50 image in a 100-tall parent scales by 1 and gets dy = 50. A
            // taller image gets a negative dy and loses its top.
            float dy = (float)parentRect.height() - (float)height * scaleX;
            outTransform.setScale(scaleX, scaleX);
            outTransform.postTranslate((float)((int)(dx + 0.5F)), (float)((int)(dy + 0.5F)));
            return outTransform;
        }

        public static final class FitBottomCompanion {
            public final FitBottomScaleType getInstance() {
                return FitBottomScaleType.getInstance();
            }

            public FitBottomCompanion() {
            }

            public FitBottomCompanion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }
}
