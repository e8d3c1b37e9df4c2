/*
 * Reads packets of a stream in two phases that share streamFormat and seekMapWrapper. readHeaders
 * is called per packet: the first packet builds the stream format, a later type-3 packet adds a
 * seek table, and the first packet starting with 0xFF ends header reading by returning false.
 * readSampleCount then decodes a per-packet block-size code into a sample count. Calling reset
 * with true clears the shared state so the next packet is treated as the first header again.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class PacketReader extends BaseExtractor {
    /**
     * Null until the first header packet; whether it is null decides if readHeaders treats a
     * packet as the first one.
     */
    public StreamFormat streamFormat;
    public SeekMapWrapper seekMapWrapper;

    @Override
    public final long readSampleCount(ExtractorInput input) {
        byte[] bArr = input.data;
        // Only packets whose first byte is 0xFF (-1 as a signed byte) carry a count; others return
        // -1.
        if (bArr[0] == -1) {
            // Block size code sits in the upper four bits of the third header byte.
            int i = ((bArr[2] & 255) >> 4) & 15;
            if (i == 6 || i == 7) {
                // For codes 6 and 7 the position moves four bytes ahead, so the following read
                // takes the byte or short that comes right after them.
                input.setPosition(input.position + 4);
                input.resetPeekPosition();
            }
            // Code 0 matches no case and leaves -1 as the result.
            int i2 = -1;
            switch (i) {
                case 1:
                    i2 = 192;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    // Code 2 gives 576, 3 gives 1152, 4 gives 2304 and 5 gives 4608.
                    i2 = 576 << (i - 2);
                    break;
                case 6:
                    // The stored value is one less than the count, so a byte of 255 yields 256 and
                    // a short of 65535 yields 65536.
                    i2 = input.readUnsignedByte() + 1;
                    break;
                case 7:
                    i2 = input.readUnsignedShort() + 1;
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    // Code 8 gives 256, doubling per step up to 32768 at code 15.
                    i2 = 256 << (i - 8);
                    break;
            }
            // The position is reset to the packet start so later readers see the whole packet.
            input.setPosition(0);
            return (long) i2;
        }
        return -1L;
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        // Passing true also drops the format and seek map, so the next readHeaders rebuilds them
        // from the first packet.
        if (z) {
            this.streamFormat = null;
            this.seekMapWrapper = null;
        }
    }

    @Override
    public final boolean readHeaders(ExtractorInput input, long j, ResourceDataSource output) {
        byte[] bArr = input.data;
        StreamFormat format = this.streamFormat;
        if (format == null) {
            StreamFormat newFormat = new StreamFormat(bArr, 17);
            this.streamFormat = newFormat;
            // The bytes from offset 9 up to the input limit are copied into their own array before
            // being passed to buildFormat, and the result becomes output.delegate.
            output.delegate = newFormat.buildFormat(Arrays.copyOfRange(bArr, 9, input.limit), null);
            return true;
        } else if ((bArr[0] & Byte.MAX_VALUE) == 3) {
            ResourceDataSource header = FlacSeekTables.readHeader(input);
            // Keeps every field of the previous format and replaces only the seek-table slot with
            // the header just read.
            StreamFormat updated = new StreamFormat(format.minBlockSize, format.maxBlockSize, format.minFrameSize, format.maxFrameSize, format.sampleRate, format.channels, format.bitsPerSample, format.totalSamples, header, format.metadata);
            this.streamFormat = updated;
            this.seekMapWrapper = new SeekMapWrapper(updated, header);
            return true;
        } else if (bArr[0] != -1) {
            // Other packets that do not start with 0xFF are skipped, and header reading continues.
            return true;
        } else {
            SeekMapWrapper seekMapWrapper = this.seekMapWrapper;
            // The first 0xFF packet ends header reading; a seek map built earlier gets this
            // packet's position as its start and is attached as output.uri.
            if (seekMapWrapper != null) {
                seekMapWrapper.startPosition = j;
                output.uri = seekMapWrapper;
            }
            ((TrackFormat) output.delegate).getClass();
            return false;
        }
    }
}
