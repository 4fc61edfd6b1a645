/*
 * Holds static methods that do nothing; noOpWithFlag ignores its flag.
 */
package app.media;

/**
 * 一些空操作。
 */
public class NoOpUtils {

    public static void noOp() {

    }

    public static void noOpWithFlag(boolean flag) {

    }
}
