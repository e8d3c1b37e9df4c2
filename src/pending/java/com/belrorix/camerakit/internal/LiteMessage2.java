package com.belrorix.camerakit.internal;

/**
 * No members of its own; it only extends LiteMessageBase.
 */
public abstract class LiteMessage2 extends LiteMessageBase {}
