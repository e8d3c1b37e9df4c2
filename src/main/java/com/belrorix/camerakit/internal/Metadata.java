package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Stores pairs flat in keysAndValues: the key bytes of pair i sit at index 2*i and its value at
 * 2*i+1. Only the first size*2 slots are live, and slots past that may hold anything.
 */
public final class Metadata {

    public static final CodecHelper BINARY_BYTE_MARSHALLER = new CodecHelper(22);

    public static final Logger logger = Logger.getLogger(Metadata.class.getName());

    /**
       * Creates metadata from alternating key and value byte arrays.
       */
    public Metadata(byte[]... binaryValues) {
        // An odd trailing array is ignored: five arrays give size 2, with the fifth left outside
        // the live range.
        this.size = binaryValues.length / 2;
        // The given array is used directly as the backing storage.
        this.keysAndValues = binaryValues;
    }

    /**
     * Compacts in place and keeps the order of the pairs that survive. For example, keys [a, b, a,
     * c] with a removed become [b, c] and size becomes 2.
     */
    public final void removeAll(MetadataKey key) {
        int end = 0;
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            boolean match = Arrays.equals(key.bytes, (byte[]) keysAndValues[i * 2]);
            if (!match) {
                // Not a match, keep it by moving it down to the next free slot
                keysAndValues[end * 2] = (byte[]) keysAndValues[i * 2];
                Object originalValue = keysAndValues[(i * 2) + 1];
                // A byte[][] backing array is copied into an Object[] before the value is stored
                if (keysAndValues instanceof byte[][]) {
                    // Java arrays are covariant, so storing a value that is not a byte[] into a
                    // byte[][] would throw ArrayStoreException. After this copy the array is an
                    // Object[], so the copy happens at most once.
                    Object[] newArray = new Object[keysAndValues.length];
                    if (size != 0) {
                        System.arraycopy(keysAndValues, 0, newArray, 0, size * 2);
                    }
                    keysAndValues = newArray;
                }
                keysAndValues[(end * 2) + 1] = originalValue;
                end++;
            }
        }
        // Clear overwritten values
        Arrays.fill(keysAndValues, end * 2, size * 2, null);
        size = end;
    }

    /**
     * Appends without looking for an existing key, so duplicates are kept and get returns the last
     * one added.
     */
    public final void put(MetadataKey key, Object value) {
        Checks.checkNotNull(key, "key");
        Checks.checkNotNull(value, "value");
        // Grow the backing array when it is empty or full
        if (size * 2 == 0 || size * 2 == (keysAndValues == null ? 0 : keysAndValues.length)) {
            // Capacity doubles in slots. A full 8-slot array (4 pairs) becomes 16 slots, and the
            // first allocation is 8 slots.
            Object[] newArray = new Object[Math.max(size * 4, 8)];
            if (size != 0) {
                System.arraycopy(keysAndValues, 0, newArray, 0, size * 2);
            }
            keysAndValues = newArray;
        }
        this.keysAndValues[size * 2] = key.bytes;
        this.keysAndValues[size * 2 + 1] = key.encode(value);
        size++;
    }

    public final void merge(Metadata other) {
        if (other.size == 0) {
            return;
        }
        // Counted in array slots, not pairs.
        int oldCapacityInUse = size * 2;
        int oldCapacity = keysAndValues == null ? 0 : keysAndValues.length;
        if (size == 0 || oldCapacity - oldCapacityInUse < other.size * 2) {
            // Allocates exactly enough: 3 own pairs plus 2 incoming pairs gives 10 slots. When
            // this metadata is empty it always allocates, so it never shares other's array.
            Object[] newArray = new Object[oldCapacityInUse + other.size * 2];
            if (size != 0) {
                System.arraycopy(keysAndValues, 0, newArray, 0, oldCapacityInUse);
            }
            keysAndValues = newArray;
        }
        // Bulk copy from the other metadata
        System.arraycopy(other.keysAndValues, 0, this.keysAndValues, this.size * 2, other.size * 2);
        size += other.size;
    }

    /**
     * Returns null when no pair has an equal key.
     */
    public final Object get(MetadataKey key) {
        // Search from the end, so we take the last value.
        for (int i = size - 1; i >= 0; i--) {
            boolean match = Arrays.equals(key.bytes, (byte[]) keysAndValues[i * 2]);
            if (match) {
                // Decode the stored bytes and return the result.
                Object marshalledValue = this.keysAndValues[i * 2 + 1];
                if (!(marshalledValue instanceof byte[])) {
                    throw EnumValue.select(marshalledValue);
                }
                return key.decode((byte[]) marshalledValue);
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Metadata(");
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                builder.append(',');
            }
            // Keys are read as US-ASCII, and a "-bin" suffix selects the Base64 form.
            String key = new String((byte[]) keysAndValues[i * 2], Charsets2.ASCII);
            builder.append(key).append('=');
            if (key.endsWith("-bin")) {
                // Binary values are shown in Base64.
                Object value = keysAndValues[i * 2 + 1];
                if (!(value instanceof byte[])) {
                    throw EnumValue.select(value);
                }
                byte[] valueArray = (byte[]) value;
                builder.append(empty.encode(valueArray));
            } else {
                Object value = keysAndValues[i * 2 + 1];
                if (!(value instanceof byte[])) {
                    throw EnumValue.select(value);
                }
                byte[] valueArray = (byte[]) value;
                builder.append(new String(valueArray, Charsets2.ASCII));
            }
        }
        builder.append(')');
        return builder.toString();
    }

    public Metadata() {}

    // Base64 codec without padding
    public static final Base64Codec empty = BaseEncoding.codec.fallback != null ? new Base64Codec(BaseEncoding.codec.key, null) : BaseEncoding.codec;

    /**
       * The number of key and value pairs.
       */
    public int size;
    public Object[] keysAndValues;

}
