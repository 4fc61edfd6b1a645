// Stand-in for PermissionResultCallBack of the yxp permission util (com.yxp.permission.util.lib).
package com.yxp.permission.util.lib.callback;

public interface PermissionResultCallBack {
    void onPermissionGranted();

    void onPermissionDenied(String... permissions);

    void onRationalShow(String... permissions);
}
