// Stands for the SDK's string helper that ends a generated toString: appends a long and a closing char.
package strings;

public final class HashUtil {
    private HashUtil() {
    }

    public static String appendLongAndChar(StringBuilder sb, long value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }
}
