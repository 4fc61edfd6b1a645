/*
 * Callback interface with a single tick method that takes no arguments and returns nothing.
 */
package bargain.detail.listener;

public interface CountDownTicker {

    public void tick();
}
