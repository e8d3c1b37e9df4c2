/*
 * Implements ExtensionOperationalMetricBinaryEventSource.Factory without adding any members of its
 * own.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.metrics.ExtensionOperationalMetricBinaryEventSource;

public final class ExtensionMetricBinaryEventSourceFactory implements ExtensionOperationalMetricBinaryEventSource.Factory {
}
