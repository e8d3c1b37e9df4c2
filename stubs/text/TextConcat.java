// Stand-in for the minified string-template helper the SDK's code calls: prefix, then the value, then the closing character.
package text;

public final class TextConcat {

    private TextConcat() {
    }

    public static String concat(char suffix, String prefix, Object value) {
        return prefix + value + suffix;
    }
}
