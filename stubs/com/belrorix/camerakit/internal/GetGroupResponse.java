// The camera SDK's response message of the lens service's GetGroup call: the group's lenses, each an id and a name.
package com.belrorix.camerakit.internal;

public final class GetGroupResponse extends GeneratedMessageLite {
    private static final GetGroupResponse DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public final java.util.List<Lens> lenses = new java.util.ArrayList<>();

    /** One lens of the group. */
    public static final class Lens {
        public final String id;
        public final String name;

        public Lens(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static {
        GetGroupResponse message = new GetGroupResponse();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(GetGroupResponse.class, message);
    }

    public static GetGroupResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(methodToInvoke)]) {
            case 1:
                return new GetGroupResponse();
            case 2:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 3:
                // The message info is given no field names, so lenses is not a wire field here and
                // a parsed message keeps an empty list; generated protobuf-lite code lists each
                // field's name in this array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (GetGroupResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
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
