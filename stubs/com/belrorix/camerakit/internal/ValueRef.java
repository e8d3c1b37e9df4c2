// The SDK's mutable reference: one value that a lambda reads and overwrites.
package com.belrorix.camerakit.internal;

public final class ValueRef {

    public Object value;
}
