package com.belrorix.camerakit.internal;

/**
 * Base for request types. It adds no members of its own to GeneratedMessageLite.
 */
public abstract class RequestBase extends GeneratedMessageLite {
}
