/*
 * Static argument checks that throw IllegalArgumentException or NullPointerException with the
 * given message. Two shared array pools are also created once, at class load, with arguments 3 and
 * 4.
 */
package app.util.io;

import app.pool.ArrayPool;

public abstract class Preconditions {
    public static final ArrayPool POOL_3;
    public static final ArrayPool POOL_4;

    static {
        POOL_3 = new ArrayPool(3);
        POOL_4 = new ArrayPool(4);
    }

    public static void checkArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        // Uses a fixed default message.
        checkNotNull(obj, "Argument must not be null");
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}
