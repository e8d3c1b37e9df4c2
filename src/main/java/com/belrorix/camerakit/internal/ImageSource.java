// Stands for the camera SDK's per-lens stream mapper, chosen by kind (a merged class of the minified build); the
// behaviour is read from the call shape: kind 3 (InterpolatingSeekMap's lens-applied signal) turns each event of the
// lens event log into a stream holding that event when it belongs to this lens, and an empty stream otherwise.
package com.belrorix.camerakit.internal;

public final class ImageSource implements Function3 {
    public final NonEmptyString lensId;
    public final int kind;

    public ImageSource(NonEmptyString lensId, int kind) {
        this.lensId = lensId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 3:
                return belongsToLens(value) ? Observable3.just(value) : EmptyObservable.INSTANCE;
            default:
                throw new UnsupportedOperationException("ImageSource kind " + this.kind);
        }
    }

    private boolean belongsToLens(Object event) {
        NonEmptyString id;
        if (event instanceof LifecycleAware) {
            id = ((LifecycleAware) event).lensId;
        } else if (event instanceof LensEventState) {
            id = ((LensEventState) event).lensId;
        } else if (event instanceof LensReadyState) {
            id = ((LensReadyState) event).lensId;
        } else if (event instanceof LensActivatingState) {
            id = ((LensActivatingState) event).lensId;
        } else if (event instanceof LensPendingState) {
            id = ((LensPendingState) event).lensId;
        } else {
            return false;
        }
        return this.lensId.equals(id);
    }
}
