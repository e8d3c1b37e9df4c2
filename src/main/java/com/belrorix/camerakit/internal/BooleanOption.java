/*
 * Boolean-valued FlagHolder with shared TRUE and FALSE instances; the constructor passes its value
 * to FlagHolder.
 */
package com.belrorix.camerakit.internal;

public final class BooleanOption extends FlagHolder {

    public static final BooleanOption TRUE = new BooleanOption(true);

    public static final BooleanOption FALSE = new BooleanOption(false);

    public BooleanOption(boolean value) {
        super(value);
    }
}
