/*
 * One object serves many single-method callback interfaces, and the kind number given at
 * construction picks the behaviour inside the methods that switch on it. The EGL checker factory,
 * the stream and writer factories, the module list, executePlayerCommand and the logger do not
 * switch, so they act the same for every kind.
 */
package com.belrorix.camerakit.internal;

import android.opengl.EGLContext;
import android.view.MotionEvent;

import com.dalmenix.sdk.DefaultEglContextChecker;
import com.dalmenix.sdk.EglContextChecker;
import com.dalmenix.sdk.Logger;
import com.dalmenix.sdk.media.SequentialVideoStream;
import com.dalmenix.sdk.media.SequentialVideoStreamFactory;
import com.dalmenix.sdk.media.VideoWriter;
import com.dalmenix.sdk.media.VideoWriterFactory;
import com.dalmenix.sdk.touch.TouchConverter;

public final class MultiRoleDelegate implements BiMapper, ModuleProvider, VideoWriterFactory, SequentialVideoStreamFactory, EglContextChecker.Factory, ListenerEvent, ValueMapper, ListenerFlagsCallback, EmitterSubscriber, Logger, ListenerAction, TouchConverter.MotionEventValidationPredicate {
    public final int kind;
    /**
     * Shared kind-0 instance. With kind 0 the one-argument apply maps any throwable to false,
     * isValid checks the event source, and consumeEvent takes its default branch.
     */
    public static final MultiRoleDelegate DEFAULT = new MultiRoleDelegate(0);

    /**
     * Numbers with no matching case fall to each switching method's default branch.
     */
    public MultiRoleDelegate(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // For every kind, both arguments are checked as non-null and then wrapped together in a
        // Pair, first then second.
        switch (this.kind) {
            case 8:
                Intrinsics.checkNotNullParameter(obj, "f");
                Intrinsics.checkNotNullParameter(obj2, "s");
                return new Pair(obj, obj2);
            default:
                Intrinsics.checkNotNullParameter(obj, "f");
                Intrinsics.checkNotNullParameter(obj2, "s");
                return new Pair(obj, obj2);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 1 passes the value through, cast to ResolvedValue. Every other kind requires a
        // non-null Throwable and answers Boolean.FALSE.
        switch (this.kind) {
            case 1:
                return (ResolvedValue) obj;
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Boolean.FALSE;
        }
    }

    @Override
    public void addToCallback(DisposableEmitter emitter) {
        switch (this.kind) {
            case 10:
                // Kind 10 puts a new CompositeDisposable into the emitter through
                // DisposableHelper.set, and only then announces that same group with onSubscribe.
                CompositeDisposable disposables = new CompositeDisposable();
                DisposableHelper.set(emitter, disposables);
                emitter.onSubscribe(disposables);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(null, "$view");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(null, "$this_observe");
                throw null;
        }
    }

    @Override
    public void consumeEvent(PlayerListener playerListener) {
        switch (this.kind) {
            case 12:
                // Kind 12 reports a release timeout to the listener through onMetadataChanged, as
                // a PlayerError that wraps a TimeoutError.
                PlayerErrors.TimeoutError timeoutError = new PlayerErrors.TimeoutError("Player release timed out.", 11, (byte) 0);
                playerListener.onMetadataChanged(new PlayerError(2, timeoutError, 1003));
                return;
            case 14:
                // Kind 14 only signals that loading started; every other kind throws the exception
                // built by preconditions.newClassCastException for the listener.
                playerListener.onLoadingStarted();
                return;
            case 22:
                throw preconditions.newClassCastException(playerListener);
            case 23:
                throw preconditions.newClassCastException(playerListener);
            case 24:
                throw preconditions.newClassCastException(playerListener);
            case 25:
                throw preconditions.newClassCastException(playerListener);
            case 26:
                throw preconditions.newClassCastException(playerListener);
            case 27:
                throw preconditions.newClassCastException(playerListener);
            case 28:
                throw preconditions.newClassCastException(playerListener);
            default:
                throw preconditions.newClassCastException(playerListener);
        }
    }

    @Override // com.dalmenix.sdk.EglContextChecker.Factory
    public EglContextChecker create(EGLContext eglContext) {
        // Each call builds a new DefaultEglContextChecker for the given context, tagged
        // "LSCoreManagerWrapper". A null context fails the parameter check first.
        Intrinsics.checkNotNullParameter(eglContext, "it");
        return new DefaultEglContextChecker("LSCoreManagerWrapper", eglContext);
    }

    @Override // com.dalmenix.sdk.media.SequentialVideoStreamFactory
    public SequentialVideoStream createVideoStream(String str) {
        return null;
    }

    @Override // com.dalmenix.sdk.media.VideoWriterFactory
    public VideoWriter createVideoWriter(String str, int i, int i2) {
        return null;
    }

    @Override
    public SampleExtractor[] createDefaultModules() {
        // Three extractors are returned in a fixed order, with a freshly configured
        // DefaultSampleExtractor first. Its flags are cleared, and its start time, track id and
        // duration are set to -1.
        DefaultSampleExtractor extractor = new DefaultSampleExtractor();
        extractor.flags = 0;
        extractor.startTimeUs = -1L;
        extractor.trackId = -1;
        extractor.durationUs = -1L;
        return new SampleExtractor[]{extractor, new BasicSampleExtractor(), new FallbackSampleExtractor()};
    }

    @Override
    public void executePlayerCommand(PlayerListener playerListener, ListenerFlags flags) {
        // getClass makes a null listener throw NullPointerException. Nothing else is done, and the
        // flags are not read.
        playerListener.getClass();
    }

    @Override // com.dalmenix.sdk.touch.TouchConverter.MotionEventValidationPredicate
    public boolean isValid(MotionEvent motionEvent) {
        // Kind 18 accepts every event. Other kinds accept only events whose source includes mask
        // 2, per MotionEvent.isFromSource.
        switch (this.kind) {
            case 18:
                return true;
            default:
                return motionEvent.isFromSource(2);
        }
    }

    @Override // com.dalmenix.sdk.Logger
    public void printMessage(Logger.LogLevel logLevel, String str) {
        // Each message is posted to NativeLogging.messages as a (level, text) pair before the
        // enabled flag is read, so posting happens whether logging is on or off.
        NativeLogging.messages.post(new Pair(logLevel, str));
        if (NativeLogging.enabled) {
            LogTags[] tags = LogTagRegistry.all;
            LogTags.tag("LensesNative");
        }
    }

    public MultiRoleDelegate(Object obj, int i) {
        this.kind = i;
    }
}
