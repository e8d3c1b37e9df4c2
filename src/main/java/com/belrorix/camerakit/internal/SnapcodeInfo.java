/*
 * Message class holding two strings, an image URL and a deeplink. A single default instance is
 * created and registered when the class loads. dynamicMethod returns per-type objects for a given
 * code, such as a new instance, a builder, message info, the default instance or a parser. It
 * picks the case through MethodSwitchMap.ordinals.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class SnapcodeInfo extends GeneratedMessageLite {
    private static final SnapcodeInfo DEFAULT_INSTANCE;
    public static final int SNAPCODE_DEEPLINK_FIELD_NUMBER = 2;
    public static final int SNAPCODE_IMAGE_URL_FIELD_NUMBER = 1;
    /**
     * volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser PARSER;
    private String snapcodeDeeplink_;
    private String snapcodeImageUrl_;

    static {
        SnapcodeInfo snapcodeInfo = new SnapcodeInfo();
        DEFAULT_INSTANCE = snapcodeInfo;
        GeneratedMessageLite.registerDefaultInstance(SnapcodeInfo.class, snapcodeInfo);
    }

    {
        // Both fields start as the empty string rather than null.
        String str = "";
        this.snapcodeImageUrl_ = str;
        this.snapcodeDeeplink_ = str;
    }

    public static SnapcodeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // A code whose table entry is not 1 to 7 falls to the default case and throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new SnapcodeInfo();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"snapcodeImageUrl_", "snapcodeDeeplink_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;
                // Double-checked locking. The lock is taken only while PARSER is still null, and
                // the second check under the lock stops two threads from both creating a parser.
                if (messageParser == null) {
                    synchronized (SnapcodeInfo.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserImpl(DEFAULT_INSTANCE);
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

    public final String getSnapcodeDeeplink() {
        return this.snapcodeDeeplink_;
    }

    public final String getSnapcodeImageUrl() {
        return this.snapcodeImageUrl_;
    }
}
