// Stands for the SDK's network monitor that loading requests wait on (LocationAwareProcessor kind 20); read from
// the call shape: from the stream of network status snapshots it gives the changes of whether one is connected.
package com.belrorix.camerakit.internal;

public final class NetworkConnectivity {
    public final Observable3 connectedChanges;

    public NetworkConnectivity(Observable3 statuses) {
        this.connectedChanges = statuses.map(status -> Boolean.valueOf(((NetworkStatus) status).connected)).distinctUntilChanged();
    }
}
