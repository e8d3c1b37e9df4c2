/*
 * Holds a batch of events as a list, plus one extension-metadata message. It uses a registered
 * default instance and a dynamicMethod switch whose cases mirror CameraKitSessionEvent's. Events
 * are added in bulk through addAllEvents.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class EventBatch extends GeneratedMessageLite {
    private static volatile MessageParser PARSER = null;
    private static final EventBatch DEFAULT_INSTANCE;
    public static final int EVENTS_FIELD_NUMBER = 1;
    /**
     * Starts as the shared ObjectArrayList.EMPTY; addAllEvents swaps in a mutable copy before its
     * first write, so the shared list itself is left unchanged.
     */
    private ProtobufList events_ = ObjectArrayList.EMPTY;
    public static final int EXTENSION_EVENT_BASE_FIELD_NUMBER = 2;
    private ExtensionMetadata extensionEventBase_;

    static {
        EventBatch defaultInstance = new EventBatch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EventBatch.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new EventBatch();
            case 2:
                return new EventBatchBuilder(DEFAULT_INSTANCE);
            case 3:
                // The entries follow field-number order, events_ at 1 and extensionEventBase_ at
                // 2, with AnyMessage.class placed right after events_.
                Object[] objArr = {"events_", AnyMessage.class, "extensionEventBase_"};
                EventBatch eventBatch = DEFAULT_INSTANCE;
                return new MessageInfo(eventBatch, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is created lazily with double-checked locking on the class, so at
                // most one is ever published.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (EventBatch.class) {
                        try {
                            messageParser = PARSER;
                            if (messageParser == null) {
                                messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                PARSER = messageParser;
                            }
                        } finally {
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

    public static void addAllEvents(EventBatch eventBatch, ArrayList arrayList) {
        ProtobufList protoList2 = eventBatch.events_;
        // An immutable list, such as the initial EMPTY, is replaced first. The copy's capacity is
        // 10 when the list is empty and double the size otherwise, so a list of 4 events gets room
        // for 8.
        if (!((MutableList) protoList2).isMutable) {
            int size = protoList2.size();
            eventBatch.events_ = protoList2.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        ListHelper.addAll(arrayList, eventBatch.events_);
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder) ((GeneratedMessageLite) DEFAULT_INSTANCE).createBuilder();
    }
}
