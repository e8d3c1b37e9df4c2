/*
 * Abstract base for task queues, adding no members to GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractTaskQueue extends GeneratedMessageLite {
}
