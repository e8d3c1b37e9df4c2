/*
 * Abstract GeneratedMessageLite subclass that adds no fields or methods of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class ne_2 extends GeneratedMessageLite {
}
