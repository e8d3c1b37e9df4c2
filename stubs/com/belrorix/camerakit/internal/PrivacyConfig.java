// Stands for the SDK's config reply message: what the blocking config call returns, the session's settings
// (StreamSource reads it as the SessionConfiguration).
package com.belrorix.camerakit.internal;

public final class PrivacyConfig extends GeneratedMessageLite {
    private static final PrivacyConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public boolean appVendorIdEnabled;
    public boolean watermarkEnabled;
    public boolean childrenProtectionActRestricted;

    static {
        GeneratedMessageLite.registerDefaultInstance(PrivacyConfig.class, DEFAULT_INSTANCE = new PrivacyConfig());
    }

    public static PrivacyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new PrivacyConfig();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (PrivacyConfig.class) {
                        if ((parser = PARSER) == null) {
                            PARSER = parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

}
