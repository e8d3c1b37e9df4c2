package com.belrorix.camerakit.internal;

/**
 * Base for event types. It adds no members of its own to c2_2.
 */
public abstract class EventBase extends c2_2 {
}
