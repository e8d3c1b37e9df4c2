// Stands for the camera SDK's lens state base: the state a session's lens is in (idle, applied, ...).
// It is also the lens tag that an activation result carries (ActivatedResultWithLensState).
package com.belrorix.camerakit.internal;

/**
 * Base of the lens states; the subclasses carry the data.
 */
public abstract class LensState extends AbstractLensTag {
}
