// Stands for the SDK's merged stream functions of its processing setup (minified, one class chosen by kind).
// LIFECYCLE_PAUSE_FLAG maps lifecycle signals to "paused"; FLAT_MAPPER makes a one-item stream of each value;
// DEFAULT accepts everything; sessionFeatureMapper reads the session configuration's childrenProtectionActRestricted.
// Where no user shows more than the shape (MAPPER, LENS_TO_RESULT, LENS_TO_CONNECTIVITY, cameraLifecycleMapper,
// lensCoreMapper), the value is handed on unchanged.
package com.belrorix.camerakit.internal;

import androidx.lifecycle.Lifecycle;

public final class ProcessingContext implements Function3, Predicate {
    public static final ProcessingContext DEFAULT = new ProcessingContext(0);
    public static final ProcessingContext MAPPER = new ProcessingContext(1);
    public static final ProcessingContext FLAT_MAPPER = new ProcessingContext(2);
    public static final ProcessingContext LENS_TO_RESULT = new ProcessingContext(3);
    public static final ProcessingContext LENS_TO_CONNECTIVITY = new ProcessingContext(4);
    public static final ProcessingContext LIFECYCLE_PAUSE_FLAG = new ProcessingContext(5);
    public static final ProcessingContext sessionFeatureMapper = new ProcessingContext(6);
    public static final ProcessingContext cameraLifecycleMapper = new ProcessingContext(7);
    public static final ProcessingContext lensCoreMapper = new ProcessingContext(8);

    public final int kind;

    public ProcessingContext(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 2:
                return Observable3.just(value);
            case 5:
                if (value instanceof Lifecycle.Event) {
                    Lifecycle.Event event = (Lifecycle.Event) value;
                    return Boolean.valueOf(event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY);
                }
                if (value instanceof Lifecycle.State) {
                    return Boolean.valueOf(!((Lifecycle.State) value).isAtLeast(Lifecycle.State.RESUMED));
                }
                return Boolean.FALSE;
            case 6:
                return ((SessionConfiguration) value).childrenProtectionActRestricted;
            default:
                return value;
        }
    }

    @Override
    public final boolean test(Object value) {
        return true;
    }

    /**
     * One stored diagnostics record as a report of the batch the diagnostics upload sends (ServiceTask's last kind):
     * the time it was taken and, for a record kind the report has a case for, its values (read from the call shape).
     */
    public static DiagnosticsReport convert(EventRecord record) {
        WrappedMessageItem report = DiagnosticsReport.newBuilder();
        report.copyOnWrite();
        if (record instanceof TimestampedRecord) {
            DiagnosticsReport.setRecordedAt((DiagnosticsReport) report.instance, Timestamp.fromMillis(((TimestampedRecord) record).getTimeMillis()));
        }
        if (record instanceof StorageInfoRecord) {
            StorageInfoRecord storage = (StorageInfoRecord) record;
            StorageInfoBuilder info = StorageInfo.newBuilder();
            info.copyOnWrite();
            StorageInfo.setTag((StorageInfo) info.instance, storage.tag);
            StorageInfo.setTotalBytes((StorageInfo) info.instance, storage.totalBytes);
            StorageInfo.setAvailableBytes((StorageInfo) info.instance, storage.availableBytes);
            report.copyOnWrite();
            DiagnosticsReport.setStorageInfo((DiagnosticsReport) report.instance, (StorageInfo) info.build());
        } else if (record instanceof GlInfoRecord) {
            report.copyOnWrite();
            DiagnosticsReport.setOpenGlInfo((DiagnosticsReport) report.instance, OpenGlInfo.getDefaultInstance());
        }
        return (DiagnosticsReport) report.build();
    }
}
