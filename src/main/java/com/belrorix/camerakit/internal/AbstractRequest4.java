/*
 * Abstract type deriving from GeneratedMessageLite that adds no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequest4 extends GeneratedMessageLite {
}
