package com.belrorix.camerakit.internal;

/**
 * Adds no members; all behavior comes from GeneratedMessageLite.
 */
public abstract class LiteEnumBase
    extends GeneratedMessageLite {}
