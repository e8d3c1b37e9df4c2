/*
 * Declares no members; subclasses inherit everything from GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractPayload2 extends GeneratedMessageLite {
}
