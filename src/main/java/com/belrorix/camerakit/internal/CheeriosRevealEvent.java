/*
 * Defines a string-named event value with one predefined instance, CHEERIOS_REVEAL, whose name
 * matches its constant.
 */
package com.belrorix.camerakit.internal;

public final class CheeriosRevealEvent extends StringEnumBase {
    public static final CheeriosRevealEvent CHEERIOS_REVEAL = new CheeriosRevealEvent("CHEERIOS_REVEAL");

    public CheeriosRevealEvent(String name) {
        super(name);
    }
}
