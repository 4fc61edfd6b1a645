package dialog.queue;

/**
 * Told when a queued dialog has closed, so the queue can show the next one.
 */
public interface DismissCallback {
    void onDismiss();
}
