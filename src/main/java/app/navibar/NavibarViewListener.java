package app.navibar;

/**
 * The navigation bar listener as the view models hand it to their bar.
 */
public interface NavibarViewListener extends NavibarListener {
}
