/*
 * Contract for a scanner overlay exposing its framing rectangle, size, title text and setup.
 */
package app.scan.viewfinder;

import android.graphics.Rect;

/*
 ViewFinder用来显示扫描的相机区域，以及扫描框
 */
public interface ViewFinder {
    Rect getFramingRect();

    int getHeight();

    int getWidth();

    void setText(String mTitle);

    void setupViewFinder();

}
