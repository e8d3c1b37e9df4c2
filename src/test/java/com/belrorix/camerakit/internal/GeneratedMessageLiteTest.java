package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class GeneratedMessageLiteTest {

    @Test
    public void packedRepeatedIntsAreReadOneByOne() {
        // Field 8 (api descriptors) packed: tag 66, length 2, values 1 and 3; written back unpacked (tag 64).
        GeneratedMessageLite request = GeneratedMessageLite.parseFrom(
                GeneratedMessageLite.defaultInstanceFor(LaunchRequest.class), new byte[] {66, 2, 1, 3});
        assertArrayEquals(new byte[] {64, 1, 64, 3}, request.toByteArray());
    }
}
