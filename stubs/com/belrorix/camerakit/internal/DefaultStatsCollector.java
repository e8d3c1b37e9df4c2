// Stands for the camera SDK's default of its clock-component extension point (WvProvider): the one shared value its
// component registry (InternalProvider) hands out when no extension supplies one.
package com.belrorix.camerakit.internal;

public final class DefaultStatsCollector implements WvProvider {
    public static final DefaultStatsCollector INSTANCE = new DefaultStatsCollector();

    private DefaultStatsCollector() {
    }
}
