// The camera SDK's shared default factory of its network component: the one SingletonFactory (kind 12) that makes the TLS socket factory.
package com.belrorix.camerakit.internal;

public final class DefaultFactories {
    public static final SingletonFactory INSTANCE = new SingletonFactory(12);

    private DefaultFactories() {
    }
}
