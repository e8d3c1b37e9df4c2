/*
 * Abstract base with no members of its own; it inherits everything from GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractBaseSession extends GeneratedMessageLite {
}
