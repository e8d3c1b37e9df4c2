/*
 * Abstract base that adds nothing to GeneratedMessageLite, so subclasses inherit its behavior
 * unchanged.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequestLite extends GeneratedMessageLite {
}
