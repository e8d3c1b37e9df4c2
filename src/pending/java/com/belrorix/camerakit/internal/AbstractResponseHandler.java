package com.belrorix.camerakit.internal;

/**
 * Declares no members of its own; everything comes from c2_2.
 */
public abstract class AbstractResponseHandler extends c2_2 {
}
