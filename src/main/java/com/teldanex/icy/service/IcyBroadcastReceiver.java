/*
 * Turns each connectivity broadcast into one NetworkMonitor notification carrying the active
 * network's type. It keeps a single receiver instance that callers get through getInstance.
 */
package com.teldanex.icy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.NetworkMonitor;

/**
 * Registered by MainActivity for CONNECTIVITY_ACTION: tells NetworkMonitor's listeners the new
 * network type (-1 when there is no connection).
 */
public class IcyBroadcastReceiver extends BroadcastReceiver {
    /**
     * Created on the first getInstance call and returned unchanged after that, so registering and
     * unregistering can pass the same object.
     */
    private static IcyBroadcastReceiver instance;

    public static IcyBroadcastReceiver getInstance() {
        if (instance == null) {
            instance = new IcyBroadcastReceiver();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so a registration with a wider filter sends no
        // notifications.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // -1 covers three cases: no ConnectivityManager, no active network, or an active network
        // that is not connected.
        int type = info != null && info.isConnected() ? info.getType() : -1;
        NetworkMonitor.notifyNetworkTypeChanged(type);
    }
}
