/*
 * Abstract base with no members of its own; it only extends GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseCacheError extends GeneratedMessageLite {
}
