package com.belrorix.camerakit.internal;

/**
 * Declares nothing itself; everything is inherited from LiteMessageBase.
 */
public abstract class LiteMessage10 extends LiteMessageBase {}
