/*
 * Abstract root type with no members, usable only through subclasses.
 */
package com.belrorix.camerakit.internal;

public abstract class EmptyBase {
}
