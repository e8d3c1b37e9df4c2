/*
 * A stateless object of which all users share one instance; InternalProvider mode 12 returns it.
 */
package com.belrorix.camerakit.internal;

public final class DefaultSingleton {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
