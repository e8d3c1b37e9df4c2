/*
 * A protobuf-lite message carrying a text tag and two byte counts, total and available, as fields
 * 1, 2 and 3. The shared default instance is registered from the static block. dynamicMethod
 * answers the runtime's requests for new instances, builders, the field layout, the default
 * instance and the parser.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class MemoryInfoMessage extends GeneratedMessageLite {
    private static volatile MessageParser PARSER = null;
    private static final MemoryInfoMessage DEFAULT_INSTANCE;
    public static final int TAG_FIELD_NUMBER = 1;
    private String tag_ = "";
    public static final int TOTAL_BYTES_FIELD_NUMBER = 2;
    private long totalBytes_;
    public static final int AVAILABLE_BYTES_FIELD_NUMBER = 3;
    private long availableBytes_;

    static {
        MemoryInfoMessage defaultInstance = new MemoryInfoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MemoryInfoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The method number is first mapped through SwitchMapHolder7.ordinalMap, so the case
        // numbers follow that map rather than i itself.
        switch (SwitchMapHolder7.ordinalMap[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new MemoryInfoMessage();
            case 2:
                return new DefaultEventWrapper(DEFAULT_INSTANCE);
            case 3:
                // Lists the backing fields in field-number order for the runtime's field layout.
                Object[] objArr = {"tag_", "totalBytes_", "availableBytes_"};
                MemoryInfoMessage storageInfo3 = DEFAULT_INSTANCE;
                return new MessageInfo(storageInfo3, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is created lazily with double-checked locking. PARSER is volatile and
                // is read again inside the lock, so concurrent first callers share one instance.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (MemoryInfoMessage.class) {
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
                // Reports the message as initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final long getAvailableBytes() {
        return this.availableBytes_;
    }

    public final String getTag() {
        return this.tag_;
    }

    public final long getTotalBytes() {
        return this.totalBytes_;
    }

    public static void setTag(MemoryInfoMessage storageInfo3, String str) {
        Objects.requireNonNull(storageInfo3);
        storageInfo3.tag_ = str;
    }

    /**
     * The static setters write the fields in place on the given message.
     */
    public static void setTotalBytes(MemoryInfoMessage storageInfo3, long j) {
        storageInfo3.totalBytes_ = j;
    }

    public static void setAvailableBytes(MemoryInfoMessage storageInfo3, long j) {
        storageInfo3.availableBytes_ = j;
    }

    public static MemoryInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DefaultEventWrapper newBuilder() {
        return (DefaultEventWrapper) ((GeneratedMessageLite) DEFAULT_INSTANCE).createBuilder();
    }
}
