package com.belrorix.camerakit.internal;

/**
 * Adds no fields or methods beyond those of GeneratedMessageLite.
 */
public abstract class LiteMessage42 extends GeneratedMessageLite {}
