/*
 * TypedDispatcher is built three ways here, one per test. Over an input stream it reads big-endian
 * values and skips bytes. From an options bundle it builds a PhotoCapture. From two floats and a
 * null it moves a Frame toward a target over time.
 */
package app.capture.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Rational;
import android.util.Size;

import capture.PhotoCapture;
import capture.RangeSpec;
import config.ImageCaptureConfig;
import config.InputConfig;
import config.MutableOptionsBundle;
import config.OutputConfig;
import dispatch.EndOfStreamException;
import java.io.ByteArrayInputStream;
import options.TargetConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import spec.Frame;

@RunWith(RobolectricTestRunner.class)
public class TypedDispatcherTest {

    @Test
    public void readsAnImageHeaderBigEndianAndReportsItsEnd() throws Exception {
        byte[] header = new byte[40];
        header[0] = 0x12;
        header[1] = 0x34;
        TypedDispatcher reader = new TypedDispatcher(new ByteArrayInputStream(header), 0);
        // Big-endian: 0x12 is the high byte and 0x34 the low one, so the short reads as 0x1234.
        assertEquals(0x1234, reader.readUnsignedShort());
        // A negative count skips nothing. After the next skip, 36 of the 40 bytes are used.
        assertEquals(0L, reader.skip(-5));
        assertEquals(34L, reader.skip(34));
        // 4 bytes are left: a read of 10 returns them, the next read finds the end.
        assertEquals(4, reader.read(10, new byte[10]));
        assertThrows(EndOfStreamException.class, () -> reader.read(10, new byte[10]));
        assertThrows(EndOfStreamException.class, reader::readUnsignedByte);
    }

    @Test
    public void buildsAnImageCaptureFromItsOptions() {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(ImageCaptureConfig.OUTPUT_FORMAT, 1);
        options.insertOption(OutputConfig.TARGET_RESOLUTION, new Size(1920, 1080));
        PhotoCapture capture = new TypedDispatcher(options).build();
        // Output format 1 is expected to set input format 4101 and HDR dynamic range in the built
        // config, and the crop ratio comes from the target resolution.
        assertEquals(4101, capture.config.getOption(InputConfig.INPUT_FORMAT));
        assertEquals(RangeSpec.HDR, capture.config.getOption(InputConfig.DYNAMIC_RANGE));
        assertEquals(new Rational(1920, 1080), capture.cropAspectRatio);
        // build also writes a target name into the given bundle: the PhotoCapture canonical name
        // followed by a dash.
        assertTrue(((String) options.retrieve(TargetConfig.TARGET_NAME)).startsWith(PhotoCapture.class.getCanonicalName() + "-"));

        MutableOptionsBundle screenFlash = MutableOptionsBundle.create();
        screenFlash.insertOption(ImageCaptureConfig.FLASH_MODE, 3);
        // Flash mode 3 fails in build, while a String target class already fails in the
        // constructor.
        assertThrows(IllegalArgumentException.class, () -> new TypedDispatcher(screenFlash).build());

        MutableOptionsBundle foreign = MutableOptionsBundle.create();
        foreign.insertOption(TargetConfig.TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new TypedDispatcher(foreign));
    }

    @Test
    public void springMovesEachComponentToItsTargetAndSettles() {
        TypedDispatcher spring = new TypedDispatcher(0.5f, 400f, null);
        Frame start = new Frame(0f, 100f);
        Frame target = new Frame(10f, 0f);
        Frame rest = new Frame(0f, 0f);
        // At time zero the value equals start. At the computed duration each component is within
        // 0.01 of its target, and the end velocity equals the zero frame passed last.
        assertEquals(start, spring.getValueFromNanos(0L, start, target, rest));
        long duration = spring.getDurationNanos(start, target, rest);
        assertTrue(duration > 0L);
        Frame end = spring.getValueFromNanos(duration, start, target, rest);
        assertEquals(10f, end.get(0), 0.01f);
        assertEquals(0f, end.get(1), 0.01f);
        assertEquals(rest, spring.getEndVelocity(start, target, rest));
    }
}
