/*
 * Runs the base activity setup and then closes itself at once, without setting a layout of its
 * own.
 */
package com.teldanex.icy;

import android.os.Bundle;

public class SchemeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public String getPageName() {
        return "SchemeActivity";
    }
}
