package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.teldanex.icy.ICYApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells registered listeners when the network type (NetworkUtils.getNetworkType) changes. It
 * listens to the system only while someone is registered.
 */
public class NetworkMonitor {

    public interface NetworkStateListener {
        void onNetworkTypeChanged(int networkType);
    }

    private static final List<NetworkStateListener> listeners = new ArrayList<>();
    private static BroadcastReceiver receiver;
    private static int lastType = -1;

    public static void register(NetworkStateListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (receiver == null) {
            Context context = ICYApplication.baseContext;
            lastType = NetworkUtils.getNetworkType(context);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int type = NetworkUtils.getNetworkType(context);
                    if (type != lastType) {
                        lastType = type;
                        for (NetworkStateListener l : new ArrayList<>(listeners)) {
                            l.onNetworkTypeChanged(type);
                        }
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unregister(NetworkStateListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            ICYApplication.baseContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
