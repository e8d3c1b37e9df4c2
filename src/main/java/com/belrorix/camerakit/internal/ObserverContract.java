/*
 * Marker interface: it extends ObserverBase2 and declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public interface ObserverContract extends ObserverBase2 {

}
