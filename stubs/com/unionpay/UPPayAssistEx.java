// Stand-in for the UnionPay SDK's UPPayAssistEx (UPPayAssistEx jar). There is no payment plugin:
// startPay starts nothing and answers PLUGIN_NOT_FOUND, so no payment is made.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
