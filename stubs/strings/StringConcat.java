// Stand-in for the minified string-template helper the SDK's code calls: joins its parts as Java's + would.
package strings;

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
}
