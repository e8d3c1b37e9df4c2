/*
 * Produces one of several values on request: the constructor's int picks which case getValue2
 * runs, and the Object holds that case's input. Each case casts source to the type it expects, so
 * a mismatched pair fails with ClassCastException only when the value is asked for, not at
 * construction.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import java.util.List;

public final class TaskDispatcher2 extends AbstractSupplier implements ms1 {

    public final int type;
    public final Object source;

    public TaskDispatcher2(final Object source, final int i) {
        super(0);
        this.type = i;
        this.source = source;
    }

    /** The ms1 form of getValue2, as MetricEncoder and the other ms1 callers call it. */
    @Override
    public final Object a() {
        return getValue2();
    }

    @Override
    public final Object getValue2() {
        // Values 0 to 4 pick a named case; every other value falls to default, which treats source
        // as a GrpcLandmarkerHandler.
        switch (this.type) {
            case 0:
                return (List<String>) this.source;
            // Each call sets the flag to true, and the result is always Unit.
            case 1:
                ((SerializableBoolean) this.source).value = true;
                return Unit.INSTANCE;
            case 2:
                // Starts from the no-op fallback, which is returned whenever the class probe or
                // the factory construction hits a missing class.
                Object result = NoOpStrategy.INSTANCE;
                DetectorConfig detectorConfig = (DetectorConfig) this.source;
                try {
                    ClassLoader classLoader = DetectorConfig.class.getClassLoader();
                    // With a null class loader the probe is skipped and the factory is still
                    // built; a missing class then shows up as NoClassDefFoundError, which the same
                    // catch handles.
                    if (classLoader != null) {
                        classLoader.loadClass("com.google.android.gms.vision.face.FaceDetector");
                    }
                    GmsFaceDetectorFactory gmsFaceDetectorFactory = new GmsFaceDetectorFactory(detectorConfig.context);
                    Logger2[] loggers = LogTags.loggers;
                    Logger2.logWarn("OMSFDFactory");
                    result = gmsFaceDetectorFactory;
                } catch (ClassNotFoundException | NoClassDefFoundError unused) {
                    // face detector class not available, keep the fallback
                }
                return result;
            case 3:
                ServiceHolder serviceHolder = (ServiceHolder) this.source;
                return serviceHolder.flow.transform(new ro1(serviceHolder, 20)).build();
            case 4:
                ObservableStreamPair observableStreamPair = (ObservableStreamPair) this.source;
                Observable3 subject = observableStreamPair.subject;
                Observable3 secondary = observableStreamPair.secondary;
                Observable3 withInitial = Observable3.join(Observable3.ofValue(Boolean.FALSE), secondary);
                // Only subject is null-checked here; secondary reaches the combine through the
                // joined stream built just above.
                Checks.requireNonNull(subject, "source1");
                return Observable3.combine(MultiFunction.UNUSED_CONTAINER, withInitial, subject).transform(new HintsProcessor(observableStreamPair, 16)).build();
            default:
                GrpcLandmarkerHandler grpcLandmarkerHandler = (GrpcLandmarkerHandler) this.source;
                Observable3 buffer = (Observable3) grpcLandmarkerHandler.buffer;
                ro1 action = new ro1(grpcLandmarkerHandler, 22);
                // Throws NullPointerException when buffer is null, before any task is built.
                buffer.getClass();
                return new ReactiveTask(3, buffer, action).build();
        }
    }
}
