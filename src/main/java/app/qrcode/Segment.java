/*
 * Describes one run of characters in a text being split into QR code segments: a start offset, a
 * length, a ZXing Mode and an index into an ECI table. The text and the table are not held here;
 * each method reads them through source.tertiary, cast to RawSegments, so every call depends on
 * that shared object still holding the same text. getCharacterCount measures the run, and toString
 * renders it for debugging.
 */
package app.qrcode;

import app.common.EciTable;

import app.billboard.RawSegments;

import com.google.zxing.qrcode.decoder.Mode;

import app.dispatch.TaggedHolder;

public final class Segment {
    public final int start;
    public final int length;
    public final Mode mode;

    public final int eciIndex;
    public final TaggedHolder source;

    public Segment(
            TaggedHolder initialization, Mode segmentMode, int start, int segmentIndex, int length) {
        this.source = initialization;
        this.mode = segmentMode;
        this.start = start;
        this.eciIndex = segmentIndex;
        this.length = length;
    }

    /** Byte count for BYTE segments, otherwise the segment length. */
    public final int getCharacterCount() {
        if (this.mode != Mode.BYTE) {
            return this.length;
        } else {
            // Encodes the substring start..start+length with the charset of ECI entry eciIndex, so
            // two characters that the charset encodes in two bytes each count as 4, not 2.
            RawSegments rawSegments = (RawSegments) source.tertiary;
            return ((String) rawSegments.text)
                    .substring(this.start, this.start + this.length)
                    .getBytes(((EciTable) rawSegments.eciTable).entries[this.eciIndex].charset())
                    .length;
        }
    }

    @Override
    public final String toString() {
        RawSegments initialization = (RawSegments) source.tertiary;
        StringBuilder stringBuilder = new StringBuilder();
        Mode segmentMode = this.mode;
        stringBuilder.append(this.mode);
        stringBuilder.append('(');
        // ECI segments show the display name of entry eciIndex's charset instead of any text.
        if (segmentMode == Mode.ECI) {
            stringBuilder.append(((EciTable) initialization.eciTable).entries[this.eciIndex].charset()
                    .displayName());
        } else {
            String substring = ((String) initialization.text)
                    .substring(this.start, this.start + this.length);
            StringBuilder stringBuilder2 = new StringBuilder();
            for (int i = 0; i < substring.length(); i++) {
                // Characters outside printable ASCII, space through tilde, become '.', so a BYTE
                // segment over "A\nB" prints as BYTE(A.B).
                if (substring.charAt(i) < ' ' || substring.charAt(i) > '~') {
                    stringBuilder2.append('.');
                } else {
                    stringBuilder2.append(substring.charAt(i));
                }
            }
            stringBuilder.append(stringBuilder2.toString());
        }
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
