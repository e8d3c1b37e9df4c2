/*
 * Supplies one of several lens-core wrappers for a DefaultFilterApplicator session, chosen by the
 * variant fixed at construction. Many variants return a CameraHost over the session's lens core
 * with a variant-specific code. Others return a LensCoreResult around a FilterApplicatorOperation.
 * Variant 1 returns a zero-delay DelayedObservable over the session's state holder. Each call
 * builds a new object; nothing is kept between calls.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class LensCoreProvider extends AbstractSupplier implements ValueProvider3 {
    /**
     * Selects the getValue2 branch. Values 0 to 10 pick specific objects; any other value,
     * negatives included, falls to the default CameraHost with code 17.
     */
    public final int variant;
    public final DefaultFilterApplicator component;

    public LensCoreProvider(DefaultFilterApplicator defaultLensSession, int variant) {
        super(0);
        this.variant = variant;
        this.component = defaultLensSession;
    }

    @Override
    public final Object getValue2() {
        // Variants map as follows. 0, 2, 5, 6, 7, 9 and 10 give CameraHost codes 1, 3, 8, 9, 10,
        // 15 and 16. Variants 3, 4 and 8 give LensCoreResult with operation kinds 0, 1 and 3 and
        // result tags 1, 2 and 5.
        switch (this.variant) {
            case 0: {
                CameraHost holder = new CameraHost(this.component.lensCore, 1);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                holder.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return holder;
            }
            case 1: {
                DefaultFilterApplicator defaultLensSession = this.component;
                // Variant 1 subscribes to the session's state holder and re-emits through a
                // DelayedObservable with a 0 ms delay on the session scheduler's worker.
                OperatorSubscriber subscriber = new OperatorSubscriber(defaultLensSession.stateHolder, 4);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler worker = defaultLensSession.scheduler.worker;
                // Objects.requireNonNull throws a NullPointerException with the given message if
                // the worker is null, before anything is subscribed.
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(worker, "scheduler is null");
                return new DelayedObservable(subscriber, 0L, unit, worker);
            }
            case 2: {
                CameraHost holder = new CameraHost(this.component.lensCore, 3);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                holder.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return holder;
            }
            case 3: {
                DefaultFilterApplicator defaultLensSession = this.component;
                FilterApplicatorOperation operation = new FilterApplicatorOperation(defaultLensSession.lensCore, defaultLensSession, 0);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                operation.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return new LensCoreResult(operation, defaultLensSession.lensCore, defaultLensSession, 1);
            }
            case 4: {
                DefaultFilterApplicator defaultLensSession2 = this.component;
                FilterApplicatorOperation operation = new FilterApplicatorOperation(defaultLensSession2.lensCore, defaultLensSession2, 1);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                operation.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return new LensCoreResult(operation, defaultLensSession2.lensCore, defaultLensSession2, 2);
            }
            case 5: {
                CameraHost holder = new CameraHost(this.component.lensCore, 8);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                holder.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return holder;
            }
            case 6: {
                CameraHost holder = new CameraHost(this.component.lensCore, 9);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                holder.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return holder;
            }
            case 7: {
                CameraHost holder = new CameraHost(this.component.lensCore, 10);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                holder.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return holder;
            }
            case 8: {
                DefaultFilterApplicator defaultLensSession3 = this.component;
                FilterApplicatorOperation operation = new FilterApplicatorOperation(defaultLensSession3.lensCore, defaultLensSession3, 3);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                operation.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return new LensCoreResult(operation, defaultLensSession3.lensCore, defaultLensSession3, 5);
            }
            case 9: {
                CameraHost holder = new CameraHost(this.component.lensCore, 15);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                holder.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return holder;
            }
            case 10: {
                CameraHost holder = new CameraHost(this.component.lensCore, 16);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                holder.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return holder;
            }
            default: {
                CameraHost holder = new CameraHost(this.component.lensCore, 17);
                MediaUtils[] loggers = ErrorReporterHolder.loggers;
                holder.toString();
                ErrorReporterHolder.logDebug("DefaultLensCore");
                return holder;
            }
        }
    }
}
