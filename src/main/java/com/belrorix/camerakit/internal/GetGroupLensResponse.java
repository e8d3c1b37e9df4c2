// Stands for the SDK's lenses service get-group-lens response message (the wire client's response type for that call); no caller reads a field of it.
package com.belrorix.camerakit.internal;

public final class GetGroupLensResponse extends GeneratedMessageLite {
    private static final GetGroupLensResponse DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetGroupLensResponse.class, DEFAULT_INSTANCE = new GetGroupLensResponse());
    }

    public static GetGroupLensResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new GetGroupLensResponse();
            case 2:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    synchronized (GetGroupLensResponse.class) {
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
