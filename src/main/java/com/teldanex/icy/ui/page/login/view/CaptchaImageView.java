/*
 * Captcha tile that turns another 90° on each click, using the listener that every constructor
 * installs. rotateCount counts the clicks, and getRealRotateCount folds it into the quarter-turns
 * shown, 0 to 3. resetRotation sets both the count and the view back to zero.
 */
package com.teldanex.icy.ui.page.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 登录时手势验证图片内容
 *
 */
public class CaptchaImageView extends ImageView {
    /**
     * 当前验证内容旋转的次数
     */
    public int rotateCount = 0;

    public CaptchaImageView(Context context) {
        super(context);
        setupClickListener();
    }

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public CaptchaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    /**
     * 重置本图片的旋转
     */
    public void resetRotation() {
        rotateCount = 0;
        // Clears the count and the view rotation together, so the reported count matches the image
        // again.
        setRotation(rotateCount);
    }

    public final void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateByStep();
            }
        });
    }

    /**
     * 每次点击需要旋转90°
     */
    public void rotateByStep() {
        rotateCount++;
        // For example, after 5 clicks rotateCount is 5, the real count is 1, and the view is set
        // to 90°.
        float rotation = getRealRotateCount() * 90f;
        setRotation(rotation);

        /* 旋转未生效时回退计数 */
        if (rotation != getRotation()) {
            rotateCount--;
        }
    }

    /**
     * 当前真实的旋转次数
     */
    public int getRealRotateCount() {
        // The result is 0 to 3, because rotateCount is only decremented right after an increment
        // and so never goes negative.
        return rotateCount % 4;
    }
}
