/*
 * Extends oi0 with one three-argument method a returning an Object.
 */
package com.belrorix.camerakit.internal;

public interface un0 extends oi0 {

    Object a(Object first, Object second, bu2 third);
}
