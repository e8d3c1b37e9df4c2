// Stands for the camera SDK's holder of the lens that an adjustment or watermark is applied with.
package com.belrorix.camerakit.internal;

public final class LensWrapper {
    public final Lens lens;

    public LensWrapper(Lens lens) {
        this.lens = lens;
    }

    /**
     * The lens that a built-in adjustment or watermark payload (a decoded LensMessage) names, held for that
     * payload; null when it names no lens. The payload has no content list or model of its own here, so the
     * lens gets an empty one. (Read from the call shape; fieldName names the payload being read.)
     */
    public static LensWrapper readField(LensMessage message, String fieldName) {
        String id = message.getId();
        if (id == null || id.isEmpty()) {
            return null;
        }
        return new LensWrapper(new Lens(new NonEmptyString(id), "", java.util.Collections.emptyList(), PresetUri.EMPTY, null));
    }
}
