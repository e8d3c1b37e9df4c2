/*
 * Tests two GeoDataMethod combiners: ZONE_TO_MAPPING, which turns a screen zone and a preview size
 * into a MappedZone, and LENS_EQUALITY, which compares two session states.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class GeoDataMethodTest {

    @Test
    public void mapsZoneTopByPreviewHeight() {
        Object mapped = GeoDataMethod.ZONE_TO_MAPPING.combine(new CameraScreenZone(new CropRect(100, 300, 200, 400)), new Size(400, 800));

        assertEquals(new MappedZone(0.5f, 0.25f, true), mapped);
    }

    @Test
    public void tellsDifferentSessionStatesApart() {
        AbstractSessionState state = new AbstractSessionState() {};

        // Two separate anonymous instances with no state of their own compare false, while one
        // instance compared with itself gives TRUE.
        assertFalse((Boolean) GeoDataMethod.LENS_EQUALITY.combine(state, new AbstractSessionState() {}));
        assertEquals(Boolean.TRUE, GeoDataMethod.LENS_EQUALITY.combine(state, state));
    }
}
