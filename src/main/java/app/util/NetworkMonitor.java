package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands network changes (reported by IcyBroadcastReceiver) to the registered listeners, such as
 * video autoplay that stops off Wi-Fi.
 */
public final class NetworkMonitor {

    /** Told the new network type: a ConnectivityManager.TYPE_* value, or -1 without a network. */
    public interface NetworkStateListener {
        void onNetworkTypeChanged(int networkType);
    }

    private static final List<NetworkStateListener> listeners = new ArrayList<>();

    private NetworkMonitor() {
    }

    public static void register(NetworkStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    public static void notifyNetworkTypeChanged(int networkType) {
        for (NetworkStateListener listener : new ArrayList<>(listeners)) {
            listener.onNetworkTypeChanged(networkType);
        }
    }
}
