package com.belrorix.camerakit.internal;

/**
 * Base for lens message types. It adds no members of its own to c2_2.
 */
public abstract class LensMessageBase extends c2_2 {
}
