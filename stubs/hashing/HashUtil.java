// Stands for the SDK's minified hash helper: folds an int field into a running hash and multiplies for the next field.
package hashing;

public final class HashUtil {
    private HashUtil() {
    }

    public static int hashIntPair(int field, int hash, int multiplier) {
        return (Integer.hashCode(field) + hash) * multiplier;
    }
}
