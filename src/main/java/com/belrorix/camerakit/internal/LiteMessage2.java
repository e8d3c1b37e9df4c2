package com.belrorix.camerakit.internal;

/**
 * No members of its own; it only extends GeneratedMessageLite.
 */
public abstract class LiteMessage2 extends GeneratedMessageLite {}
