package com.belrorix.camerakit.internal;

/**
 * Abstract subtype of GeneratedMessageLite that adds no members.
 */
public abstract class BaseCompletable extends GeneratedMessageLite {}
