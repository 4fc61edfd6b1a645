/*
 * Static UI helpers for keyboard control through InputMethodManager, toasts (built from custom
 * layouts or sent as messages to the application handler), ConfirmDialog setup, text and
 * visibility setters, clickable link detection, and Fresco image loading and prefetching. Every
 * loadImage overload and image wrapper ends in the eight-argument loadImage. That method resolves
 * the raw string with resolveImageUrl, sets or clears the view's placeholder, and then installs a
 * new controller built from the old one. buildResizedUrl turns relative paths into host URLs and
 * appends a width bucket from getWidthBucket or getScreenResizeWidth plus an image format. The
 * center and bottom toasts and the image helpers use ICYApplication.baseContext, not the caller's
 * context.
 */
package com.teldanex.icy.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;

import app.shop.core.ui.page.dialog.ConfirmDialog;
import app.media.DeepLinkRouter;
import app.media.Logger2;
import app.core.AppStorage;
import app.core.ActivityStack;
import app.util.ScreenUtils;

import java.util.regex.Matcher;

public class UIUtils {


    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Context context, View v) {
        // A null context or view makes this a no-op. Otherwise the keyboard is hidden for the
        // window that v is attached to, with no flags.
        if (v != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftKeyboard(Context context, View v) {
        if ( v != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
        }

    }


    // Names callers use for the keyboard, text and image helpers of this class.
    public static void hideKeyboard(Context context, View v) {
        hideSoftKeyboard(context, v);
    }

    public static void showKeyboard(Context context, View v) {
        showSoftKeyboard(context, v);
    }

    public static void setText(TextView textView, String text) {
        setTextOrHide(textView, text);
    }

    public static void displayImage(String rawUrl, ICYDraweeView imageView, int width) {
        loadImage(rawUrl, imageView, width);
    }

    public static void loadLocalImage(String uri, ICYDraweeView imageView, int width) {
        loadImage(uri, imageView, width);
    }

    /**
     * 显示toast提示信息
     */
    public static void showToastResource(int resId) {
        showToastResourceWithDuration(resId, Toast.LENGTH_SHORT);
    }

    /**
     * Holds the toast only while showCenterToast runs. It is set to null right after show(), so
     * every call takes the else branch and inflates a fresh view.
     */
    public static Toast centerToast;
    public static TextView centerToastText;

    /**
     * 显示居中Toast
     */
    public static void showCenterToast(final String text, final int showTime) {
        // Nothing is shown for empty text or when ActivityStack has no main activity, even though
        // the toast is then built on the application context.
        if (TextUtils.isEmpty(text) || ActivityStack.getInstance().getMainActivity() == null) {
            return;
        }
        if (centerToast != null) {
            centerToastText.setText(text);
        } else {
            centerToast = new Toast(ICYApplication.baseContext);
            View v = LayoutInflater.from(ICYApplication.baseContext).inflate(R.layout.layout_icy_toast_center, null, false);
            centerToastText = (TextView) v.findViewById(R.id.tv_toast_center);
            centerToastText.setText(text);
            centerToast.setView(v);
        }
        centerToast.setDuration(showTime);
        // Centred on both axes with no offset.
        centerToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        centerToast.show();
        centerToast = null;
    }

    public static Toast bottomToast;
    public static TextView bottomToastText;

    /**
     * 显示顶部Toast
     */
    public static void showBottomToast(final String text, final int showTime, final int yOff) {
        if (TextUtils.isEmpty(text) || ActivityStack.getInstance().getMainActivity() == null) {
            return;
        }
        if (bottomToast != null) {
            bottomToastText.setText(text);
        } else {
            bottomToast = new Toast(ICYApplication.baseContext);
            View v = LayoutInflater.from(ICYApplication.baseContext).inflate(R.layout.layout_icy_toast_succeed, null);
            bottomToastText = (TextView) v.findViewById(R.id.tv_toast_center);
            bottomToastText.setText(text);
            bottomToast.setView(v);
        }
        bottomToast.setDuration(showTime);
        // The toast sits at the top, stretched across the width and pushed down by yOff pixels.
        bottomToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, yOff);
        bottomToast.show();
        bottomToast = null;
    }

    /**
     * 处理非当前线程toast消息
     */
    public static void showHandlerToast(String text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Message what 1 carries the duration in arg1 and the text in obj, and the application
        // handler decides how to show it. Unlike showCenterToast, no main-activity check is done
        // here.
        ICYApplication.getAppHandler().sendMessage(ICYApplication.getAppHandler().obtainMessage(1, duration, 0, text));
    }

    /**
     * 显示toast提示信息
     */
    public static void showToastResourceWithDuration(int resId, int duration) {
        // The string is read from the application context. If it is empty, showHandlerToast drops
        // it.
        String tipString = getResString(resId);
        showHandlerToast(tipString, duration);
    }
    public static void showToast(String tipString){
        showHandlerToast(tipString,Toast.LENGTH_SHORT);
    }

    /**
     * 通过Handler显示Toast
     */
    public static void showAppToast(final String text) {
        if (TextUtils.isEmpty(text) || ActivityStack.getInstance().getMainActivity() == null) {
            return;
        }
        // Message what 2 carries arg1 fixed at 1 and the text in obj, and the application handler
        // interprets both. A missing main activity or empty text sends nothing.
        ICYApplication.getAppHandler().sendMessage(ICYApplication.getAppHandler().obtainMessage(2, 1, 0, text));
    }

    /**
     * 显示通用的确认对话框
     */
    public static ConfirmDialog showConfirmDialog(final Context context, final String title, final String message,
                                                  final String buttonNegativeText, final String buttonPositiveText, ConfirmDialog.DialogClickListener negativeClickListener,
                                                  ConfirmDialog.DialogClickListener positiveClickListener) {
        return showDialog(context, 0, true, title, message, buttonNegativeText, buttonPositiveText, negativeClickListener, positiveClickListener);
    }

    public static ConfirmDialog showConfirmDialogByResId(final Context context, final Integer titleResId, final Integer bodyResId_opt, final Integer buttonNegativeResId_opt, final Integer buttonPositiveResId_opt, ConfirmDialog.DialogClickListener negativeClickListener, ConfirmDialog.DialogClickListener positiveClickListener) {
        // Each null id gives a null string. showDialog then leaves the title, body and negative
        // text unset and gives the positive button its default label.
        final String title = titleResId == null ? null : context.getResources().getString(titleResId);
        final String body = bodyResId_opt == null ? null : context.getResources().getString(bodyResId_opt);
        final String buttonNegativeText = buttonNegativeResId_opt == null ? null : context.getResources().getString(buttonNegativeResId_opt);
        final String buttonPositiveText = buttonPositiveResId_opt == null ? null : context.getResources().getString(buttonPositiveResId_opt);
        return showDialog(context, 0, true, title, body, buttonNegativeText, buttonPositiveText, negativeClickListener, positiveClickListener);
    }

    /**
     * 显示通用对话框
     */
    public static ConfirmDialog showDialog(Context context, int style, boolean cancelOnTouchOutside,
                                           String title, String message,
                                           String buttonNegativeText, String buttonPositiveText,
                                           ConfirmDialog.DialogClickListener negativeClickListener,
                                           ConfirmDialog.DialogClickListener positiveClickListener) {
        ConfirmDialog dialog = new ConfirmDialog(context, style);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Empty strings become null, so callers may pass "" or null with the same effect. Only the
        // positive label falls back to the fixed text "确定".
        dialog.setTitle(TextUtils.isEmpty(title) ? null : title);
        dialog.setMessage(TextUtils.isEmpty(message) ? null : message);
        dialog.setNegativeText(TextUtils.isEmpty(buttonNegativeText) ? null : buttonNegativeText);
        dialog.setPositiveText(TextUtils.isEmpty(buttonPositiveText) ? "确定" : buttonPositiveText);
        dialog.setPositiveListener(positiveClickListener);
        dialog.setNegativeListener(negativeClickListener);
        dialog.show();
        return dialog;
    }


    /**
     * 加载webp格式的图片
     */
    public static void loadImageWithDrawableBg(String rawUrl, ICYDraweeView imageView, int width) {
        // The drawable background shows behind the image area, since this call sets no
        // placeholder.
        imageView.setBackground(ICYApplication.baseContext.getResources().getDrawable(R.drawable.icy_background));
        //加载图片时，不设置占位图
        loadImage(rawUrl, imageView, width, null, null);
    }

    /**
     * 加载webp格式的图片
     */
    public static void loadImageWithBgColorDark(String rawUrl, ICYDraweeView imageView, int width) {
        imageView.setBackgroundColor(ICYApplication.baseContext.getResources().getColor(R.color.BK_DARK));
        loadImage(rawUrl, imageView, width, R.drawable.drawable_009d, null);
    }

    /**
     * 加载webp格式的图片
     */
    public static void loadImageWithBgColorMedium(String rawUrl, ICYDraweeView imageView, int width) {
        imageView.setBackgroundColor(ICYApplication.baseContext.getResources().getColor(R.color.BK_MEDIUM));
        loadImage(rawUrl, imageView, width, R.drawable.drawable_009d, null);
    }

    /**
     * 加载webp格式的图片
     */
    public static void loadImageWithBgColorLight(String rawUrl, ICYDraweeView imageView, int width) {
        imageView.setBackgroundColor(ICYApplication.baseContext.getResources().getColor(R.color.BK_LIGHT));
        loadImage(rawUrl, imageView, width, R.drawable.drawable_009d, null);
    }

    /**
     * 加载图片，返回的图片格式是webp
     */
    public static void loadImage(String rawUrl, ICYDraweeView imageView, int width) {
        loadImage(rawUrl, imageView, width, null, null);
    }

    public static void loadImage(String rawUrl, ICYDraweeView imageView, int width, Integer failureImgRes, final BaseControllerListener controllerListener) {
        // imgFormat is fixed to "webp", with fixedRatio false and no blur.
        loadImage(rawUrl, imageView, width, null, "webp", controllerListener);
    }

    // Unlike the five-argument loadImage, this one passes the placeholder on.
    public static void loadImageWithPlaceholder(String rawUrl, ICYDraweeView imageView, int width, Integer placeholder, final BaseControllerListener controlListener) {
        loadImage(rawUrl, imageView, width, placeholder, "webp", controlListener);
    }

    /**
     * 加载图片
     *
     * @param rawUrl        原始地址
     * @param imageView     显示视图
     * @param width         图片显示的宽度
     * @param failureImgRes 占位图片
     * @param imgFormat     "webp", "gif" etc.
     * @param controlListener 其他控制
     */
    public static void loadImage(String rawUrl, ICYDraweeView imageView, int width, Integer failureImgRes, String imgFormat, final BaseControllerListener controlListener) {
        loadImage(rawUrl, imageView, width, failureImgRes, imgFormat, false, null, controlListener);
    }

    public static void loadImage(String rawUrl, ICYDraweeView imageView, int width, Integer failureImgRes,
                                 String imgFormat, boolean fixedRatio, Integer blurRadius,
                                 final BaseControllerListener controlListener) {
        // A null view returns early. Any other error, including resource or parsing errors, is
        // caught below and only printed.
        if (imageView == null) {
            return;
        }

        try {
            // fixedRatio is handed on as bupWidth, which chooses fixed width buckets instead of
            // screen-aware ones.
            String url = resolveImageUrl(rawUrl, width, imgFormat, fixedRatio);

            GenericDraweeHierarchy draweeHierarchy = imageView.getHierarchy();
            // A null or 0 resource clears any placeholder. Otherwise the drawable is shown centred
            // without scaling, and a new hierarchy is built only if the view has none.
            if (failureImgRes == null || failureImgRes == 0) {
                if (draweeHierarchy != null) {
                    draweeHierarchy.setPlaceholderImage(null);
                }
            } else {
                if (draweeHierarchy == null) {
                    draweeHierarchy = GenericDraweeHierarchyBuilder.newInstance(ICYApplication.baseContext.getResources())
                            .setPlaceholderImage(ICYApplication.baseContext.getResources().getDrawable(failureImgRes), ScalingUtils.ScaleType.CENTER)
                            .build();
                    imageView.setHierarchy(draweeHierarchy);
                } else {
                    draweeHierarchy.setPlaceholderImage(ICYApplication.baseContext.getResources().getDrawable(failureImgRes), ScalingUtils.ScaleType.CENTER);
                }
            }

            if (!TextUtils.isEmpty(url)) {
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
                // Local files and positive widths are rotated by their EXIF orientation, and a
                // positive width decodes to a square of width by width.
                if (url.startsWith("file://") || width > 0) {
                    requestBuilder = requestBuilder.setRotationOptions(RotationOptions.autoRotate());
                    if (width > 0) {
                        requestBuilder = requestBuilder.setResizeOptions(new ResizeOptions(width, width));
                    }
                }
                if (blurRadius != null) {
                    // Applies one box-blur iteration with the given radius to the decoded image.
                    requestBuilder.setPostprocessor(new IterativeBoxBlurPostProcessor(1, blurRadius));
                }
                ImageRequest request = requestBuilder.build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(imageView.getController())
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .setControllerListener(controlListener)
                        .build();
                imageView.setController(controller);
            } else {
                // An empty resolved URL, from empty input or an unsupported scheme, clears the
                // view's image.
                imageView.setImageURI("");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void loadBlurredImage(String rawUrl, ICYDraweeView imageView, int width, int blurRadius) {
        // Uses the placeholder drawable, the webp format, screen-aware buckets and the given blur
        // radius.
        loadImage(rawUrl, imageView, width, R.drawable.drawable_009d, "webp", false, blurRadius, null);
    }

    /**
     * build file/http/https resource locator
     *
     * @return http://www.**.com/**.webp
     */
        public static String resolveImageUrl(String rawUrl, int width, String bupImgFmt, boolean bupWidth) {
        // Empty input returns "", which loadImage treats as nothing to load.
        if (TextUtils.isEmpty(rawUrl)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Non-HTTP schemes are passed through only for file, res and asset. Any other scheme
        // leaves the builder empty, so "" is returned.
        if (rawUrl.contains("://") && !(rawUrl.startsWith("http://") || rawUrl.startsWith("https://"))) {
            if (rawUrl.startsWith("file://")) {
                sb.append(rawUrl);
            } else if (rawUrl.startsWith("res://") || rawUrl.startsWith("asset://")) {
                sb.append(rawUrl);
            }
        } else {
            // A bare path containing either app storage directory becomes a file URI. Everything
            // else, including http and https URLs, goes to buildResizedUrl, which returns absolute
            // HTTP URLs unchanged.
            if (rawUrl.contains(AppStorage.baseDir) || rawUrl.contains(AppStorage.rootDir)) {
                sb.append("file://").append(rawUrl);
            } else {
                sb.append(buildResizedUrl(rawUrl, width, bupImgFmt, bupWidth));
            }
        }
        return sb.toString();
    }



    public static String buildWebpUrl(String rawUrl, int width) {
        return buildUrl(rawUrl, width, "webp");
    }

    public static String resolveWebpUrl(String rawUrl, int width) {
        return buildResizedUrl(rawUrl, width, "webp", false);
    }

    public static String buildUrl(String rawUrl, int width, String imgFormat) {
        return resolveImageUrl(rawUrl, width, imgFormat, false);
    }

    public static String buildResizedUrl(String rawUrl, int width, String imgFormat, boolean bupWidth) {
        String url = rawUrl;
        // Only relative paths are rewritten. They get AppStorage.shareBaseUrl in front and, for a
        // positive width, a "!w" suffix with the bucket and the format. Example: a path ending in
        // "png" with width 350 and bupWidth true becomes shareBaseUrl + path + "!w400png".
        if (!TextUtils.isEmpty(rawUrl) && !rawUrl.contains("http://") && !rawUrl.startsWith("https://")) {
            StringBuilder sb = new StringBuilder();
            sb.append(AppStorage.shareBaseUrl).append(rawUrl);
            if (width > 0) {
                String fmt = imgFormat;
                // png图片保持png格式
                if (!rawUrl.endsWith("gif")) {
                    if (rawUrl.endsWith("png")) {
                        fmt = "png";
                    }
                }
                sb.append("!w").append(getWidthBucket(width, bupWidth)).append(fmt);
            }
            url = sb.toString();
        }
        return url;
    }

    /**
     * Adds the host prefix only to a non-empty string with no scheme. Unlike buildResizedUrl, it
     * adds no width suffix.
     */
    public static String prefixImageHost(String rawUrl) {
        String url = rawUrl;
        if (!TextUtils.isEmpty(rawUrl) && !rawUrl.contains("http://") && !rawUrl.startsWith("https://") && !rawUrl.contains("://")) {
            url = AppStorage.shareBaseUrl + rawUrl;
        }
        return url;
    }

    public static int getWidthBucket(int width, boolean bupWidth) {
        int newWidth = -1;
        // Fixed buckets round width up to the next of 100, 200, 250, 300, 400, 600, 800 and 1000,
        // with 1300 above that. Without bupWidth, the screen width also takes part. Example: 350
        // gives 400 here. Zero or negative widths give 100 on either path.
        if (!bupWidth) {
            newWidth = getScreenResizeWidth(width);
        } else {
            if (width <= 100) {
                newWidth = 100;
            } else if (width <= 200) {
                newWidth = 200;
            } else if (width <= 250) {
                newWidth = 250;
            } else if (width <= 300) {
                newWidth = 300;
            } else if (width <= 400) {
                newWidth = 400;
            } else if (width <= 600) {
                newWidth = 600;
            } else if (width <= 800) {
                newWidth = 800;
            } else if (width <= 1000) {
                newWidth = 1000;
            } else {
                newWidth = 1300;
            }
        }

        return newWidth;
    }

    /**
     * Widths up to 300 round up as in the fixed buckets, and above that a wider screen moves to a
     * larger bucket. Example: width 350 gives 400 on a screen width of 720 and 600 on 1080. Width
     * 700 gives 800 on 1080 and 1300 on 1440.
     */
    public static int getScreenResizeWidth(int width) {
        int screenWidth = ScreenUtils.getScreenWidth();

        int newWidth = -1;
        if (width <= 100) {
            newWidth = 100;
        } else if (width <= 200) {
            newWidth = 200;
        } else if (width <= 250) {
            newWidth = 250;
        } else if (width <= 300) {
            newWidth = 300;
        } else if (width <= 400) {
            if (screenWidth <= 720) {
                newWidth = 400;
            } else {
                newWidth = 600;
            }
        } else if (width <= 600) {
            if (screenWidth <= 720) {
                newWidth = 600;
            } else {
                newWidth = 800;
            }
        } else {
            if (screenWidth <= 1080) {
                newWidth = 800;
            } else {
                newWidth = 1300;
            }
        }
        return newWidth;
    }

    public static String getResString(int resId) {
        return ICYApplication.baseContext.getResources().getString(resId);
    }


    public static void setTextOrHide(View tv, String text) {
        // Text decides visibility: null or empty hides tv. A view that is not a TextView is only
        // shown, since there is nothing to set on it.
        if (!TextUtils.isEmpty(text)) {
            if (tv instanceof TextView) {
                ((TextView) tv).setText(text);
            }
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    public static void setTextOrHide(View view, int count, String text) {
        // Here count decides visibility, not text. With count 0 the view is hidden even when text
        // is non-empty, and text is never checked for empty.
        if (count > 0) {
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void linkifyText(final Context context, TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        SpannableString ss = new SpannableString(text);
        textView.getUrls();
        // Patterns.WEB_URL also matches bare host names without a scheme, so the click handler
        // adds one when it is missing.
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            final String urlText = matcher.group();
            URLSpan urlSpan = new URLSpan(urlText) {
                @Override
                public void onClick(View widget) {
                    String url = getURL();
                    if (url.startsWith(" ") || !url.startsWith("http")) {
                        url = "http://" + url.trim();
                    }
                    Logger2.log("文本链接识别 urlStr = " + urlText + ", url = " + url);
                    // The link opens through DeepLinkRouter instead of the default URLSpan
                    // behaviour.
                    DeepLinkRouter.openUri(url, context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are drawn in the fixed blue rgb(37, 134, 244) with no underline.
                    ds.setUnderlineText(false);
                    ds.setColor(Color.rgb(37, 134, 244));
                }
            };
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a link does not extend the
            // span.
            ss.setSpan(urlSpan, start, end, ss.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        // Without LinkMovementMethod the spans would still draw but would not respond to clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void prefetchImage(Context context, String rawUrl, int width, BaseBitmapDataSubscriber subscriber) {
        // The URL goes through buildWebpUrl, so a relative path gets the host prefix and a
        // screen-aware webp width bucket.
        final ImageRequest mImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(buildWebpUrl(rawUrl, width)))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(mImageRequest, context);

        // CallerThreadExecutor runs the subscriber's callbacks on whichever thread the data source
        // delivers results on, so the subscriber cannot assume the main thread.
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());

        DraweeHolder<GenericDraweeHierarchy> mHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(0).setProgressBarImage(new ProgressBarDrawable())
                .build(), context);
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(mHolder.getController())
                .setImageRequest(mImageRequest)
                .build();
        controller.onClick();
    }
}
