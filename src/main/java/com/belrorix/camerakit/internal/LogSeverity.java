/*
 * Four severity constants, declared in order: unknown, info, warning, error.
 */
package com.belrorix.camerakit.internal;

public enum LogSeverity {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR,
    ;

}
