/*
 * Tests the BatteryStatus message in two ways: writing a built message to protobuf wire bytes and
 * parsing them back, and reusing one builder without changing a message it already built.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BatteryStatusTest {

    private static BatteryStatus build(BatteryStatusBuilder builder, int capacity, boolean charging) {
        // copyOnWrite comes before each static setter, so the setter writes into a message the
        // builder has not yet handed out. The second test relies on this to keep the first result
        // unchanged.
        builder.copyOnWrite();
        BatteryStatus.setRemainingCapacity((BatteryStatus) builder.instance, capacity);
        builder.copyOnWrite();
        BatteryStatus.setCharging((BatteryStatus) builder.instance, charging);
        return (BatteryStatus) builder.build();
    }

    @Test
    public void writesWireFormatAndReadsItBack() {
        byte[] bytes = build(BatteryStatus.newBuilder(), 73, true).toByteArray();

        // Tag 8 is field 1 (1<<3) as a varint holding 73. Tag 16 is field 2 (2<<3) as a varint
        // holding 1 for true.
        assertArrayEquals(new byte[] {8, 73, 16, 1}, bytes);
        BatteryStatus parsed = (BatteryStatus) new ParserImpl(BatteryStatus.getDefaultInstance()).parseFrom(bytes);
        assertEquals(73, parsed.getRemainingCapacity());
        assertTrue(parsed.isCharging());
    }

    @Test
    public void builderCopiesTheMessageItHandedOut() {
        BatteryStatusBuilder builder = BatteryStatus.newBuilder();
        BatteryStatus first = build(builder, 40, false);
        BatteryStatus second = build(builder, 90, true);

        assertEquals(40, first.getRemainingCapacity());
        assertEquals(90, second.getRemainingCapacity());
    }
}
