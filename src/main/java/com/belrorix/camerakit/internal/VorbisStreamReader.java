/*
 * Parses the three Vorbis header packets in order, tracked by headerStage, and then counts the
 * samples in each audio packet. The identification header supplies channels, sample rate and the
 * two block sizes, and its bytes are kept. The comment header is only checked. The setup header is
 * walked bit by bit to reach each mode's block flag, and a TrackFormat built from both kept
 * headers is handed back through setupData. readSampleCount then uses the packet's mode and the
 * previous block size. reset and onSeekEnd clear that overlap state, and reset(true) also restarts
 * header parsing.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera SDK's Ogg Vorbis stream reader: reads the identification, comment and setup headers
 * into the track format, and counts the samples of each audio packet from its mode's block size.
 */
public final class VorbisStreamReader extends BaseExtractor {
    /**
     * 0 expects the identification header, 1 the comment header, 2 the setup header, and 3 means
     * the headers are done.
     */
    private int headerStage;
    /**
     * Kept from stage 0 until stage 2, where it becomes the first initialization-data entry.
     */
    private byte[] idHeader;
    private int channels;
    /**
     * Always a power of two, built from a 4-bit exponent in identification byte 28; blockSize0
     * comes from the low nibble and blockSize1 from the high nibble.
     */
    private int blockSize0;
    private int blockSize1;
    /**
     * One flag per mode, where true selects blockSize1; it stays null until the setup header is
     * read, and while null readSampleCount returns -1.
     */
    private boolean[] modeBlockFlags;
    /**
     * Width of the mode number in an audio packet's first byte, just above the header bit.
     */
    private int modeBits;
    private int previousBlockSize;
    private boolean seenFirstAudioPacket;

    @Override
    public void reset(boolean headerData) {
        super.reset(headerData);
        // With false, the parsed headers survive and only the per-packet overlap state is cleared.
        if (headerData) {
            headerStage = 0;
            idHeader = null;
            modeBlockFlags = null;
        }
        previousBlockSize = 0;
        seenFirstAudioPacket = false;
    }

    @Override
    public void onSeekEnd(long currentGranule) {
        super.onSeekEnd(currentGranule);
        // The first packet after a seek has no previous block to overlap with.
        seenFirstAudioPacket = false;
        previousBlockSize = 0;
    }

    @Override
    public boolean readHeaders(ExtractorInput packet, long position, ResourceDataSource setupData) throws MediaParseException {
        // The copy is trimmed to limit, so data.length is the packet's real size, which the
        // 30-byte check and the Bits bounds depend on.
        byte[] data = Arrays.copyOf(packet.data, packet.limit);
        switch (headerStage) {
            case 0: {
                packet.setPosition(0);
                // With quiet false a mismatch throws, so the boolean result is not needed; the
                // fields below are then read from the copy by absolute offset.
                VorbisHeaders.verifyCapturePattern(1, packet, false);
                if (data.length < 30) {
                    throw new MediaParseException("Vorbis identification header too short", null, true);
                }
                // Byte 11 follows the 7-byte type and pattern and the 4-byte version.
                channels = data[11] & 0xFF;
                // Little-endian: bytes 0x44 0xAC 0x00 0x00 give 44100.
                int sampleRate = (data[12] & 0xFF) | (data[13] & 0xFF) << 8 | (data[14] & 0xFF) << 16 | (data[15] & 0xFF) << 24;
                int blockSizes = data[28] & 0xFF;
                // For example, a byte of 0xB8 gives blockSize0 = 1 << 8 = 256 and blockSize1 = 1
                // << 11 = 2048.
                blockSize0 = 1 << (blockSizes & 0x0F);
                blockSize1 = 1 << (blockSizes >> 4);
                // This stores the rate in the inherited field, which stage 2 reads after this
                // local variable has gone out of scope.
                this.sampleRate = sampleRate;
                idHeader = data;
                headerStage = 1;
                return true;
            }
            case 1:
                packet.setPosition(0);
                VorbisHeaders.verifyCapturePattern(3, packet, false);
                headerStage = 2;
                return true;
            case 2: {
                packet.setPosition(0);
                VorbisHeaders.verifyCapturePattern(5, packet, false);
                // The setup fields start at byte 7, after the type byte and the six pattern bytes.
                modeBlockFlags = readModes(data, 7);
                // For example, 2 modes give ilog(1) = 1 bit, and 1 mode gives 0 bits, so every
                // packet then maps to mode 0.
                modeBits = ilog(modeBlockFlags.length - 1);
                List<byte[]> initializationData = new ArrayList<>(2);
                initializationData.add(idHeader);
                // The identification header comes first and the setup header second; the comment
                // header is not included.
                initializationData.add(data);
                TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.sampleMimeType = "audio/vorbis";
                builder.channelCount = channels;
                builder.sampleRate = sampleRate;
                builder.initializationData = initializationData;
                setupData.delegate = new TrackFormat(builder);
                headerStage = 3;
                return true;
            }
            default:
                // the first audio packet ends the headers
                return false;
        }
    }

    @Override
    public long readSampleCount(ExtractorInput packet) {
        // -1 means the packet cannot be counted: it is empty or the setup header has not been
        // parsed.
        if (packet.limit == 0 || modeBlockFlags == null) {
            return -1;
        }
        int first = packet.data[0] & 0xFF;
        // Bit 0 set marks a header packet, not audio.
        if ((first & 1) == 1) {
            return -1;
        }
        // For example, a first byte of 0x06 with modeBits 1 gives (6 >> 1) & 1 = mode 1.
        int mode = (first >> 1) & ((1 << modeBits) - 1);
        // With a mode count that is not a power of two, such as 3 modes in 2 bits, the field can
        // hold 3, which has no flag.
        if (mode >= modeBlockFlags.length) {
            return -1;
        }
        int blockSize = modeBlockFlags[mode] ? blockSize1 : blockSize0;
        // Consecutive blocks overlap by half, so previous 256 and current 2048 give (256 + 2048) /
        // 4 = 576; the first packet after a reset or seek gives 0.
        long samples = seenFirstAudioPacket ? (previousBlockSize + blockSize) / 4 : 0;
        // Stored only after the count is computed, so the next packet pairs with this one.
        previousBlockSize = blockSize;
        seenFirstAudioPacket = true;
        return samples;
    }

    /** Walks the setup header from offset and returns each mode's block flag. */
    private boolean[] readModes(byte[] data, int offset) throws MediaParseException {
        Bits bits = new Bits(data, offset);
        // Each count in the setup header is stored minus one.
        int codebooks = bits.read(8) + 1;
        for (int i = 0; i < codebooks; i++) {
            skipCodebook(bits);
        }
        int timeCount = bits.read(6) + 1;
        for (int i = 0; i < timeCount; i++) {
            if (bits.read(16) != 0) {
                throw new MediaParseException("placeholder of time domain transforms not zeroed out", null, true);
            }
        }
        int floors = bits.read(6) + 1;
        for (int i = 0; i < floors; i++) {
            skipFloor(bits);
        }
        int residues = bits.read(6) + 1;
        for (int i = 0; i < residues; i++) {
            skipResidue(bits);
        }
        int mappings = bits.read(6) + 1;
        for (int i = 0; i < mappings; i++) {
            skipMapping(bits);
        }
        int modes = bits.read(6) + 1;
        boolean[] blockFlags = new boolean[modes];
        for (int i = 0; i < modes; i++) {
            // Only the block flag is kept; the other three fields are read just to move past them.
            blockFlags[i] = bits.read(1) == 1;
            bits.read(16); // window type
            bits.read(16); // transform type
            bits.read(8); // mapping
        }
        // Reaching a set framing bit here shows that the earlier skips consumed exactly the right
        // number of bits.
        if (bits.read(1) != 1) {
            throw new MediaParseException("framing bit after modes not set as expected", null, true);
        }
        return blockFlags;
    }

    private static void skipCodebook(Bits bits) throws MediaParseException {
        if (bits.read(24) != 0x564342) {
            throw new MediaParseException("expected code book to start with [0x56, 0x43, 0x42]", null, true);
        }
        int dimensions = bits.read(16);
        int entries = bits.read(24);
        // Unordered lengths: one 5-bit length per entry, or, when sparse, a presence bit first and
        // a length only for entries that are present.
        if (bits.read(1) == 0) {
            boolean sparse = bits.read(1) == 1;
            for (int i = 0; i < entries; i++) {
                if (!sparse || bits.read(1) == 1) {
                    bits.read(5);
                }
            }
        } else {
            bits.read(5);
            int entry = 0;
            while (entry < entries) {
                // Ordered lengths come as runs whose count field is sized to the remaining
                // entries, so 10 remaining entries take ilog(10) = 4 bits.
                entry += bits.read(ilog(entries - entry));
            }
        }
        int lookupType = bits.read(4);
        if (lookupType > 2) {
            throw new MediaParseException("lookup type greater than 2 not decodable: " + lookupType, null, true);
        }
        if (lookupType != 0) {
            bits.read(32); // minimum value
            bits.read(32); // delta value
            int valueBits = bits.read(4) + 1;
            bits.read(1); // sequence flag
            // Type 1 stores lookup1Values entries, so 81 entries in 4 dimensions give 3; type 2
            // stores one value per entry and dimension.
            long values = lookupType == 1
                    ? (dimensions == 0 ? 0 : lookup1Values(entries, dimensions))
                    : (long) entries * dimensions;
            // The packed values are skipped in one step: values times valueBits bits.
            bits.skip(values * valueBits);
        }
    }

    private static void skipFloor(Bits bits) throws MediaParseException {
        int type = bits.read(16);
        if (type == 0) {
            bits.read(8); // order
            bits.read(16); // rate
            bits.read(16); // bark map size
            bits.read(6); // amplitude bits
            bits.read(8); // amplitude offset
            int books = bits.read(4) + 1;
            for (int i = 0; i < books; i++) {
                bits.read(8);
            }
        } else if (type == 1) {
            int partitions = bits.read(5);
            int maxClass = -1;
            int[] partitionClasses = new int[partitions];
            for (int i = 0; i < partitions; i++) {
                partitionClasses[i] = bits.read(4);
                maxClass = Math.max(maxClass, partitionClasses[i]);
            }
            // Sized by the largest class that is used; with no partitions maxClass stays -1 and
            // the array is empty.
            int[] classDimensions = new int[maxClass + 1];
            for (int i = 0; i <= maxClass; i++) {
                classDimensions[i] = bits.read(3) + 1;
                int subclasses = bits.read(2);
                if (subclasses > 0) {
                    bits.read(8); // master book
                }
                // There are 1 << subclasses book entries, so 2 subclasses give 4.
                for (int j = 0; j < (1 << subclasses); j++) {
                    bits.read(8); // subclass book
                }
            }
            bits.read(2); // multiplier
            int rangeBits = bits.read(4);
            for (int i = 0; i < partitions; i++) {
                for (int j = 0; j < classDimensions[partitionClasses[i]]; j++) {
                    // Each partition reads one rangeBits-wide value per dimension of its class.
                    bits.read(rangeBits);
                }
            }
        } else {
            throw new MediaParseException("floor type greater than 1 not decodable: " + type, null, true);
        }
    }

    private static void skipResidue(Bits bits) throws MediaParseException {
        if (bits.read(16) > 2) {
            throw new MediaParseException("residue type greater than 2 not decodable", null, true);
        }
        bits.read(24); // begin
        bits.read(24); // end
        bits.read(24); // partition size
        int classifications = bits.read(6) + 1;
        bits.read(8); // class book
        int[] cascades = new int[classifications];
        for (int i = 0; i < classifications; i++) {
            int low = bits.read(3);
            int high = bits.read(1) == 1 ? bits.read(5) : 0;
            // The cascade bitmap is 3 low bits plus an optional 5 high bits, so low 5 with high 1
            // gives 13 (binary 1101), and a book is read for bits 0, 2 and 3.
            cascades[i] = high * 8 + low;
        }
        for (int i = 0; i < classifications; i++) {
            for (int j = 0; j < 8; j++) {
                if ((cascades[i] & (1 << j)) != 0) {
                    bits.read(8);
                }
            }
        }
    }

    private void skipMapping(Bits bits) throws MediaParseException {
        if (bits.read(16) != 0) {
            throw new MediaParseException("mapping type other than 0 not supported", null, true);
        }
        int submaps = bits.read(1) == 1 ? bits.read(4) + 1 : 1;
        if (bits.read(1) == 1) {
            int steps = bits.read(8) + 1;
            // Uses the channel count from the identification header, so stage 0 must run before
            // the setup header is parsed; 2 channels give 1 bit.
            int channelBits = ilog(channels - 1);
            for (int i = 0; i < steps; i++) {
                bits.read(channelBits); // magnitude
                bits.read(channelBits); // angle
            }
        }
        if (bits.read(2) != 0) {
            throw new MediaParseException("to reserved bits must be zero after mapping coupling steps", null, true);
        }
        // Multiplex entries are present only when there is more than one submap.
        if (submaps > 1) {
            for (int i = 0; i < channels; i++) {
                bits.read(4); // multiplex
            }
        }
        for (int i = 0; i < submaps; i++) {
            bits.read(8); // time config
            bits.read(8); // floor
            bits.read(8); // residue
        }
    }

    /** Bits needed to hold x: 0 for 0 and below. */
    private static int ilog(int x) {
        // For example, ilog(7) = 3 and ilog(8) = 4.
        return x <= 0 ? 0 : 32 - Integer.numberOfLeadingZeros(x);
    }

    /** The largest r whose power dimensions is at most entries. */
    private static long lookup1Values(int entries, int dimensions) {
        // Floating-point pow can land one off, so the two loops below correct r in either
        // direction.
        long r = (long) Math.floor(Math.pow(entries, 1.0 / dimensions));
        while (Math.pow(r + 1, dimensions) <= entries) {
            r++;
        }
        while (r > 0 && Math.pow(r, dimensions) > entries) {
            r--;
        }
        return r;
    }

    /** Reads bit fields least significant bit first, as Vorbis packs them. */
    private static final class Bits {
        private final byte[] data;
        private long bitPosition;

        Bits(byte[] data, int byteOffset) {
            this.data = data;
            this.bitPosition = byteOffset * 8L;
        }

        int read(int count) throws MediaParseException {
            // Checked before reading, so a truncated setup header throws instead of going past the
            // array.
            if (bitPosition + count > data.length * 8L) {
                throw new MediaParseException("Vorbis setup header ends early", null, true);
            }
            long value = 0;
            for (int i = 0; i < count; i++) {
                // The byte index is bitPosition / 8 and the bit within that byte is bitPosition %
                // 8, taken from the least significant bit first.
                int bit = (data[(int) (bitPosition >> 3)] >> (int) (bitPosition & 7)) & 1;
                value |= (long) bit << i;
                bitPosition++;
            }
            // The value is built in a long, so a 32-bit read keeps its top bit and returns the low
            // 32 bits as the int.
            return (int) value;
        }

        void skip(long count) throws MediaParseException {
            // Skips are bounded the same way as reads, so a huge codebook value count also throws
            // here.
            if (bitPosition + count > data.length * 8L) {
                throw new MediaParseException("Vorbis setup header ends early", null, true);
            }
            bitPosition += count;
        }
    }
}
