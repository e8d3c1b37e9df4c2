/*
 * Empty abstract base of TouchView's models; only TouchSourceModel enables touches.
 */
package com.belrorix.camerakit.internal;

public abstract class TouchModel {
}
