// Stand-in for a minified class of the JSON serialization library (its string escape tables; not on the
// class path), under the name the app's code names. Only the members app.camera.ActionHolder reads.
package vu;

public final class x_2 {
    /** For each char below 93, its escape when b marks it 1, else null. */
    public static final String[] a = new String[93];

    /**
     * For each char below 93: 0 when it is written as is, 1 when a holds its escape, else the char
     * that follows a backslash.
     */
    public static final byte[] b = new byte[93];

    static {
        for (int ch = 0; ch < 0x20; ch++) {
            a[ch] = String.format("\\u%04x", ch);
            b[ch] = 1;
        }
        mark('"', '"');
        mark('\\', '\\');
        mark('\t', 't');
        mark('\b', 'b');
        mark('\n', 'n');
        mark('\r', 'r');
        mark('\f', 'f');
    }

    private x_2() {
    }

    private static void mark(char ch, char escape) {
        a[ch] = "\\" + escape;
        b[ch] = (byte) escape;
    }
}
