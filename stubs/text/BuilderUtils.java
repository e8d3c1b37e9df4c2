// Stand-in for the minified string-template helper the SDK's code calls: appends the last value and the closing character, and hands back the text.
package text;

public final class BuilderUtils {

    private BuilderUtils() {
    }

    public static String appendClosing(StringBuilder builder, long value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
