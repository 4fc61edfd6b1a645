/*
 * Presenter for the article share screen. On attach it fills three observable fields (user line,
 * time and background colour) from an optional ArticleShareInfo, falling back to empty or default
 * values when parts are missing. The three share methods hand the attached view a fixed type code
 * together with the cached bitmap. prepareBitmap captures that bitmap from the view once and posts
 * a save through the handler. close finishes the hosting activity.
 */
package app.community.article.content;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.ObservableField;

import app.media.DateUtils;
import app.media.MediaFileUtils;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.ui.article.view.ArticleShareView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo;
import com.yourdream.common.utils.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class ArticleShareViewModel extends BasePresenter<ArticleShareView> {
    /**
     * Starts empty and is filled on attach, either as a formatted "name + job tag" string or as a
     * plain concatenation.
     */
    public final ObservableField<String> userText;
    public final ObservableField<String> timeText;
    /**
     * Starts at 0 and receives a parsed colour on attach.
     */
    public ObservableField<Integer> backgroundColor;
    /**
     * Used both to post the bitmap save and, passed along to MediaFileUtils, for the save itself.
     */
    public final Handler handler;
    public final ArticleShareInfo shareInfo;
    /**
     * Cached bitmap, filled lazily by prepareBitmap from the view; the share methods pass it on as
     * it is, so it can still be null.
     */
    public Bitmap bitmap;

    public ArticleShareViewModel(ArticleShareInfo shareInfo, Handler handler) {
        super();
        // Only the handler is required; shareInfo may be null, and every read below guards for
        // that.
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        this.shareInfo = shareInfo;
        this.handler = handler;
        this.userText = new ObservableField<>("");
        this.timeText = new ObservableField<>("");
        this.backgroundColor = new ObservableField<>(0);
    }

    public final ArticleShareInfo getShareInfo() {
        return shareInfo;
    }

    public final Handler getHandler() {
        return handler;
    }
    public final ObservableField<String> getUserText() {
        return userText;
    }

    public final ObservableField<String> getTimeText() {
        return timeText;
    }

    public final ObservableField<Integer> getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void attach(ArticleShareView view, Bundle bundle) {
        super.attach(view, bundle);
        ShareInfo shareInfo = this.shareInfo;
        CharSequence name;
        // The formatted resource string is used only when share info exists and both username and
        // job tag are non-empty.
        if (shareInfo != null && (name = shareInfo.getUsername()) != null && name.length() > 0 && this.shareInfo.getJobTag().length() > 0) {
            ObservableField<String> observableField = this.userText;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Context activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The resource format takes two arguments, username first, then job tag.
            String format = activity.getString(R.string.article_generate_post_username_jobtag);
            Intrinsics.checkExpressionValueIsNotNull((Object) format, "activity!!.getString(R.s…ate_post_username_jobtag)");
            Object[] args = { this.shareInfo.getUsername(), this.shareInfo.getJobTag() };
            String formatted = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull((Object)formatted, "java.lang.String.format(format, *args)");
            observableField.set(formatted);
        } else {
            ObservableField<String> observableField2 = this.userText;
            ShareInfo shareInfo2 = this.shareInfo;
            // The parts are joined with no separator, so a user with an empty tag shows just the
            // name, e.g. "Ann" plus "" gives "Ann".
            String username = shareInfo2 != null && shareInfo2.getUsername() != null ? shareInfo2.getUsername() : "";
            ArticleShareInfo articleShareInfo = this.shareInfo;
            // Fallback when there is no share info or either part is empty; both values may be
            // null here and are then treated as empty.
            observableField2.set(Intrinsics.stringPlus(username, articleShareInfo != null && articleShareInfo.getJobTag() != null ? (Object) articleShareInfo.getJobTag() : (Object) ""));
        }
        ObservableField<Integer> observableField3 = this.backgroundColor;
        ArticleShareInfo articleShareInfo2 = this.shareInfo;
        // A fixed default colour goes to StringUtils.parseColor along with the info's colour
        // string, which is null when there is no share info.
        observableField3.set(StringUtils.parseColor(articleShareInfo2 != null ? articleShareInfo2.getBackgroundColor() : null, Color.parseColor("#88AFB5")));
        ObservableField<String> observableField4 = this.timeText;
        ArticleShareInfo articleShareInfo3 = this.shareInfo;
        // With no share info, time 0 is passed to DateUtils.formatTime.
        observableField4.set(DateUtils.formatTime(articleShareInfo3 != null ? articleShareInfo3.getTime() : 0L));
    }

    /**
     * Each share method passes its own fixed code (2, 1 or 5) to the view with the cached bitmap,
     * which stays null until prepareBitmap has run; with no attached view nothing happens.
     */
    public final void shareWithType2() {
        ArticleShareView articleShareView = getView();
        if (articleShareView != null) {
            articleShareView.share(2, bitmap);
        }
    }

    /**
     * Same as shareWithType2 but with code 1.
     */
    public final void shareWithType1() {
        ArticleShareView articleShareView = getView();
        if (articleShareView != null) {
            articleShareView.share(1, bitmap);
        }
    }

    /**
     * Same as shareWithType2 but with code 5.
     */
    public final void shareWithType5() {
        ArticleShareView articleShareView = getView();
        if (articleShareView != null) {
            articleShareView.share(5, bitmap);
        }
    }

    /**
     * Does nothing if no activity is available.
     */
    public final void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The first call needs an attached view to take the bitmap from; later calls reuse the cached
     * one.
     */
    public final void prepareBitmap() {
        if (this.bitmap == null) {
            this.bitmap = getView().getBitmap();
        }
        Bitmap it = this.bitmap;
        if (it != null) {
            // The save is posted to the handler rather than run inline; run reads the bitmap field
            // at that time, not the local checked above.
            this.handler.post(new Runnable() {
                public final void run() {
                    MediaFileUtils.saveBitmapFromActivity(getActivity(), bitmap, getHandler());
                }
            });
        }
    }
}
