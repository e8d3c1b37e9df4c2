package com.belrorix.camerakit.internal;

/**
 * What a message answers for its schema: its default instance, the info string and the names of
 * its wire fields in order.
 */
public final class MessageSchemaInfo {

    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
