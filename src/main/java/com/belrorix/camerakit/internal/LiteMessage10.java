package com.belrorix.camerakit.internal;

/**
 * Declares nothing itself; everything is inherited from GeneratedMessageLite.
 */
public abstract class LiteMessage10 extends GeneratedMessageLite {}
