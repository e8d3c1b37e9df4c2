// MetricEncoder's case table for the network transport: for each NetworkTransport ordinal, the case it
// takes; the tree doesn't give the order of the cases, so this table is this program's own: ordinal + 1.
package com.belrorix.camerakit.internal;

public final class NetworkTransportCases {
    public static final int[] transportCases = new int[NetworkTransport.values().length];

    static {
        for (int i = 0; i < transportCases.length; i++) {
            transportCases[i] = i + 1;
        }
    }

    private NetworkTransportCases() {
    }
}
