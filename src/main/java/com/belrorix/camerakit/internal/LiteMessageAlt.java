/*
 * Abstract GeneratedMessageLite subclass that adds no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class LiteMessageAlt extends GeneratedMessageLite {
}
