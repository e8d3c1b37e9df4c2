// Stand-in for a part of the QR code encoder of ZXing (com.google.zxing:core is served, but this part is internal to it),
// under the name the code uses: the text to encode with its character sets, whether it is GS1 data, and
// the error correction level.
package app.billboard;

import app.common.EciTable;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.Charset;

public class RawSegments {
    public final Object text;
    public final Object eciTable;
    public final boolean gs1Format;
    public final ErrorCorrectionLevel ecLevel;

    public RawSegments(String text, Charset priority, boolean gs1Format, ErrorCorrectionLevel ecLevel) {
        this.text = text;
        this.eciTable = new EciTable(text, priority);
        this.gs1Format = gs1Format;
        this.ecLevel = ecLevel;
    }
}
