package com.teldanex.icy.util.keyboard;

/** Told the soft keyboard's height (0 when it is closed), width and the screen orientation. */
public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int height, int width, int orientation);
}
