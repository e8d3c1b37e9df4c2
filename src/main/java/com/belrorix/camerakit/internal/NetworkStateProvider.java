/*
 * Takes a snapshot of the device's default network on each call to a(). It reports whether that
 * network has internet capability and which transport it uses. No state is cached, so every call
 * queries ConnectivityManager again.
 */
package com.belrorix.camerakit.internal;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateProvider implements ms1, NetworkInfo {
    public final ConnectivityManager connectivityManager;

    public NetworkStateProvider(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    /** Reads the state through the context's connectivity service. */
    public NetworkStateProvider(android.content.Context context) {
        this((ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
    }

    @Override
    public final Object a() {
        NetworkTransport networkTransport;
        NetworkStatus defaultStatus = NetworkStatus.DEFAULT;
        ConnectivityManager connectivityManager = this.connectivityManager;
        // getActiveNetwork returns null when there is no default network. The capabilities then
        // stay null, which yields UNAVAILABLE and a connected value of false.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
        if (networkCapabilities != null) {
            // Transport 1 is Wi-Fi and 0 is cellular. Wi-Fi is tested first, so a network
            // reporting both transports is recorded as WIFI.
            networkTransport = networkCapabilities.hasTransport(1)
                    ? NetworkTransport.WIFI
                    : networkCapabilities.hasTransport(0)
                        ? NetworkTransport.WWAN
                        : NetworkTransport.UNRECOGNIZED;
        } else {
            networkTransport = NetworkTransport.UNAVAILABLE;
        }
        // Capability 12 is internet access. For example, a cellular network with internet yields
        // NetworkStatus(true, WWAN).
        return new NetworkStatus(
                networkCapabilities != null
                        && networkCapabilities.hasCapability(12),
                networkTransport);
    }
}
