/*
 * Lite generated message with five string fields, numbered 1 to 5, all starting as empty strings.
 * A shared default instance is registered when the class loads and acts as the prototype for
 * builders and the parser. dynamicMethod maps a requested kind to a case and returns, depending on
 * the case, a new instance, a builder, field metadata, the default instance or a parser created on
 * first use. The static setters change the given instance in place.
 */
package com.belrorix.camerakit.internal;

/**
 * Session metadata message: session id, user agent, application id, API token and app vendor id.
 */
public final class SessionInfo extends GeneratedMessageLite {

    /**
     * Declared before the static block, so it already exists when registration runs; static
     * initializers run in textual order.
     */
    private static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
    public static final int API_TOKEN_FIELD_NUMBER = 4;
    public static final int APPLICATION_ID_FIELD_NUMBER = 3;
    public static final int APP_VENDOR_ID_FIELD_NUMBER = 5;
    /**
     * Volatile, so the double-checked initialization in dynamicMethod lets other threads see a
     * fully built parser.
     */
    private static volatile MessageParser PARSER;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    public static final int USER_AGENT_FIELD_NUMBER = 2;
    private String sessionId_ = "";
    private String userAgent_ = "";
    private String applicationId_ = "";
    private String apiToken_ = "";
    private String appVendorId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
    }

    public static SessionInfoBuilder newBuilder() {
        return (SessionInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSessionId(SessionInfo sessionInfo, String str) {
        // getClass() forces a NullPointerException when the message is null.
        sessionInfo.getClass();
        sessionInfo.sessionId_ = str;
    }

    public static void setUserAgent(SessionInfo sessionInfo, String str) {
        sessionInfo.getClass();
        sessionInfo.userAgent_ = str;
    }

    public static void setApiToken(SessionInfo sessionInfo, String str) {
        sessionInfo.getClass();
        // Unlike the session id and user agent setters, this one also null-checks the value, so a
        // null token throws before any field changes.
        str.getClass();
        sessionInfo.apiToken_ = str;
    }

    public static void setAppVendorId(SessionInfo sessionInfo, String str) {
        sessionInfo.getClass();
        str.getClass();
        sessionInfo.appVendorId_ = str;
    }

    public static SessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The requested kind is mapped through two lookup tables to a case number; kinds that
        // reach no case throw UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new SessionInfo();
            case 2:
                return new SessionInfoBuilder(DEFAULT_INSTANCE);
            case 3:
                // Field names listed in field-number order for the message metadata.
                Object[] objects = new Object[]{"sessionId_", "userAgent_", "applicationId_", "apiToken_", "appVendorId_"};
                return new MessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the parser is built once under the class lock, and later
                // calls read the volatile field without locking.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SessionInfo.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getApiToken() {
        return this.apiToken_;
    }

    public final String getAppVendorId() {
        return this.appVendorId_;
    }

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final String getUserAgent() {
        return this.userAgent_;
    }
}
