/*
 * Wraps an ImageProcessing.Processor to time each connected input and output and report the
 * measurements. Bitmap inputs are timed from connect to finishFrame, with a lens event-log
 * subscription open in between. Other inputs are wrapped in a ProfilingInput and recorded in
 * pendingFrames, so later outputs can take the camera facing of the most recent one. Outputs whose
 * type is not 1 are also timed, then wrapped with that facing and a remapped purpose.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.ExtensionCloser;
import com.belrorix.camerakit.extension.profiling.Profiler;
import com.belrorix.camerakit.internal.EnumSupport.FieldNumbers;

import java.io.Closeable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfilingImageProcessor implements ImageProcessing.Processor {
  public final LensComponents lensCore;
  public final ImageProcessing.Processor imageProcessor;
  public final ValueConsumer bitmapReporter;
  public final ValueConsumer frameReporter;
  public final ValueConsumer eventReporter;
  public final AtomicBoolean warmState;
  public final Clock2 clock;
  public final Clock timeUnitSource;
  /**
   * Maps each non-bitmap input's delegate Closeable to the caller's original input, in insertion
   * order; the shown code touches it only while synchronized on the map itself.
   */
  public final LinkedHashMap pendingFrames;

  public ProfilingImageProcessor(
      LensComponents lensCore,
      ImageProcessing.Processor imageProcessor,
      ValueConsumer bitmapReporter,
      ValueConsumer frameReporter,
      ValueConsumer eventReporter) {
    // The warm-state flag is read from the static WarmStateHolder, not passed in, so all instances
    // built from it share one flag object.
    AtomicBoolean warmState = WarmStateHolder.state;
    // The three reporters are not checked: eventReporter may be null because finishFrame tests it,
    // but bitmapReporter is called without a test and must be non-null for bitmap inputs.
    Preconditions.checkNotNull(lensCore, "lensCore");
    Preconditions.checkNotNull(imageProcessor, "imageProcessor");
    Preconditions.checkNotNull(warmState, "warmState");
    this.lensCore = lensCore;
    this.imageProcessor = imageProcessor;
    this.bitmapReporter = bitmapReporter;
    this.frameReporter = frameReporter;
    this.eventReporter = eventReporter;
    this.warmState = warmState;
    this.clock = Clock2.INSTANCE;
    this.timeUnitSource = Clock.INSTANCE;
    this.pendingFrames = new LinkedHashMap();
  }

  @Override
  public final Closeable connectInput(ImageProcessing.Input frame, Set options) {
    Preconditions.checkNotNull(options, "options");
    // Bitmap frames are timed here around the delegate connection; every other input is handed to
    // the delegate inside a ProfilingInput instead.
    if (frame instanceof BitmapFrameInput) {
      // Timing starts before the delegate connects, so the measured duration includes connection
      // setup.
      long startMillis = clock.now(TimeUnit.MILLISECONDS);
      Closeable processedFrame = imageProcessor.connectInput(
          frame,
          options
      );

      // The holder starts as EmptyLifecycle and goes to the event-log subscriber; finishFrame
      // reads whatever it holds at that point.
      AudioConsumerHolder permission = new AudioConsumerHolder();
      permission.value = EmptyLifecycle.INSTANCE;
      LambdaObserver emitter = lensCore
          .getEventLog()
          .events()
          .subscribe(
              new FilterLifecycleConsumer(
                  permission,
                  0),
              SharedUtils.poolOfTen,
              SharedUtils.noOpInstance);

      // Receives exactly the arguments finishFrame takes, in the same order.
      return new LockedFileCloser(
          emitter,
          processedFrame,
          this,
          startMillis,
          frame,
          permission
      );
    } else {
      // The delegate receives the wrapper rather than the caller's frame; the wrapper carries both
      // reporters, the warm state and both clocks.
      Closeable processedFrame = imageProcessor.connectInput(
          new ProfilingInput(
              frame,
              eventReporter,
              frameReporter,
              warmState,
              clock,
              timeUnitSource),
          options);
      LinkedHashMap pendingFrames = this.pendingFrames;
      synchronized (pendingFrames) {
        // The key is the delegate's Closeable, but the value is the caller's original frame rather
        // than the wrapper, because connectOutput reads the value to decide facing.
        this.pendingFrames.put(processedFrame, frame);
      }
      return new ExtensionCloser(this, processedFrame, frame, 1);
    }
  }

  /**
   * Completes timing for a bitmap input: it disposes the subscription, closes the delegate
   * connection, then reports elapsed time. For example, a start of 1000 ms and a now of 1250 ms
   * give journeyDurationMs 250. That value goes to eventReporter as milliseconds and to
   * bitmapReporter as 0.25 seconds. Any throwable, including a checked IOException from close, is
   * rethrown unchanged through sneakyThrow.
   */
  public static final void finishFrame(LambdaObserver emitter, Closeable inputConnection, ProfilingImageProcessor processor, long startMillis, ImageProcessing.Input frame, AudioConsumerHolder permission) {
    try {
      Preconditions.checkNotNull(inputConnection, "$inputConnection");
      Clock timeUnitSource = processor.timeUnitSource;
      // Disposing before close means the subscription is released even when close throws.
      DisposableHelper.dispose(emitter);
      inputConnection.close();
      Clock2 clock2 = processor.clock;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      // Duration is measured on clock2, while both reported timestamps come from the other clock,
      // timeUnitSource.
      long journeyDurationMs = clock2.now(unit) - startMillis;

      ValueConsumer ep = processor.eventReporter;
      if (ep != null) {
        // Casting frame to BitmapFrameInput throws ClassCastException for any other input type.
        // The instanceof test on a value already typed WithBitmap only filters out null, so a
        // frame without an image skips the event.
        WithBitmap bitmap = ((BitmapFrameInput) frame).image;
        if (bitmap instanceof WithBitmap) {
          ep.accept(
              new Profiler.Event.ImageFrameProcessed.WithBitmap(
                  bitmap.bitmap,
                  journeyDurationMs,
                  timeUnitSource.now(unit)));
        }
      }
      ValueConsumer bitmapReporter = processor.bitmapReporter;
      AtomicBoolean warmState = WarmStateHolder.state;
      // Facing is encoded as 1 for front-facing and 2 otherwise, the duration is divided by 1000
      // into seconds, and the payload string comes from the holder's current value.
      bitmapReporter.accept(new CameraRecording(
          frame.isFrontFacing() ? 1 : 2,
          (double) journeyDurationMs / 1000,
          1,
          ByteArrayUtils.getStringOrNull((AbstractPayload) permission.value),
          timeUnitSource.now(unit))
      );
    } catch (Throwable thrown) {
      // This outer throw is never reached, because sneakyThrow itself throws the original
      // throwable.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Closeable connectOutput(OutputSpec surface) {
    // Both no-option overloads pass an empty set, which satisfies the options null check in the
    // full overloads.
    return connectOutput(surface, java.util.Collections.EMPTY_SET);
  }

  @Override
  public final Closeable connectInput(ImageProcessing.Input frame) {
    return connectInput(
        frame,
        java.util.Collections.EMPTY_SET);
  }

  @Override
  public final Closeable connectOutput(OutputSpec surface, Set options) {
    Preconditions.checkNotNull(options, "options");
    ImageProcessing.Processor imageProcessor = this.imageProcessor;
    // The delegate is connected for every surface, but only surfaces whose type is not 1 are
    // profiled; type 1 returns the delegate's Closeable as is.
    Closeable processedSurface = imageProcessor.connectOutput(surface, options);
    int purpose = surface.type;
    if (purpose != 1) {
      // Unlike the bitmap-input path, timing starts after the delegate connection is made.
      long startMillis =
          clock.now(TimeUnit.MILLISECONDS);

      AudioConsumerHolder permission = new AudioConsumerHolder();
      permission.value = EmptyLifecycle.INSTANCE;
      LambdaObserver emitter = lensCore
          .getEventLog()
          .events()
          .subscribe(
              new FilterLifecycleConsumer(
                  permission,
                  1),
              SharedUtils.poolOfTen,
              SharedUtils.noOpInstance);

      int facing;
      LinkedHashMap linkedHashMap = pendingFrames;
      // Picks the most recently inserted pending input. A LinkedHashMap values view is not a List,
      // so the iterator branch walks to the last element; pending inputs A then B yield B.
      synchronized (linkedHashMap) {
        Iterable values = linkedHashMap.values();
        Preconditions.checkNotNull(values, "<this>");
        Object lastPendingFrame;
        if (values instanceof List) {
          List list = (List) values;
          lastPendingFrame = list.isEmpty()
              ? null
              : list.get(list.size() - 1);
        } else {
          Iterator iterator = values.iterator();
          if (iterator.hasNext()) {
            lastPendingFrame = iterator.next();
            while (iterator.hasNext()) {
              lastPendingFrame = iterator.next();
            }
          } else {
            lastPendingFrame = null;
          }
        }
        ImageProcessing.Input lastFrame = (ImageProcessing.Input) lastPendingFrame;
        if (lastFrame != null) {
          AtomicBoolean warmState = WarmStateHolder.state;
          // Facing codes are 1 for front-facing, 2 for other facings, and 3 when no non-bitmap
          // input is pending.
          facing = lastFrame.isFrontFacing() ? 1 : 2;
        } else {
          facing = 3;
        }
      }
      // Only purposes whose switch-map entry is 1 or 2 are reported, and they are swapped to 2 and
      // 1. Any other entry, including a slot left at 0, throws IllegalStateException.
      switch (SwitchMapHolder4.SWITCH_MAP[FieldNumbers.ordinal(purpose)]) {
        case 1:
          purpose = 2;
          break;
        case 2:
          purpose = 1;
          break;
        default:
          throw new IllegalStateException(
              "Unexpected output purpose to report: ".concat(io.sentry.n3.Q(purpose)));
      }
      return new OutputProfilingCloser(
          emitter,
          processedSurface,
          this,
          startMillis,
          facing,
          purpose,
          permission
      );
    }
    return processedSurface;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
