/*
 * Abstract GeneratedMessageLite subtype that adds no fields or methods.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoMessage4 extends GeneratedMessageLite {
}
