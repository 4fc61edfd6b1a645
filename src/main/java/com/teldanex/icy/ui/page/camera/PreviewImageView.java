/*
 * Zoomable preview that can export the region the user has zoomed into as a new image file.
 * getZoomedBitmap reads the visible rectangle from the parent view as fractions of the image. It
 * then either cuts that region from the drawable's bitmap or draws a non-bitmap drawable shifted
 * onto a canvas of the region's size. The result is saved under a timestamp name in the image
 * cache directory. setImageURI resets the zoom after each new image.
 */
package com.teldanex.icy.ui.page.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.teldanex.icy.widget.TouchImageView;

import app.media.Logger2;
import app.media.MediaFileUtils;

import java.io.File;

/**
 * 相机预览图片
 */
public class PreviewImageView extends TouchImageView {
    public PreviewImageView(Context context) {
        super(context);
    }

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取裁剪裁剪后的图片
     */
    public String getZoomedBitmap() {
        String fileName = MediaFileUtils.getTimestampFileName();
        Drawable drawable = getDrawable();

        try {
            // The name comes from a timestamp, so a file may already exist at this path; it is
            // deleted first so the save writes a fresh file.
            String filePath = MediaFileUtils.getImageCacheDirPath() + fileName;
            RectF zoomRect = getZoomedRect();

            File file = new File(filePath);
            if (file.exists() && file.delete()) {
                Logger2.debug("robin", "delete image: " + filePath);
            }

            Bitmap saveBitmap;
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() == null) {
                    // A bitmap drawable that holds no bitmap gives null, the same result as any
                    // exception below.
                    return null;
                }

                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // zoomRect is in fractions of the image, not pixels. For example, left 0.1 and
                // width 0.8 on a 1000 px wide bitmap crop x 100, width 800. The height likewise
                // uses zoomRect.height().
                saveBitmap = Bitmap.createBitmap(bitmap,
                        (int) (zoomRect.left * bitmap.getWidth()),
                        (int) (zoomRect.top * bitmap.getHeight()),
                        (int) (zoomRect.width() * bitmap.getWidth()),
                        (int) (zoomRect.height() * bitmap.getHeight()));
            } else {
                // For a drawable without a backing bitmap, the output size is the zoomed fraction
                // of its intrinsic size; drawables reporting no intrinsic size get a 1x1 bitmap
                // instead.
                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    saveBitmap = Bitmap.createBitmap((int) (zoomRect.width() * drawable.getIntrinsicWidth()), (int) (zoomRect.height() * drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                } else {
                    saveBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(saveBitmap);

                // The bounds keep the full intrinsic size but move the zoom rectangle's corner to
                // the canvas origin. For example, left 0.25 on a 400 px wide drawable gives bounds
                // -100 to 300, so the canvas starts at x 100.
                drawable.setBounds((int) (-zoomRect.left * drawable.getIntrinsicWidth()),
                        (int) (-zoomRect.top * drawable.getIntrinsicHeight()),
                        (int) ((1 - zoomRect.left) * drawable.getIntrinsicWidth()),
                        (int) ((1 - zoomRect.top) * drawable.getIntrinsicHeight()));
                drawable.draw(canvas);
            }

            // Quality 60 is passed to the save; the method returns whatever path saveBitmap
            // reports.
            return MediaFileUtils.saveBitmap(saveBitmap, filePath, 60);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // The zoom reset is posted so that it runs after the new image has been set and the queued
        // view work has been handled.
        post(() -> setZoom(1.0f, 0.5f, 0.0f));
    }
}
