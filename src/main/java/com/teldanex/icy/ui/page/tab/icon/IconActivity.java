/*
 * Hosts the icon list screen. Companion.start puts a category id in the launch intent, and
 * onCreate reads it back and hands it to a new IconFragment as pendingCategoryId before placing
 * the fragment in the container.
 */
package com.teldanex.icy.ui.page.tab.icon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.R;
import com.teldanex.icy.BaseActivity;

/**
 * <pre>
 *     desc   : 某个分类进的Icon
 * </pre>
 */
public final class IconActivity extends BaseActivity {
    @Override
    public String getPageName() {
        return "达人(ICON)列表页";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.teldanex.icy.R.layout.icon_activity);
        Bundle extras = getIntent().getExtras();
        // A launch without extras gives 0, and extras that lack the key give -1, which fails the
        // non-negative check in getSelectedPosition.
        Integer categoryId = extras != null ? Integer.valueOf(extras.getInt("extra_category_Id", -1)) : null;
        IconFragment fragment = IconFragment.newInstance();
        // Assigned before the fragment is added, so it is in place when the fragment's first
        // category load picks a tab.
        fragment.pendingCategoryId = categoryId != null ? categoryId.intValue() : 0;
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context, int categoryId) {
            Intent intent = new Intent(context, IconActivity.class);
            intent.putExtra("extra_category_Id", categoryId);
            context.startActivity(intent);
        }
    }

    public static final Companion Companion = new Companion();
}
