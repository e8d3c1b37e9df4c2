/*
 * Encodes and decodes message objects by reflection over their fields rather than through
 * per-field code. wireFields finds a class's wire fields and caches them sorted by number.
 * toByteArray walks them through writeFields and writeValue. parseFrom asks the subclass for a
 * mutable instance through handleMethod and fills it with readFields, which goes through setField
 * and decode and recurses into nested messages. Subclasses register their default instance into a
 * shared concurrent map from a static initializer, and a builder's copy-on-write goes through
 * copy().
 */
package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the SDK's protocol messages. A message answers handleMethod with the method numbers
 * 1..7 (is-initialized, set-initialized, message info, new instance, new builder, default instance,
 * parser). Its wire fields are the instance fields NAME_ that have a NAME_FIELD_NUMBER constant;
 * they are written and read in the protocol-buffer wire format, zero values left out.
 */
public abstract class GeneratedMessageLite implements ListHelper {

    /**
     * parseFrom and copy pass NEW_MUTABLE_INSTANCE and cast the answer to a message, so a subclass
     * must return a fresh instance of itself for it. createBuilder and newBuilderForType pass
     * NEW_BUILDER.
     */
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;
    static final int GET_DEFAULT_INSTANCE = 6;

    /**
     * Keyed by concrete class. registerDefaultInstance writes it, as GeoKey's static initializer
     * does, and defaultInstanceFor reads it.
     */
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    /**
     * Filled lazily by wireFields, one entry per class. It is a concurrent map, so writers and
     * parsers on several threads can fill it without a lock.
     */
    private static final Map<Class<?>, Field[]> WIRE_FIELDS = new ConcurrentHashMap<>();

    /** The fields read that the message has no field of its own for (the SDK's unknown-field set; null until one is made). */
    public Object unknownFields;

    /*
     * A message answers under one of the names below; each that a message leaves alone hands on
     * to the next.
     */
    protected Object handleMethod(int method) {
        // The default chain is handleMethod, then dynamicMethod, then h, then dispatch. A subclass
        // overrides one link (GeoKey overrides dynamicMethod, GetGroupLensResponse overrides
        // dispatch), and through handleMethod the later links are then not reached. A class that
        // overrides none ends in the exception thrown by dispatch.
        return dynamicMethod(method);
    }

    protected Object dynamicMethod(int method) {
        return h(method);
    }

    protected Object h(int method) {
        return dispatch(method);
    }

    protected Object dispatch(int method) {
        throw new UnsupportedOperationException(getClass().getName() + " answers no message method");
    }

    public static <T extends GeneratedMessageLite> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    /** The default instance registered for type; loads the class first so that its registration runs. */
    public static GeneratedMessageLite defaultInstanceFor(Class<?> type) {
        GeneratedMessageLite instance = DEFAULT_INSTANCES.get(type);
        if (instance == null) {
            try {
                // Passing true for initialize runs the class's static initializer if it has not
                // run yet, and that is where a subclass registers. A class that is already
                // initialized but never registered stays missing and reaches the throw below.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = DEFAULT_INSTANCES.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + type.getName());
        }
        return instance;
    }

    /**
     * j and registerDefault are plain aliases. A second registration for the same class replaces
     * the first, because the map's put overwrites.
     */
    public static <T extends GeneratedMessageLite> void j(Class<T> type, T instance) {
        registerDefaultInstance(type, instance);
    }

    public static <T extends GeneratedMessageLite> void registerDefault(Class<T> type, T instance) {
        registerDefaultInstance(type, instance);
    }

    /**
     * createBuilder and newBuilderForType are identical; both return whatever the subclass answers
     * for NEW_BUILDER.
     */
    public final Object createBuilder() {
        return handleMethod(NEW_BUILDER);
    }

    public final Object newBuilderForType() {
        return handleMethod(NEW_BUILDER);
    }

    /**
     * Encodes from scratch on every call and caches nothing, so getSerializedSize pays for a full
     * encoding each time.
     */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeFields(this, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    public final byte[] serialize() {
        return toByteArray();
    }

    public final int getSerializedSize() {
        return toByteArray().length;
    }

    /**
     * The schema argument is ignored.
     */
    public final int getSerializedSize(Object schema) {
        return getSerializedSize();
    }

    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data) {
        // The mutable instance starts with the subclass's field defaults, so empty data returns it
        // unchanged.
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.handleMethod(NEW_MUTABLE_INSTANCE);
        // A one-element array acts as the read cursor that readVarint and readFields advance in
        // place.
        int[] position = {0};
        try {
            readFields(message, data, position, data.length);
        } catch (RuntimeException e) {
            // Any RuntimeException from decoding becomes a DecodeException and the partly filled
            // message is dropped. This covers reading past the end of data, an over-long varint,
            // an unsupported wire type, and a reflection failure wrapped as IllegalStateException.
            throw new DecodeException("Malformed " + defaultInstance.getClass().getSimpleName(), e);
        }
        return message;
    }

    public static GeneratedMessageLite f(GeneratedMessageLite defaultInstance, byte[] data) {
        return parseFrom(defaultInstance, data);
    }

    /**
     * There is no separate partial mode; this behaves exactly like parseFrom.
     */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, byte[] data) {
        return parseFrom(defaultInstance, data);
    }

    /** A new mutable message holding this one's field values. */
    final GeneratedMessageLite copy() {
        GeneratedMessageLite target = (GeneratedMessageLite) handleMethod(NEW_MUTABLE_INSTANCE);
        // The walk climbs from the concrete class and stops before GeneratedMessageLite itself, so
        // unknownFields is not carried over and keeps the fresh instance's value.
        for (Class<?> type = getClass(); type != GeneratedMessageLite.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        Object value = field.get(this);
                        // Collections are copied so a builder can change the copy without altering
                        // the message that build() handed out. ProtobufList is tested ahead of
                        // List, so it stays a ProtobufList. Every other value, including nested
                        // messages and byte arrays, is shared by reference.
                        field.set(target, value instanceof ProtobufList
                                ? ((ProtobufList) value).mutableCopyWithCapacity(((ProtobufList) value).size())
                                : value instanceof List ? new ArrayList<>((List<?>) value)
                                : value instanceof ProtoMap ? new ProtoMap((ProtoMap) value) : value);
                    } catch (IllegalAccessException | IllegalArgumentException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return target;
    }

    /**
     * A field qualifies only if it is non-static, its name ends in an underscore, and it has a
     * positive NAME_FIELD_NUMBER constant. Only the class's own declared fields are examined,
     * never a superclass's.
     */
    private static Field[] wireFields(Class<?> type) {
        return WIRE_FIELDS.computeIfAbsent(type, key -> {
            List<Field> fields = new ArrayList<>();
            for (Field field : key.getDeclaredFields()) {
                String name = field.getName();
                if (!Modifier.isStatic(field.getModifiers()) && name.endsWith("_") && fieldNumber(key, name) > 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            // Sorting by number makes toByteArray emit fields in ascending field-number order,
            // whatever their declaration order.
            fields.sort(Comparator.comparingInt(field -> fieldNumber(key, field.getName())));
            return fields.toArray(new Field[0]);
        });
    }

    /** The NAME_FIELD_NUMBER constant of the field NAME_ (camel case), or 0. */
    private static int fieldNumber(Class<?> type, String fieldName) {
        // Example: lensId_ loses its underscore to become lensId, then becomes LENS_ID, so the
        // constant looked up is LENS_ID_FIELD_NUMBER. A capital at index 0 gets no underscore
        // before it, and digits pass through unchanged.
        String name = fieldName.substring(0, fieldName.length() - 1);
        StringBuilder constant = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c) && i > 0) {
                constant.append('_');
            }
            constant.append(Character.toUpperCase(c));
        }
        try {
            Field field = type.getDeclaredField(constant.append("_FIELD_NUMBER").toString());
            field.setAccessible(true);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A missing constant yields 0, which wireFields treats as "not a wire field".
            return 0;
        }
    }

    private static void writeFields(GeneratedMessageLite message, ByteArrayOutputStream out) throws IOException {
        for (Field field : wireFields(message.getClass())) {
            int number = fieldNumber(message.getClass(), field.getName());
            Object value;
            try {
                value = field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Each list element gets its own tag and is written with always=true, so zero elements
            // are kept. Integer lists are never written packed.
            if (value instanceof List) {
                for (Object element : (List<?>) value) {
                    writeValue(out, number, element, true);
                }
            } else if (value instanceof Map) {
                // A map field: each entry is a nested message with the key in field 1 and the value in field 2.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    writeValue(body, 1, entry.getKey(), true);
                    writeValue(body, 2, entry.getValue(), true);
                    // Writes the tag with wire type 2, then the body's length, then the body. The
                    // body is buffered first because its length has to come before it.
                    writeVarint(out, (number << 3) | 2);
                    writeVarint(out, body.size());
                    body.writeTo(out);
                }
            } else {
                // A singular field is written with always=false, so zero, false, an empty string
                // or empty bytes is omitted, and a null value writes nothing.
                writeValue(out, number, value, false);
            }
        }
    }

    /**
     * Example: number 3 with value 300 gives tag 3<<3 = 24 (byte 0x18) followed by varint bytes
     * 0xAC 0x02. A value of any type not listed below, including null, produces no output.
     */
    private static void writeValue(ByteArrayOutputStream out, int number, Object value, boolean always)
            throws IOException {
        if (value instanceof Boolean || value instanceof Integer || value instanceof Long) {
            // A Boolean becomes 0 or 1. An Integer goes through longValue, so a negative int is
            // sign-extended and takes ten varint bytes.
            long bits = value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : ((Number) value).longValue();
            if (bits != 0 || always) {
                writeVarint(out, number << 3);
                writeVarint(out, bits);
            }
        } else if (value instanceof Float) {
            // Zero is tested on the bit pattern, so -0.0 has nonzero bits and is written, while
            // 0.0 is omitted. The same holds for the double case.
            int bits = Float.floatToIntBits((Float) value);
            if (bits != 0 || always) {
                writeVarint(out, (number << 3) | 5);
                for (int i = 0; i < 4; i++) {
                    // Bytes go out little-endian, low byte first; write(int) keeps only the low 8
                    // bits of its argument.
                    out.write(bits >>> (8 * i));
                }
            }
        } else if (value instanceof Double) {
            long bits = Double.doubleToLongBits((Double) value);
            if (bits != 0 || always) {
                writeVarint(out, (number << 3) | 1);
                for (int i = 0; i < 8; i++) {
                    out.write((int) (bits >>> (8 * i)));
                }
            }
        } else if (value instanceof String || value instanceof byte[] || value instanceof CacheStore
                || value instanceof GeneratedMessageLite) {
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8)
                    : value instanceof byte[] ? (byte[]) value
                    : value instanceof CacheStore ? ((CacheStore) value).bytes
                    : ((GeneratedMessageLite) value).toByteArray();
            // A nested message is written even when it encodes to zero bytes, so an empty
            // sub-message still appears on the wire and decode rebuilds it on read.
            if (bytes.length != 0 || always || value instanceof GeneratedMessageLite) {
                writeVarint(out, (number << 3) | 2);
                writeVarint(out, bytes.length);
                out.write(bytes);
            }
        }
    }

    /**
     * Seven bits per byte, lowest group first, with the high bit set on every byte except the
     * last. The >>> shift treats value as unsigned. Example: 300 gives 0xAC then 0x02, and -1
     * gives nine 0xFF bytes then 0x01.
     */
    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Reads at most ten bytes (shifts 0 through 63), and a tenth byte that still has its
     * continuation bit set throws. Running past the end of data throws
     * ArrayIndexOutOfBoundsException, which parseFrom turns into a DecodeException.
     */
    private static long readVarint(byte[] data, int[] position) {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = data[position[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }

    private static void readFields(GeneratedMessageLite message, byte[] data, int[] position, int end) {
        Field[] fields = wireFields(message.getClass());
        while (position[0] < end) {
            // The low three bits of the tag are the wire type; the bits above them are the field
            // number.
            int tag = (int) readVarint(data, position);
            int wireType = tag & 7;
            Field field = null;
            // The search is linear over the fields and recomputes each number by reflection. A tag
            // with no matching field leaves field null, but its value is still consumed below so
            // the cursor stays aligned.
            for (Field candidate : fields) {
                if (fieldNumber(message.getClass(), candidate.getName()) == tag >>> 3) {
                    field = candidate;
                }
            }
            long bits = 0;
            int start = position[0];
            int length = 0;
            if (wireType == 0) {
                bits = readVarint(data, position);
            } else if (wireType == 1 || wireType == 5) {
                int size = wireType == 1 ? 8 : 4;
                for (int i = 0; i < size; i++) {
                    // Fixed-width values are assembled little-endian: eight bytes for wire type 1,
                    // four for wire type 5.
                    bits |= (long) (data[start + i] & 0xFF) << (8 * i);
                }
                position[0] += size;
            } else if (wireType == 2) {
                // For wire type 2 only the slice's start and length are recorded here; setField
                // and decode read the bytes out of data later.
                length = (int) readVarint(data, position);
                start = position[0];
                position[0] += length;
            } else {
                // Group wire types 3 and 4, and the unassigned 6 and 7, are rejected, which aborts
                // the whole parse.
                throw new IllegalArgumentException("Unsupported wire type " + wireType);
            }
            // The bound is the end passed in, which for a nested message is the end of its slice
            // rather than the end of data.
            if (position[0] > end) {
                throw new IllegalArgumentException("Truncated message");
            }
            // Values with no matching field are skipped; they are not kept in unknownFields.
            if (field != null) {
                try {
                    setField(message, field, wireType, bits, data, start, length);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void setField(GeneratedMessageLite message, Field field, int wireType, long bits, byte[] data,
            int start, int length) throws ReflectiveOperationException {
        Class<?> type = field.getType();
        // Each occurrence of a map field adds one entry. The stored map is first replaced by a
        // mutable ProtoMap copy unless it already is one, so a map that is not a mutable ProtoMap
        // is never written into.
        if (Map.class.isAssignableFrom(type)) {
            Map<Object, Object> map = (Map<Object, Object>) field.get(message);
            if (!(map instanceof ProtoMap) || !((ProtoMap) map).isMutable) {
                map = map == null ? new ProtoMap() : new ProtoMap(map);
                field.set(message, map);
            }
            Object[] entry = readMapEntry(data, start, start + length);
            // A repeated key overwrites the earlier value.
            map.put(entry[0], entry[1]);
        } else if (List.class.isAssignableFrom(type)) {
            // The element type comes from the field's generic argument when that argument is a
            // plain class; otherwise it is Integer for IntValueList fields and Object for
            // everything else.
            Class<?> element = IntValueList.class.isAssignableFrom(type) ? Integer.class : Object.class;
            if (field.getGenericType() instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    element = (Class<?>) argument;
                }
            }
            List<Object> list = (List<Object>) field.get(message);
            if (list instanceof ProtobufList) {
                // An unmodifiable ProtobufList is swapped for a mutable copy with room for one
                // more element. Any other list that is not an ArrayList, including null, becomes a
                // new ArrayList.
                if (!((ProtobufList) list).isModifiable()) {
                    list = ((ProtobufList) list).mutableCopyWithCapacity(list.size() + 1);
                    field.set(message, list);
                }
            } else if (!(list instanceof ArrayList)) {
                list = list == null ? new ArrayList<>() : new ArrayList<>(list);
                field.set(message, list);
            }
            // Integer, Long and Boolean elements arriving under wire type 2 are a packed run. The
            // same elements may also arrive one per tag under wire type 0, and both forms append
            // to the same list.
            if (wireType == 2 && (element == Integer.class || element == Long.class || element == Boolean.class)) {
                // A packed run: the elements' varints one after another.
                for (int[] position = {start}; position[0] < start + length; ) {
                    list.add(decode(element, readVarint(data, position), data, start, 0));
                }
            } else {
                list.add(decode(element, bits, data, start, length));
            }
        } else {
            // A singular field is overwritten each time it appears, so when a number repeats the
            // last occurrence wins, and nested messages are replaced rather than merged.
            field.set(message, decode(type, bits, data, start, length));
        }
    }

    /**
     * The key (field 1) and value (field 2) of a map entry. Map keys and values here are int32 or
     * string (the FieldTypes of the SDK's map entries), told apart by their wire type.
     */
    private static Object[] readMapEntry(byte[] data, int start, int end) {
        // A missing key or value stays null, and entries numbered other than 1 or 2 are read and
        // then dropped.
        Object[] entry = new Object[2];
        int[] position = {start};
        while (position[0] < end) {
            int tag = (int) readVarint(data, position);
            Object value;
            if ((tag & 7) == 0) {
                // The varint is cast to int, keeping only its low 32 bits.
                value = (int) readVarint(data, position);
            } else if ((tag & 7) == 2) {
                int length = (int) readVarint(data, position);
                value = new String(data, position[0], length, StandardCharsets.UTF_8);
                position[0] += length;
            } else {
                throw new IllegalArgumentException("Unsupported map entry wire type " + (tag & 7));
            }
            int number = tag >>> 3;
            if (number == 1 || number == 2) {
                entry[number - 1] = value;
            }
        }
        return entry;
    }

    private static Object decode(Class<?> type, long bits, byte[] data, int start, int length)
            throws ReflectiveOperationException {
        // int keeps the low 32 bits of the varint, and boolean is true for any nonzero varint.
        if (type == int.class || type == Integer.class) {
            return (int) bits;
        } else if (type == long.class || type == Long.class) {
            return bits;
        } else if (type == boolean.class || type == Boolean.class) {
            return bits != 0;
        } else if (type == float.class || type == Float.class) {
            return Float.intBitsToFloat((int) bits);
        } else if (type == double.class || type == Double.class) {
            return Double.longBitsToDouble(bits);
        } else if (type == String.class) {
            return new String(data, start, length, StandardCharsets.UTF_8);
        } else if (GeneratedMessageLite.class.isAssignableFrom(type)) {
            // A nested message is built through its no-arg constructor rather than handleMethod,
            // then filled only from its own slice, which ends at start+length.
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            GeneratedMessageLite nested = (GeneratedMessageLite) constructor.newInstance();
            readFields(nested, data, new int[] {start}, start + length);
            return nested;
        }
        // Any other type gets a copy of the slice: wrapped in CacheStore when the field is typed
        // ByteString, otherwise kept as raw bytes.
        byte[] bytes = new byte[length];
        System.arraycopy(data, start, bytes, 0, length);
        return ByteString.class.isAssignableFrom(type) ? new CacheStore(bytes) : bytes;
    }
}
