/*
 * Abstract base that adds no members of its own to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseMessage2 extends GeneratedMessageLite {
}
