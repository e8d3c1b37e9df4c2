package com.belrorix.camerakit.internal;

/**
 * Abstract subtype of MessageBase that adds no members.
 */
public abstract class BaseCompletable extends MessageBase {}
