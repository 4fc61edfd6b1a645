// Stand-in for PermissionUtil of the yxp permission util (com.yxp.permission.util.lib). Permissions
// already held answer onPermissionGranted at once; the others are asked for through a headless
// fragment. Refused ones that may be asked again go to onRationalShow, the rest to
// onPermissionDenied.
package com.yxp.permission.util.lib;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final PermissionUtil INSTANCE = new PermissionUtil();
    private static final String TAG = "PermissionUtil";

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    public void request(Activity activity, String[] permissions, PermissionResultCallBack callBack) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callBack = callBack;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionResultCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> rational = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    (shouldShowRequestPermissionRationale(permissions[i]) ? rational : denied).add(permissions[i]);
                }
            }
            if (rational.isEmpty() && denied.isEmpty()) {
                callBack.onPermissionGranted();
            } else {
                if (!rational.isEmpty()) {
                    callBack.onRationalShow(rational.toArray(new String[0]));
                }
                if (!denied.isEmpty()) {
                    callBack.onPermissionDenied(denied.toArray(new String[0]));
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
