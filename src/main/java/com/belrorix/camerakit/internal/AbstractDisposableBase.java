package com.belrorix.camerakit.internal;

/**
 * Declares nothing itself; it exists only as an abstract subtype of GeneratedMessageLite.
 */
public abstract class AbstractDisposableBase extends GeneratedMessageLite {}
