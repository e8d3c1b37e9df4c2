/*
 * An abstract AbstractElement subtype that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class ModelBase extends AbstractElement {
}
