/*
 * Empty abstract base class with no fields, methods or behaviour of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractHolderBase {
}
