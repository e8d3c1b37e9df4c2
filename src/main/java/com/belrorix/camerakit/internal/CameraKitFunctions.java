package com.belrorix.camerakit.internal;

import android.view.ViewGroup;

import com.cytatro.R;

/** Shared markers and functions of the SDK, selected by kind. */
public final class CameraKitFunctions implements Function3 {
    /** Marks a lazy value that has not been computed yet. */
    public static final CameraKitFunctions DEFAULT = new CameraKitFunctions(0);
    /** Maps the session's composite view to the view stub the camera preview is inflated into. */
    public static final CameraKitFunctions VIEW_TO_PREVIEW_STUB = new CameraKitFunctions(1);

    /**
     * The publish selector of the lens core's event log (SharedFunctions kind 1): the shared events go on as they are
     * (read from the call shape).
     */
    public static final Function3 EVENT_MAPPER = shared -> shared;

    /**
     * The composite resource resolver's status of a payload (CompositeResourceResolver.createSnapshot): of the latest
     * statuses of its resolvers, the first that is past the not-yet-available marker INSTANCE_A, else INSTANCE_A (read
     * from the call shape).
     */
    public static final Function3 STATUS_COMBINER = statuses -> {
        for (Object status : (Object[]) statuses) {
            if (!DefaultAsyncMarker.INSTANCE_A.equals(status)) {
                return status;
            }
        }
        return DefaultAsyncMarker.INSTANCE_A;
    };

    public final int kind;

    public CameraKitFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 1:
                return ((ViewGroup) value).findViewById(R.id.camerakit_preview_viewstub);
            default:
                throw new UnsupportedOperationException("kind " + this.kind + " is not a function");
        }
    }
}
