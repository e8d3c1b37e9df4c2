/*
 * Abstract base that adds nothing to GeneratedMessageLite; subclasses inherit its message
 * behavior.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractProtoMessage extends GeneratedMessageLite {
}
