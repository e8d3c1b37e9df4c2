/*
 * Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (private in the library,
 * under the name the code gives it): the header's source ended before a read could be met.
 */
package dispatch;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
