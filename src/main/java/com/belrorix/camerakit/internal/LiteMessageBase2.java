package com.belrorix.camerakit.internal;

/**
 * Adds no members; all behavior comes from GeneratedMessageLite.
 */
public abstract class LiteMessageBase2
    extends GeneratedMessageLite {}
