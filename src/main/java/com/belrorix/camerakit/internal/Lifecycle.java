/*
 * Empty abstract base with no members or behavior of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class Lifecycle {
}
