/*
 * Runs the launch screen. onCreate finishes at once if a live main activity already exists.
 * Otherwise it inflates the layout, registers for EventBus and posts a task that loads the local
 * user init, resolves the start URL, starts user initialisation and may load a web page. Login or
 * register-success events lead to checkStartupImage, which shows a cached splash with a fade and
 * countdown, or waits 600 ms, before goToMain opens the main screen. The handler, countDownTimer
 * and jumpClicked flag are shared across these steps, and onDestroy clears all three.
 */
package com.teldanex.icy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.UserInit;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;
import com.teldanex.icy.widget.ShapeTextView;

import app.core.ActivityStack;
import app.core.AppStorage;
import app.core.ImagePrefetcher;
import app.core.StatisticsController;
import app.event.GroupTextEvent;
import app.event.StatusEvent;
import app.media.DeepLinkRouter;
import app.media.Logger2;
import app.common.ui.recycler.DebouncedClickListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LaunchActivity extends Activity {
    public WebView webView;

    public TextView skipText; // register-failed tip
    public TextView loginTipText; // register-failed tip
    public ImageView logoImage; // center logo image at center

    public ICYDraweeView splashImage; // splash image
    public View splashBackground; // splash background
    public View backgroundView;
    public ShapeTextView countdownView;

    /**
     * Every deferred step goes through this handler, so the removeCallbacksAndMessages call in
     * onDestroy stops a pending goToMain or checkStartupImage from running after the activity is
     * gone.
     */
    public Handler handler = new Handler();
    /**
     * Created lazily by showSplash and reused if it exists; started only when the fade animation
     * ends or is cancelled.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by a splash or countdown click so that a late onFinish does not open the main screen a
     * second time.
     */
    public boolean jumpClicked = false;

    /**
     * Returns the intent's data URI only when its scheme is one of the two accepted schemes. Any
     * other case returns the current ICYApplication.startUrl, so the assignment in onCreate leaves
     * that value unchanged when there is no deep link.
     */
    public String resolveStartUrl() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null && ("ydicy".equals(intent.getScheme()) || "icydesign".equals(intent.getScheme()))) {
            Logger2.log(" com.teldanex.icy ,navigate to: " + uri.toString());
            return uri.toString();
        }

        return ICYApplication.startUrl;
    }

    public final void bindViews() {
        backgroundView = findViewById(R.id.background);
        splashBackground = findViewById(R.id.startupimageframelayout);
        splashImage = (ICYDraweeView) findViewById(R.id.startupimage);
        countdownView = (ShapeTextView) findViewById(R.id.countdownTextView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(AppStorage.staticUrl);
    }

    public final void goToMain() {
        // Uses the user init's location tab, or tab 0 when no user init is loaded. finish() keeps
        // Back from returning to this screen.
        int index = ICYApplication.getUserInit() != null ? ICYApplication.getUserInit().getLocationTab() : 0;
        MainActivity.launch(this, index);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    public final void checkStartupImage() {
        // The user init is read from local storage again if it is still null, because the startup
        // image id comes from it.
        if (ICYApplication.getUserInit() == null) {
            ICYApplication.setUserInit(UserInit.getUserInitFromLocal());
        }
        StartupImage imageModel = null;
        if (ICYApplication.getUserInit() != null) {
            imageModel = ImagePrefetcher.getCachedImage(ICYApplication.getUserInit().getStartupImage());
        }
        if (imageModel != null) {
            showSplash(imageModel);
        } else {
            // no splash, jump to mainpage
            handler.postDelayed(this::goToMain, 600);
        }
    }

    public final void bindSkipClick() {
        // Hides both failure tips and retries user initialisation. The outcome comes back as
        // another register or login event.
        skipText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                skipText.setVisibility(View.GONE);
                loginTipText.setVisibility(View.GONE);
                ICYApplication.baseContext.initUser();
            }
        });
    }

    public final void doAfterLogin() {
        // Posted rather than run directly, so the splash check runs after the current event
        // callback returns. Both REGISTER_SUCCESS and LOGIN_SUCCESS lead here.
        handler.post(this::checkStartupImage);
    }

    public final void initView() {
        webView = (WebView) findViewById(R.id.webp_web_view);
        skipText = (TextView) findViewById(R.id.jumptext);
        loginTipText = (TextView) findViewById(R.id.logintipstext);
        logoImage = (ImageView) findViewById(R.id.icon_logo);
        bindViews();
        // Runs after skipText and loginTipText are found, because the click listener uses both of
        // them.
        bindSkipClick();
    }

    public final void setLogoVisible(boolean isVisible) {
        if (isVisible) {
            logoImage.setVisibility(View.VISIBLE);
        } else {
            logoImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a main activity is already alive, this launch is closed before any view is inflated
        // or any EventBus registration happens.
        if (ActivityStack.getInstance().getMainActivity() != null
                && !ActivityStack.getInstance().getMainActivity().isDestroyed()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_launch);
        initView();
        // Registration happens before the posted initUser call runs, so the register and login
        // result events it leads to reach this activity.
        EventBus.getDefault().register(this);
        setLogoVisible(getResources().getBoolean(R.bool.common_show_logo));
        handler.post(() -> {
            // Order matters: the user init is loaded first, and startUrl is resolved before
            // initUser starts.
            ICYApplication.setUserInit(UserInit.getUserInitFromLocal());
            ICYApplication.startUrl = resolveStartUrl();
            ICYApplication.baseContext.initUser();
            if (ICYApplication.canInit()) {
                loadWebView();
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupTextEvent event) {
        // A failed registration shows the skip and login tips and opens the service switcher
        // screen. A successful one continues the same way as a login.
        if (event.getEventId() == EventID.REGISTER_FAILED) {
            skipText.setVisibility(View.VISIBLE);
            loginTipText.setVisibility(View.VISIBLE);
            startActivity(new Intent(this, SwitcherServiceActivity.class));
        } else if (event.getEventId() == EventID.REGISTER_SUCCESS) {
            doAfterLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StatusEvent event) {
        if (event.getEventId() == EventID.LOGIN_SUCCESS) {
            doAfterLogin();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onBackPressed() {
        // do not quit;
    }

    public final void showSplash(StartupImage startupImage) {
        int duration = startupImage.getDuration();
        // Durations outside 1..9 seconds fall back to 2. For example, 0 or 12 becomes 2, while 5
        // stays 5.
        if (duration <= 0 || duration >= 10) {
            duration = 2;
        }

        if (countDownTimer == null) {
            // The extra 500 ms makes the first tick show the full count. For example, duration 2
            // gives 2500 ms: the first tick computes 2500/1000 = 2, showing "2S", and the next
            // computes about 1500/1000 = 1.
            countDownTimer = new CountDownTimer(duration * 1000 + 500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = "跳过 " + millisUntilFinished / 1000 + "S";
                    countdownView.setText(text, TextView.BufferType.SPANNABLE);
                }

                @Override
                public void onFinish() {
                    // Skips the jump if a click already navigated or the activity was destroyed
                    // while the timer ran.
                    if (jumpClicked || isDestroyed()) {
                        return;
                    }
                    goToMain();
                }
            };
        }

        // fades the logo and splash background out, then starts the countdown
        ValueAnimator backupAnimation = ValueAnimator.ofFloat(1f, 0f);
        backupAnimation.addUpdateListener(animation -> {
            // The same value, going from 1 to 0 over 1000 ms, fades the logo and the splash
            // background together, revealing the splash image behind them.
            logoImage.setAlpha((Float) animation.getAnimatedValue());
            splashBackground.setAlpha((Float) animation.getAnimatedValue());
        });
        backupAnimation.setDuration(1000L);
        backupAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled fade still shows the countdown and starts the timer, the same as a
                // fade that ended normally.
                countdownView.setVisibility(View.VISIBLE);
                countDownTimer.start();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                countdownView.setVisibility(View.VISIBLE);
                countDownTimer.start();
            }
        });

        // Marks when the image load was requested, so the fade starts no sooner than 1000 ms after
        // this point.
        final long startTime = System.currentTimeMillis();
        UIUtils.loadImage(startupImage.getImage(), splashImage, 1000, null, new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (!TextUtils.isEmpty(startupImage.getColor())) {
                    // An optional colour string from the startup image tints the background view,
                    // with -1 passed as the fallback value.
                    backgroundView.setBackgroundColor(StringUtils.parseColor(startupImage.getColor(), -1));
                }
                // Stops a repeated onFinalImageSet callback from restarting a fade that is already
                // scheduled or running.
                if (backupAnimation.isRunning() || backupAnimation.isStarted()) {
                    return;
                }

                long currTime = System.currentTimeMillis();
                long duration = currTime - startTime;
                // The fade waits for whatever remains of the first second. An image set after 300
                // ms gets a 700 ms delay, while one set after 1500 ms starts at once.
                duration = duration > 1000 ? 0 : 1000 - duration;
                backupAnimation.setStartDelay(duration);
                backupAnimation.start();
            }
        });

        // Tapping the splash cancels the countdown, opens the main screen and then routes the
        // image's link on top of it. It also records statistics event 203 with the image id.
        splashImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                jumpClicked = true;
                countDownTimer.cancel();
                goToMain();
                DeepLinkRouter.openUri(startupImage.getLink(), LaunchActivity.this);
                StatisticsController.track(203, startupImage.getImageId() + "", "");
            }
        });
        // The countdown label acts as a skip button: it stops the timer and goes straight to the
        // main screen without opening the link.
        countdownView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                countDownTimer.cancel();
                goToMain();
                jumpClicked = true;
            }
        });
    }
}
