// Stand-in for a minified helper that the app's code names under
// com.google.android.gms.internal.measurement.g5_2 (not that SDK's public API). q pairs its two
// arguments, handing on to kotlin.TuplesKt.to; H requires a value to be present; D reads an optional string field of a JSON object; i runs a
// Compose gesture block on a pointer scope, which Compose does (Compose is not served in this form).
package com.google.android.gms.internal.measurement;

import kotlin.Pair;
import kotlin.TuplesKt;
import org.json.JSONObject;

public final class g5_2 {
    private g5_2() {
    }

    /** The value, or an IllegalArgumentException with the message when it is null. */
    public static <T> T H(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static Pair<Object, Object> q(Object first, Object second) {
        return TuplesKt.to(first, second);
    }

    /** The string under key, or null when json has no such key or holds JSON null there. */
    public static String D(String key, JSONObject json) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    /** Runs the gesture block on the pointer scope; Compose delivers the pointer events, so it does nothing here. */
    public static Object i(Object scope, Object block) {
        return kotlin.Unit.INSTANCE;
    }

    /** A velocity of x and y packed as unit.Velocity packs it (x's float bits in the upper half). */
    public static long f(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** A Compose notice with a title, a text and a close action (for app.payment3.FunctionDispatcher); nothing is drawn. */
    public static void e(String title, String text, kotlin.jvm.functions.Function0<Object> onClose, x1.o_2 composer, int changed) {
    }
}
