/*
 * A marker interface: a ValueConsumer with no extra methods.
 */
package com.belrorix.camerakit.internal;

public interface Renderable extends ValueConsumer {
}
