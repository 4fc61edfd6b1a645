// Stand-in for PermissionResultAdapter of the yxp permission util (com.yxp.permission.util.lib):
// a PermissionResultCallBack whose methods do nothing until overridden.
package com.yxp.permission.util.lib.callback;

public abstract class PermissionResultAdapter implements PermissionResultCallBack {
    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(String... permissions) {
    }

    @Override
    public void onRationalShow(String... permissions) {
    }
}
