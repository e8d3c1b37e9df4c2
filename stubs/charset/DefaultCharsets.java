/*
 * Stand-in for the Kotlin standard library's charset constants, under the minified name the code
 * imports: the default is UTF-8.
 */
package charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DefaultCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private DefaultCharsets() {
    }
}
