/*
 * Lite protobuf-style message holding one session event and six string fields. The static block
 * builds a single default instance and registers it by class so the generic runtime can find it.
 * dynamicMethod is the one dispatch point that runtime calls: it returns new instances, an object
 * wrapping the default instance, the field layout, the default instance, a parser built lazily and
 * shared, and the initialization status.
 */
package com.belrorix.camerakit.internal;

public final class ClientInfoMessage extends GeneratedMessageLite {
    /**
     * Field numbers 1 to 7 used for this message's fields.
     */
    public static final int API_TOKEN_SUBJECT_ENC_FIELD_NUMBER = 3;
    public static final int API_TOKEN_SUBJECT_FIELD_NUMBER = 2;
    public static final int APPLICATION_ID_ENC_FIELD_NUMBER = 5;
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int CONFIGURATION_DATA_ENC_FIELD_NUMBER = 6;
    private static final ClientInfoMessage DEFAULT_INSTANCE;
    public static final int PROCESS_NAME_ENC_FIELD_NUMBER = 7;
    private static volatile MessageParser PARSER = null;
    public static final int USER_AGENT_ENC_FIELD_NUMBER = 4;
    private String apiTokenSubjectEnc_;
    private String apiTokenSubject_;
    private String applicationIdEnc_;
    private CameraKitSessionEvent cameraKitEventBase_;
    private String configurationDataEnc_;
    private String processNameEnc_;
    private String userAgentEnc_;

    static {
        ClientInfoMessage instance = new ClientInfoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ClientInfoMessage.class, instance);
    }

    /**
     * Strings start empty rather than null, so reading an unset field never gives null.
     */
    public ClientInfoMessage() {
        this.apiTokenSubject_ = "";
        this.apiTokenSubjectEnc_ = "";
        this.userAgentEnc_ = "";
        this.applicationIdEnc_ = "";
        this.configurationDataEnc_ = "";
        this.processNameEnc_ = "";
    }

    @Override
    public final Object dynamicMethod(int what) {
        // The requested kind is first mapped through MethodSwitchMap, so case numbers are
        // positions in that mapping rather than raw values of what.
        switch (MethodSwitchMap.mapping[EnumHelpers.MethodKind.ordinal(what)]) {
            case 1:
                return new ClientInfoMessage();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                // The field names are listed in field-number order, 1 through 7, matching the
                // constants above.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitEventBase_", "apiTokenSubject_", "apiTokenSubjectEnc_", "userAgentEnc_", "applicationIdEnc_", "configurationDataEnc_", "processNameEnc_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: the value is re-read under the
                // class lock, so two racing threads still publish only one ParserImpl.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any kind outside the mapped cases is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
