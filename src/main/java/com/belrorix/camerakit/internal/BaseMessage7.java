/*
 * Abstract class over GeneratedMessageLite that adds no fields or methods of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseMessage7 extends GeneratedMessageLite {
}
