/*
 * Empty abstract extension of GeneratedMessageLite with no fields or methods of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseEvent3 extends GeneratedMessageLite {
}
