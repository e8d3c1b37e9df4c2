/*
 * Memberless abstract class that only extends GeneratedMessageLite, adding nothing.
 */
package com.belrorix.camerakit.internal;

public abstract class MessageBaseSix extends GeneratedMessageLite {
}
