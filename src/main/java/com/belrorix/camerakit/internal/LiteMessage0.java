package com.belrorix.camerakit.internal;

/**
 * Empty subclass; all behaviour comes from GeneratedMessageLite.
 */
public abstract class LiteMessage0 extends GeneratedMessageLite {}
