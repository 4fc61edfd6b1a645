/*
 * Drives a loading row made of a circular progress view and an image that pulses. show() makes
 * both views visible, resets and starts the circle, and posts a fade-out of the image 200 ms
 * later. When the circle reports a finished period, onFinish fades the image back in with a slight
 * shrink, and the end of that scale step starts the fade-out again after 650 ms. hide() stops the
 * circle, hides both views and clears any attached animation. setData only calls show(), so
 * binding any model restarts the cycle.
 */
package goods.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import app.base.adapter.holder.BaseViewHolder;
import app.core.base.model.BaseModel;
import com.teldanex.icy.R;
import com.teldanex.icy.common.LoadingCircleView;

public class LoadingHolder extends BaseViewHolder<BaseModel> implements LoadingCircleView.PeriodFinishListener {
    public LoadingCircleView loadingView;
    public ImageView imageView;
    public AnimationSet hideAnimation, showAnimation;

    public LoadingHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_detail_loading);
    }

    @Override
    public void findView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.focus_img);
        loadingView = (LoadingCircleView) itemView.findViewById(R.id.loading_view);
        loadingView.setCircleWidth(5);
        loadingView.setDrawIntervalTimeTDecrement(10);
        loadingView.setCirclerPercentIncremental(10);
        // Registering this holder means each finished circle period triggers the show animation in
        // onFinish.
        loadingView.setPeriodFinishListener(this);

        // 展示动画，同时淡入并缩小
        showAnimation = new AnimationSet(true);
        // 透明度动画：从0.2至1.0
        AlphaAnimation alphaIntoAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaIntoAnimation.setDuration(550);
        showAnimation.addAnimation(alphaIntoAnimation);
        // 缩放动画：从1.05到1.0
        ScaleAnimation scaleInAnimation = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation.setDuration(550);
        showAnimation.addAnimation(scaleInAnimation);
        // 动画结束后保持状态
        showAnimation.setFillAfter(true);

        // 隐藏动画，淡出并缩小
        hideAnimation = new AnimationSet(true);
        // 透明度动画：从1.0至0.2
        AlphaAnimation alphaOutAnimation = new AlphaAnimation(1.0f, 0.2f);
        alphaOutAnimation.setDuration(100);
        // 缩放动画：从1.0到0.6
        ScaleAnimation scaleOutAnimation = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOutAnimation.setDuration(100);
        hideAnimation.addAnimation(alphaOutAnimation);
        hideAnimation.addAnimation(scaleOutAnimation);
        // 动画结束后保持状态
        hideAnimation.setFillAfter(true);

        // 展现动画将要消失的适合设置监听，等展现动画完成之后，开始进行淡出动作
        scaleInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 展示一段时间后消失
                hideAnimation.setStartOffset(650);
                imageView.startAnimation(hideAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void setData(BaseModel data) {
        show();
    }

    /**
     * 显示动画并启动
     */
    public void show() {
        imageView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setReset();
        loadingView.startLoading();
        loadingView.invalidate();
        // Before any show animation has ended, the hide set has no start offset; after that, this
        // posted run also waits the 650 ms it keeps.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.startAnimation(hideAnimation);
            }
        }, 200);
    }

    /**
     * 隐藏动画
     */
    public void hide() {
        loadingView.stopLoading();
        loadingView.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.INVISIBLE);
        // Clearing an attached animation stops a pending hide or show from running on the hidden
        // image.
        if (imageView.getAnimation() != null) {
            imageView.clearAnimation();
        }

    }

    @Override
    public void onFinish() {
        // 加载结束，进行显示
        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(showAnimation);
    }

}
