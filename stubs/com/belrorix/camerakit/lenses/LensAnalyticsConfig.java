// Stands for the camera SDK's lens analytics configuration, the extension point that turns lens analytics on and may bring its own event consumer.
package com.belrorix.camerakit.lenses;

import com.belrorix.camerakit.common.Consumer;

public interface LensAnalyticsConfig {
    boolean getShouldReportAnalytics();

    /** The consumer of analytics events, or null for the SDK's own. */
    Consumer<LensAnalyticsEvent> getLensAnalyticsEventConsumer();
}
