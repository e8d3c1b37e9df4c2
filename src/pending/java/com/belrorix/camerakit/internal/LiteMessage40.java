package com.belrorix.camerakit.internal;

/**
 * Empty subclass; nothing is added beyond what LiteMessageBase supplies.
 */
public abstract class LiteMessage40 extends LiteMessageBase {}
