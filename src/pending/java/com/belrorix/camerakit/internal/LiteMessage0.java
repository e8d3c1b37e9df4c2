package com.belrorix.camerakit.internal;

/**
 * Empty subclass; all behaviour comes from LiteMessageBase.
 */
public abstract class LiteMessage0 extends LiteMessageBase {}
