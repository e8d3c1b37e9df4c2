package com.belrorix.camerakit.internal;

/**
 * Abstract subtype of GeneratedMessageLite with no members of its own.
 */
public abstract class TaskSpec extends GeneratedMessageLite {
}
