/*
 * Abstract base over GeneratedMessageLite that adds nothing of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class MessageBaseSeven extends GeneratedMessageLite {
}
