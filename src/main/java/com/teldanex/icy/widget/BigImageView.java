/*
 * Shows a bitmap at a set width with its height kept in proportion, and cuts bitmaps taller than
 * the strip limit into horizontal strips drawn one under another. setImageBitmap sizes the layout,
 * and for tall images starts a thread that PNG-encodes the bitmap and decodes each strip with a
 * BitmapRegionDecoder into its own list. That list is posted to the UI thread, copied into bitmaps
 * and flagged by tilesReady, and onDraw then scales each strip into its slot. Until then, or when
 * decoding fails, the plain ImageView drawing is used, and the generation counter drops results
 * from a superseded call.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES10;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 *
 *@Description：图片分区加载，慎用，耗性能，只是单纯使用加载图片会使错位的大图变正常
 */
public class BigImageView extends AppCompatImageView {
    public BitmapRegionDecoder regionDecoder;
    /**
     * Strips of the current image from top to bottom; written only on the UI thread, in the posted
     * handover, and cleared by each setImageBitmap with a usable bitmap.
     */
    public ArrayList<Bitmap> bitmaps;
    public Rect srcRect, dstRect;
    public Rect regionRect;
    public Paint paint;
    public int maxTextureHeight = 0;        // 最大的纹理高度，先通过OpenGL读取，最终固定取4096
    public int viewWidth;//imageView宽度
    public boolean tilesReady = false; // 局部刷新完成
    public int[] imageSize = {0, 0}; // 图片大小
    public int generation = 0; // raised by each setImageBitmap; a worker hands over its result only while still the latest

    public BigImageView(Context context) {
        super(context);
        init();
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // During construction the view has no width yet, so this takes the screen width;
        // setImageViewWidth can replace it before the next setImageBitmap.
        viewWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        bitmaps = new ArrayList<Bitmap>();
        srcRect = new Rect();
        dstRect = new Rect();
        regionRect = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);//用双线性插值法来对图片进行插值运算
    }

    public int getMaxHeight() {
        // Only the first call queries GL; later calls return the cached value without touching GL.
        if (maxTextureHeight > 0) {
            return maxTextureHeight;
        }
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        maxTextureHeight = maxSize[0];
        maxTextureHeight = 4096;
        return maxTextureHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // maxTextureHeight is nonzero only after getMaxHeight ran in setImageBitmap. Until the
        // worker thread's tiles are handed over, the normal ImageView drawing is used.
        if (tilesReady && maxTextureHeight != 0) {
            // Scale from source pixels to view pixels. Example: a 1080x10000 image in a 540-wide
            // view gives 0.5, so each 4096-row strip gets 2048 view pixels.
            float aspectRatio = 1.0f * getLayoutParams().width / imageSize[0];
            int tileHeight = (int) (maxTextureHeight * aspectRatio);
            int count = bitmaps.size();
            Bitmap bitmap;
            for (int i = 0; i < count; i++) {
                bitmap = bitmaps.get(i);
                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = bitmap.getWidth();
                srcRect.bottom = bitmap.getHeight();

                dstRect.left = 0;
                dstRect.top = i * tileHeight;
                dstRect.right = getLayoutParams().width;
                // Continuing the example, the layout is 5000 tall, so the third strip (1808 rows)
                // spans 4096 to 5000, 904 pixels, at the same scale.
                dstRect.bottom = (dstRect.top + tileHeight) > getLayoutParams().height ? getLayoutParams().height : (dstRect.top + tileHeight);

                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        // Set first so onDraw stops using strips of a previous image at once; the raised
        // generation makes pending workers for earlier calls discard their results.
        tilesReady = false;
        final int current = ++generation;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmaps.clear();
            // Height over width; the layout height is viewWidth times this, e.g. 1080x10000 into
            // 540 gives 5000. The view must already have layout params, since they are
            // dereferenced here.
            float aspectRatio = 1.0f * bitmap.getHeight() / bitmap.getWidth();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = viewWidth;
            layoutParams.height = (int) (aspectRatio * layoutParams.width);
            setLayoutParams(layoutParams);
            // 不够大就不用处理了，因此直接setImage
            final int tileHeight = getMaxHeight();
            // Images no taller than one strip are shown directly; tilesReady stays false, so
            // onDraw never reads imageSize for them.
            if (bitmap.getHeight() <= tileHeight) {
                super.setImageBitmap(bitmap);
                return;
            }

            imageSize[0] = bitmap.getWidth();
            imageSize[1] = bitmap.getHeight();
            // Compressing and region-decoding run off the UI thread, into the worker's own list.
            // The tiles are handed over on the UI thread, and only if no later setImageBitmap call
            // came meanwhile, so onDraw keeps using the fallback until then.
            new Thread() {
                @Override
                public void run() {
                    try {
                        if (bitmap.isRecycled() || getContext() == null) {
                            return;
                        }
                        // Ceiling division: 10000 rows with 4096-row strips gives 2 full strips
                        // plus 1 partial, so 3.
                        int lineCount = bitmap.getHeight() / tileHeight + ((bitmap.getHeight() % tileHeight > 0) ? 1 : 0);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // BitmapRegionDecoder reads encoded data, so the bitmap is encoded first;
                        // PNG keeps pixels exact and ignores the quality argument.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(out.toByteArray());
                        BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(inputStream, true);
                        Rect regionRect = new Rect();
                        final ArrayList<Bitmap> tiles = new ArrayList<Bitmap>();
                        for (int i = 0; i < lineCount; i++) {
                            regionRect.left = 0;
                            regionRect.top = tileHeight * i;
                            regionRect.right = bitmap.getWidth();
                            regionRect.bottom = (regionRect.top + tileHeight > bitmap.getHeight())
                                    ? bitmap.getHeight()
                                    : (regionRect.top + tileHeight);
                            Bitmap subBitmap = regionDecoder.decodeRegion(regionRect, null);
                            tiles.add(subBitmap);
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (current == generation) {
                                    bitmaps.addAll(tiles);
                                    tilesReady = true;
                                    invalidate();
                                }
                            }
                        });
                    } catch (final Exception e) {
                        e.printStackTrace();
                        // 解码失败，正常显示
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (current == generation && !bitmap.isRecycled() && getContext() != null) {
                                    BigImageView.super.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                }
            }.start();

        } else {
            // Null or recycled input clears the drawable; generation was already raised, so a
            // running worker for an earlier bitmap drops its result.
            super.setImageDrawable(null);
        }
    }

    /**
     * Only read by the next setImageBitmap; the current layout is not changed.
     */
    public void setImageViewWidth(int with) {
        viewWidth = with;
    }
}
