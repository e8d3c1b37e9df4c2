/*
 * One Runnable class serving several unrelated jobs: kind picks how the four untyped slots are
 * cast and used when run is called. Kind 0 ends a TimeoutObservable subscription with a
 * TimeoutException, kinds 1, 3 and 4 pass a status, trailers and metadata to a close callback,
 * kind 2 renders one camera frame through renderFrame, and any other kind delivers a value to a
 * registered listener and unregisters it. renderFrame builds the quad renderer and its shader
 * program on the first frame and reuses them afterwards; any Throwable it meets is rethrown
 * unchanged through rethrow.
 */
package com.belrorix.camerakit.internal;

import com.cytatro.R;
import com.belrorix.camerakit.ImageProcessor;

import com.belrorix.camerakit.internal.ImageInput.FrameSource;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RunnableTask implements Runnable {

    /**
     * Each kind casts these slots to different types, so a task built with slots meant for another
     * kind fails with ClassCastException in run.
     */
    public final Object target;
    public final Object cancelled;
    public final Object owner;
    public final Object source;

    /**
     * Kinds 0 to 4 select their own cases; every other value, negative ones included, takes the
     * listener path.
     */
    public final int kind;

    public RunnableTask(
            Object target,
            Object cancelled,
            Object owner,
            Object source,
            int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.cancelled = cancelled;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Kind 2 only; the argument order (owner, cancelled, source, target) differs from the general
     * constructor's.
     */
    RunnableTask(
            LensCoreImageProcessor owner,
            AtomicBoolean cancelled,
            FrameSource source,
            LensCoreImageProcessor target
    ) {
        this.kind = 2;
        this.owner = owner;
        this.cancelled = cancelled;
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                TimeoutObservable src = (TimeoutObservable) target;
                AtomicBoolean cancelled = (AtomicBoolean) this.cancelled;
                CompositeDisposable compositeDisposable = (CompositeDisposable) owner;
                CompletionObserver observer = (CompletionObserver) source;

                // Only the caller that flips the flag from false disposes and reports; if the flag
                // is already set, nothing happens.
                if (cancelled.compareAndSet(false, true)) {
                    compositeDisposable.dispose();
                    // With timeoutMillis 500 the text reads: The source did not signal an event
                    // for 500 milliseconds and has been terminated.
                    String errorMessage = new StringBuilder(58)
                            .append("The source did not signal an event for ")
                            .append(src.timeoutMillis)
                            .append(" ")
                            .append(TimeUnit.MILLISECONDS.toString().toLowerCase())
                            .append(" and has been terminated.")
                            .toString();
                    observer.onError(new TimeoutException(errorMessage));
                }
            }
            break;
            case 1: {
                DeferredEmitter src = (DeferredEmitter) target;
                RpcStatus status = (RpcStatus) this.cancelled;
                Trailers trailers = (Trailers) owner;
                Metadata metadata = (Metadata) source;
                // Kind 1 forwards the three close values to src's downstream unchanged.
                src.downstream.onClose(status, trailers, metadata);
            }
            break;
            case 2: {
                renderFrame();
            }
            break;
            case 3: {
                StreamCloseHandler fallback = (StreamCloseHandler) target;
                RpcStatus status = (RpcStatus) this.cancelled;
                Trailers trailers = (Trailers) owner;
                Metadata metadata = (Metadata) source;
                // Kind 3 does the same for a StreamCloseHandler.
                fallback.onClosed(status, trailers, metadata);
            }
            break;
            case 4: {
                ServerImpl serverImpl = (ServerImpl) target;
                RpcStatus errorStatus = (RpcStatus) this.cancelled;
                Trailers errorTrailers = (Trailers) owner;
                // The flag is set before the listener runs, so it already reads true inside
                // closed.
                serverImpl.closeNotified = true;
                Metadata metadata = (Metadata) source;
                serverImpl.listener.closed(errorStatus, errorTrailers, metadata);
            }
            break;
            default: {
                ListenerRegistry registry = (ListenerRegistry) target;
                PendingCounter pending = (PendingCounter) cancelled;
                RegisteredListener listener = (RegisteredListener) owner;
                // The registry lock covers the check, the delivery and the removal together.
                synchronized (registry) {
                    // While the counter is nonzero nothing happens and the listener stays
                    // registered.
                    if (pending.count == 0) {
                        try {
                            listener.deliver(source);
                        } finally {
                            registry.listeners.remove(listener);
                            // Removing the last listener shuts the executor down and clears it.
                            if (registry.listeners.isEmpty()) {
                                registry.executor.shutdown();
                                registry.executor = null;
                            }
                        }
                    }
                }
            }
            break;
        }
    }


    // Makes the surface current, sets the renderer up on first use and reads one input frame.
    private void renderFrame() {
        LensCoreImageProcessor processor = (LensCoreImageProcessor) owner;
        try {
            AtomicBoolean completionListener = (AtomicBoolean) cancelled;
            FrameSource frameSource = (FrameSource) source;
            LensCoreImageProcessor eglCore = (LensCoreImageProcessor) target;
            RenderContext eglSurfaceHolder = processor.surfaceHolder;
            // The context is made current before the cancel check, so this happens even for a
            // cancelled frame; the GL calls below need a current context.
            eglSurfaceHolder.context.makeCurrent(eglSurfaceHolder.surface);
            ImageProcessor.Input.Frame inputFrame = null;
            // A set flag skips all rendering, leaving inputFrame null so nothing is released.
            if (!completionListener.get()) {
                frameSource.attachTexture(eglCore.textureId);
                TextureTarget textureTarget =
                        TextureSupport.useExternalOes ? TextureTarget.EXTERNAL_OES : TextureTarget.TEXTURE_2D;
                QuadRenderer quadRenderer = eglCore.quadRenderer;
                boolean createShaderProgram = quadRenderer == null;
                // An existing renderer only needs the current frame size and target.
                if (!createShaderProgram) {
                    quadRenderer.updateInputParams(
                            new InputParams(frameSource.getWidth(), frameSource.getHeight(), textureTarget));
                }
                if (createShaderProgram) {
                    LensCoreImageProcessor eglCoreOwner = eglCore;
                    // First frame: the renderer comes from outputSizeProvider and is fully set up
                    // below.
                    QuadRenderer recorder = (QuadRenderer) eglCoreOwner.outputSizeProvider.getValue2();
                    recorder.updateInputParams(
                            new InputParams(frameSource.getWidth(), frameSource.getHeight(), textureTarget));
                    int state = recorder.state;
                    // Only states 1 and 3 may be set up; setup ends in state 2, so a repeated
                    // setup on the same renderer throws here.
                    if (state != 1 && state != 3) {
                        throw new IllegalArgumentException("Cannot setup, already set up or released!");
                    } else {

                        // inputParams is re-read and null-checked before each field it supplies,
                        // and each failed check raises IoFailureException.
                        InputParams inputParams = recorder.inputParams;
                        if (inputParams == null) {
                            throw new IoFailureException("null inputParams in getter function!");
                        } else {
                            Integer width = inputParams.width;
                            InputParams inputParams2 = recorder.inputParams;
                            if (inputParams2 == null) {
                                throw new IoFailureException("null inputParams in getter function!");
                            } else {

                                Integer height = inputParams2.height;
                                InputParams inputParams3 = recorder.inputParams;
                                if (inputParams3 == null) {
                                    throw new IoFailureException("null inputParams in getter function!");
                                } else {

                                    TextureTarget textureTarget2 = inputParams3.textureTarget;
                                    Logger2.logWarn(
                                            "DefaultRenderPass",
                                            width,
                                            height,
                                            textureTarget2
                                    );
                                    ShaderCache shaderCache = recorder.shaderCache;
                                    GlShader defaultVertexShader;
                                    // The vertex shader is cached under its resource id while the
                                    // cache lock is held, so it is created at most once per cache.
                                    synchronized (shaderCache) {
                                        LinkedHashMap shaders = shaderCache.shaders;
                                        Integer shaderKey = R.raw.camera_kit_default_vertex_shader;
                                        Object cachedShader = shaders.get(shaderKey);
                                        if (cachedShader == null) {
                                            GlErrorChecker gles20Wrapper = shaderCache.gles20Wrapper;
                                            String shaderSource = shaderCache.loadSource(R.raw.camera_kit_default_vertex_shader);
                                            Intrinsics.checkNotNullParameter(gles20Wrapper, "gles20Wrapper");
                                            // 35633 is GL_VERTEX_SHADER.
                                            GlShader vertexShader = new GlShader(gles20Wrapper, 35633, shaderSource);
                                            Logger2.logWarn("DefaultShaderCache", vertexShader, R.raw.camera_kit_default_vertex_shader);
                                            shaders.put(shaderKey, vertexShader);
                                            cachedShader = vertexShader;
                                        }
                                        defaultVertexShader = (GlShader) cachedShader;
                                    }
                                    InputParams inputParams4 = recorder.inputParams;
                                    if (inputParams4 == null) {
                                        throw new IoFailureException("null inputParams in getter function!");
                                    } else {
                                        // The fragment shader depends on the texture target, since
                                        // each target names its own fragmentShaderRes.
                                        GlShader fragmentShader = shaderCache.getShader(inputParams4.textureTarget.fragmentShaderRes);
                                        ShaderProgramFactory programFactory = recorder.programFactory;
                                        NodeProgram shaderProgram = new NodeProgram(programFactory.event);
                                        NodeProgram shaderProgram2 = shaderProgram;
                                        shaderProgram2.setup(defaultVertexShader, fragmentShader);
                                        recorder.shaderProgram = shaderProgram;
                                        recorder.state = 2;
                                        MatrixHolder defaultVertexMatrix = new MatrixHolder(3, null);
                                        // Both matrices are reset to a fresh MatrixHolder(3, null)
                                        // only when they differ from it.
                                        if (!defaultVertexMatrix.equals(recorder.vertexMatrix)) {
                                            recorder.vertexMatrix = defaultVertexMatrix;
                                        }

                                        MatrixHolder defaultVertexMatrix2 = new MatrixHolder(3, null);
                                        if (!defaultVertexMatrix2.equals(recorder.transformMatrix)) {
                                            recorder.transformMatrix = defaultVertexMatrix2;
                                        }

                                        // Whether the renderer flushes after drawing follows
                                        // eglCore.ready at setup time; later frames don't update
                                        // it.
                                        boolean flushAfterDraw = eglCore.ready;
                                        recorder.flushAfterDraw = flushAfterDraw;
                                        // Storing the renderer sends every later frame down the
                                        // update path instead of setup.
                                        eglCoreOwner.quadRenderer = recorder;
                                    }
                                }
                            }
                        }
                    }
                }

                // The frame's own config, or EmptySingleton when the source has none, is passed to
                // the pipeline's matrixA consumer before the frame is read.
                if (frameSource instanceof ConfigProvider) {
                    eglCore.pipelineScope.matrixA.get().accept(
                            ((ConfigProvider) frameSource).getConfig()
                    );
                } else {
                    eglCore.pipelineScope.matrixA.get().accept(
                            EmptySingleton.INSTANCE
                    );
                }
                inputFrame = frameSource.readFrame();
            }
            if (inputFrame != null) {
                // The frame is released right after it is read.
                inputFrame.release();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown without declaring or wrapping it; the
     * method always throws, so the caller's throw only satisfies Java's flow rules.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
