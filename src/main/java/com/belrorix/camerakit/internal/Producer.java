/*
 * Declares a single no-argument method that returns a value of any object type.
 */
package com.belrorix.camerakit.internal;

public interface Producer {

    public Object getValue();


}
