/*
 * A marker interface extending Marker6 with no extra methods.
 */
package com.belrorix.camerakit.internal;

public interface TextLayer extends Marker6 {
}
