package app.core.util.countdown;

/**
 * A model whose remaining time CountDownManager ticks once a second.
 */
public interface CountDownable {
    void countDown();
}
