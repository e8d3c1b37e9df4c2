// Stands for the camera SDK protobuf runtime's built-in message-info factories: kind 0 (INSTANCE) serves the lite messages, kind 1 is the empty fallback that serves none.
package com.belrorix.camerakit.internal;

public final class BuiltInInfoFactory implements SchemaInfoFactory {
    /** The method number under which a lite message builds its MessageInfo. */
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final BuiltInInfoFactory INSTANCE = new BuiltInInfoFactory(0);

    public final int kind;

    public BuiltInInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageType) {
        return this.kind == 0 && GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo infoFor(Class messageType) {
        if (this.kind != 0) {
            throw new IllegalStateException("This should never be called.");
        }
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        GeneratedMessageLite instance = GeneratedMessageLite.defaultInstanceFor(messageType);
        return (MessageInfo) instance.handleMethod(BUILD_MESSAGE_INFO);
    }
}
