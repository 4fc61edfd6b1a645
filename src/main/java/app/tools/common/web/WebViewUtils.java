package app.tools.common.web;

import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Runs script in a web view from any thread.
 */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    /**
     * Runs a "javascript:..." URL (or plain script) in the page on the main thread. A null view or
     * empty script does nothing.
     */
    public static void runJavascript(final WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        final String code = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(code, null);
        } else {
            webView.post(() -> webView.evaluateJavascript(code, null));
        }
    }
}
