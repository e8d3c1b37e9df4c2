/*
 * Generated lite message for a lens session record with nine fields: id, session id, player id,
 * session data, created and expire times, version, encryption data and session depth. A default
 * instance is built and registered when the class loads. dynamicMethod serves the runtime's
 * numbered requests for a new instance, a builder, the field layout, the default instance and a
 * lazily created parser. The class declares no getters or setters, so fields are reached only
 * through that machinery.
 */
package com.belrorix.camerakit.internal;


public final class LensSessionInfo extends GeneratedMessageLite {
    /**
     * Field numbers: id 1, session id 2, player id 3, session data 4, created time 5, expire time
     * 6, version 7, encryption data 8, session depth 9.
     */
    public static final int CREATED_TIME_FIELD_NUMBER = 5;
    public static final int ENCRYPTION_DATA_FIELD_NUMBER = 8;
    public static final int EXPIRE_TIME_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    private static final LensSessionInfo DEFAULT_INSTANCE;
    /**
     * Created on the first parser request and shared after that. It is volatile so the
     * double-checked creation publishes the finished parser to other threads.
     */
    private static volatile Parser PARSER = null;
    public static final int PLAYER_ID_FIELD_NUMBER = 3;
    public static final int SESSION_DATA_FIELD_NUMBER = 4;
    public static final int SESSION_DEPTH_FIELD_NUMBER = 9;
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 7;
    private long createdTime_;
    private EncryptionData encryptionData_;
    private long expireTime_;
    private String id_;
    private String playerId_;
    private PlayerDataMessage sessionData_;
    private int sessionDepth_;
    private String sessionId_;
    private int version_;

    static {
        final LensSessionInfo defaultInstance = new LensSessionInfo();
        GeneratedMessageLite.registerDefaultInstance(LensSessionInfo.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public LensSessionInfo() {
        // The three string fields start empty rather than null. The message fields start null, and
        // the numeric fields start at zero.
        this.id_ = "";
        this.sessionId_ = "";
        this.playerId_ = "";
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // The method code maps through FieldNumbers' ordinal and MethodSwitchMap to cases 1 to 7.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(n)]) {
            case 1: {
                return new LensSessionInfo();
            }
            case 2: {
                return new LensSessionInfoBuilder(LensSessionInfo.DEFAULT_INSTANCE);
            }
            case 3: {
                // Slots 1 to 8 name fields 2 through 9 in field-number order.
                final Object[] array = new Object[9];
                array[0] = "";
                array[1] = "sessionId_";
                array[2] = "playerId_";
                array[3] = "sessionData_";
                array[4] = "createdTime_";
                array[5] = "expireTime_";
                array[6] = "version_";
                array[7] = "encryptionData_";
                array[8] = "sessionDepth_";
                return new RawMessageInfo(LensSessionInfo.DEFAULT_INSTANCE, "", array);
            }
            case 4: {
                return LensSessionInfo.DEFAULT_INSTANCE;
            }
            case 5: {
                // The unsynchronized check avoids the lock once a parser exists. The check under
                // the class lock stops two threads from each creating one.
                if (LensSessionInfo.PARSER == null) {
                    synchronized (LensSessionInfo.class) {
                        if (LensSessionInfo.PARSER == null) {
                            LensSessionInfo.PARSER = new DefaultMessageParser(LensSessionInfo.DEFAULT_INSTANCE);
                        }
                    }
                }
                return LensSessionInfo.PARSER;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default: {
                // Any method code outside the seven mapped cases is unsupported.
                throw new UnsupportedOperationException();
            }
        }
    }
}
