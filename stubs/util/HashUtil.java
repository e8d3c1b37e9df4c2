// Stands for the SDK's hash helper: folds a float's bits into a running hash and multiplies for the next field.
package util;

public final class HashUtil {
    private HashUtil() {
    }

    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }
}
