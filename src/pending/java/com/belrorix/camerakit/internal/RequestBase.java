package com.belrorix.camerakit.internal;

/**
 * Base for request types. It adds no members of its own to c2_2.
 */
public abstract class RequestBase extends c2_2 {
}
