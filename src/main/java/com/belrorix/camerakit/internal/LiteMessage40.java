package com.belrorix.camerakit.internal;

/**
 * Empty subclass; nothing is added beyond what GeneratedMessageLite supplies.
 */
public abstract class LiteMessage40 extends GeneratedMessageLite {}
