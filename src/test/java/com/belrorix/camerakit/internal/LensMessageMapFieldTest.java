/*
 * Tests the vendor-data map field of LensMessage. It parses one entry and writes it back byte for
 * byte, and it checks that merging into a copy leaves the original's map unchanged.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import org.junit.Test;

public class LensMessageMapFieldTest {

    @Test
    public void vendorDataSurvivesParseAndWrite() {
        // Field 3 (vendor data) holding one entry: key "k" in field 1, value "v" in field 2.
        byte[] wire = {26, 6, 10, 1, 'k', 18, 1, 'v'};
        // 26 is 3<<3|2, field 3 length-delimited, and 6 counts the entry's bytes. Inside the
        // entry, 10 is 1<<3|2 and 18 is 2<<3|2, each followed by a length of 1 and one character.
        LensMessage message = LensMessage.parseFrom(wire);
        assertEquals(Collections.singletonMap("k", "v"), message.getVendorDataMap());
        assertArrayEquals(wire, message.toByteArray());
    }

    @Test
    public void mergingIntoACopyLeavesTheOriginalsVendorData() {
        LensMessage original = LensMessage.parseFrom(new byte[] {26, 6, 10, 1, 'k', 18, 1, 'v'});
        GeneratedMessageLite copy = original.copy();
        new ReflectiveSchema(null, null, null, null, null)
                .mergeFrom(copy, LensMessage.parseFrom(new byte[] {26, 6, 10, 1, 'x', 18, 1, 'y'}));
        // Only the original is checked, since the merge wrote into the copy.
        assertEquals(Collections.singletonMap("k", "v"), original.getVendorDataMap());
    }
}
