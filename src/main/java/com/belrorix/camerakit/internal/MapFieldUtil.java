/*
 * Computes protobuf wire sizes for map fields and merges one map field into another. Each entry is
 * sized as a nested message with the key as field 1 and the value as field 2. The entry's length
 * varint, its payload and the outer tag for fieldNumber are summed over all entries.
 * mergeIntoMutable copies an immutable target before writing, and callers must keep the map it
 * returns.
 */
package com.belrorix.camerakit.internal;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapFieldUtil {

    /**
     * metadata is a MapEntry whose keyType and valueType pick the size rule for each side; an
     * empty map returns 0 with no tag, so an empty map field costs nothing.
     */
    public static int computeMapFieldSize(int fieldNumber, Object mapField, Object metadata) {
        ProtoMap fieldMap = (ProtoMap) mapField;
        MapEntry metadataContainer = (MapEntry) metadata;
        boolean empty = fieldMap.isEmpty();
        int totalSize = 0;
        if (empty) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) fieldMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Fails with NullPointerException on null metadata as soon as the map has an entry.
            metadataContainer.getClass();
            // Outer tag size for the map field itself, paid once per entry because each entry is
            // written as a separate occurrence of the field.
            int sizeWithTag = AbstractCodedOutput.computeTagSize(fieldNumber);
            MapEntry mapMetadata = metadataContainer;
            FieldType keyType = (FieldType) mapMetadata.keyType;
            int layoutMarker = EntryLayout.MARKER;
            // Starts at 1 so that the bool value case, which sets nothing, counts one byte.
            int valueSize = 1;
            int keyTagSize = AbstractCodedOutput.computeTagSize(1);
            FieldType group = FieldType.GROUP;
            // Group-typed keys count the tag twice, once for the start group tag and once for the
            // end group tag.
            if (keyType == group) {
                keyTagSize *= 2;
            }
            int[] switchMap = FieldTypeSwitchMap.CASES;
            int keySize;
            int keyLength;
            int keyLengthSize;
            // FieldTypeSwitchMap.CASES turns the type's ordinal into a case number; an ordinal
            // mapped to 0 reaches the default and throws.
            switch (switchMap[keyType.ordinal()]) {
                // Fixed-width types in cases 1, 2, 6, 7, 14 and 15 have constant sizes of 8 or 4
                // bytes; the cast only checks the boxed type.
                case 1:
                    ((Double) key).getClass();
                    keySize = 8;
                    break;
                case 2:
                    ((Float) key).getClass();
                    keySize = 4;
                    break;
                case 3:
                    keySize = AbstractCodedOutput.computeUInt64SizeNoTag((Long) key);
                    break;
                case 4:
                    keySize = AbstractCodedOutput.computeUInt64SizeNoTag((Long) key);
                    break;
                // Negative ints are sign-extended to 64 bits on the wire, so they take 10 varint
                // bytes; for example -1 costs 10, while 300 costs its 2-byte varint.
                case 5: {
                    int intValue = (Integer) key;
                    keySize = intValue >= 0 ? AbstractCodedOutput.computeUInt32SizeNoTag(intValue) : 10;
                    break;
                }
                case 6:
                    ((Long) key).getClass();
                    keySize = 8;
                    break;
                case 7:
                    ((Integer) key).getClass();
                    keySize = 4;
                    break;
                // Bool keys always take one byte.
                case 8:
                    ((Boolean) key).getClass();
                    keySize = 1;
                    break;
                // Case 9 has no length prefix, unlike case 10, which adds the varint size of the
                // serialized length; a 200-byte message costs 200 here but 202 in case 10.
                case 9:
                    keySize = ((GeneratedMessageLite) (GeneratedMessageLite) key).getSerializedSize(null);
                    break;
                case 10:
                    keyLength = ((GeneratedMessageLite) (GeneratedMessageLite) key).getSerializedSize(null);
                    keyLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(keyLength);
                    keySize = keyLength + keyLengthSize;
                    break;
                // A ByteString is sized as its length varint plus its bytes; any other key must be
                // a String, sized by computeStringSizeNoTag, or the cast throws.
                case 11:
                    if (key instanceof ByteString) {
                        keyLength = ((ByteString) key).size();
                        keyLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(keyLength);
                        keySize = keyLength + keyLengthSize;
                        break;
                    }
                    keySize = AbstractCodedOutput.computeStringSizeNoTag((String) key);
                    break;
                // Raw byte keys may be a ByteString or a byte[], each sized as its length varint
                // plus its length, so 3 bytes cost 4.
                case 12:
                    if (key instanceof ByteString) {
                        keyLength = ((ByteString) key).size();
                        keyLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(keyLength);
                        keySize = keyLength + keyLengthSize;
                        break;
                    }
                    keyLength = ((byte[]) key).length;
                    keyLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(keyLength);
                    keySize = keyLength + keyLengthSize;
                    break;
                case 13:
                    keySize = AbstractCodedOutput.computeUInt32SizeNoTag((Integer) key);
                    break;
                case 14:
                    ((Integer) key).getClass();
                    keySize = 4;
                    break;
                case 15:
                    ((Long) key).getClass();
                    keySize = 8;
                    break;
                // ZigZag maps small negatives to small varints, so -1 becomes 1 and costs one byte
                // instead of 10.
                case 16:
                    keySize = AbstractCodedOutput.computeUInt32SizeNoTag(AbstractCodedOutput.encodeZigZag32((Integer) key));
                    break;
                case 17:
                    keySize = AbstractCodedOutput.computeUInt64SizeNoTag(AbstractCodedOutput.encodeZigZag64((Long) key));
                    break;
                // Accepts an enum exposing getNumber or a raw Integer; both are sized as int32, so
                // negative numbers cost 10 bytes.
                case 18:
                    keySize = key instanceof NumberedEnum
                            ? AbstractCodedOutput.computeInt32SizeNoTag(((NumberedEnum) key).getNumber())
                            : AbstractCodedOutput.computeInt32SizeNoTag(((Integer) key).intValue());
                    break;
                default:
                    throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
            }
            // Key part of the entry: its payload size plus its tag size.
            int sizeWithKey = keySize + keyTagSize;
            FieldType valueType = (FieldType) mapMetadata.valueType;
            int valueTagSize = AbstractCodedOutput.computeTagSize(2);
            if (valueType == group) {
                valueTagSize *= 2;
            }
            int valueLength;
            int valueLengthSize;
            switch (switchMap[valueType.ordinal()]) {
                case 1:
                    ((Double) value).getClass();
                    valueSize = 8;
                    break;
                case 2:
                    ((Float) value).getClass();
                    valueSize = 4;
                    break;
                case 3:
                    valueSize = AbstractCodedOutput.computeUInt64SizeNoTag((Long) value);
                    break;
                case 4:
                    valueSize = AbstractCodedOutput.computeUInt64SizeNoTag((Long) value);
                    break;
                case 5: {
                    int intValue = (Integer) value;
                    valueSize = intValue >= 0 ? AbstractCodedOutput.computeUInt32SizeNoTag(intValue) : 10;
                    break;
                }
                case 6:
                    ((Long) value).getClass();
                    valueSize = 8;
                    break;
                case 7:
                    ((Integer) value).getClass();
                    valueSize = 4;
                    break;
                // Leaves valueSize at its initial 1, the size of a bool.
                case 8:
                    ((Boolean) value).getClass();
                    break;
                case 9:
                    valueSize = ((GeneratedMessageLite) (GeneratedMessageLite) value).getSerializedSize(null);
                    break;
                case 10:
                    valueLength = ((GeneratedMessageLite) (GeneratedMessageLite) value).getSerializedSize(null);
                    valueLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(valueLength);
                    valueSize = valueLengthSize + valueLength;
                    break;
                case 11:
                    if (value instanceof ByteString) {
                        valueLength = ((ByteString) value).size();
                        valueLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(valueLength);
                        valueSize = valueLengthSize + valueLength;
                        break;
                    }
                    valueSize = AbstractCodedOutput.computeStringSizeNoTag((String) value);
                    break;
                case 12:
                    if (value instanceof ByteString) {
                        valueLength = ((ByteString) value).size();
                        valueLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(valueLength);
                        valueSize = valueLengthSize + valueLength;
                        break;
                    }
                    valueLength = ((byte[]) value).length;
                    valueLengthSize = AbstractCodedOutput.computeUInt32SizeNoTag(valueLength);
                    valueSize = valueLengthSize + valueLength;
                    break;
                case 13:
                    valueSize = AbstractCodedOutput.computeUInt32SizeNoTag((Integer) value);
                    break;
                case 14:
                    ((Integer) value).getClass();
                    valueSize = 4;
                    break;
                case 15:
                    ((Long) value).getClass();
                    valueSize = 8;
                    break;
                case 16:
                    valueSize = AbstractCodedOutput.computeUInt32SizeNoTag(AbstractCodedOutput.encodeZigZag32((Integer) value));
                    break;
                case 17:
                    valueSize = AbstractCodedOutput.computeUInt64SizeNoTag(AbstractCodedOutput.encodeZigZag64((Long) value));
                    break;
                case 18:
                    valueSize = value instanceof NumberedEnum
                            ? AbstractCodedOutput.computeInt32SizeNoTag(((NumberedEnum) value).getNumber())
                            : AbstractCodedOutput.computeInt32SizeNoTag(((Integer) value).intValue());
                    break;
                default:
                    throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
            }
            // Entry payload is the value, its tag, the key and its tag; for example a key part of
            // 2 and a value part of 3 plus 1 give 6.
            int entrySize = valueSize + valueTagSize + sizeWithKey;
            // Each entry adds its length varint, the payload and the outer tag; with entrySize 6
            // and a one-byte outer tag that is 1 + 6 + 1 = 8.
            totalSize += AbstractCodedOutput.computeUInt32SizeNoTag(entrySize) + entrySize + sizeWithTag;
        }
        return totalSize;
    }

    /**
     * Returns target unchanged when source is empty, even if target is immutable. Otherwise an
     * immutable target is replaced by a mutable copy, or by a fresh map when it is empty, before
     * the source entries are added.
     */
    public static ProtoMap mergeIntoMutable(Object mapField, Object other) {
        ProtoMap target = (ProtoMap) mapField;
        AbstractMap source = (ProtoMap) other;
        if (!source.isEmpty()) {
            if (!target.isMutable) {
                target =
                        target.isEmpty() ? new ProtoMap() : new ProtoMap(target);
            }
            // Throws UnsupportedOperationException if the map about to receive the entries is
            // still not mutable.
            if (!target.isMutable) {
                throw new UnsupportedOperationException();
            }
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }
}
