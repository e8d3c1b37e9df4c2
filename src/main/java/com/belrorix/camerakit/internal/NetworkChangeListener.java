// Stands for the SDK media player's network-change listener of a bandwidth estimator: on a new network type it restarts the estimate from that type's default.
package com.belrorix.camerakit.internal;

public final class NetworkChangeListener {
    public final BandwidthEstimator estimator;

    public NetworkChangeListener(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }

    public void onNetworkTypeChanged(int type) {
        BandwidthEstimator e = this.estimator;
        synchronized (e) {
            if (e.networkType != NetworkMonitor.TYPE_UNKNOWN && !e.resetOnNetworkChange) {
                return;
            }
            if (e.networkType == type) {
                return;
            }
            e.networkType = type;
            if (type == NetworkMonitor.TYPE_OFFLINE || type == NetworkMonitor.TYPE_UNKNOWN || type == NetworkMonitor.TYPE_OTHER) {
                return;
            }
            e.bitrateEstimate = e.getDefaultBitrate(type);
            e.elapsedTime = 0L;
        }
    }
}
