/*
 * Finds or creates the schema used for a message class and caches it per class in a concurrent map
 * shared by every caller of INSTANCE. getSchema validates the class, asks the factory's
 * SchemaInfoFactory for its MessageInfo, and picks the schema kind from bits 1 and 2 of that
 * info's flags and from whether the class extends GeneratedMessageLite. Lite classes get lite
 * field, unknown-field and map helpers; other classes get the full ones.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

import java.nio.charset.Charset;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final TaggedDelegate factory = new TaggedDelegate(1);

    public final SchemaWriter getSchema(Class message) {
        Charset ASCII = java.nio.charset.StandardCharsets.US_ASCII;
        if (message == null) {
            throw new NullPointerException("messageType");
        } else {
            ConcurrentHashMap cache = this.schemaCache;
            SchemaWriter schema = (SchemaWriter) cache.get(message);
            // Cache hits return at once, so the info lookup and schema construction run only on a
            // miss.
            if (schema != null) {
                return schema;
            } else {
                TaggedDelegate factory = this.factory;
                Class class_ = UnknownFieldSchemas.messageV3Class;
                // Non-lite classes are rejected only when messageV3Class is known and the class
                // does not extend it; with messageV3Class null any class passes.
                if (!GeneratedMessageLite.class.isAssignableFrom(message)) {
                    Class javaClass = UnknownFieldSchemas.messageV3Class;
                    if (javaClass != null && !javaClass.isAssignableFrom(message)) {
                        throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                    }
                }
                MessageInfo info = ((SchemaInfoFactory) factory.target).infoFor(message);
                SchemaWriter schemaWriter;
                // Flag bit 2 selects a SetWireSchema before bit 1 is looked at, e.g. flags 3 takes
                // this branch.
                if ((info.flags & 2) == 2) {
                    if (GeneratedMessageLite.class.isAssignableFrom(message)) {
                        UnknownFieldUtil v = UnknownFieldSchemas.liteSchema;
                        Checker checker = ExtensionSupport.lite;
                        ListHelper info2 = info.schema;
                        schemaWriter = new SetWireSchema(v, checker, info2);
                    } else {
                        UnknownFieldUtil v2 = UnknownFieldSchemas.fullSchema;
                        Checker checker2 = ExtensionSupport.full;
                        // A missing ExtensionSupport.full makes this branch fail with
                        // IllegalStateException instead of building a schema.
                        if (checker2 == null) throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        ListHelper info3 = info.schema;
                        schemaWriter = new SetWireSchema(v2, checker2, info3);
                    }
                } else if (GeneratedMessageLite.class.isAssignableFrom(message)) {
                    // For lite classes both outcomes of bit 1 build the same ReflectiveSchema from
                    // lite helpers.
                    if ((info.flags & 1) == 1) {
                        EmptyMarker class_b = InstanceFactories.lite;
                        ProtoListFieldSchema b = FieldAccessor.nonUnsafeInstance;
                        UnknownFieldUtil v3 = UnknownFieldSchemas.liteSchema;
                        Checker checker3 = ExtensionSupport.lite;
                        schemaWriter = ReflectiveSchema.newSchema(info, class_b, b, v3, MapFieldSchemas.lite);
                    } else {
                        EmptyMarker class_b2 = InstanceFactories.lite;
                        ProtoListFieldSchema b2 = FieldAccessor.nonUnsafeInstance;
                        UnknownFieldUtil v4 = UnknownFieldSchemas.liteSchema;
                        schemaWriter = ReflectiveSchema.newSchema(info, class_b2, b2, v4, MapFieldSchemas.lite);
                    }
                } else if ((info.flags & 1) == 1) {
                    // Full classes with bit 1 use the fullSchema unknown-field helper and need
                    // ExtensionSupport.full.
                    EmptyMarker class_b3 = InstanceFactories.full;
                    ProtoListSchema a = FieldAccessor.unsafeInstance;
                    UnknownFieldUtil v5 = UnknownFieldSchemas.fullSchema;
                    Checker checker4 = ExtensionSupport.full;
                    if (checker4 == null) throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    schemaWriter = ReflectiveSchema.newSchema(info, class_b3, a, v5, MapFieldSchemas.full);
                } else {
                    EmptyMarker class_b4 = InstanceFactories.full;
                    ProtoListSchema a2 = FieldAccessor.unsafeInstance;
                    // Full classes without bit 1 use fullProto3Schema instead and skip the
                    // ExtensionSupport.full check.
                    UnknownFieldUtil v6 = UnknownFieldSchemas.fullProto3Schema;
                    schemaWriter = ReflectiveSchema.newSchema(info, class_b4, a2, v6, MapFieldSchemas.full);
                }
                // Two threads that miss at once may both build a schema; putIfAbsent keeps the
                // first stored one and both callers return it, so callers see one schema per
                // class.
                SchemaWriter schema2 = (SchemaWriter) cache.putIfAbsent(message, schemaWriter);
                if (schema2 != null) {
                    return schema2;
                } else {
                    return schemaWriter;
                }
            }
        }
    }
}
