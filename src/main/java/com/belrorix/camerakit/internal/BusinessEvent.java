// Stands for the SDK's business event message (one event kind set per envelope); its field numbering (declaration order) is this program's own (no maker's server is reachable).
package com.belrorix.camerakit.internal;

/**
 * Holds up to sixteen nested event messages, each in its own reference field that stays null until
 * a static setter fills it; getters never return null but fall back to the nested type's default
 * instance, so a caller can tell a set field from an unset one only through the matching has
 * method.
 */
public final class BusinessEvent extends GeneratedMessageLite {
    /**
     * The numbers 1 to 16 follow the declaration order of the fields below and the order of the
     * names passed to MessageInfo in dispatch; keep all three aligned when adding a field.
     */
    public static final int TYPED_EVENT_FIELD_NUMBER = 1;
    public static final int LENS_USAGE_EVENT_FIELD_NUMBER = 2;
    public static final int LENS_DOWNLOAD_INFO_FIELD_NUMBER = 3;
    public static final int LENS_EVENT_FIELD_NUMBER = 4;
    public static final int ASSET_DOWNLOAD_EVENT_FIELD_NUMBER = 5;
    public static final int ASSET_VALIDATION_FAILURE_EVENT_FIELD_NUMBER = 6;
    public static final int LENS_OPERATION_EVENT_FIELD_NUMBER = 7;
    public static final int LENS_VIEW_EVENT_FIELD_NUMBER = 8;
    public static final int CAMERA_RECORDING_EVENT_FIELD_NUMBER = 9;
    public static final int LENS_STATS_FIELD_NUMBER = 10;
    public static final int SESSION_EVENT_FIELD_NUMBER = 11;
    public static final int LEGAL_PROMPT_INFO_FIELD_NUMBER = 12;
    public static final int LENS_EVENT2_FIELD_NUMBER = 13;
    public static final int PROPERTY_EVENT_FIELD_NUMBER = 14;
    public static final int NAMED_EVENT_FIELD_NUMBER = 15;
    public static final int LENS_INTERACTION_EVENT_FIELD_NUMBER = 16;
    /**
     * Created and registered once in the static block; dispatch uses it as the prototype for new
     * builders and the parser, and returns it as the default.
     */
    private static final BusinessEvent DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in dispatch publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    /**
     * Null means unset; the same holds for every nested field below.
     */
    private TypedEvent typedEvent_;
    private LensUsageEvent lensUsageEvent_;
    private LensDownloadInfo lensDownloadInfo_;
    private LensEvent lensEvent_;
    private AssetDownloadEvent assetDownloadEvent_;
    private AssetValidationFailureEvent assetValidationFailureEvent_;
    private LensOperationEvent lensOperationEvent_;
    private LensViewEvent lensViewEvent_;
    private CameraRecordingEvent cameraRecordingEvent_;
    private LensStats lensStats_;
    private SessionEvent sessionEvent_;
    private LegalPromptInfo legalPromptInfo_;
    private LensEvent2 lensEvent2_;
    private PropertyEvent propertyEvent_;
    private NamedEvent namedEvent_;
    private LensInteractionEvent lensInteractionEvent_;

    static {
        // The instance is assigned as the argument of the registration call, so it is set exactly
        // once, when the class initializes, before any static method here can read it.
        GeneratedMessageLite.registerDefaultInstance(BusinessEvent.class, DEFAULT_INSTANCE = new BusinessEvent());
    }

    public static BusinessEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Answers the runtime's numbered requests; the argument is first mapped through FieldNumbers
     * and MethodSwitchMap, so the case labels below are the mapped values, not the raw argument.
     */
    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            // A fresh empty message, unlike case 4, which returns the one shared default.
            case 1:
                return new BusinessEvent();
            case 2:
                // A builder seeded with the shared default instance.
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                // The strings name the fields declared above, in the order of their field-number
                // constants, so renaming or reordering a field means updating this list as well.
                return new MessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{"typedEvent_", "lensUsageEvent_", "lensDownloadInfo_", "lensEvent_", "assetDownloadEvent_", "assetValidationFailureEvent_", "lensOperationEvent_", "lensViewEvent_", "cameraRecordingEvent_", "lensStats_", "sessionEvent_", "legalPromptInfo_", "lensEvent2_", "propertyEvent_", "namedEvent_", "lensInteractionEvent_"});
            case 4:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the unsynchronized read serves every call after the first,
            // and the second read inside the lock keeps two racing threads from each creating a
            // parser.
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (BusinessEvent.class) {
                        if ((parser = PARSER) == null) {
                            // Assigns the field and the local together, so the return below hands
                            // out the parser just made.
                            PARSER = parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            // Case 6 answers with the byte 1 and case 7 with null; any other mapped value is
            // unsupported.
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * True only after setTypedEvent has stored a value; each has method below works the same way
     * for its own field.
     */
    public final boolean hasTypedEvent() {
        return typedEvent_ != null;
    }

    /**
     * When unset, returns the TypedEvent default from defaultInstanceFor, so reading a field of an
     * empty message never yields null; every getter below follows this pattern.
     */
    public final TypedEvent getTypedEvent() {
        return typedEvent_ == null ? (TypedEvent) GeneratedMessageLite.defaultInstanceFor(TypedEvent.class) : typedEvent_;
    }

    public final boolean hasLensUsageEvent() {
        return lensUsageEvent_ != null;
    }

    public final LensUsageEvent getLensUsageEvent() {
        return lensUsageEvent_ == null ? (LensUsageEvent) GeneratedMessageLite.defaultInstanceFor(LensUsageEvent.class) : lensUsageEvent_;
    }

    public final boolean hasLensDownloadInfo() {
        return lensDownloadInfo_ != null;
    }

    public final LensDownloadInfo getLensDownloadInfo() {
        return lensDownloadInfo_ == null ? (LensDownloadInfo) GeneratedMessageLite.defaultInstanceFor(LensDownloadInfo.class) : lensDownloadInfo_;
    }

    public final boolean hasLensEvent() {
        return lensEvent_ != null;
    }

    public final LensEvent getLensEvent() {
        return lensEvent_ == null ? (LensEvent) GeneratedMessageLite.defaultInstanceFor(LensEvent.class) : lensEvent_;
    }

    public final boolean hasAssetDownloadEvent() {
        return assetDownloadEvent_ != null;
    }

    public final AssetDownloadEvent getAssetDownloadEvent() {
        return assetDownloadEvent_ == null ? (AssetDownloadEvent) GeneratedMessageLite.defaultInstanceFor(AssetDownloadEvent.class) : assetDownloadEvent_;
    }

    public final boolean hasAssetValidationFailureEvent() {
        return assetValidationFailureEvent_ != null;
    }

    public final AssetValidationFailureEvent getAssetValidationFailureEvent() {
        return assetValidationFailureEvent_ == null ? (AssetValidationFailureEvent) GeneratedMessageLite.defaultInstanceFor(AssetValidationFailureEvent.class) : assetValidationFailureEvent_;
    }

    public final boolean hasLensOperationEvent() {
        return lensOperationEvent_ != null;
    }

    public final LensOperationEvent getLensOperationEvent() {
        return lensOperationEvent_ == null ? (LensOperationEvent) GeneratedMessageLite.defaultInstanceFor(LensOperationEvent.class) : lensOperationEvent_;
    }

    public final boolean hasLensViewEvent() {
        return lensViewEvent_ != null;
    }

    public final LensViewEvent getLensViewEvent() {
        return lensViewEvent_ == null ? (LensViewEvent) GeneratedMessageLite.defaultInstanceFor(LensViewEvent.class) : lensViewEvent_;
    }

    public final boolean hasCameraRecordingEvent() {
        return cameraRecordingEvent_ != null;
    }

    public final CameraRecordingEvent getCameraRecordingEvent() {
        return cameraRecordingEvent_ == null ? (CameraRecordingEvent) GeneratedMessageLite.defaultInstanceFor(CameraRecordingEvent.class) : cameraRecordingEvent_;
    }

    public final boolean hasLensStats() {
        return lensStats_ != null;
    }

    public final LensStats getLensStats() {
        return lensStats_ == null ? (LensStats) GeneratedMessageLite.defaultInstanceFor(LensStats.class) : lensStats_;
    }

    public final boolean hasSessionEvent() {
        return sessionEvent_ != null;
    }

    public final SessionEvent getSessionEvent() {
        return sessionEvent_ == null ? (SessionEvent) GeneratedMessageLite.defaultInstanceFor(SessionEvent.class) : sessionEvent_;
    }

    public final boolean hasLegalPromptInfo() {
        return legalPromptInfo_ != null;
    }

    public final LegalPromptInfo getLegalPromptInfo() {
        return legalPromptInfo_ == null ? (LegalPromptInfo) GeneratedMessageLite.defaultInstanceFor(LegalPromptInfo.class) : legalPromptInfo_;
    }

    public final boolean hasLensEvent2() {
        return lensEvent2_ != null;
    }

    public final LensEvent2 getLensEvent2() {
        return lensEvent2_ == null ? (LensEvent2) GeneratedMessageLite.defaultInstanceFor(LensEvent2.class) : lensEvent2_;
    }

    public final boolean hasPropertyEvent() {
        return propertyEvent_ != null;
    }

    public final PropertyEvent getPropertyEvent() {
        return propertyEvent_ == null ? (PropertyEvent) GeneratedMessageLite.defaultInstanceFor(PropertyEvent.class) : propertyEvent_;
    }

    public final boolean hasNamedEvent() {
        return namedEvent_ != null;
    }

    public final NamedEvent getNamedEvent() {
        return namedEvent_ == null ? (NamedEvent) GeneratedMessageLite.defaultInstanceFor(NamedEvent.class) : namedEvent_;
    }

    public final boolean hasLensInteractionEvent() {
        return lensInteractionEvent_ != null;
    }

    public final LensInteractionEvent getLensInteractionEvent() {
        return lensInteractionEvent_ == null ? (LensInteractionEvent) GeneratedMessageLite.defaultInstanceFor(LensInteractionEvent.class) : lensInteractionEvent_;
    }

    /** A builder of this message (the metric encoder fills one per metric). */
    public static GeneratedMessageBuilder newBuilder() {
        // The builder comes from the shared default instance, the same instance that dispatch case
        // 2 seeds its builders with.
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The setter writes only this field of the given message and leaves the other fields as they
     * are.
     */
    public static void setTypedEvent(BusinessEvent message, TypedEvent value) {
        // Calling getClass on a null value throws NullPointerException before the assignment, so a
        // setter never stores null; every setter below repeats this check.
        value.getClass();
        message.typedEvent_ = value;
    }

    public static void setLensUsageEvent(BusinessEvent message, LensUsageEvent value) {
        value.getClass();
        message.lensUsageEvent_ = value;
    }

    public static void setLensDownloadInfo(BusinessEvent message, LensDownloadInfo value) {
        value.getClass();
        message.lensDownloadInfo_ = value;
    }

    public static void setLensEvent(BusinessEvent message, LensEvent value) {
        value.getClass();
        message.lensEvent_ = value;
    }

    public static void setAssetDownloadEvent(BusinessEvent message, AssetDownloadEvent value) {
        value.getClass();
        message.assetDownloadEvent_ = value;
    }

    public static void setAssetValidationFailureEvent(BusinessEvent message, AssetValidationFailureEvent value) {
        value.getClass();
        message.assetValidationFailureEvent_ = value;
    }

    public static void setLensOperationEvent(BusinessEvent message, LensOperationEvent value) {
        value.getClass();
        message.lensOperationEvent_ = value;
    }

    public static void setLensViewEvent(BusinessEvent message, LensViewEvent value) {
        value.getClass();
        message.lensViewEvent_ = value;
    }

    public static void setCameraRecordingEvent(BusinessEvent message, CameraRecordingEvent value) {
        value.getClass();
        message.cameraRecordingEvent_ = value;
    }

    public static void setLensStats(BusinessEvent message, LensStats value) {
        value.getClass();
        message.lensStats_ = value;
    }

    public static void setSessionEvent(BusinessEvent message, SessionEvent value) {
        value.getClass();
        message.sessionEvent_ = value;
    }

    public static void setLegalPromptInfo(BusinessEvent message, LegalPromptInfo value) {
        value.getClass();
        message.legalPromptInfo_ = value;
    }

    public static void setLensEvent2(BusinessEvent message, LensEvent2 value) {
        value.getClass();
        message.lensEvent2_ = value;
    }

    public static void setPropertyEvent(BusinessEvent message, PropertyEvent value) {
        value.getClass();
        message.propertyEvent_ = value;
    }

    public static void setNamedEvent(BusinessEvent message, NamedEvent value) {
        value.getClass();
        message.namedEvent_ = value;
    }

    /**
     * The last setter; field number 16 is the highest constant and matches the last name in the
     * MessageInfo list.
     */
    public static void setLensInteractionEvent(BusinessEvent message, LensInteractionEvent value) {
        value.getClass();
        message.lensInteractionEvent_ = value;
    }
}
