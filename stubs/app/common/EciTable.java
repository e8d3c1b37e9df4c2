// Stand-in for a part of the QR code encoder of ZXing (com.google.zxing:core is served, but this part is internal to it),
// under the name the code uses: the character sets a text can be encoded in, each with its encoder.
// The first that can encode the whole text comes first: ISO-8859-1, then the priority set, then UTF-8.
package app.common;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EciTable {
    public final CharsetEncoder[] entries;

    public EciTable(String text, Charset priority) {
        List<CharsetEncoder> encoders = new ArrayList<>();
        if (StandardCharsets.ISO_8859_1.newEncoder().canEncode(text)) {
            encoders.add(StandardCharsets.ISO_8859_1.newEncoder());
        }
        if (priority != null && !priority.equals(StandardCharsets.ISO_8859_1) && priority.newEncoder().canEncode(text)) {
            encoders.add(priority.newEncoder());
        }
        encoders.add(StandardCharsets.UTF_8.newEncoder());
        entries = encoders.toArray(new CharsetEncoder[0]);
    }
}
