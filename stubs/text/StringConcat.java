// Stand-in for the minified string-template helper the SDK's code calls: joins its parts as Java's + would.
package text;

public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** prefix followed by value, as a template "prefix$value" (ReplayBuffer's demand error). */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
