/*
 * Feeds camera frames and still images to a lens pipeline through an OpenGL ES external texture.
 * The constructor makes its EGL surface current and creates the texture, so it must run where that
 * context can be bound; later GL work is handed to glThreadRunner. processFrame has two paths:
 * still images get their output rotation computed and two tasks queued, while streamed input gets
 * rotation, optional crop and output size worked out, then attaches a TransformConsumer whose
 * subscriptions replace the previous input's in the serial disposable. processSnapshot schedules
 * outputs keyed by spec and options, and close tears down pipeline, outputs and texture, always
 * releasing the surface.
 */
package com.belrorix.camerakit.internal;

import android.opengl.EGLSurface;
import android.opengl.GLES20;

import imaging.CropOption;
import imaging.FrameInput;
import imaging.ImageProcessor;

import java.util.concurrent.ConcurrentHashMap;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LensCoreImageProcessor
  implements ImageProcessor, Closeable
{
  public final SwitchingSupplier outputSizeProvider;
  public final TextureSource textureSource;
  public final GlErrorChecker glContext;
  public final EglContextWrapper eglWrapper;
  public final Observable3 glFinishObservable;
  public final Consumer2 glThreadRunner;
  public final RenderContext surfaceHolder;
  /**
   * Name of the texture generated in the constructor; close deletes it.
   */
  public final int textureId;
  public final AtomicBoolean closed;
  /**
   * Outputs keyed by a Pair2 of OutputSpec and option set; processSnapshot schedules nothing for a
   * key already present, and close closes every value and then clears the map.
   */
  public final ConcurrentHashMap outputs;
  public final AtomicBoolean released;
  public final MatrixHolder matrixA;
  public final MatrixHolder matrixB;
  public final SerialDisposable disposables;
  public final Observable3 frameObservable;
  public QuadRenderer quadRenderer;
  public final CompositeDisposable pending;
  /**
   * Output size of the latest streamed input after crop and any width/height swap; starts at 0 by
   * 0 until the first streamed input.
   */
  public Size currentSize;
  public final LensCore pipelineScope;
  /**
   * When non-null, used in place of defaultOrientation when working out a still image's output
   * rotation.
   */
  public Integer overrideOrientation;
  public int defaultOrientation;
  /**
   * Reset to defaultOrientation each time a streamed input begins; the still-image path reads
   * whatever value it holds at that moment.
   */
  public int previewRotation;
  public volatile boolean ready;
  
  public LensCoreImageProcessor(LensCore pipelineScope, ShaderCache sizeSource, ShaderProgramFactory valueHolder, TextureSource textureSource, GlErrorChecker glContext, EglContextWrapper eglWrapper, Observable3 frameObservable, Observable3 stateObservable, Observable3 glFinishObservable, Consumer2 glThreadRunner)
  {
    SwitchingSupplier sizeProvider = new SwitchingSupplier(sizeSource, valueHolder, glContext, 2);
    Intrinsics.checkNotNullParameter(eglWrapper, "egL14ContextWrapper");
    Intrinsics.checkNotNullParameter(glFinishObservable, "glFinishEnabledObservable");
    Intrinsics.checkNotNullParameter(glThreadRunner, "runOnGlThread");
    this.pipelineScope = pipelineScope;
    this.textureSource = textureSource;
    this.glContext = glContext;
    this.eglWrapper = eglWrapper;
    outputSizeProvider = sizeProvider;
    this.frameObservable = frameObservable;
    this.glFinishObservable = glFinishObservable;
    this.glThreadRunner = glThreadRunner;
    RenderContext renderContext = new RenderContext(eglWrapper, glContext);
    // The surface must be current before the texture calls below, since GL calls act on whichever
    // context is current on this thread.
    eglWrapper.makeCurrent(renderContext.surface);
    surfaceHolder = renderContext;
    // external OES texture with linear filtering, clamped to the edges
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    int texture = textures[0];
    GLES20.glBindTexture(36197, texture);
    GLES20.glTexParameteri(36197, 10241, 9729);
    GLES20.glTexParameteri(36197, 10240, 9729);
    GLES20.glTexParameteri(36197, 10242, 33071);
    GLES20.glTexParameteri(36197, 10243, 33071);
    textureId = texture;
    closed = new AtomicBoolean();
    outputs = new ConcurrentHashMap();
    released = new AtomicBoolean();
    matrixA = new MatrixHolder(3, null);
    matrixB = new MatrixHolder(3, null);
    disposables = new SerialDisposable();
    currentSize = new Size(0, 0);
    ready = true;
    pending = new CompositeDisposable();
    // Subscribes to stateObservable at construction; the subscription goes into pending, which
    // close cancels first.
    Logger2.subscribeInto(stateObservable, new ProcessorEventConsumer(this, 0), pending);
  }
  
  @Override
  public final Closeable snapshot(OutputSpec spec)
  {
    Set emptyOptions = Collections.emptySet();
    return processSnapshot(spec, emptyOptions);
  }
  
  @Override
  public final Closeable processInput(FrameInput input)
  {
    Set emptyOptions = Collections.emptySet();
    return processFrame(input, emptyOptions);
  }
  
  @Override
  public final void close()
    throws IOException
  {
    ConcurrentHashMap outputMap = outputs;
    RenderContext renderContext = surfaceHolder;
    // Binds the render surface first so the GL deletions below run against this processor's
    // context.
    renderContext.context.makeCurrent(renderContext.surface);
    try
    {
      // Cancelling pending first stops state events from arriving while the pipeline, renderer and
      // outputs are torn down.
      pending.cancel();
      pipelineScope.release();
      QuadRenderer renderer = quadRenderer;
      if (renderer != null) {
        renderer.close();
      }
      // Disposes the current input's subscriptions, which include the holder around the input
      // connection added in processFrame.
      DisposableHelper.dispose(disposables.reference);
      Iterable values = outputMap.values();
      Intrinsics.checkNotNullExpressionValue(values, "outputs.values");
      for (OutputSurface output : (Iterable<OutputSurface>)values) {
        output.close();
      }
      outputMap.clear();
      GlErrorChecker checker = glContext;
      int[] textures = { textureId };
      checker.getClass();
      GLES20.glDeleteTextures(1, textures, 0);
    }
    finally
    {
      EglContextWrapper wrapper = renderContext.context;
      BoundedPool egl = wrapper.egl;
      // The current context is cleared on this display before the surface is destroyed.
      BoundedPool.clearCurrent(wrapper.display);
      EglContextWrapper surfaceOwner = renderContext.context;
      EGLSurface surface = renderContext.surface;
      surfaceOwner.getClass();
      Intrinsics.checkNotNullParameter(surface, "eglSurface");
      BoundedPool.destroySurface(surfaceOwner.display, surface);
    }
  }
  
  @Override
  public final Closeable processFrame(FrameInput input, Set options)
  {
    Consumer2 runner = glThreadRunner;
    Intrinsics.checkNotNullParameter(options, "options");
    Logger2[] loggers = LogTags.loggers;
    input.toString();
    input.getWidth();
    input.getHeight();
    boolean defaultSwap = false;
    Logger2.trace("LensCoreImageProcessor");
    // Still images take their own path and return an EmptyCloseable. Example for relative:
    // rotation 270 and previewRotation 90 give (270 - 90 + 360) % 360 = 180 when mirrored, and
    // (270 + 90) % 360 = 0 when not.
    if ((input instanceof StillImageInput))
    {
      StillImageInput image = (StillImageInput)input;
      int rotation = image.rotation;
      int preview = previewRotation;
      boolean mirrored = image.mirrored;
      int relative;
      if (mirrored) {
        relative = (rotation - preview + 360) % 360;
      } else {
        relative = (rotation + preview) % 360;
      }
      Integer override = overrideOrientation;
      int orientation;
      if (override != null) {
        orientation = override.intValue();
      } else {
        orientation = defaultOrientation;
      }
      // Adding 360 keeps the result non-negative, as Java's % can return a negative value.
      // Example: relative 180 and orientation 90 give 270 when mirrored and 90 when not.
      int outputRotation = mirrored ? (relative + orientation) % 360 : (relative - orientation + 360) % 360;
      runner.get2(new StillImageConfigTask(this, image, this));
      runner.get2(new BitmapCropRunnable(this, image, options, outputRotation, this));
      return new EmptyCloseable(0);
    }
    closed.set(true);
    // The same flag is handed both to the queued task and to the returned ResourceCloser.
    AtomicBoolean cancelled = new AtomicBoolean(false);
    runner.get2(new RunnableTask(this, cancelled, input, this));
    // previewRotation is reset just before it is read, so frameRotation for streamed input always
    // uses defaultOrientation.
    previewRotation = defaultOrientation;
    int inputRotation = input.getRotationDegrees();
    int preview = previewRotation;
    // Example: input rotation 90 with preview 270 gives (90 - 270 + 360) % 360 = 180 when mirrored
    // and (90 + 270) % 360 = 0 when not.
    int frameRotation = input.isMirrored() ? (inputRotation - preview + 360) % 360 : (inputRotation + preview) % 360;
    PromptInput crop = null;
    MatrixHolder firstMatrix = new MatrixHolder(3, null);
    MatrixHolder secondMatrix = new MatrixHolder(3, null);
    MatrixHolder thirdMatrix = new MatrixHolder(3, null);
    SerializableBoolean swapped = new SerializableBoolean();
    // Width and height are swapped for any input rotation that is not a multiple of 180, such as
    // 90 or 270; this tests the input's own rotation, not frameRotation.
    swapped.value = input.getRotationDegrees() % 180 != 0 ? true : defaultSwap;
    // find the first crop option, if any
    Iterator iterator = options.iterator();
    Object option;
    do
    {
      if (!iterator.hasNext())
      {
        option = null;
        break;
      }
      option = iterator.next();
    } while (!(option instanceof CropOption));
    CropOption cropOption;
    if ((option instanceof CropOption)) {
      cropOption = (CropOption)option;
    } else {
      cropOption = null;
    }
    if (cropOption != null)
    {
      int aspectHeight = cropOption.aspectHeight;
      float aspectWidth = cropOption.aspectWidth;
      float aspectHeightValue = aspectHeight;
      // scale is the input aspect divided by the target aspect, and only the dimension that is too
      // long gets shrunk. Example: 2000x1000 with a 1:1 crop gives scale 2, widthScale 2,
      // heightScale 1, so 1000x1000; a 4:1 crop gives scale 0.5, so 2000x500.
      float scale = (float)input.getWidth() / input.getHeight() / (aspectWidth / aspectHeightValue);
      float widthScale = Math.max(scale, 1.0F);
      float heightScale = Math.max(1.0F / scale, 1.0F);
      // Dividing by 2 and multiplying by 2 rounds each cropped dimension down to an even number.
      int croppedWidth = (int)(input.getWidth() / widthScale) / 2 * 2;
      int croppedHeight = (int)(input.getHeight() / heightScale) / 2 * 2;
      MatrixHolder cropMatrix = new MatrixHolder(3, null);
      MatrixHelper.applyCrop(cropMatrix, aspectWidth, aspectHeightValue, false, input.getWidth(), input.getHeight(), false);
      crop = new PromptInput(croppedWidth, croppedHeight, cropMatrix);
    }
    // When a CropOption was given, every later size uses the cropped dimensions rather than the
    // input's.
    int width = crop != null ? ((Number)crop.first).intValue() : input.getWidth();
    int height = crop != null ? ((Number)crop.second).intValue() : input.getHeight();
    Pair2 size;
    // Example: a 2000x1000 input rotated 90 with no crop yields a 1000x2000 output size.
    if (!swapped.value) {
      size = new Pair2(Integer.valueOf(width), Integer.valueOf(height));
    } else {
      size = new Pair2(Integer.valueOf(height), Integer.valueOf(width));
    }
    SerializableInt outputWidth = new SerializableInt();
    outputWidth.value = ((Number)size.first).intValue();
    SerializableInt outputHeight = new SerializableInt();
    int heightValue = ((Number)size.second).intValue();
    outputHeight.value = heightValue;
    int widthValue = outputWidth.value;
    currentSize = new Size(widthValue, heightValue);
    AudioConsumerHolder mode = new AudioConsumerHolder();
    mode.value = CameraMode.PREVIEW;
    AudioConsumerHolder sizeHolder = new AudioConsumerHolder();
    sizeHolder.value = new Size(widthValue, heightValue);
    CompositeDisposable subscriptions = new CompositeDisposable();
    // The frame and glFinish subscriptions join the input connection's closer in one
    // CompositeDisposable, so disposing it tears them all down together.
    Logger2.subscribeInto(frameObservable, new ProcessorEventConsumer(this, 1), subscriptions);
    Logger2.subscribeInto(glFinishObservable, new ProcessorEventConsumer(this, 2), subscriptions);
    Closeable connection = input.attach(new TransformConsumer(this, frameRotation, input, mode, sizeHolder, outputWidth, outputHeight, swapped, width, height, secondMatrix, firstMatrix, crop, thirdMatrix, options));
    CloseableRunnable closer = new CloseableRunnable(connection, 2);
    subscriptions.add(new DisposableHolder(closer, 1));
    // DisposableHelper.set disposes whatever the serial disposable held before, so only the latest
    // input stays attached.
    DisposableHelper.set(disposables.reference, subscriptions);
    // The returned closer carries both the cancelled flag and the input connection.
    return new ResourceCloser(4, cancelled, connection);
  }
  
  @Override
  public final Closeable processSnapshot(OutputSpec spec, Set options)
  {
    Intrinsics.checkNotNullParameter(options, "options");
    AtomicBoolean cancelled = new AtomicBoolean(false);
    // Outputs are looked up by this spec-and-options pair, so the same spec with different options
    // is a separate entry.
    Pair2 key = new Pair2(spec, options);
    // For a key already present no task is scheduled, but a SessionCloser is still returned for
    // it.
    if (!outputs.containsKey(key))
    {
      BackgroundTask task = new BackgroundTask(spec, cancelled, options, this, key, 0);
      glThreadRunner.get2(task);
    }
    return new SessionCloser(cancelled, this, spec, key, options);
  }
}
