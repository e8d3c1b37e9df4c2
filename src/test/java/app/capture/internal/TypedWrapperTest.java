/*
 * Checks that the diff built over the DiffJob's two lists matches index 0 of the first (null) with
 * index 1 of the second (null), but not "a" with null.
 */
package app.capture.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import diff.DiffJob;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {

    @Test
    public void diffTellsANullItemFromAnItem() {
        TypedWrapper diff = new TypedWrapper(new DiffJob(Arrays.asList(null, "a"), Arrays.asList(null, null), null), 0);
        assertTrue(diff.areItemsTheSame(0, 1));
        assertFalse(diff.areItemsTheSame(1, 0));
    }
}
