// Stand-in for the minified string-template helper the SDK's code calls: appends the last value and the closing text, and hands back the text.
package text;

public final class Text {

    private Text() {
    }

    public static String appendTail(StringBuilder builder, long value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
