// Reads a FLAC SEEKTABLE metadata block (block type 3) for PacketReader: after the block-type byte, a 24-bit length,
// then 18-byte seek points (64-bit sample number, 64-bit byte offset, 16-bit sample count); placeholder points
// (sample number all ones) are left out. The table is a ResourceDataSource holder: delegate = sample numbers,
// uri = byte offsets (the SDK's own merged holder type; PacketReader's Checks.readHeader call names a built helper
// class that can't hold it).
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class FlacSeekTables {
    private FlacSeekTables() {
    }

    public static ResourceDataSource readHeader(ExtractorInput input) {
        input.setPosition(input.position + 1);
        int length = input.readUnsignedInt24();
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        int points = 0;
        for (int i = 0; i < count; i++) {
            long sampleNumber = (input.readUnsignedInt() << 32) | input.readUnsignedInt();
            long offset = (input.readUnsignedInt() << 32) | input.readUnsignedInt();
            input.setPosition(input.position + 2);
            if (sampleNumber != -1L) {
                sampleNumbers[points] = sampleNumber;
                offsets[points] = offset;
                points++;
            }
        }
        ResourceDataSource table = new ResourceDataSource();
        table.delegate = Arrays.copyOf(sampleNumbers, points);
        table.uri = Arrays.copyOf(offsets, points);
        return table;
    }
}
