/*
 * Recursively reads one JSON value from an ew0 reader. Arrays become unmodifiable lists, objects
 * become unmodifiable maps that keep key order, and scalar tokens are returned through the
 * reader's own accessors. A JSON null is consumed and returned as Java null. Each nested array or
 * object recurses through parseValue, so nesting depth is bounded by the call stack.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;
import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

public abstract class JsonParser {
    public static final Logger LOGGER = Logger.getLogger(JsonParser.class.getName());

    public static Object parseValue(ew0 reader) {
        ud0.z("unexpected end of JSON", reader.f0());
        // The switch label is taken from da0.a, indexed by the ordinal of the current token code
        // from k().
        switch (da0.a[FieldNumbers.ordinal(reader.k())]) {
            case 1:
                reader.O();
                ArrayList arrayList = new ArrayList();
                // Elements are read while f0() reports more input, each one by a recursive call.
                while (reader.f0()) {
                    arrayList.add(parseValue(reader));
                }
                // After the loop, the token code must equal 2 before the array is closed.
                ud0.z("Bad token: " + reader.e0(), reader.k() == 2);
                reader.c0();
                return DesugarCollections.unmodifiableList(arrayList);
            case 2:
                reader.Z();
                // A LinkedHashMap keeps keys in input order. A duplicate key replaces the earlier
                // value but keeps the earlier position.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                while (reader.f0()) {
                    // l0() reads the key before the recursive call reads its value.
                    linkedHashMap.put(reader.l0(), parseValue(reader));
                }
                // The object form checks for token code 4 instead before closing.
                ud0.z("Bad token: " + reader.e0(), reader.k() == 4);
                reader.d0();
                return DesugarCollections.unmodifiableMap(linkedHashMap);
            case 3:
                return reader.b();
            case 4:
                return reader.i0();
            case 5:
                return reader.h0();
            case 6:
                reader.m0();
                return null;
            // Any token code without a case label ends parsing with an exception that names the
            // token.
            default:
                throw new IllegalStateException("Bad token: " + reader.e0());
        }
    }
}
