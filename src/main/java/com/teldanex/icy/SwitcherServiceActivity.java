/*
 * Lets the user pick a server set from a radio group and apply it. Each radio button id maps,
 * through four lookup methods, to a server, SSL, image and GraphQL URL. The change listener
 * previews the server and image URLs, and the apply button stores all four in AppStorage. If the
 * API URL reported by ConfigManager then differs from the cached static one, the static URL fields
 * are refreshed, the stored user and session are blanked, and the user is logged out and
 * re-initialised. A loading dialog then waits for a GroupTextEvent; if the URL is unchanged the
 * page just closes.
 */
package com.teldanex.icy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.util.GraphqlUtils;

import app.api.ApiController;
import app.event.GroupTextEvent;
import app.media.ConfigManager;
import app.core.AppStorage;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 服务器切换页面
 * ================================================
 */

public class SwitcherServiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Preview labels for the checked button's server and image URLs; only the radio group's change
     * listener updates them.
     */
    public TextView serverUrlText;
    public TextView imageUrlText;
    public ImageView backButton;
    public ImageView applyButton;
    public RadioGroup serverRadioGroup;

    /**
     * Entry point: opens this page with a plain explicit intent that carries no extras.
     */
    public static void goToPage(Context context) {
        Intent intent = new Intent(context, SwitcherServiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the checked id once per lookup; with nothing checked getCheckedRadioButtonId returns
     * -1, which falls to the default branch of every lookup. The API singleton is reset before the
     * new URLs are stored.
     */
    public final void switchEnvironment() {
        ApiController.getInstance().resetApi();
        AppStorage.getInstance().putString("customServerUrl", getServerUrl(serverRadioGroup.getCheckedRadioButtonId()));
        AppStorage.getInstance().putString("customSSLServerUrl", getSslServerUrl(serverRadioGroup.getCheckedRadioButtonId()));
        AppStorage.getInstance().putString("customServerImageUrl", getImageServerUrl(serverRadioGroup.getCheckedRadioButtonId()));
        AppStorage.getInstance().putString("customGraphQlServerUrl", getGraphqlServerUrl(serverRadioGroup.getCheckedRadioButtonId()));
        // Only a changed API URL triggers re-login. The comparison must run after the four puts
        // above so that ConfigManager is asked after the new values are saved.
        if (!AppStorage.apiBaseUrl.equals(ConfigManager.getApiUrl())) {
            AppStorage.staticUrl = ConfigManager.getCacheWebUrl();
            AppStorage.apiBaseUrl = ConfigManager.getApiUrl();
            AppStorage.backupBaseUrl = ConfigManager.getApiBaseUrl();
            AppStorage.shareBaseUrl = ConfigManager.getImageBaseUrl();
            GraphqlUtils.graphQlUrl = ConfigManager.getGraphQlUrl();
            AppStorage.getInstance().putString("current_user_id", "");
            AppStorage.getInstance().putString("current_session", "");
            // Flags that registration must run again before logout and initUser rebuild the user.
            ICYApplication.baseContext.isShouldRegister.set(true);
            //重新登录前先清空用户
            ICYApplication.logout();
            ICYApplication.baseContext.initUser();
            // Stays visible until onEventMainThread receives a GroupTextEvent.
            showLoadingDialog();
        } else {
            // Same API URL, so there is nothing to reload and the page simply goes back.
            onBackPressed();
        }
    }

    @Override
    public String getPageName() {
        return SwitcherServiceActivity.class.getSimpleName();
    }

    /**
     * Must run after setContentView, because each lookup searches the inflated layout;
     * setupListener needs these fields non-null.
     */
    public final void initView() {
        serverRadioGroup = findViewById(R.id.server_url_radio_group);
        serverUrlText = findViewById(R.id.server_url_text);
        imageUrlText = findViewById(R.id.image_url_text);
        backButton = findViewById(R.id.server_switcher_back);
        applyButton = findViewById(R.id.apply_switcher_server);
    }

    /**
     * Only the third button gets its own secure host. Fourth and sixth return the same value
     * getServerUrl gives them, and any other id, including -1, delegates to getServerUrl.
     */
    public final String getSslServerUrl(int id) {
        switch (id) {
            case R.id.server_url_third_radio_button:
                return "https://outertest.app.example/";
            case R.id.server_url_fourth_radio_button:
            case R.id.server_url_sixth_radio_button:
                return "https://api.app.example/";
            default:
                return getServerUrl(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.server_switcher_back:
                finish();
                break;
            case R.id.apply_switcher_server:
                switchEnvironment();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_switcher);
        initView();
        setupListener();
        // Registered here and unregistered in onDestroy, so events reach only a live page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupTextEvent event) {
        dismissLoadingDialog();
        if (event.getEventId() == EventID.REGISTER_SUCCESS) {
            onBackPressed();
        }
    }

    public final void setupListener() {
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // Only the server and image URLs are previewed; the SSL and GraphQL URLs are computed only
        // when the choice is applied.
        serverRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            serverUrlText.setText(getServerUrl(i));
            imageUrlText.setText(getImageServerUrl(i));
        });
    }

    /**
     * Fourth and sixth share one URL, third has its own, and any other id, including -1 for no
     * selection, gets the default.
     */
    public final String getServerUrl(int id) {
        switch (id) {
            case R.id.server_url_third_radio_button:
                return "http://outertest.app.example/";
            case R.id.server_url_fourth_radio_button:
            case R.id.server_url_sixth_radio_button:
                return "https://api.app.example/";
            default:
                return "http://app-t.app.example/";
        }
    }

    /**
     * Third, fourth and sixth share one image host; every other id gets the default.
     */
    public final String getImageServerUrl(int id) {
        switch (id) {
            case R.id.server_url_third_radio_button:
            case R.id.server_url_fourth_radio_button:
            case R.id.server_url_sixth_radio_button:
                return "http://image.media.example/";
            default:
                return "http://test.image.media.example/";
        }
    }

    /**
     * Grouped like getServerUrl: third alone, fourth with sixth, and everything else gets the
     * default.
     */
    public final String getGraphqlServerUrl(int id) {
        switch (id) {
            case R.id.server_url_third_radio_button:
                return "https://gatewayoutertest.app.example/client/graphql";
            case R.id.server_url_fourth_radio_button:
            case R.id.server_url_sixth_radio_button:
                return "https://gateway.app.example/client/graphql";
            default:
                return "http://gatewaytest.app.example/client/graphql";
        }
    }
}
