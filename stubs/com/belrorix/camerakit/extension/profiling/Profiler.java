// Stands for the camera SDK's profiling extension point: the SDK registers a Profiler and a Profiler.Configuration, and hands the events it measures to the profiler's consumers.
package com.belrorix.camerakit.extension.profiling;

import android.graphics.Bitmap;

public interface Profiler {

    /** The profiling settings that a session registers. */
    interface Configuration {
    }

    /** An event that the SDK measured. */
    abstract class Event {

        /** Events about lenses. */
        public abstract static class Lenses extends Event {

            /** A lens was applied: how long it took, when it was asked for and started, and the size of its content. */
            public static final class Applied extends Lenses {
                public final String lensId;
                public final long durationMillis;
                public final long requestedAtMillis;
                public final long startedAtMillis;
                public final long contentSizeBytes;
                public final long timestampMillis;

                public Applied(String lensId, long durationMillis, long requestedAtMillis, long startedAtMillis, long contentSizeBytes, long timestampMillis) {
                    this.lensId = lensId;
                    this.durationMillis = durationMillis;
                    this.requestedAtMillis = requestedAtMillis;
                    this.startedAtMillis = startedAtMillis;
                    this.contentSizeBytes = contentSizeBytes;
                    this.timestampMillis = timestampMillis;
                }
            }

            /** The lens's estimated memory use changed to the given amount. */
            public static final class EstimatedMemoryUsageChanged extends Lenses {
                public final String lensId;
                public final int memoryUsage;
                public final long timestampMillis;

                public EstimatedMemoryUsageChanged(String lensId, int memoryUsage, long timestampMillis) {
                    this.lensId = lensId;
                    this.memoryUsage = memoryUsage;
                    this.timestampMillis = timestampMillis;
                }
            }

            /** The lens processed its first frame, durationMillis after it was applied. */
            public static final class FirstFrameProcessed extends Lenses {
                public final String lensId;
                public final long durationMillis;
                public final long timestampMillis;

                public FirstFrameProcessed(String lensId, long durationMillis, long timestampMillis) {
                    this.lensId = lensId;
                    this.durationMillis = durationMillis;
                    this.timestampMillis = timestampMillis;
                }
            }
        }

        /** Events about image frames that went through the image processor. */
        public abstract static class ImageFrameProcessed extends Event {

            /** A frame that came in as a bitmap was processed in durationMillis. */
            public static final class WithBitmap extends ImageFrameProcessed {
                public final Bitmap bitmap;
                public final long durationMillis;
                public final long timestampMillis;

                public WithBitmap(Bitmap bitmap, long durationMillis, long timestampMillis) {
                    this.bitmap = bitmap;
                    this.durationMillis = durationMillis;
                    this.timestampMillis = timestampMillis;
                }
            }
        }
    }
}
