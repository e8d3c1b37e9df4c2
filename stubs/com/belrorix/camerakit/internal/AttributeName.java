// The SDK's transport attribute key (its wire code): a named key that KeyedAttributes compares by identity.
package com.belrorix.camerakit.internal;

public final class AttributeName {
    public final String name;

    public AttributeName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
