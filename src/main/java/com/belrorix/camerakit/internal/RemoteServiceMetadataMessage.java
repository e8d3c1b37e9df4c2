/*
 * Holds two string fields, userAgent_ and acceptLanguageHeaderValue_, which are set only through
 * the static setters and are otherwise handled generically by handleMethod. The static initializer
 * builds and registers one default instance. handleMethod hands that instance out, newBuilder
 * builds from it, and the lazily created parser is bound to it.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

// Field numbers are this program's own (no maker's server is reachable), in declaration order.

/** The camera SDK's remote service metadata message: the platform user agent and the Accept-Language header value. */
public final class RemoteServiceMetadataMessage extends GeneratedMessageLite {

    public static final int USER_AGENT_FIELD_NUMBER = 1;

    public static final int ACCEPT_LANGUAGE_HEADER_VALUE_FIELD_NUMBER = 2;

    private static final RemoteServiceMetadataMessage DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    private String userAgent_ = "";

    private String acceptLanguageHeaderValue_ = "";

    static {
        RemoteServiceMetadataMessage instance = new RemoteServiceMetadataMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RemoteServiceMetadataMessage.class, instance);
    }

    public static void setUserAgent(RemoteServiceMetadataMessage message, String userAgent) {
        // getClass() is called only so that a null argument throws NullPointerException, so this
        // setter never stores null; the setter below keeps the same rule.
        userAgent.getClass();
        message.userAgent_ = userAgent;
    }

    public static void setAcceptLanguageHeaderValue(RemoteServiceMetadataMessage message, String value) {
        value.getClass();
        message.acceptLanguageHeaderValue_ = value;
    }

    public static GeneratedMessageBuilder newBuilder() {
        // The result is cast, so createBuilder must return a GeneratedMessageBuilder, or this
        // throws ClassCastException.
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object handleMethod(int i) {
        // The argument is mapped through FieldNumbers.ordinal and SwitchMapHolder7, so the case
        // numbers are mapped values; unmapped ones throw UnsupportedOperationException.
        switch (SwitchMapHolder7.SWITCH_MAP[FieldNumbers.ordinal(i)]) {
            case 1:
                return new RemoteServiceMetadataMessage();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{"userAgent_", "acceptLanguageHeaderValue_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // A volatile read, then a recheck under the class lock, so concurrent first calls
                // still create just one ParserImpl.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RemoteServiceMetadataMessage.class) {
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
                throw new UnsupportedOperationException();
        }
    }
}
