package com.belrorix.camerakit.internal;

/**
 * The camera SDK's Vorbis header checks.
 */
public final class VorbisHeaders {
    private VorbisHeaders() {
    }

    /**
     * Reads a Vorbis header's type byte and "vorbis" pattern from the cursor. A mismatch gives
     * false when quiet is set and a MediaParseException otherwise.
     */
    public static boolean verifyCapturePattern(int headerType, ExtractorInput cursor, boolean quiet)
            throws MediaParseException {
        if (cursor.limit - cursor.position < 7) {
            if (quiet) {
                return false;
            }
            throw new MediaParseException("too short header: " + (cursor.limit - cursor.position), null, true);
        }
        int type = cursor.readUnsignedByte();
        if (type != headerType) {
            if (quiet) {
                return false;
            }
            throw new MediaParseException("expected header type " + Integer.toHexString(headerType), null, true);
        }
        byte[] pattern = new byte[6];
        cursor.readBytes(pattern, 0, 6);
        if (pattern[0] != 'v' || pattern[1] != 'o' || pattern[2] != 'r' || pattern[3] != 'b'
                || pattern[4] != 'i' || pattern[5] != 's') {
            if (quiet) {
                return false;
            }
            throw new MediaParseException("expected characters 'vorbis'", null, true);
        }
        return true;
    }
}
