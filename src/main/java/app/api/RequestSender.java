/*
 * Contract for fetching a URL and returning the result as the given class.
 */
package app.api;

public interface RequestSender {
    <V> V request(String customUrl, Class<V> tClass);
}
