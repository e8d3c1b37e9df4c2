// Stands for the camera SDK's default lens analytics configuration: the value that extensions of LensAnalyticsConfig start from (analytics off, no own consumer) and may change.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensAnalyticsConfig;
import com.belrorix.camerakit.lenses.LensAnalyticsEvent;

public final class LensAnalyticsConfigImpl implements LensAnalyticsConfig {
    private boolean shouldReportAnalytics;
    private Consumer<LensAnalyticsEvent> lensAnalyticsEventConsumer;

    @Override
    public boolean getShouldReportAnalytics() {
        return shouldReportAnalytics;
    }

    public void setShouldReportAnalytics(boolean shouldReportAnalytics) {
        this.shouldReportAnalytics = shouldReportAnalytics;
    }

    @Override
    public Consumer<LensAnalyticsEvent> getLensAnalyticsEventConsumer() {
        return lensAnalyticsEventConsumer;
    }

    public void setLensAnalyticsEventConsumer(Consumer<LensAnalyticsEvent> consumer) {
        this.lensAnalyticsEventConsumer = consumer;
    }
}
