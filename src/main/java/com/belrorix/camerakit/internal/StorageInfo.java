/*
 * Message holding a tag and two byte counts, with one registered default instance that also backs
 * newBuilder. Values are written through static setters that take the target instance and read
 * through plain getters. dynamicMethod serves new instances, builders, field metadata and a lazily
 * built parser in the same way as BoundingBox.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class StorageInfo extends GeneratedMessageLite {
    /**
     * Field numbers run tag 1, total bytes 2, available bytes 3, matching the name order given to
     * MessageInfo.
     */
    public static final int AVAILABLE_BYTES_FIELD_NUMBER = 3;
    private static final StorageInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    public static final int TAG_FIELD_NUMBER = 1;
    public static final int TOTAL_BYTES_FIELD_NUMBER = 2;
    private long availableBytes_;
    private long totalBytes_;
    private String tag_ = "";

    static {
        StorageInfo defaultInstance = new StorageInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StorageInfo.class, defaultInstance);
    }

    public static StorageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StorageInfoBuilder newBuilder() {
        // The cast relies on createBuilder yielding a StorageInfoBuilder.
        return (StorageInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes directly into the given instance with no range check, so negative counts are stored
     * as they are.
     */
    public static void setAvailableBytes(StorageInfo storageInfo, long j) {
        storageInfo.availableBytes_ = j;
    }

    public static void setTag(StorageInfo storageInfo, String str) {
        // Only the instance is null-checked, via getClass; a null tag is stored as given.
        storageInfo.getClass();
        storageInfo.tag_ = str;
    }

    public static void setTotalBytes(StorageInfo storageInfo, long j) {
        storageInfo.totalBytes_ = j;
    }

    @Override // com.belrorix.camerakit.internal.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(i)]) {
            case 1:
                return new StorageInfo();
            case 2:
                return new StorageInfoBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"tag_", "totalBytes_", "availableBytes_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The same double-checked locking as BoundingBox, so at most one parser is created
                // even when first calls happen concurrently.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (StorageInfo.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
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

    public final long getAvailableBytes() {
        return this.availableBytes_;
    }

    public final String getTag() {
        return this.tag_;
    }

    public final long getTotalBytes() {
        return this.totalBytes_;
    }
}
