/*
 * Checks that SeatStatus.Companion.value maps 0, 1 and E to available, unavailable and corridor.
 * Lower-case e and null both give null, so the lookup is case-sensitive.
 */
package com.teldarex.trinum.trinumdal.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The seat map's wire codes, which seat selection reads each seat by. */
public class SeatStatusTest {
    @Test
    public void wireCodesGiveTheirStatusAndOthersNone() {
        assertEquals(SeatStatus.available, SeatStatus.Companion.value("0"));
        assertEquals(SeatStatus.unavailable, SeatStatus.Companion.value("1"));
        assertEquals(SeatStatus.corridor, SeatStatus.Companion.value("E"));
        assertNull(SeatStatus.Companion.value("e"));
        assertNull(SeatStatus.Companion.value(null));
    }
}
