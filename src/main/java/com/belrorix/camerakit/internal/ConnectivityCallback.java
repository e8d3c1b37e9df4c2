// Stands for the camera SDK's default-network callback: hands each change of the device's default network on to one observer as a NetworkStatus.
package com.belrorix.camerakit.internal;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Pushes a NetworkStatus to the observer for each default-network callback, built from the
 * network's capabilities; source supplies the ConnectivityManager for when only a Network is
 * given.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final StreamObserver observer;
    public final NetworkCallbackObservable source;

    public ConnectivityCallback(StreamObserver observer, NetworkCallbackObservable source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public void onAvailable(Network network) {
        // onAvailable gets no capabilities, so they are looked up; the lookup may give null, which
        // statusOf reports as unavailable.
        this.observer.onNext(statusOf(this.source.connectivityManager.getNetworkCapabilities(network)));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        this.observer.onNext(statusOf(capabilities));
    }

    @Override
    public void onLost(Network network) {
        // A lost network is reported as disconnected without any capability lookup.
        this.observer.onNext(new NetworkStatus(false, NetworkTransport.UNAVAILABLE));
    }

    /** Connected when the network reaches the internet; Wi-Fi, cellular or another transport. */
    static NetworkStatus statusOf(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return new NetworkStatus(false, NetworkTransport.UNAVAILABLE);
        }
        // Connected depends only on the internet capability. Transport is chosen separately with
        // Wi-Fi first, so a network with both Wi-Fi and cellular reports WIFI, and one with
        // neither gives UNRECOGNIZED.
        boolean connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        NetworkTransport transport;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            transport = NetworkTransport.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            transport = NetworkTransport.WWAN;
        } else {
            transport = NetworkTransport.UNRECOGNIZED;
        }
        return new NetworkStatus(connected, transport);
    }
}
