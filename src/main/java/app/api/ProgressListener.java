/*
 * Callback receiving bytes read so far, total length, and a completion flag.
 */
package app.api;

public interface ProgressListener {
    void onProgress(long totalProgress, long totalLength, boolean isComplete);
}
