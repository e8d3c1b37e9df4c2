/*
 * Abstract type with no members; it carries no state or behavior of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseResource {
}
