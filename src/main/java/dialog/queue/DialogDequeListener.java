package dialog.queue;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.domain.model.user.UserEntity;

/**
 * The home screen's queue of start-up dialogs: each show* call queues one kind of dialog, the
 * queue shows them one after another, and a dismissed dialog calls remove() to show the next.
 */
public interface DialogDequeListener {
    /** The dialog on screen was dismissed: drops it and shows the next queued one. */
    void remove();

    void showBankAccount();

    /** Shows the first queued dialog after the delay, unless one is already on screen. */
    void showNextAfterDelay(long delay);

    void showNotification();

    void showPopupBanner(ImageModel model);

    void showBirthday(String link);

    void showNewUserCoupon(UserEntity.NewUserCoupon newUserCoupon);

    void showClaimLottery();
}
