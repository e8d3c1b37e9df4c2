// Stands for the SDK media player's monitor task: kind 0 tells one newly registered listener the monitor's current network type.
package com.belrorix.camerakit.internal;

public final class MonitorTask implements Runnable {
    public final int kind;
    public final NetworkMonitor monitor;
    public final NetworkChangeListener listener;

    public MonitorTask(int kind, NetworkMonitor monitor, NetworkChangeListener listener) {
        this.kind = kind;
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onNetworkTypeChanged(monitor.getNetworkType());
    }
}
