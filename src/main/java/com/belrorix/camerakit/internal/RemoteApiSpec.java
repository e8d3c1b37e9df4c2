/*
 * Holds a message with one string field, id_, read through id(); every generic message operation
 * goes through dispatch, which answers with a fresh instance, a SessionRequest over the default
 * instance, message info naming id_, the shared default instance, or a lazily made parser.
 */
package com.belrorix.camerakit.internal;

/**
 * Stands for the SDK's remote API spec message, as the specs provider reads it: its id. The field
 * numbering is this program's own (no maker's server is reachable).
 */
public final class RemoteApiSpec extends GeneratedMessageLite {
    private String id_ = "";
    public static final int ID_FIELD_NUMBER = 1;
    private static final RemoteApiSpec DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(RemoteApiSpec.class, DEFAULT_INSTANCE = new RemoteApiSpec());
    }

    @Override
    public final Object dispatch(int i) {
        // The argument is mapped through FieldNumbers.ordinal and then MethodSwitchMap, so the
        // case numbers are mapped values rather than i itself; anything unmapped throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new RemoteApiSpec();
            case 2:
                return new SessionRequest(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"id_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser;
                // PARSER is volatile and is checked again under the class lock, so at most one
                // parser is ever created even when threads race here.
                if ((parser = PARSER) == null) {
                    synchronized (RemoteApiSpec.class) {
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

    public final String id() {
        return this.id_;
    }
}
