/*
 * Binds one search-result card and handles its two actions: opening the result's link and
 * following or unfollowing its user. Users whose anonymous flag is 1 are sent to login instead.
 * For others, the follow request runs on the io scheduler and its reply is handled on the main
 * thread. Only a reply with success 1 flips the stored follow flag, may show a notification prompt
 * after a follow, refreshes the bindings and posts a follow event on the default event bus.
 */
package icon.search.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.dialog.NotificationDialog;
import com.teldanex.icy.ui.page.icon.search.model.IconSearchResultModel;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.util.UIUtils;

import app.core.AppStorage;
import app.databinding.ImageCardBinding;
import app.event.UrlTextEvent;
import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.talent.net.TalentApi;
import app.media.DeepLinkRouter;
import app.media.NotificationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultHolder extends BaseViewModel<ImageCardBinding, IconSearchResultModel> {
    public IconSearchResultModel result;

    /**
     * Static entry point the follow observer uses to open the notification prompt.
     */
    public static final void access$showNotificationDialog(SearchResultHolder searchResultHolder) {
        searchResultHolder.showNotificationDialog();
    }

    public final void showNotificationDialog() {
        NotificationDialog notificationDialog = new NotificationDialog();
        String string = this.context.getString(R.string.notify_dialog_content);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.notify_dialog_content)");
        notificationDialog.setMessage(string);
        if (!notificationDialog.isAdded() && !notificationDialog.isVisible() && !notificationDialog.isRemoving()) {
            // The current time is saved under key_notification_period before the dialog is shown.
            AppStorage.getInstance().putLong("key_notification_period", System.currentTimeMillis());
            Context context = this.context;
            FragmentTransaction transaction = null;
            // When the context is not a fragment activity, the transaction stays null.
            FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        transaction = fragmentTransaction.setTransition(4099);
                    }
                }
            }
            notificationDialog.show(transaction, "NotificationDialog");
        }
    }

    @Override
    public void bind(IconSearchResultModel iconSearchResultModel, int position) {
        Intrinsics.checkParameterIsNotNull(iconSearchResultModel, "model");
        this.result = iconSearchResultModel;
        notifyChange();
    }

    public final IconSearchResultModel getResult() {
        return this.result;
    }

    public final void onFollowClick() {
        // A flag of 1 opens the login screen and sends no request, and any other value goes on to
        // follow or unfollow.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(this.context, true, false);
        } else {
            toggleFollow();
        }
    }

    public final void onLinkClick() {
        // The keyboard is hidden before the link opens, and with no bound result a null link is
        // passed.
        UIUtils.hideSoftKeyboard(this.context, this.binding.image);
        IconSearchResultModel iconSearchResultModel = this.result;
        DeepLinkRouter.openUri(iconSearchResultModel != null ? iconSearchResultModel.getLink() : null, this.context);
    }

    public final void toggleFollow() {
        // 0 unfollows an already followed user, 1 follows
        int follow = 0;
        IconSearchResultModel iconSearchResultModel = this.result;
        // Example: a result with follow flag 1 sends 0, while flag 0, any other value or no result
        // sends 1.
        if (iconSearchResultModel == null || iconSearchResultModel.isFollow() != 1) {
            follow = 1;
        }
        IconSearchResultModel iconSearchResultModel2 = this.result;
        TalentApi.followTalent(follow, String.valueOf(iconSearchResultModel2 != null ? Integer.valueOf(iconSearchResultModel2.getUserId()) : null), SuccessModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<SuccessModel>() {
                    @Override
                    public void onNext(SuccessModel successModel) {
                        if (successModel.getSuccess() == 1) {
                            IconSearchResultModel current = SearchResultHolder.this.getResult();
                            if (current != null) {
                                // flips the follow flag between 0 and 1
                                current.setFollow((SearchResultHolder.this.getResult().isFollow() << 1 ^ 2) >> 1);
                            }
                            IconSearchResultModel updated = SearchResultHolder.this.getResult();
                            // The prompt is considered only right after a follow, and only when
                            // the notification helper allows it.
                            if (updated != null && updated.isFollow() == 1 && NotificationUtils.Companion.shouldShowNotificationDialog()) {
                                SearchResultHolder.access$showNotificationDialog(SearchResultHolder.this);
                            }
                            // Bindings are refreshed even when the result is null, and the event
                            // is posted on every successful reply.
                            SearchResultHolder.this.notifyChange();
                            EventBus.getDefault().post(new UrlTextEvent(EventID.ICON_FOLLOW, "IconSearch"));
                        }
                    }
                });
    }
}
