/*
 * Marker interface that ties lens queries to QueryBase without adding members.
 */
package com.belrorix.camerakit.internal;

public interface LensQuery extends QueryBase {
}
