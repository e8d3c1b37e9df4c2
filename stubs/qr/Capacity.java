// Stand-in for a part of the QR code encoder of ZXing (com.google.zxing:core is served, but this part is internal to it),
// under the name the minified code imports: whether a number of data bits fits a version at an error
// correction level.
package qr;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

public final class Capacity {
    private Capacity() {
    }

    public static boolean willFit(int bits, Version version, ErrorCorrectionLevel ecLevel) {
        int dataBytes = version.getTotalCodewords() - version.getECBlocksForLevel(ecLevel).getTotalECCodewords();
        return dataBytes >= (bits + 7) / 8;
    }
}
