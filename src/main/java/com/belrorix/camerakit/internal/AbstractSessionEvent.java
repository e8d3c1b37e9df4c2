/*
 * Abstract base type for session events, adding nothing to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSessionEvent extends GeneratedMessageLite {
}
