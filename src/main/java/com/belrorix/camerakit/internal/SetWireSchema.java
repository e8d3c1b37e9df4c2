// The SDK's message-set schema (messages whose info flags bit 2): no extensions are registered in this program,
// so it merges and writes the message's own fields as the reflective schema does; read from MessageSchemaRegistry's call shape.
package com.belrorix.camerakit.internal;

public final class SetWireSchema extends ReflectiveSchema {
    public final Checker extensions;
    public final ListHelper defaultInstance;

    public SetWireSchema(UnknownFieldUtil unknownFields, Checker extensions, ListHelper defaultInstance) {
        super(null, null, null, unknownFields, null);
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }
}
