/*
 * Mutable holder for one LensListenerAdapter reference, which starts as null.
 */
package com.belrorix.camerakit.internal;

public final class ValueHolder5 {
   public LensListenerAdapter value;
}
