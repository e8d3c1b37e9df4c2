/*
 * Stand-in for CameraX's Preconditions (camera-core is not served on Maven Central), message
 * first, handing on to Guava's Preconditions.
 */
package checks;

import com.google.common.base.Preconditions;

public final class Conditions {
    private Conditions() {
    }

    public static void checkArgument(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
