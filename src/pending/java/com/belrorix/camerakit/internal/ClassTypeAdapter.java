/*
 * Adapter whose only behavior is passing a class to its superclass constructor.
 */
package com.belrorix.camerakit.internal;

public final class ClassTypeAdapter extends OpenSslSocketWrapper {

    public ClassTypeAdapter(Class clazz) {
        super(clazz);
    }
}
