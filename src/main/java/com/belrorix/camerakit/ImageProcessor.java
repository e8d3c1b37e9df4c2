package com.belrorix.camerakit;


import android.graphics.SurfaceTexture;

import com.belrorix.camerakit.common.Consumer;

import java.io.Closeable;
import java.util.Set;

/**
 * Processing component that turns an {@link Input} or a {@link Session} into a {@link Closeable}
 * processing handle.
 */
public interface ImageProcessor extends Processor {

    /**
     * Starts processing the given {@link Input}. The caller must close the result.
     *
     * @param input the texture-based image source.
     * @return a {@link Closeable} handle.
     */
    Closeable processInput(Input input);

    /**
     * Starts processing the given source {@link Session}. The caller must close the result.
     *
     * @param source a source {@link Session} to start processing from.
     * @return a {@link Closeable} handle.
     */
    Closeable processSession(Session source);

    /**
     * Starts processing the given {@link Input} with a set of consumers. The caller must close the
     * result.
     *
     * @param input     the texture-based image source
     * @param consumers the consumers
     * @return a {@link Closeable} handle
     */
    Closeable processInputWith(Input input, Set<Consumer<Session>> consumers);

    /**
     * Starts processing the given source {@link Session} with a set of consumers. The caller must close
     * the result.
     *
     * @param source    a source {@link Session} to start processing from
     * @param consumers the consumers
     * @return a {@link Closeable} handle
     */
    Closeable processSessionWith(Session source, Set<Consumer<Session>> consumers);

    /**
     * Base class for ImageProcessor exceptions.
     */
    abstract class ProcessorException extends RuntimeException {

        /**
         * Because this constructor is private, only classes nested in this file, such as
         * SimpleProcessorException, can extend ProcessorException.
         */
        private ProcessorException(String message, Throwable cause) {
            super(message, cause);
        }

        /**
         * {@link SimpleProcessorException} allows to create a ProcessorException with customized message
         * and cause.
         */
        public static final class SimpleProcessorException extends ImageProcessor.ProcessorException {

            public SimpleProcessorException(String message, Throwable cause) {
                super(message, cause);
            }
        }
    }

    /**
     * Source of texture frames to be processed.
     */
    interface Input {
        final class EmptyMarker {
            static final EmptyMarker INSTANCE = new EmptyMarker();

            private EmptyMarker() {
            }
        }

        /**
         * Interface fields are implicitly public static final, so this is one shared marker
         * reached as Input.EMPTY. EmptyMarker has no state and cannot be built elsewhere, so
         * identity is the only test against it.
         */
        EmptyMarker EMPTY = EmptyMarker.INSTANCE;

        /**
         * Modes of image content transformation applied on input frame.
         */
        abstract class Option {

            /**
             * The private constructor closes the hierarchy, so Stretched, Crop and Uncropped are
             * the only direct kinds of Option. A check over those three covers every Option.
             */
            private Option() {
            }

            /**
             * Stretched image transformation.
             */
            public static final class Stretched extends ImageProcessor.Input.Option {

                /**
                 * The constructor is private and equals is not overridden, so this is the only
                 * Stretched and it compares by identity.
                 */
                public static final ImageProcessor.Input.Option.Stretched INSTANCE = new ImageProcessor.Input.Option.Stretched();

                private Stretched() {
                }
            }

            /**
             * Base class for Crop image transformations.
             */
            public abstract static class Crop extends ImageProcessor.Input.Option {

                /**
                 * The private constructor makes Center the only kind of Crop.
                 */
                private Crop() {
                }

                /**
                 * Centered crop of input frames to the given aspect ratio.
                 */
                public static final class Center extends ImageProcessor.Input.Option.Crop {

                    private final int widthRatio;
                    private final int heightRatio;

                    public Center(int widthRatio, int heightRatio) {
                        this.widthRatio = widthRatio;
                        this.heightRatio = heightRatio;
                        // The fields are assigned before this check, but a throw discards the
                        // object, so no Center with a zero or negative side is ever returned. For
                        // example, Center(0, 9) and Center(16, -1) both fail here.
                        if (widthRatio <= 0 || heightRatio <= 0) {
                            throw new IllegalArgumentException("Invalid aspect ratio " + widthRatio + "/" + heightRatio + ".");
                        }
                    }

                    public final int getHeightRatio() {
                        return heightRatio;
                    }

                    public final int getWidthRatio() {
                        return widthRatio;
                    }

                    @Override
                    public boolean equals(Object other) {
                        if (this == other) {
                            return true;
                        }
                        Class<?> otherClass = other != null ? other.getClass() : null;
                        // This needs the exact class rather than instanceof. Since Center is
                        // final, that only rejects other Option kinds. A null argument gives a
                        // null class, so the method returns false.
                        if (!Center.class.equals(otherClass)) {
                            return false;
                        }
                        Center center = (Center) other;
                        // Ratios are compared as given, not reduced, so Center(4, 3) and Center(8,
                        // 6) describe the same shape yet are not equal.
                        if (widthRatio != center.widthRatio) {
                            return false;
                        }
                        return heightRatio == center.heightRatio;
                    }

                    @Override
                    public int hashCode() {
                        // The hash uses the same two fields that equals compares, so equal objects
                        // get equal hashes. For example, Center(16, 9) hashes to 16 * 31 + 9 =
                        // 505. Very large ratios wrap around the int range, which still keeps that
                        // rule.
                        return widthRatio * 31 + heightRatio;
                    }

                    @Override
                    public String toString() {
                        return "Input.Option.Crop.Center(aspectRatio=" + widthRatio + "/" + heightRatio + ")";
                    }
                }

            }

            /**
             * Uncropped image transformation.
             */
            public static final class Uncropped extends ImageProcessor.Input.Option {

                /**
                 * The constructor is private and equals is not overridden, so this is the only
                 * Uncropped and it compares by identity.
                 */
                public static final ImageProcessor.Input.Option.Uncropped INSTANCE = new ImageProcessor.Input.Option.Uncropped();

                private Uncropped() {
                }
            }

        }

        /**
         * Frame metadata associated with a particular frame.
         */
        interface Frame {
            /**
             * x scale.
             */
            float getScaleX();

            /**
             * y scale.
             */
            float getScaleY();

            /**
             * Frame specific transform matrix.
             */
            float[] getTransformMatrix();

            /**
             * Frame's timestamp.
             */
            long getTimestamp();

            /**
             * Releases the frame.
             */
            void release();
        }

        /**
         * {@link ImageProcessor.Input} backed by an android SurfaceTexture.
         */
        abstract class SurfaceTextureInput implements ImageProcessor.Input {

            private final SurfaceTexture surfaceTexture;

            public SurfaceTextureInput(SurfaceTexture surfaceTexture) {
                this.surfaceTexture = surfaceTexture;
            }
        }

        /**
         * Connects a consumer to this input.
         */
        Closeable subscribe(Consumer<Input.Frame> consumer);

        /**
         * Reads the current {@link ImageProcessor.Input.Frame}.
         *
         * @return the {@link ImageProcessor.Input.Frame}
         */
        ImageProcessor.Input.Frame readFrame();

        /**
         * Return image width.
         */
        int getWidth();

        /**
         * Return image height.
         */
        int getHeight();

        /**
         * Return container's mirroring state.
         */
        boolean isMirrored();

        /**
         * Sets the image rotation.
         */
        void setRotation(int rotation);

        /**
         * Returns the rotation previously set.
         */
        int getRotation();
    }

    /**
     * Session provides the processing mode, frame rotation and a frame timer.
     */
    interface Session {

        /**
         * Returns session processing mode.
         *
         * @return the {@link ImageProcessor.Session.Mode}.
         */
        Session.Mode getMode();

        /**
         * Returns current rotation value.
         */
        int getRotation();

        /**
         * Return session's timer.
         */
        FrameTimer getTimer();

        /**
         * Provides frame timestamps.
         */
        interface FrameTimer {

            /**
             * Returns the frame timestamp.
             *
             * @return frame timestamp.
             */
            long getTimestamp();

            /**
             * Resets the timer.
             */
            void reset();
        }

        /**
         * Possible processing modes.
         */
        enum Mode {
            PREVIEW,

            RECORDING,

            SNAPSHOT
        }

        /**
         * Simple {@link ImageProcessor.Session} with support for SurfaceTexture.
         */
        abstract class SurfaceSession implements ImageProcessor.Session {
            private final SurfaceTexture texture;
            private final ImageProcessor.Session.Mode mode;

            public SurfaceSession(SurfaceTexture texture, ImageProcessor.Session.Mode mode) {
                this.texture = texture;
                this.mode = mode;
            }

            public abstract SurfaceTexture getTexture();
        }

        /**
         * Sealed class representing {@link ImageProcessor.Session} state.
         */
        abstract class State {

            /**
             * The private constructor makes Stopped the only kind of State.
             */
            private State() {
            }

            public static final class Stopped extends ImageProcessor.Session.State {

                /**
                 * The constructor is private and equals is not overridden, so this is the only
                 * Stopped and it compares by identity.
                 */
                public static final ImageProcessor.Session.State.Stopped INSTANCE = new ImageProcessor.Session.State.Stopped();

                private Stopped() {
                }
            }
        }
    }

    /**
     * Static helpers forwarding the consumer-set variants to the single-argument ones; the consumers
     * are ignored.
     */
    abstract class ProcessorDelegates {

        /**
         * The consumer set is discarded and only the single-argument processSession runs. The
         * returned Closeable still has to be closed by the caller.
         */
        public static Closeable processSessionDelegate(ImageProcessor arg, Session source, Set<Consumer<Session>> ignore) {
            return arg.processSession(source);
        }

        /**
         * The consumer set is discarded and only the single-argument processInput runs. The
         * returned Closeable still has to be closed by the caller.
         */
        public static Closeable processInputDelegate(ImageProcessor arg, Input input, Set<Consumer<Session>> ignore) {
            return arg.processInput(input);
        }
    }
}
