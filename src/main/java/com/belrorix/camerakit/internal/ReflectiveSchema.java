// The SDK's reflective message schema (what MessageSchemaRegistry builds per message class): merges and writes
// through the messages' own reflective wire form (GeneratedMessageLite's NAME_ fields); read from the callers' shape.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Merges messages field by field through reflection and writes each one as its own serialized
 * bytes; the parts given to the constructor are held as fields.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReflectiveSchema implements SchemaWriter {
    public final MessageInfo info;
    public final EmptyMarker instanceFactory;
    public final FieldAccessor listFields;
    public final UnknownFieldUtil unknownFields;
    public final MapFieldUtil mapFields;

    public ReflectiveSchema(MessageInfo info, EmptyMarker instanceFactory, FieldAccessor listFields,
            UnknownFieldUtil unknownFields, MapFieldUtil mapFields) {
        this.info = info;
        this.instanceFactory = instanceFactory;
        this.listFields = listFields;
        this.unknownFields = unknownFields;
        this.mapFields = mapFields;
    }

    public static ReflectiveSchema newSchema(MessageInfo info, EmptyMarker instanceFactory, FieldAccessor listFields,
            UnknownFieldUtil unknownFields, MapFieldUtil mapFields) {
        return new ReflectiveSchema(info, instanceFactory, listFields, unknownFields, mapFields);
    }

    /** Copies every set field of other into message: lists and maps are appended, nested messages merged. */
    @Override
    public void mergeFrom(Object message, Object other) {
        // Walks other's class and its superclasses, stopping before GeneratedMessageLite, so
        // message must be an instance of each class visited or field.get throws.
        for (Class type = other.getClass(); type != null && type != GeneratedMessageLite.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Only instance fields whose names end in an underscore are treated as message
                // fields.
                if (Modifier.isStatic(field.getModifiers()) || !field.getName().endsWith("_")) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(other);
                    Object current = field.get(message);
                    if (value instanceof ProtoMap) {
                        field.set(message, MapFieldUtil.mergeIntoMutable(current, value));
                    } else if (value instanceof List) {
                        // An empty list in other leaves message's list as it is; otherwise a copy
                        // sized for both lists is filled, for example 2 + 3 = 5, and message's
                        // list must not be null.
                        if (!((List) value).isEmpty()) {
                            int size = ((List) current).size() + ((List) value).size();
                            List merged = current instanceof ProtobufList
                                    ? ((ProtobufList) current).mutableCopyWithCapacity(size) : new ArrayList((List) current);
                            merged.addAll((List) value);
                            field.set(message, merged);
                        }
                    } else if (value instanceof GeneratedMessageLite && current instanceof GeneratedMessageLite
                            && current != value) {
                        // Merged into a copy, so a shared (default) nested message is never written.
                        GeneratedMessageLite merged = ((GeneratedMessageLite) current).copy();
                        // Recursing merges the nested fields by the same rules.
                        mergeFrom(merged, value);
                        field.set(message, merged);
                    } else if (isSet(value)) {
                        field.set(message, value);
                    }
                } catch (IllegalAccessException e) {
                    // Reflection failures surface as an unchecked IllegalStateException that wraps
                    // the cause.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Writes message's wire bytes to the coded output behind writer. */
    @Override
    public void writeTo(Object message, TaggedDelegate writer) throws IOException {
        // message must be a ListHelper and writer.target an AbstractCodedOutput; the whole
        // serialized form goes out as raw bytes.
        byte[] bytes = ((ListHelper) message).toByteArray();
        ((AbstractCodedOutput) writer.target).writeRawBytes(bytes, 0, bytes.length);
    }

    private static boolean isSet(Object value) {
        if (value == null || Boolean.FALSE.equals(value) || "".equals(value)) {
            return false;
        }
        // Compared as a double: NaN counts as set and -0.0 as unset.
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return !(value instanceof ByteString) || ((ByteString) value).size() != 0;
    }
}
