/*
 * Row view that shows a one-line mark title on a red or blue background. When a link is present
 * and allowed, a debounced tap opens it through DeepLinkRouter. The view holds two sets of three
 * animated dots, and mode picks both the set and the background: mode 1 uses the left dots and
 * red, any other value the right dots and blue. A nested Handler defines a timed cycle that fades
 * the dots in turn through startDotAnimation. Mode is read at each call, so setMode must come
 * before setData for the background to match.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.icon.model.IconInfoMarkModel;

import app.media.DeepLinkRouter;

import app.common.ui.recycler.DebouncedClickListener;

import java.lang.ref.WeakReference;

public class MarkTextView extends LinearLayout {

    public Context context;
    public LayoutInflater inflater;

    public TextView titleText;
    public View contentView;

    public ImageView firstDot;
    public ImageView secondDot;
    public ImageView thirdDot;

    public ImageView firstDotAlt;
    public ImageView secondDotAlt;
    public ImageView thirdDotAlt;

    /**
     * One alpha animation, loaded from anim_dots_alpha and shared by all six dots.
     */
    public Animation animation;

    /**
     * Drives the dot cycle on the looper it is given. Message 0 animates the first dot and queues
     * 1 after 666 ms. Message 1 animates the second dot and queues 2 after 666 ms. Message 2
     * animates the third dot and queues 0 after 1333 ms, giving a period of 2665 ms.
     */
    public static class MarkTextViewHandler extends Handler {

        /**
         * Held weakly so that queued messages do not keep the view alive. Once the view is
         * collected, the next message returns without requeueing and the cycle ends.
         */
        public final WeakReference<MarkTextView> viewRef;

        public MarkTextViewHandler(Looper looper, MarkTextView view) {
            super(looper);
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MarkTextView view = viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    view.startDotAnimation(0);
                    sendEmptyMessageDelayed(1, 666);
                    break;
                case 1:
                    view.startDotAnimation(1);
                    sendEmptyMessageDelayed(2, 666);
                    break;
                case 2:
                    view.startDotAnimation(2);
                    sendEmptyMessageDelayed(0, 1333);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 1 selects the left dots and the red background; every other value selects the right dots and
     * blue.
     */
    public int mode = 1;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Indices outside 0 to 2 do nothing. The dot set is chosen from mode at each call.
     */
    public void startDotAnimation(int index) {
        switch (index) {
            case 0:
                if(1==mode){
                    firstDot.startAnimation(animation);
                }else{
                    firstDotAlt.startAnimation(animation);
                }
                break;
            case 1:
                if(1==mode){
                    secondDot.startAnimation(animation);
                }else{
                    secondDotAlt.startAnimation(animation);
                }
                break;
            case 2:
                if(1==mode){
                    thirdDot.startAnimation(animation);
                }else{
                    thirdDotAlt.startAnimation(animation);
                }
                break;
            default:
                break;
        }
    }

    public MarkTextView(Context context) {
        super(context);
        initView(context);
    }

    public MarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setData(final IconInfoMarkModel model, boolean isAvailable) {
        // A null model leaves the view as it was, background included.
        if (model != null) {
            titleText.setText(model.getTitle());
            // The click handler is installed only for a non-empty link on an available mark.
            // Otherwise this call adds no listener, and one set by an earlier call stays.
            if (!TextUtils.isEmpty(model.getLink()) && isAvailable) {
                contentView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Uses the context captured in initView, not the clicked view's context.
                        DeepLinkRouter.openUri(model.getLink(), MarkTextView.this.context);
                    }
                });
            }
            // The background follows the mode in force at this call. A later setMode does not
            // repaint it.
            if(1==mode){
                contentView.setBackgroundResource(R.drawable.ic_icon_parise_bg_red);
            }else{
                contentView.setBackgroundResource(R.drawable.ic_icon_parise_bg_blue);
            }

        } }
    public final void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.setOrientation(HORIZONTAL);
        // Inflated without a parent, so the root's layout_ attributes are not applied. The params
        // set below supply its width and height.
        View view = inflater.inflate(R.layout.view_mark_text_view, null);
        if (view != null) {
            // init layout params
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            this.addView(view);
        }
        // Must run after addView, since the lookups search this view's children.
        initViews();
    }

    public final void initViews() {
        contentView = findViewById(R.id.content_layout);
        // The left dots serve mode 1 and the right ones (Alt) any other mode; all six share one
        // animation.
        View leftLay = findViewById(R.id.left_lay);
        View rightLay = findViewById(R.id.right_lay);
        // Both rows reuse the ids dot1 to dot3, so each lookup is scoped to its row container.
        firstDot = (ImageView) leftLay.findViewById(R.id.dot1);
        secondDot = (ImageView) leftLay.findViewById(R.id.dot2);
        thirdDot = (ImageView) leftLay.findViewById(R.id.dot3);
        firstDotAlt = (ImageView) rightLay.findViewById(R.id.dot1);
        secondDotAlt = (ImageView) rightLay.findViewById(R.id.dot2);
        thirdDotAlt = (ImageView) rightLay.findViewById(R.id.dot3);
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_dots_alpha);
        titleText = (TextView) findViewById(R.id.mark_title);
        // Keeps the title to a single line.
        titleText.setMaxLines(1);
        new MarkTextViewHandler(Looper.getMainLooper(), this);
    }

}
