/*
 * A function whose behaviour is picked by a switchId fixed at construction, with the target held
 * in the inherited receiver. Each branch first casts the argument and passes it to
 * Checks.requireParameter. Case 0 and the default both convert through a TimeUnitConverter, while
 * case 1 tests membership in a HashSet.
 */
package com.belrorix.camerakit.internal;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public final class TimeUnitFunction extends FunctionBase implements GroupRepositoryProvider {

    public final int switchId;

    public TimeUnitFunction(int i, Object componentHolder, Class componentCallback, String convertTime, String invoke, int componentDataOwner, int i2) {
        // The constructor arguments reach the superclass reordered: componentDataOwner goes second
        // and componentHolder fourth. Only i2 is kept here, as switchId.
        super(i, componentDataOwner, componentCallback, componentHolder, convertTime, invoke);
        switchId = i2;
    }

    @Override
    public final Object get(Object timeArgs) {
        switch (switchId) {
            case 0 -> {
                TimeUnit p0 = (TimeUnit) timeArgs;
                Checks.requireParameter(p0, "p0");
                return ((TimeUnitConverter) receiver).convert(p0);
            }
            case 1 -> {
                String p02 = (String) timeArgs;
                Checks.requireParameter(p02, "p0");
                // Returns a Boolean; it is true only when the string is in the receiver set.
                return ((HashSet) receiver).contains(p02);
            }
            case 2 -> {
                TimeUnit p03 = (TimeUnit) timeArgs;
                Checks.requireParameter(p03, "p0");
                ((WallClock) receiver).getClass();
                // Converts the current time from milliseconds into the requested unit, with
                // TimeUnit truncating; for example, 5500 ms requested as SECONDS gives 5.
                return p03.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            }
            // Any switchId other than 0, 1 or 2 behaves exactly like case 0.
            default -> {
                TimeUnit p04 = (TimeUnit) timeArgs;
                Checks.requireParameter(p04, "p0");
                return ((TimeUnitConverter) receiver).convert(p04);
            }
        }
    }

}
