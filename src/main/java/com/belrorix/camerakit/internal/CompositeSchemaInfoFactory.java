// Stands for the camera SDK protobuf runtime's composite message-info factory: the first of its factories that serves a class gives its MessageInfo.
package com.belrorix.camerakit.internal;

public final class CompositeSchemaInfoFactory implements SchemaInfoFactory {
    public final SchemaInfoFactory[] factories;

    public CompositeSchemaInfoFactory(SchemaInfoFactory[] factories) {
        this.factories = factories;
    }

    @Override
    public boolean isSupported(Class messageType) {
        for (SchemaInfoFactory factory : this.factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageInfo infoFor(Class messageType) {
        for (SchemaInfoFactory factory : this.factories) {
            if (factory.isSupported(messageType)) {
                return factory.infoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
