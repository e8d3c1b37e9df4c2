/*
 * Lite protobuf message with three fields: a ConnectedLensesEventBase at field 1, then session
 * start time and total time in milliseconds as doubles at fields 2 and 3. A default instance is
 * created and registered at class load. h answers the runtime's requests for new instances,
 * builders, field layout, the default instance and a shared parser.
 */
package com.belrorix.camerakit.internal;

public final class SessionStatsEvent extends GeneratedMessageLite {
    public static final int CAMERA_KIT_CONNECTED_LENSES_EVENT_BASE_FIELD_NUMBER = 1;
    private static final SessionStatsEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int SESSION_START_TIME_MS_FIELD_NUMBER = 2;
    public static final int SESSION_TOTAL_TIME_MS_FIELD_NUMBER = 3;
    private ConnectedLensesEventBase cameraKitConnectedLensesEventBase_;
    private double sessionStartTimeMs_;
    private double sessionTotalTimeMs_;

    static {
        SessionStatsEvent sessionStatsEvent = new SessionStatsEvent();
        DEFAULT_INSTANCE = sessionStatsEvent;
        GeneratedMessageLite.registerDefaultInstance(SessionStatsEvent.class, sessionStatsEvent);
    }

    @Override
    public final Object h(int i) {
        // i becomes an ordinal and then a case number 1 to 7 through MethodSwitchMap.ordinals; any
        // other case number throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new SessionStatsEvent();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                // Field names are listed in field-number order, matching the constants 1, 2 and 3.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"cameraKitConnectedLensesEventBase_", "sessionStartTimeMs_", "sessionTotalTimeMs_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;
                // Double-checked locking on the volatile PARSER means only one parser is built for
                // the class, even when several threads ask at once.
                if (messageParser == null) {
                    synchronized (SessionStatsEvent.class) {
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
}
