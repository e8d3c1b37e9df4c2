/*
 * Abstract base that adds nothing to AbstractLensComponent; subclasses inherit its behaviour
 * unchanged.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractEgBase extends AbstractLensComponent {
}
