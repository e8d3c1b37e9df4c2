// Stands for the SDK's lens bundled in the app's assets (its .lns file under assets/lenses); read from the call
// shape: a Lens whose content is the asset file and whose checksum is the validated one, with its display name,
// preview, camera context, facing preference, options and extras.
package com.belrorix.camerakit.internal;

public final class AssetLens extends Lens {
    public final FileSource content;
    public final Validation validation;
    public final String displayName;
    public final ResourceUri preview;
    public final Object vendorData;
    public final LensContext lensContext;
    public final int facingPreference;
    public final CameraKitFunctions options;
    public final Object icon;
    public final int kind;
    public final ExtraProvider extras;
    /** Which of the values above are the lens model's defaults, one bit each. */
    public final int defaults;

    public AssetLens(NonEmptyString id, FileSource content, Validation validation, String displayName, ResourceUri preview, Object vendorData, LensContext lensContext, int facingPreference, CameraKitFunctions options, Object icon, int kind, ExtraProvider extras, int defaults) {
        super(id, validation != null ? validation.checksum : null, java.util.Collections.emptyList(), content, null);
        this.content = content;
        this.validation = validation;
        this.displayName = displayName;
        this.preview = preview;
        this.vendorData = vendorData;
        this.lensContext = lensContext;
        this.facingPreference = facingPreference;
        this.options = options;
        this.icon = icon;
        this.kind = kind;
        this.extras = extras;
        this.defaults = defaults;
    }
}
