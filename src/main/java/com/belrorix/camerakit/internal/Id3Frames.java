// The camera SDK's reading of the frames of an ID3v2 tag (versions 2 to 4), written from the ID3v2 layout: frame
// headers, sizes (syncsafe in version 4), unsynchronization, and the GEOB frame; other frames are kept as raw bytes.
package com.belrorix.camerakit.internal;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Id3Frames {
    private Id3Frames() {
    }

    /**
     * Undoes unsynchronization in place for the length bytes at data's position: each 0xFF 0x00 pair
     * becomes 0xFF. Answers the new length.
     */
    public static int removeUnsynchronization(int length, ExtractorInput data) {
        byte[] bytes = data.data;
        int start = data.position;
        int end = start + length;
        int out = start;
        for (int in = start; in < end; in++) {
            bytes[out++] = bytes[in];
            if ((bytes[in] & 0xFF) == 0xFF && in + 1 < end && bytes[in + 1] == 0) {
                in++;
            }
        }
        return out - start;
    }

    /**
     * Whether the frames from input's position up to its limit have well-formed headers and sizes;
     * unsignedFrameSizes reads version 4 sizes as plain integers rather than syncsafe ones. The
     * position is left where it was.
     */
    public static boolean validateFrames(ExtractorInput input, int majorVersion, int frameHeaderSize, boolean unsignedFrameSizes) {
        int start = input.position;
        try {
            while (input.limit - input.position >= frameHeaderSize) {
                int id;
                long frameSize;
                int flags;
                if (majorVersion >= 3) {
                    id = input.readInt();
                    frameSize = input.readUnsignedInt();
                    flags = input.readUnsignedShort();
                } else {
                    id = input.readUnsignedInt24();
                    frameSize = input.readUnsignedInt24();
                    flags = 0;
                }
                if (id == 0 && frameSize == 0 && flags == 0) {
                    // Padding: the rest of the tag holds no frames.
                    return true;
                }
                if (majorVersion == 4 && !unsignedFrameSizes) {
                    if ((frameSize & 0x80808080L) != 0) {
                        return false;
                    }
                    frameSize = syncsafe(frameSize);
                }
                if (frameSize > input.limit - input.position) {
                    return false;
                }
                input.setPosition(input.position + (int) frameSize);
            }
            return true;
        } finally {
            input.setPosition(start);
        }
    }

    /**
     * Reads the frame at input's position and moves past it. Answers the frame, or null for padding,
     * a frame that runs past the limit, or a compressed or encrypted frame (these are skipped).
     * Frames are not filtered: every readable frame is answered.
     */
    public static NamedItem decodeFrame(int majorVersion, ExtractorInput input, boolean unsignedFrameSizes, int frameHeaderSize, ProviderMarker frameFilter) {
        int idLength = majorVersion >= 3 ? 4 : 3;
        char[] idChars = new char[idLength];
        int idBits = 0;
        for (int i = 0; i < idLength; i++) {
            int c = input.readUnsignedByte();
            idChars[i] = (char) c;
            idBits |= c;
        }
        long frameSize;
        if (majorVersion >= 3) {
            frameSize = input.readUnsignedInt();
            if (majorVersion == 4 && !unsignedFrameSizes) {
                frameSize = syncsafe(frameSize);
            }
        } else {
            frameSize = input.readUnsignedInt24();
        }
        int flags = majorVersion >= 3 ? input.readUnsignedShort() : 0;
        if (idBits == 0 && frameSize == 0 && flags == 0) {
            input.setPosition(input.limit);
            return null;
        }
        if (frameSize > input.limit - input.position) {
            Log.w("Id3Decoder", "Frame size exceeds remaining tag data");
            input.setPosition(input.limit);
            return null;
        }
        int size = (int) frameSize;
        int next = input.position + size;
        boolean compressed;
        boolean encrypted;
        boolean groupIdentifier;
        boolean unsynchronized = false;
        boolean dataLengthIndicator = false;
        if (majorVersion == 3) {
            compressed = (flags & 0x80) != 0;
            encrypted = (flags & 0x40) != 0;
            groupIdentifier = (flags & 0x20) != 0;
        } else if (majorVersion == 4) {
            groupIdentifier = (flags & 0x40) != 0;
            compressed = (flags & 0x08) != 0;
            encrypted = (flags & 0x04) != 0;
            unsynchronized = (flags & 0x02) != 0;
            dataLengthIndicator = (flags & 0x01) != 0;
        } else {
            compressed = false;
            encrypted = false;
            groupIdentifier = false;
        }
        if (compressed || encrypted) {
            Log.w("Id3Decoder", "Skipping unsupported compressed or encrypted frame");
            input.setPosition(next);
            return null;
        }
        if (groupIdentifier) {
            input.setPosition(input.position + 1);
            size--;
        }
        if (dataLengthIndicator) {
            input.setPosition(input.position + 4);
            size -= 4;
        }
        if (size < 0) {
            input.setPosition(next);
            return null;
        }
        if (unsynchronized) {
            size = removeUnsynchronization(size, input);
        }
        byte[] body = new byte[size];
        input.readBytes(body, 0, size);
        input.setPosition(next);
        String id = new String(idChars);
        if (id.equals("GEOB") && size > 0) {
            return encapsulatedObject(body);
        }
        return new BinaryFrame(id, body);
    }

    private static long syncsafe(long size) {
        return (size & 0x7F) | ((size >> 8) & 0x7F) << 7 | ((size >> 16) & 0x7F) << 14 | ((size >> 24) & 0x7F) << 21;
    }

    /** A GEOB body: text encoding, MIME type (Latin-1), file name, description, then the object. */
    private static EncapsulatedObjectFrame encapsulatedObject(byte[] body) {
        int encoding = body[0] & 0xFF;
        Charset charset = encoding == 1 ? StandardCharsets.UTF_16 : encoding == 2 ? StandardCharsets.UTF_16BE : encoding == 3 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1;
        int terminator = encoding == 1 || encoding == 2 ? 2 : 1;
        int mimeEnd = end(body, 1, 1);
        String mimeType = new String(body, 1, mimeEnd - 1, StandardCharsets.ISO_8859_1);
        int nameStart = Math.min(mimeEnd + 1, body.length);
        int nameEnd = end(body, nameStart, terminator);
        String filename = new String(body, nameStart, nameEnd - nameStart, charset);
        int descriptionStart = Math.min(nameEnd + terminator, body.length);
        int descriptionEnd = end(body, descriptionStart, terminator);
        String description = new String(body, descriptionStart, descriptionEnd - descriptionStart, charset);
        int dataStart = Math.min(descriptionEnd + terminator, body.length);
        byte[] data = java.util.Arrays.copyOfRange(body, dataStart, body.length);
        return new EncapsulatedObjectFrame(mimeType, filename, description, data);
    }

    /** The index of the terminator (one zero byte, or two at an even offset) from start, or the length. */
    private static int end(byte[] bytes, int start, int terminator) {
        for (int i = start; i + terminator <= bytes.length; i += terminator) {
            if (bytes[i] == 0 && (terminator == 1 || bytes[i + 1] == 0)) {
                return i;
            }
        }
        return bytes.length;
    }
}
