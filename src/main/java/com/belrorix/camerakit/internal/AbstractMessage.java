/*
 * Abstract base over GeneratedMessageLite that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessage extends GeneratedMessageLite {
}
