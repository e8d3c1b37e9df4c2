/*
 * Builds one shared EntryMetadata when the class loads, pairing a string key type with a message
 * value type whose default is DefaultValueMessage's default instance.
 */
package com.belrorix.camerakit.internal;

public abstract class ProtoDescriptors {
    public static final EntryMetadata DEFAULT;

    static {
        StringFieldType keyType = WireFieldType.STRING;
        MessageFieldType valueType = WireFieldType.MESSAGE;
        DefaultValueMessage defaultValue = DefaultValueMessage.defaultInstance();
        DEFAULT = new EntryMetadata(keyType, "", valueType, defaultValue);
    }

}
