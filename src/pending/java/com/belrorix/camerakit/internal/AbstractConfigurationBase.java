package com.belrorix.camerakit.internal;

/**
 * Declares nothing itself; it exists only as an abstract subtype of c2_2.
 */
public abstract class AbstractConfigurationBase extends c2_2 {}
