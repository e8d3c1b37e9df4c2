// Stands for the camera SDK's metric upload batch message: the batch of server events, each packed in an Any.
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

/**
 * A message with one repeated events field of AnyMessage. addEvent grows that list in place, and
 * handleMethod hands the message runtime new instances, builders, schema info, the default and the
 * parser.
 */
public final class ServerEventBatch extends GeneratedMessageLite {

    public static final int EVENTS_FIELD_NUMBER = 1;

    private static final ServerEventBatch DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    /**
     * Starts as the shared empty list, so addEvent must swap in a mutable copy before its first
     * add.
     */
    private ProtobufList events_ = ObjectArrayList.EMPTY;

    static {
        ServerEventBatch instance = new ServerEventBatch();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ServerEventBatch.class, instance);
    }

    public static void addEvent(ServerEventBatch batch, AnyMessage event) {
        // getClass() throws NullPointerException on a null event before the list is touched.
        event.getClass();
        ProtobufList events = batch.events_;
        if (!((MutableList) events).isMutable) {
            int size = events.size();
            // The copy has room for 10 events when the list is empty and twice its size otherwise;
            // for example, 4 events give capacity 8.
            batch.events_ = events.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        batch.events_.add(event);
    }

    public static ServerEventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GeneratedMessageBuilder newBuilder() {
        return (GeneratedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object handleMethod(int i) {
        // SwitchMapHolder7's table decides which request lands on which case, and any value not
        // mapped to cases 1 to 7 throws.
        switch (SwitchMapHolder7.SWITCH_MAP[FieldNumbers.ordinal(i)]) {
            case 1:
                return new ServerEventBatch();
            case 2:
                return new WrappedMessageItem(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"events_", AnyMessage.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile and read again under the class lock, so racing first calls
                // build a single ParserImpl that every later call reuses.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ServerEventBatch.class) {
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
