package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MapFieldUtilTest {

    @Test
    public void mapFieldSizeCountsTagLengthAndEntryBody() {
        MapEntry entry = new MapEntry(FieldType.INT32, 0, FieldType.STRING, "");
        ProtoMap map = new ProtoMap();
        map.put(1, "ab");
        // Entry: key tag 1 + varint 1, value tag 1 + length 1 + 2 bytes = 6; outer tag 1 and length 1.
        assertEquals(8, MapFieldUtil.computeMapFieldSize(1, map, entry));
        assertEquals(0, MapFieldUtil.computeMapFieldSize(1, new ProtoMap(), entry));
        map.put(-1, "");
        // A negative int32 key takes ten varint bytes: 1 + 10 + 1 + 1 = 13, plus tag and length.
        assertEquals(8 + 15, MapFieldUtil.computeMapFieldSize(1, map, entry));
    }

    @Test
    public void mergeIntoFrozenMapCopiesBeforeWriting() {
        ProtoMap source = new ProtoMap();
        source.put("k", "v");
        ProtoMap merged = MapFieldUtil.mergeIntoMutable(ProtoMap.EMPTY, source);
        assertNotSame(ProtoMap.EMPTY, merged);
        assertEquals("v", merged.get("k"));
        assertTrue(ProtoMap.EMPTY.isEmpty());
    }
}
