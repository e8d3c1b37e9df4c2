/*
 * Marker interface extending Marker6 with no members of its own.
 */
package com.belrorix.camerakit.internal;

public interface MessageListener extends Marker6 {
}
