/*
 * Dialog that offers two publish paths, image posts and text articles, and fades its main panel in
 * and out. Callers create it through Companion.newInstance. initRootView inflates the bound
 * layout, registers the dialog itself as a binding variable, and uses optionsLayout as the root
 * view. Both publish actions send users with isAnonymousUser == 1 to login; for everyone else they
 * launch the matching screen and close the dialog after a delay. startAnimOut closes the dialog
 * only once its fade has finished.
 */
package com.teldanex.icy.ui.page.tab.community;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.camera.ImageChooserActivity;
import com.teldanex.icy.ui.page.community.publish.ArticleTextPublishActivity;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.login.LoginActivity;

import app.media.Analytics;
import app.databinding.PublishOptionBinding;
import ui.community.discover.view.CommunityTabListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发布选项Dialog
 */

public final class PublishOptionDialog extends BaseDialogStub {
    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds a dialog and passes the given listener to setView before returning it.
         */
        public static PublishOptionDialog newInstance(final CommunityTabListener view) {
            PublishOptionDialog dialog = new PublishOptionDialog();
            dialog.setView(view);
            return dialog;
        }
    }


    /**
     * Set in initRootView; the publish methods read optionsLayout from it to schedule the delayed
     * dismiss.
     */
    public PublishOptionBinding binding;

    public HashMap _$_findViewCache;

    /**
     * Disposed in dismiss when non-null.
     */
    public io.reactivex.disposables.Disposable disposable;

    /**
     * Closes the dialog first, then disposes any held subscription so that it does not outlive the
     * dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (this.disposable != null) {
            this.disposable.dispose();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.publish_option_dialog;
    }

    @Override
    public void initView(final View rootView) {
    }

    /**
     * Inflates publish_option_dialog through DataBindingUtil with no parent, binds this dialog
     * into the layout, pushes the change, and then uses the binding's optionsLayout as mRootView.
     */
    @Override
    public void initRootView() {
        this.binding = (PublishOptionBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                this.getLayout(), null, false);
        if (this.binding == null) {
            throw new NullPointerException();
        }

        // data-binding variable id for this dialog
        binding.setVariable(37, this);
        if (this.binding == null) {
            throw new NullPointerException();
        }

        // Notifies all bound properties so that the layout re-reads the dialog variable just set.
        binding.notifyChange();
        if (this.binding == null) {
            throw new NullPointerException();
        }

        this.mRootView = this.binding.optionsLayout;
    }

    /**
     * Fades mMainPanel from transparent to opaque over 150 ms; the listener added after start has
     * an empty end callback.
     */
    @Override
    public void startAnimIn() {
        ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(this.mMainPanel, "alpha", new float[]{0.0f, 1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] casted = new Animator[]{bottomAnim};
        animatorSet.playTogether(casted);
        animatorSet.setDuration(150);
        animatorSet.start();
        animatorSet.addListener(new EmptyAnimListener());
    }

    /**
     * Fades mMainPanel out over 150 ms and dismisses only when the animation ends, so the panel
     * stays on screen for the whole fade.
     */
    @Override
    public void startAnimOut() {
        ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(this.mMainPanel, "alpha", new float[]{1.0f, 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] casted = new Animator[]{bottomAnim};
        animatorSet.playTogether(casted);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips the dismiss when getFragmentManager returns null, meaning the dialog is no
                // longer attached.
                if (PublishOptionDialog.this.getFragmentManager() != null) {
                    PublishOptionDialog.this.dismissAllowingStateLoss();
                }
            }
        });
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    public final void setView(CommunityTabListener view) {
    }

    /**
     * Image post entry. It records the click; a user with isAnonymousUser == 1 is sent to
     * LoginActivity and the dialog stays open. Any other user gets ImageChooserActivity, opened
     * with 9 and an empty list, and the dialog closes 500 ms later.
     */
    public final void publishImages() {
        Analytics.INSTANCE.trackFindClick("发言");
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(getActivity(), true, false);
        } else {
            FragmentActivity async = getActivity();
            // A detached dialog has no activity, so this throws instead of launching the chooser.
            if (async == null) {
                throw new NullPointerException();
            }

            ImageChooserActivity.launchDefault(async, 9, new ArrayList<String>());
            // The delayed dismiss is posted on optionsLayout; with no binding or no optionsLayout,
            // the dialog is not closed here.
            if (this.binding != null) {
                View optionsLayout = this.binding.optionsLayout;
                if (optionsLayout != null) {
                    optionsLayout.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            PublishOptionDialog.this.dismiss();
                        }
                    }, 500L);
                }
            }
        }

    }

    /**
     * Text article entry with the same flow as publishImages. Anonymous users go to login; others
     * open ArticleTextPublishActivity with false, an empty string and 0L, followed by a 500 ms
     * delayed dismiss.
     */
    public final void publishArticle() {
        Analytics.INSTANCE.trackFindClick("发言");
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(getActivity(), true, false);
        } else {
            ArticleTextPublishActivity.Launcher.start(getActivity(), false, "", 0L);
            if (binding != null) {
                View optionsLayout = binding.optionsLayout;
                if (optionsLayout != null) {
                    optionsLayout.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            PublishOptionDialog.this.dismiss();
                        }
                    }, 500L);
                }
            }
        }

    }

    /**
     * Empties _$_findViewCache if it exists; onDestroyView calls this so cached entries are
     * dropped together with the view.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Single Companion instance exposed for Companion.newInstance calls.
     */
    public static final PublishOptionDialog.Companion Companion = new PublishOptionDialog.Companion();
}
