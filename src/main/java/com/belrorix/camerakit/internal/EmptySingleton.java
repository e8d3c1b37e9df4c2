/*
 * Offers one shared, field-free instance through the INSTANCE constant.
 */
package com.belrorix.camerakit.internal;

public final class EmptySingleton {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
