/*
 * Image entry with a selection flag; equals compares only path and ignores selected.
 */
package app.ui.widget;

public class ImageItem {
    public boolean selected = false;
    public String path;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ImageItem)) {
            return false;
        } else {
            ImageItem item = (ImageItem) o;
            return path.equals(item.path);
        }
    }
}
