// Stands for the SDK media player's shared network-type monitor: follows connectivity broadcasts and tells its (weakly held) listeners the current network type.
package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {
    /** Network types: not known yet, offline, Wi-Fi, cellular, Ethernet, other. */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_OFFLINE = 1;
    public static final int TYPE_WIFI = 2;
    public static final int TYPE_CELLULAR = 5;
    public static final int TYPE_ETHERNET = 7;
    public static final int TYPE_OTHER = 8;

    public static NetworkMonitor instance;

    public final Handler handler;
    /**
     * Holds WeakReference wrappers around NetworkChangeListener, so being listed here does not
     * keep a listener alive, and update prunes cleared entries. Copy-on-write iteration walks a
     * snapshot, so removing entries during the loop is allowed.
     */
    public final CopyOnWriteArrayList listeners;
    /**
     * Guards networkType only. Listeners are called after the lock is released, so a listener that
     * takes its own lock (the estimator's) never nests inside this one.
     */
    private final Object lock = new Object();
    private int networkType;

    /**
     * Until the first connectivity broadcast arrives, networkType stays TYPE_UNKNOWN.
     */
    public NetworkMonitor(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.networkType = TYPE_UNKNOWN;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new Receiver(), filter);
    }

    public int getNetworkType() {
        synchronized (lock) {
            return networkType;
        }
    }

    /**
     * Notifies only on a real change. WIFI followed by another WIFI broadcast leaves listeners
     * untouched, while WIFI then CELLULAR calls each live listener with 5.
     */
    void update(int type) {
        synchronized (lock) {
            if (networkType == type) {
                return;
            }
            networkType = type;
        }
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference reference = (WeakReference) iterator.next();
            NetworkChangeListener listener = (NetworkChangeListener) reference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(type);
            } else {
                listeners.remove(reference);
            }
        }
    }

    /**
     * No manager, or a SecurityException from getActiveNetworkInfo (as when the network-state
     * permission is missing), gives TYPE_UNKNOWN. No active network, or a disconnected one, gives
     * TYPE_OFFLINE. Android types other than Wi-Fi, mobile and Ethernet give TYPE_OTHER.
     */
    static int typeOf(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return TYPE_UNKNOWN;
        }
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return TYPE_UNKNOWN;
        }
        if (info == null || !info.isConnected()) {
            return TYPE_OFFLINE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return TYPE_CELLULAR;
            case ConnectivityManager.TYPE_ETHERNET:
                return TYPE_ETHERNET;
            default:
                return TYPE_OTHER;
        }
    }

    /**
     * An inner class, so each broadcast re-reads the active network from the delivered context and
     * feeds update; the intent's own extras are not used.
     */
    private final class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(typeOf(context));
        }
    }
}
