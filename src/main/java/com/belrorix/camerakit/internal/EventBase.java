package com.belrorix.camerakit.internal;

/**
 * Base for event types. It adds no members of its own to GeneratedMessageLite.
 */
public abstract class EventBase extends GeneratedMessageLite {
}
