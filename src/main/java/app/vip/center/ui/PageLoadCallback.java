/*
 * Empty marker interface, parameterised by result type, implemented by PageLoadSubscriber.
 */
package app.vip.center.ui;

public interface PageLoadCallback<T> {

}
