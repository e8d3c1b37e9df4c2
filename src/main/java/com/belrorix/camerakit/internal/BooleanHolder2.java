package com.belrorix.camerakit.internal;

import java.io.Serializable;

public final class BooleanHolder2 implements Serializable {
    public boolean value;

    public BooleanHolder2() {}

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
