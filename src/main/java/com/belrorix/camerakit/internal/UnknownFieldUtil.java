/*
 * Keeps protobuf fields a message does not know: getUnknownFields gives the message a writable
 * set, and mergeField reads one field by its wire type and stores it under its tag. Groups recurse
 * until the matching end-group tag.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class UnknownFieldUtil {
    public static UnknownFieldSetLite getUnknownFields(Object o) {
        GeneratedMessageLite message = (GeneratedMessageLite) o;
        UnknownFieldSetLite fieldSet = (UnknownFieldSetLite) message.unknownFields;
        // The shared default instance is replaced and never written, so each message gets its own
        // set before fields are stored.
        if (fieldSet == null || fieldSet == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            UnknownFieldSetLite newFieldSet = UnknownFieldSetLite.newInstance();
            message.unknownFields = newFieldSet;
            return newFieldSet;
        }
        return fieldSet;
    }

    public static boolean mergeField(UnknownFieldSetLite fields, ProtoReaders.InputReader reader) throws IOException {
        int tag = reader.tag;
        CodedInput input = (CodedInput) reader.input;
        // The low three bits are the wire type and the rest is the field number; tag 26, for
        // example, is field 3 with wire type 2.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;

        if (wireType == 0) {
            reader.requireWireType(0);
            fields.storeField(fieldNumber << 3, input.readVarint64());
            return true;
        }
        if (wireType == 1) {
            reader.requireWireType(1);
            fields.storeField((fieldNumber << 3) | 1, input.readFixed64());
            return true;
        }
        if (wireType == 2) {
            reader.requireWireType(2);
            fields.storeField((fieldNumber << 3) | 2, input.readBytes());
            return true;
        }
        if (wireType == 3) {
            UnknownFieldSetLite group = UnknownFieldSetLite.newInstance();
            int endGroupTag = (fieldNumber << 3) | 4;
            int fieldTag;
            while (true) {
                fieldTag = reader.getFieldNumber();
                // Stops at end of input (MAX_VALUE) or when the nested call meets an end-group tag
                // and returns false.
                if (fieldTag == Integer.MAX_VALUE || !mergeField(group, reader)) {
                    break;
                }
            }
            // reader.tag must now be this field's end-group tag, for example 28 for field 3, or
            // the message is rejected.
            if (endGroupTag != reader.tag) {
                throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
            }
            group.isMutable = false;
            fields.storeField((fieldNumber << 3) | 3, group);
            return true;
        }
        if (wireType == 4) {
            return false;
        }
        if (wireType == 5) {
            reader.requireWireType(5);
            fields.storeField((fieldNumber << 3) | 5, input.readFixed32());
            return true;
        }
        int code = InvalidMessageException.code;
        throw new InvalidWireTypeException();
    }
}
