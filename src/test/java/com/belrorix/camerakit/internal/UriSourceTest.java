/*
 * Checks that UriSource equality compares its FixedList bounds by content: two separately built
 * lists with the same two entries make equal sources.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriSourceTest {

    @Test
    public void sourcesWithTheSameBoundsAreEqual() {
        Uri uri = Uri.parse("https://lens.test/a.mp4");
        FixedList bounds = new FixedList(new Object[]{"en", "de"}, 2);

        UriSource source = new UriSource(uri, bounds);

        assertEquals(new UriSource(uri, new FixedList(new Object[]{"en", "de"}, 2)), source);
    }
}
