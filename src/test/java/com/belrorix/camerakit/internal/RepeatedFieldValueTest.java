/*
 * Parses bytes into a RepeatedFieldValue built with 3 and reads its value as an int array.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class RepeatedFieldValueTest {

    private static int[] parse(byte... bytes) throws InvalidMessageException {
        RepeatedFieldValue message = new RepeatedFieldValue(3);
        message.mergeFrom(new CodedInput(bytes, bytes.length));
        return (int[]) message.value;
    }

    @Test
    public void readsIntsIntoANewMessage() throws InvalidMessageException {
        assertArrayEquals(new int[] {1, 3}, parse((byte) 8, (byte) 1, (byte) 8, (byte) 3));
        // In protobuf wire format this input packs 1 and 3 behind a length of 2, while the first
        // lists them as separate entries; both give the same array.
        assertArrayEquals(new int[] {1, 3}, parse((byte) 10, (byte) 2, (byte) 1, (byte) 3));
    }
}
