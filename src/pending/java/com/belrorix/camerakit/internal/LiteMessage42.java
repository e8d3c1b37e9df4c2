package com.belrorix.camerakit.internal;

/**
 * Adds no fields or methods beyond those of LiteMessageBase.
 */
public abstract class LiteMessage42 extends LiteMessageBase {}
