/*
 * Holds per-event client metadata as a message: OAuth client id, locale, user agent, IP address,
 * OS and kit variant versions, timestamps, sequence ids, architecture and runtime flags such as
 * debugger, tests or simulator. One shared DEFAULT_INSTANCE is created and registered when the
 * class loads, and it seeds new builders and the lazily built parser. Static setters write fields
 * on a message passed in. dynamicMethod returns, for each requested method code, a new instance, a
 * builder, the field layout, the default instance, the parser or a byte value.
 */
package com.belrorix.camerakit.internal;

public final class KitEventBase extends GeneratedMessageLite {
    public static final int CLIENT_SEQUENCE_ID_FIELD_NUMBER = 9;
    public static final int IP_ADDRESS_FIELD_NUMBER = 4;
    public static final int IS_APP_PRERELEASE_FIELD_NUMBER = 15;
    public static final int IS_FROM_REACT_NATIVE_PLUGIN_FIELD_NUMBER = 19;
    public static final int KIT_APP_ID_FIELD_NUMBER = 16;
    public static final int KIT_CLIENT_TIMESTAMP_MILLIS_FIELD_NUMBER = 8;
    public static final int KIT_PLUGIN_TYPE_FIELD_NUMBER = 18;
    public static final int KIT_SESSION_ID_FIELD_NUMBER = 17;
    public static final int KIT_USER_AGENT_FIELD_NUMBER = 3;
    public static final int KIT_VARIANT_FIELD_NUMBER = 6;
    public static final int KIT_VARIANT_VERSION_FIELD_NUMBER = 7;
    public static final int LOCALE_FIELD_NUMBER = 2;
    public static final int MAX_CLIENT_SEQUENCE_ID_ON_INSTANCE_FIELD_NUMBER = 10;
    public static final int OAUTH_CLIENT_ID_FIELD_NUMBER = 1;
    public static final int OS_MINOR_VERSION_FIELD_NUMBER = 5;
    /**
     * Volatile so that a parser published by the locked block in dynamicMethod is seen by threads
     * that read it outside the lock.
     */
    private static volatile MessageParser PARSER;
    public static final int RUNNING_IN_SIMULATOR_FIELD_NUMBER = 14;
    public static final int RUNNING_IN_TESTS_FIELD_NUMBER = 13;
    public static final int RUNNING_WITH_DEBUGGER_ATTACHED_FIELD_NUMBER = 12;
    public static final int TARGET_ARCHITECTURE_FIELD_NUMBER = 11;
    /**
     * Declared before the static block so it is already built when registered; string fields start
     * as empty strings, numeric and boolean ones as zero and false.
     */
    private static final KitEventBase DEFAULT_INSTANCE = new KitEventBase();
    private long clientSequenceId_;
    private boolean isAppPrerelease_;
    private boolean isFromReactNativePlugin_;
    private long kitClientTimestampMillis_;
    private int kitPluginType_;
    private int kitVariant_;
    private long maxClientSequenceIdOnInstance_;
    private boolean runningInSimulator_;
    private boolean runningInTests_;
    private boolean runningWithDebuggerAttached_;
    private String oauthClientId_ = "";
    private String locale_ = "";
    private String kitUserAgent_ = "";
    private String ipAddress_ = "";
    private String osMinorVersion_ = "";
    private String kitVariantVersion_ = "";
    private String targetArchitecture_ = "";
    private String kitAppId_ = "";
    private String kitSessionId_ = "";

    static {
        // Registers the shared default instance with the base class when the class loads.
        GeneratedMessageLite.registerDefaultInstance(KitEventBase.class, DEFAULT_INSTANCE);
    }

    public static void setKitVariant(KitEventBase message) {
        message.getClass();
        // the variant arrives as an unboxed enum constant and is mapped to its wire value
        int variant;
        switch (6) {
            case 1:
                variant = 0;
                break;
            case 2:
                variant = 1;
                break;
            case 3:
                variant = 2;
                break;
            case 4:
                variant = 3;
                break;
            case 5:
                variant = 4;
                break;
            case 6:
                variant = 5;
                break;
            case 7:
                variant = 6;
                break;
            case 8:
                variant = 7;
                break;
            case 9:
                variant = 8;
                break;
            case 10:
                variant = 9;
                break;
            case 11:
                variant = 10;
                break;
            case 12:
                variant = -1;
                break;
            default:
                throw null;
        }
        message.kitVariant_ = variant;
    }

    public static void setKitClientTimestampMillis(KitEventBase message, long ms) {
        // Stored unchecked; any long, negatives included, is accepted.
        message.kitClientTimestampMillis_ = ms;
    }

    public static void setKitVariantVersion(KitEventBase message, String str) {
        message.getClass();
        message.kitVariantVersion_ = str;
    }

    public static void setLocale(KitEventBase message, String str) {
        // These getClass calls throw NullPointerException for a null message or string, so a null
        // locale is never stored.
        message.getClass();
        str.getClass();
        message.locale_ = str;
    }

    public static KitEventBase getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LogEventBuilder newBuilder() {
        // The cast expects createBuilder to yield a LogEventBuilder, the builder type that case 2
        // of dynamicMethod creates.
        return (LogEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method code is mapped through FieldNumbers.ordinal and MethodSwitchMap.ordinals to a
        // case from 1 to 7; any other result throws UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1:
                return new KitEventBase();
            case 2:
                return new LogEventBuilder(DEFAULT_INSTANCE);
            case 3:
                {
                    // Names follow field-number order, so each position lines up with its
                    // *_FIELD_NUMBER constant; for example kitVariant_ is sixth and
                    // KIT_VARIANT_FIELD_NUMBER is 6, and isFromReactNativePlugin_ ends the list at
                    // 19.
                    Object[] fields = {"oauthClientId_", "locale_", "kitUserAgent_", "ipAddress_", "osMinorVersion_",
                            "kitVariant_", "kitVariantVersion_", "kitClientTimestampMillis_", "clientSequenceId_",
                            "maxClientSequenceIdOnInstance_", "targetArchitecture_", "runningWithDebuggerAttached_",
                            "runningInTests_", "runningInSimulator_", "isAppPrerelease_", "", "",
                            "kitPluginType_", "isFromReactNativePlugin_"};
                    KitEventBase defaultInstance = DEFAULT_INSTANCE;
                    return new MessageInfo(defaultInstance,
                            "",
                            fields);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Double-checked locking: the unlocked read covers the common case, and the
                    // second read inside the class lock keeps two racing threads from building
                    // separate parsers.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        MessageParser created;
                        synchronized (KitEventBase.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            case 6:
                // Case 6 always returns the byte value 1, boxed as a Byte.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final long getKitClientTimestampMillis() {
        return kitClientTimestampMillis_;
    }
}
