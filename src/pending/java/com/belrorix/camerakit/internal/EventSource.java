package com.belrorix.camerakit.internal;

/**
 * Adds no members to QueryBase.
 */
public interface EventSource extends QueryBase {
}
