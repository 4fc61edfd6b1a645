/*
 * Captcha panel made of four rotatable tiles and a refresh control. getCaptchaData requests one
 * image for phoneNumber through UserApi, cuts it into four equal vertical strips, resets every
 * tile's rotation and shows the strips. getCaptchaArr then reports each tile's quarter-turn count
 * as the user's answer. setPhoneNumber should run before a fetch, because the number is passed to
 * the request as it is. The hosting context must be a BaseActivity, which is used for the loading
 * dialog and UI-thread posting.
 */
package com.teldanex.icy.ui.page.login.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.util.UIUtils;

import app.api.ApiObserver;
import app.api.UserApi;
import app.util.ScreenUtils;

import app.common.ui.recycler.DebouncedClickListener;

/**
 * 注册登录时的手势验证View
 *
 */
public class CaptchaLay extends FrameLayout {

    public View refreshView;
    public CaptchaImageView captchaImage1;
    public CaptchaImageView captchaImage2;
    public CaptchaImageView captchaImage3;
    public CaptchaImageView captchaImage4;

    public BaseActivity activity;
    public String phoneNumber;

    /**
     * True while a captcha request is pending; getCaptchaData returns early until onNext or
     * onError clears it.
     */
    public boolean loading = false;

    public CaptchaLay(Context context) {
        super(context);
        initViews();
    }

    public CaptchaLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CaptchaLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // The cast throws ClassCastException if this view is inflated in a context that is not a
        // BaseActivity.
        activity = (BaseActivity) getContext();
        LayoutInflater.from(getContext()).inflate(R.layout.lay_captcha, this);

        refreshView = findViewById(R.id.refresh);
        captchaImage1 = findViewById(R.id.image_1);
        captchaImage2 = findViewById(R.id.image_2);
        captchaImage3 = findViewById(R.id.image_3);
        captchaImage4 = findViewById(R.id.image_4);

        // Tapping refresh reloads the captcha; the debounced listener and the loading flag both
        // keep taps from stacking up requests.
        refreshView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getCaptchaData();
            }
        });
    }

    /**
     * 获取图形校验的旋转次数
     */
    public int[] getCaptchaArr() {
        // The values come in tile order 1 to 4, each from 0 to 3, for example {1, 0, 3, 2}.
        return new int[]{captchaImage1.getRealRotateCount(), captchaImage2.getRealRotateCount(), captchaImage3.getRealRotateCount(), captchaImage4.getRealRotateCount()};
    }

    /**
     * 网络获取手势验证图片数据
     */
    public void getCaptchaData() {
        if (loading) {
            return;
        }
        activity.showLoadingDialog();
        loading = true;

        UserApi.INSTANCE.getCaptcha(phoneNumber).subscribe(new ApiObserver<byte[]>() {
            @Override
            public void onNext(byte[] bytes) {
                // The flag is cleared before the payload is checked, so an empty or undecodable
                // response still allows a retry.
                loading = false;
                if (bytes == null || bytes.length == 0) {
                    getError();
                    return;
                }

                // decodeByteArray returns null when the bytes are not a decodable image; that case
                // is handled as an error.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    getError();
                    return;
                }

                // Integer division: a 400×100 image gives strips at x = 0, 100, 200 and 300. An
                // image 402 wide gives the same strips and drops the last 2 columns.
                int width = bitmap.getWidth() / 4;
                int height = bitmap.getHeight();
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap, width, 0, width, height);
                Bitmap bitmap3 = Bitmap.createBitmap(bitmap, width * 2, 0, width, height);
                Bitmap bitmap4 = Bitmap.createBitmap(bitmap, width * 3, 0, width, height);
                bitmap.recycle();

                // Rotations are cleared before the new strips appear, so turns made on the old
                // puzzle do not carry over.
                resetAllRotations();
                // runOnUiThread runs the block at once if it is already on the UI thread and
                // otherwise posts it there.
                activity.runOnUiThread(() -> {
                    captchaImage1.setImageBitmap(bitmap1);
                    captchaImage2.setImageBitmap(bitmap2);
                    captchaImage3.setImageBitmap(bitmap3);
                    captchaImage4.setImageBitmap(bitmap4);

                    activity.dismissLoadingDialog();
                });
            }

            @Override
            public void onError(Throwable t) {
                loading = false;
                // The toast and dialog calls are made directly here, while the empty-payload and
                // decode failures go through getError, which posts them to the UI thread.
                UIUtils.showToastResource(R.string.get_validate_failed);
                activity.dismissLoadingDialog();
            }
        });
    }

    /**
     * 重置所有的图片的旋转
     */
    public final void resetAllRotations() {
        captchaImage1.resetRotation();
        captchaImage2.resetRotation();
        captchaImage3.resetRotation();
        captchaImage4.resetRotation();
    }

    /**
     * 获取结果/解析结果时失败
     */
    private void getError() {
        // Shared by the empty-response and decode-failure paths in onNext.
        activity.runOnUiThread(() -> {
            UIUtils.showToastResource(R.string.get_validate_failed);
            activity.dismissLoadingDialog();
        });
    }

    /**
     * 传入的View宽度发生了变化，需要在此调整内部图片的布局大小
     */
    public void setContentWidth(int containWidth) {
        // The 6dp gap appears three times, between the four tiles. For example, a 1080px width
        // with 6dp = 18px gives (1080 − 54) / 4 = 256px square tiles.
        int imgWidth = (containWidth - ScreenUtils.dpToPx(6.0F) * 3) / 4;
        captchaImage1.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgWidth));
        captchaImage2.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgWidth));
        captchaImage3.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgWidth));
        captchaImage4.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgWidth));
    }

    /**
     * 设置本View的手机号码
     */
    public void setPhoneNumber(String phoneNumber) {
        // Only stored here; it is used by the next getCaptchaData request.
        this.phoneNumber = phoneNumber;
    }
}
