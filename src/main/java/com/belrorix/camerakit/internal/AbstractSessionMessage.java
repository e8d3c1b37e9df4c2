/*
 * Abstract base type for session messages, adding nothing to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSessionMessage extends GeneratedMessageLite {
}
