package app.util.io;

/**
 * Shared helpers of the io classes: null-safe equality of two values.
 */
public final class BillingCacheMaps {
    private BillingCacheMaps() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
