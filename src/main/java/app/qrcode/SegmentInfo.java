/*
 * Node in a chain of candidate QR segment steps: each node links to previous and stores in
 * bitLength the running bit total of the whole chain up to and including itself. The constructor
 * starts from the previous total, adds a 4-bit mode indicator plus the version's character count
 * field whenever a new segment begins, and then adds the data bits for this step's characters.
 */
package app.qrcode;

import app.common.EciTable;

import app.billboard.RawSegments;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

public final class SegmentInfo {
    public final int eci;
    public final int length;
    public final Mode mode;
    public final SegmentInfo previous;
    public final int start;
    public final int bitLength;

    public SegmentInfo(
            RawSegments rawSegments,
            Mode segmentMode, int start, int segmentIndex, int length, SegmentInfo segmentInfo, Version version) {
        this.mode = segmentMode;
        this.start = start;
        // Only BYTE steps and the first step take segmentIndex as eci; other steps inherit the
        // previous eci, so an eci change can only occur on a BYTE step.
        this.eci = segmentMode == Mode.BYTE || segmentInfo == null ?
                segmentIndex : segmentInfo.eci;
        this.length = length;
        this.previous = segmentInfo;

        int b = segmentInfo != null ? segmentInfo.bitLength : 0;

        // ss marks an ECI switch: either a first BYTE step with nonzero eci, or an eci that
        // differs from the previous step's.
        boolean ss = segmentMode == Mode.BYTE && segmentInfo == null && this.eci != 0 || segmentInfo != null && this.eci != segmentInfo.eci;
        if (segmentInfo == null || segmentMode != segmentInfo.mode || ss) {
            // At version 1, where NUMERIC has a 10-bit count field, a first 3-digit NUMERIC step
            // totals 4+10+10 = 24 bits, and a following 2-digit NUMERIC step adds only 7, reaching
            // 31.
            b += 4 + segmentMode.getCharacterCountBits(version);
        }

        // Ordinals follow ZXing's Mode order: 1 NUMERIC adds 4, 7 or 10 bits for 1, 2 or 3 digits,
        // 2 ALPHANUMERIC adds 6 or 11, 4 BYTE adds 8 per encoded byte, 6 KANJI adds 13.
        switch (segmentMode.ordinal()) {
            case 1:
                if (length == 1) {
                    b += 4;
                } else {
                    b += length == 2 ? 7 : 10;
                }
                break;
            case 2:
                if (length == 1) {
                    b += 6;
                } else {
                    b += 11;
                }
                break;
            case 3:
            case 5:
            default:
                break;
            case 4:
                int bytesLength = ((String) rawSegments.text)
                        .substring(start, start + length)
                        .getBytes(((EciTable) rawSegments.eciTable).entries[segmentIndex].charset())
                        .length;
                b += bytesLength * 8;
                if (ss) {
                    b += 12; // ECI segment
                }
                break;
            case 6:
                b += 13;
                break;
        }

        this.bitLength = b;
    }
}
