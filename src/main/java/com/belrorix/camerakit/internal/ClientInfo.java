/*
 * Protobuf-lite message with five client fields: API token, user agent, application id, process
 * name and a rooted flag. Static setters write the fields directly on the instance they are given,
 * and newBuilder starts a builder from the shared default instance. The generated-message
 * machinery works through h, which hands out fresh instances, builders, the schema info, the
 * default instance and a lazily created parser. Field numbers 1 to 5 are declared out of order,
 * but the names show the mapping.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class ClientInfo extends GeneratedMessageLite {
    public static final int API_TOKEN_FIELD_NUMBER = 1;
    public static final int APPLICATION_ID_FIELD_NUMBER = 3;
    public static final int IS_ROOTED_FIELD_NUMBER = 5;
    private static volatile MessageParser PARSER;
    public static final int PROCESS_NAME_FIELD_NUMBER = 4;
    public static final int USER_AGENT_FIELD_NUMBER = 2;
    private static final ClientInfo DEFAULT_INSTANCE= new ClientInfo();
    private String apiToken_ = "";
    private String userAgent_ = "";
    private String applicationId_ = "";
    private String processName_ = "";
    private boolean isRooted_;

    public static void setApiToken(ClientInfo clientInfo, String str) {
        // getClass() throws NullPointerException on a null argument, so the string fields never
        // hold null. They start as empty strings rather than null.
        str.getClass();
        clientInfo.apiToken_ = str;
    }

    public static void setIsRooted(ClientInfo clientInfo, boolean z) {
        clientInfo.isRooted_ = z;
    }

    public static void setProcessName(ClientInfo clientInfo, String str) {
        str.getClass();
        clientInfo.processName_ = str;
    }

    public static void setUserAgent(ClientInfo clientInfo, String str) {
        str.getClass();
        clientInfo.userAgent_ = str;
    }

    public static void setApplicationId(ClientInfo clientInfo, String str) {
        str.getClass();
        clientInfo.applicationId_ = str;
    }

    public static WrappedEvent newBuilder() {
        return (WrappedEvent) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The int operation code is turned into a case number through FieldNumbers.ordinalOf and
     * ClientInfoSwitchMap. Any value that maps outside cases 1 to 7 throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object h(int i) {
        switch (ClientInfoSwitchMap.ORDINAL_MAP[FieldNumbers.ordinalOf(i)]) {
            case 1:
                return new ClientInfo();
            case 2:
                return new WrappedEvent(DEFAULT_INSTANCE);
            case 3:
                // The array names the private fields as strings, so renaming or reordering a field
                // above means updating this list to match.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"apiToken_", "userAgent_", "applicationId_", "processName_", "isRooted_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read without the lock and then
                // re-read under the class lock. Threads that race here therefore share a single
                // parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ClientInfo.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order.
        registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
    }
}
