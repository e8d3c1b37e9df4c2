/*
 * Protobuf-lite message carrying trigger metadata in fifteen fields: three ints, two session-id
 * strings, three long timing values and seven location strings. A single default instance is built
 * and registered with GeneratedMessageLite at class load. The h method answers the runtime's
 * requests for a new instance, a SessionRequest, field layout, the default instance, the parser
 * and two fixed replies.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class TriggerMetadata extends GeneratedMessageLite {
    public static final int APP_STATE_FIELD_NUMBER = 1;
    public static final int TRIGGER_EVENT_TYPE_FIELD_NUMBER = 2;
    public static final int INSTRUMENTATION_FIELD_NUMBER = 3;
    public static final int SYNC_TRIGGER_BLIZZARD_SESSION_ID_FIELD_NUMBER = 4;
    public static final int SYNC_EXECUTION_BLIZZARD_SESSION_ID_FIELD_NUMBER = 5;
    public static final int COF_SYNC_TRIGGER_DELAY_FROM_STARTUP_MS_FIELD_NUMBER = 6;
    public static final int COF_EXECUTION_TRIGGER_DELAY_FROM_STARTUP_MS_FIELD_NUMBER = 7;
    public static final int GET_SYNC_TRIGGER_TIME_SEC_FIELD_NUMBER = 8;
    public static final int PULSE_COUNTRY_FIELD_NUMBER = 9;
    public static final int PULSE_CITY_FIELD_NUMBER = 10;
    public static final int PULSE_REGION_FIELD_NUMBER = 11;
    public static final int PULSE_METRO_CODE_FIELD_NUMBER = 12;
    public static final int PULSE_POSTAL_CODE_FIELD_NUMBER = 13;
    public static final int EDGE_METRO_CODE_FIELD_NUMBER = 14;
    public static final int EDGE_POSTAL_CODE_FIELD_NUMBER = 15;
    /**
     * Shared by the SessionRequest, MessageInfo and parser that h returns.
     */
    private static final TriggerMetadata DEFAULT_INSTANCE;
    /**
     * volatile so the lazily built parser is published completely to other threads.
     */
    private static volatile Parser PARSER;
    private int appState_;
    private int triggerEventType_;
    private int instrumentation_;
    private String syncTriggerBlizzardSessionId_ = "";
    private String syncExecutionBlizzardSessionId_ = "";
    private long cofSyncTriggerDelayFromStartupMs_;
    private long cofExecutionTriggerDelayFromStartupMs_;
    private long getSyncTriggerTimeSec_;
    private String pulseCountry_ = "";
    private String pulseCity_ = "";
    private String pulseRegion_ = "";
    private String pulseMetroCode_ = "";
    private String pulsePostalCode_ = "";
    private String edgeMetroCode_ = "";
    private String edgePostalCode_ = "";

    static {
        TriggerMetadata instance = new TriggerMetadata();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.j(TriggerMetadata.class, instance);
    }

    @Override
    public final Object h(int method) {
        // The label comes from MethodSwitchMap.ordinals, indexed by the ordinal that FieldNumbers
        // gives for the requested method.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1:
                return new TriggerMetadata();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                // The field names are listed in the same order as the field-number constants 1 to
                // 15.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"appState_", "triggerEventType_", "instrumentation_", "syncTriggerBlizzardSessionId_", "syncExecutionBlizzardSessionId_", "cofSyncTriggerDelayFromStartupMs_", "cofExecutionTriggerDelayFromStartupMs_", "getSyncTriggerTimeSec_", "pulseCountry_", "pulseCity_", "pulseRegion_", "pulseMetroCode_", "pulsePostalCode_", "edgeMetroCode_", "edgePostalCode_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the class lock is taken only while PARSER is null, and
                // the value is re-read inside the lock. This way concurrent first calls still
                // create just one DefaultMessageParser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TriggerMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Label 6 always answers with the byte 1, and label 7 with null.
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any label from 1 to 7 is handled above, so only an unmapped method ends here.
                throw new UnsupportedOperationException();
        }
    }
}
