package com.belrorix.camerakit.internal;

/**
 * Adds no members; all behavior comes from c2_2.
 */
public abstract class LiteEnumBase
    extends c2_2 {}
