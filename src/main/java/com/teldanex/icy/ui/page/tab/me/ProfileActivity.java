/*
 * Hosts the personal-space page. onCreate inflates activity_profile, puts a MeFragment built with
 * getInstance(true) into the content container, and then shows the loading dialog. goToPage starts
 * the activity from any Context through the Companion.
 */
package com.teldanex.icy.ui.page.tab.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.R;
import com.teldanex.icy.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 我的个人空间页
 */
public final class ProfileActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    /**
     * Looks up the container first so that, when the activity is recreated and the fragment
     * manager has already restored the fragment, no second copy is added. commitAllowingStateLoss
     * lets the commit go through even after state was saved, but then the transaction is not kept
     * for a later restore.
     */
    private final void addFragmentToActivity() {
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.content);
        if (findFragmentById == null) {
            findFragmentById = MeFragment.getInstance(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, findFragmentById).commitAllowingStateLoss();
        }
    }

    public static final void goToPage(@NotNull Context context) {
        Companion.goToPage(context);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.teldanex.icy.R.layout.activity_profile);
        addFragmentToActivity();
        showLoadingDialog();
    }

    @Override
    @NotNull
    public String getPageName() {
        return "个人空间页";
    }

    public static final class Companion {
        public Companion() {
        }

        public final void goToPage(@NotNull Context context) {
            context.startActivity(new Intent(context, ProfileActivity.class));
        }
    }
}
