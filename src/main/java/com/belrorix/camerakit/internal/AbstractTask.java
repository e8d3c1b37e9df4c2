/*
 * Abstract base for task messages that adds nothing to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractTask extends GeneratedMessageLite {
}
