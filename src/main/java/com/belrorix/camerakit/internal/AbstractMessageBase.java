/*
 * Abstract base type extending GeneratedMessageLite, adding no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBase extends GeneratedMessageLite {
}
