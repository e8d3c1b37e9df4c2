// Stands for the camera SDK's lens analytics event: one interaction with a lens, as reported to the analytics consumer.
package com.belrorix.camerakit.lenses;

public final class LensAnalyticsEvent {
    private final String lensId;
    private final String interactionName;
    private final String interactionValue;
    private final int sessionTotalCount;
    private final int actionSequenceCount;
    private final boolean frontFacingCamera;

    public LensAnalyticsEvent(String lensId, String interactionName, String interactionValue, int sessionTotalCount, int actionSequenceCount, boolean frontFacingCamera) {
        this.lensId = lensId;
        this.interactionName = interactionName;
        this.interactionValue = interactionValue;
        this.sessionTotalCount = sessionTotalCount;
        this.actionSequenceCount = actionSequenceCount;
        this.frontFacingCamera = frontFacingCamera;
    }

    public String getLensId() {
        return lensId;
    }

    public String getInteractionName() {
        return interactionName;
    }

    public String getInteractionValue() {
        return interactionValue;
    }

    public int getSessionTotalCount() {
        return sessionTotalCount;
    }

    public int getActionSequenceCount() {
        return actionSequenceCount;
    }

    public boolean isFrontFacingCamera() {
        return frontFacingCamera;
    }
}
