package app.navibar;

/**
 * Clicks on the buttons of the top navigation bar. The buttons that only some bars have do
 * nothing unless a page overrides them.
 */
public interface NavibarListener {
    void onBackClick();

    void onShareClick();

    void onMoreClick();

    void onCartClick();

    void onChatClick();

    void onNotifyClick();

    default void onRightClick() {
    }

    default void onServiceClick() {
    }

    default void onSearchClick() {
    }

    default void onCancelClick() {
    }

    default void onTitleClick() {
    }
}
