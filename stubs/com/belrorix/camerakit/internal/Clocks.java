// Stands for the camera SDK's wall-clock helper (Clocks.Text.now): the current time in the unit asked for.
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Clocks {

    private Clocks() {
    }

    public static final class Text {

        private Text() {
        }

        /** The current wall-clock time in unit; name is the argument's name for the null check. */
        public static long now(TimeUnit unit, String name, TimeUnit target) {
            Objects.requireNonNull(unit, name);
            return target.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
