/*
 * Three-valued reporting setting, and these constants carry no behavior themselves.
 */
package com.belrorix.camerakit.internal;

public enum ReportingMode {
    DISABLED,
    ENABLED,
    ENABLED_WITHOUT_REPORTS;
}
