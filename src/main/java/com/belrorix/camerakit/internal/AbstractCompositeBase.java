/*
 * Abstract subclass of BaseComponent that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractCompositeBase extends BaseComponent {
}
