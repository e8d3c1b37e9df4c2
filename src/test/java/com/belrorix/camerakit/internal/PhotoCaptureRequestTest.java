/*
 * Checks that three request types built with the same arguments and a null input size hash without
 * failing. They stay distinct in a HashSet, and two equal PhotoCaptureRequest instances give the
 * same hash code.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class PhotoCaptureRequestTest {

    @Test
    public void requestsWithoutInputSizeHash() {
        Size preview = new Size(640, 480);
        List<TimeRangeProvider> requests = List.of(new PhotoCaptureRequest(1, null, preview), new Preview(1, null, preview), new VideoRecording(1, null, preview));

        assertEquals(3, new HashSet<>(requests).size());
        assertEquals(new PhotoCaptureRequest(1, null, preview).hashCode(), requests.get(0).hashCode());
    }
}
