// Stands for the camera SDK's switch table over a metric event's metric case (by the case's ordinal):
// count -> 1, latency -> 2, histogram -> 3; "not set" has no branch (0).
package com.belrorix.camerakit.internal;

public final class MetricCaseMapping {
    public static final int[] index = {1, 2, 3, 0};

    private MetricCaseMapping() {
    }
}
