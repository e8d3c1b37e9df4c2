/*
 * Interface whose single method hands back a Factory.
 */
package com.belrorix.camerakit.internal;

public interface PreviewSession {
    Factory getFactory();
}
